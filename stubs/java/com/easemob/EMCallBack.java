/*
 * Stand-in for the Easemob chat SDK: EMCallBack, the callback of its asynchronous calls
 * (login, sending a message). This stand-in calls it on the caller's thread.
 */
package com.easemob;

public interface EMCallBack {

	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
