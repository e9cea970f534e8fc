/*
 * Callbacks the message presenter uses to hand merged conversation rows to the screen, open a
 * chat, and end or trigger a refresh.
 */
package com.bribeza.daisxg.app.message;

import java.util.List;

public interface HxMessageView {

	void getHxMessageData(List<HxMessageBean> hxList);

	void gotoChatView(String username, String headimg1, String headimg2, String name);

	void refreshFinis();

	void refresh();

	/**
	 * 从会话列表中删除某一个会话后,删除未读标示
	 * @param size 未读消息的数量
	 */
	void removeUnreadMsg(int size);
	
}
