/*
 * Stand-in for the Easemob chat SDK: EMChat, the SDK's entry point. The chat service of this
 * stand-in lives inside this process (EMChatManager), so there is nothing to start or configure.
 */
package com.easemob.chat;

import android.content.Context;

public class EMChat {

	private static final EMChat instance = new EMChat();

	public static EMChat getInstance() {
		return instance;
	}

	/**
	 * Empty here; Easemob's init starts its SDK.
	 */
	public void init(Context context) {
	}

	public void setDebugMode(boolean debugMode) {
	}
}
