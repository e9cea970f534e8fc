/*
 * Read-only chat contact entry holding the user id, name and picture, all strings.
 */
package com.bribeza.daisxg.app.message;

public class HxChatItemBean {

	private String uid;
	private String uname;
	private String uimg;

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getUimg() {
		return uimg;
	}

}
