/*
 * Extends the contact-list presenter with operations on the chat SDK's conversation list: loading,
 * removing, and clearing unread counts.
 */
package com.bribeza.daisxg.app.message;

import com.easemob.chat.EMConversation;

import java.util.List;

public interface HxMessagePresenter extends HxChatListPresenter {

	void getMessageData(List<EMConversation> conversationList);

	void removeItem(String userName);

	void removeUnreadMsg(int unreadMsgCount) ;
	
	void refresh(List<EMConversation> conversationList);
}
