/*
 * Requests for head images, adding a chat contact and paging contacts.
 */
package com.bribeza.daisxg.app.message;

public interface HxMessageInteractor {
	void getHxMessage(String muid);
	void addChatList(String muid,String other,String bid);
	void getChatList(String muid,String bid,String page);
}
