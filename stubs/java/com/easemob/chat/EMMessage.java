/*
 * Stand-in for the Easemob chat SDK: EMMessage, one chat message (its type, body, sender,
 * receiver and time). EMChatManager.sendMessage fills in the sender and the time.
 */
package com.easemob.chat;

public class EMMessage {

	public enum Type {
		/**
		 * Easemob also has LOCATION, FILE and CMD; only these four exist here.
		 */
		TXT, IMAGE, VOICE, VIDEO
	}

	private Type type;
	private MessageBody body;
	String from;
	String to;
	long msgTime;

	private EMMessage(Type type) {
		this.type = type;
	}

	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(type);
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	/** the receiver's user name */
	public void setReceipt(String to) {
		this.to = to;
	}

	public Type getType() {
		return type;
	}

	public MessageBody getBody() {
		return body;
	}

	public String getFrom() {
		return from;
	}

	public long getMsgTime() {
		return msgTime;
	}

	/** the receiver's own copy */
	EMMessage copy() {
		EMMessage message = new EMMessage(type);
		message.body = body;
		message.from = from;
		message.to = to;
		message.msgTime = msgTime;
		return message;
	}
}
