/*
 * Result callbacks from the message interactor: the user-detail lookup for conversations and the
 * chat-list fetch, each with a success path and a failure path.
 */
package com.bribeza.daisxg.app.message;

import java.util.List;

import org.json.JSONObject;

public interface OnInterLister {

	
	void getInterImgHeadOnSuccess(JSONObject jsonObject);
	
	void getInterImgHeadOnFailed();

	/**
	 * 拿到聊天列表里的数据
	 * @param list
	 */
	void getInterChatList(List<HxChatItemBean> list);

	void getInterChatListFailed();

}
