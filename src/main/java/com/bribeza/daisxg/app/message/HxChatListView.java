/*
 * Callbacks that deliver contacts, open a chat and clear the list.
 */
package com.bribeza.daisxg.app.message;

import java.util.List;

public interface HxChatListView {

	void getHxChatListData(List<HxChatItemBean> list);

	void gotoChatView(String userId, String headimg1,String headimg2,String name);

	void clear();
}
