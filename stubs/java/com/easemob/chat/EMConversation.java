/*
 * Stand-in for the Easemob chat SDK: EMConversation, one user's messages with one other user
 * (kept by EMChatManager), and how many of them are unread.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

	private final String username;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unreadMsgCount;

	EMConversation(String username) {
		this.username = username;
	}

	/** the other side's user name */
	public String getUserName() {
		return username;
	}

	/** the messages, oldest first */
	public List<EMMessage> getAllMessages() {
		return messages;
	}

	/** the newest message, null when there is none */
	public EMMessage getLastMessage() {
		if (messages.isEmpty()) {
			return null;
		}
		return messages.get(messages.size() - 1);
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	/**
	 * Only zeroes the count: these messages have no per-message read flag, unlike Easemob's.
	 */
	public void markAllMessagesAsRead() {
		unreadMsgCount = 0;
	}

	void addMessage(EMMessage message, boolean unread) {
		messages.add(message);
		if (unread) {
			unreadMsgCount++;
		}
	}

	void clear() {
		messages.clear();
		unreadMsgCount = 0;
	}
}
