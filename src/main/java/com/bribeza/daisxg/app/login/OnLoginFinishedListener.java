/*
 * Result of the login request: returned account fields or a failure message.
 */
package com.bribeza.daisxg.app.login;

public interface OnLoginFinishedListener {
	    void onSuccess(String xmid,String xlid,String xschool,String dqid,String xaddr,String ximg,String nname,String dqname);
	    void onFailed(String str);
	}
