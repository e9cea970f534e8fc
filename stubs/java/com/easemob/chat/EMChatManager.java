/*
 * Stand-in for the Easemob chat SDK: EMChatManager, the chat service. It keeps every chat user's
 * conversations in this process (static state): a message sent by the signed-in user goes into
 * the sender's conversation with the receiver and, unread, into the receiver's conversation with
 * the sender. Signing in needs no registration; any password is taken.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();

	/** each chat user's conversations, keyed by the other side's user name */
	private final Map<String, Hashtable<String, EMConversation>> users = new HashMap<String, Hashtable<String, EMConversation>>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	/**
	 * Any name is taken and onSuccess runs at once; Easemob checks the account with its server and
	 * calls back later.
	 */
	public void login(String username, String password, EMCallBack callback) {
		currentUser = username;
		callback.onSuccess();
	}

	/** the signed-in user's conversations, keyed by the other side's user name */
	public Hashtable<String, EMConversation> getAllConversations() {
		return conversationsOf(currentUser);
	}

	/** the signed-in user's conversation with username, made empty when there is none yet */
	public EMConversation getConversation(String username) {
		return conversationOf(currentUser, username);
	}

	/** the unread messages of all the signed-in user's conversations */
	public int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : conversationsOf(currentUser).values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	/** drops the messages of the signed-in user's conversation with username */
	public boolean clearConversation(String username) {
		EMConversation conversation = conversationsOf(currentUser).get(username);
		if (conversation == null) {
			return false;
		}
		conversation.clear();
		return true;
	}

	/**
	 * Sends from the signed-in user to the message's receipt: the message joins the sender's
	 * conversation, a copy joins the receiver's conversation as unread.
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		if (currentUser == null) {
			callback.onError(-1, "not logged in");
			return;
		}
		message.from = currentUser;
		message.msgTime = System.currentTimeMillis();
		conversationOf(currentUser, message.to).addMessage(message, false);
		conversationOf(message.to, currentUser).addMessage(message.copy(), true);
		callback.onSuccess();
	}

	private Hashtable<String, EMConversation> conversationsOf(String user) {
		Hashtable<String, EMConversation> conversations = users.get(user);
		if (conversations == null) {
			conversations = new Hashtable<String, EMConversation>();
			users.put(user, conversations);
		}
		return conversations;
	}

	private EMConversation conversationOf(String user, String other) {
		Hashtable<String, EMConversation> conversations = conversationsOf(user);
		EMConversation conversation = conversations.get(other);
		if (conversation == null) {
			conversation = new EMConversation(other);
			conversations.put(other, conversation);
		}
		return conversation;
	}
}
