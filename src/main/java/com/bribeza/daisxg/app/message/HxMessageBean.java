/*
 * Mutable row that pairs a chat conversation with display strings. All three fields have setters,
 * so the row is filled step by step instead of through a constructor.
 */
package com.bribeza.daisxg.app.message;

import com.easemob.chat.EMConversation;

/**
 * One row of the message tab: a chat conversation with the other side's head picture (limg)
 * and name (lname) from hxinlist.
 */
public class HxMessageBean {

	private EMConversation conversation;
	private String limg;
	private String lname;

	public EMConversation getConversation() {
		return conversation;
	}

	public void setConversation(EMConversation conversation) {
		this.conversation = conversation;
	}

	public String getLimg() {
		return limg;
	}

	public void setLimg(String limg) {
		this.limg = limg;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

}
