/*
 * Actions the contact list triggers: reload, fetch a page, open a chat.
 */
package com.bribeza.daisxg.app.message;

public interface HxChatListPresenter {
	void refresh();

	void getChatList(String userid, int page);

	void gotoChatView(String userId, String headimg1, String headimg2, String name);
}
