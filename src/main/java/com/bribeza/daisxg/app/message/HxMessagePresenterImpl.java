/*
 * Presents two chat lists. For local EMConversations it joins their user names, asks the
 * interactor for each user's picture and name, and pairs the reply with the stored conversations
 * before handing rows to HxMessageView. It also loads the server chat list by page for
 * HxChatListView. Replies come back through the OnInterLister methods. Two flags mark whether a
 * pending reply belongs to a refresh: isRefresh for conversations and chatIsRefresh for the paged
 * chat list.
 */
package com.bribeza.daisxg.app.message;

import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.bribeza.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HxMessagePresenterImpl implements HxMessagePresenter,OnInterLister{
	
	private HxMessageView hxMessageView;
	private HxChatListView hxChatListView;
	
	
	public static final String Tag="HxMessagePresenterImpl";
	private HxMessageInteractor interactor;
	/**
	 * Set by refresh(List). The success path calls refreshFinis only while this flag is set, then
	 * clears it; the failure path clears it and ends the refresh regardless.
	 */
	private boolean isRefresh=false;//刷新
	/**
	 * Set by refresh(). When the next chat-list reply arrives the view is cleared first, so page 0
	 * replaces the list instead of extending it.
	 */
	private boolean chatIsRefresh=false;//不刷新  分页
	/**
	 * Conversations whose names were last sent. getInterImgHeadOnSuccess reads them by the same
	 * index as the server array.
	 */
	private List<EMConversation> list;
	
	/**
	 * Each constructor sets one view and leaves the other null; gotoChatView tests hxMessageView
	 * to tell which screen it serves.
	 */
	public HxMessagePresenterImpl(HxChatListView hxChatListView) {
		
		this.hxChatListView=hxChatListView;
		interactor=new HxMessageInteractorImpl(this);
	}

	public HxMessagePresenterImpl(HxMessageView hxMessageView) {
		
		this.hxMessageView=hxMessageView;
		interactor=new HxMessageInteractorImpl(this);
		
	}

	public void getMessageData(List<EMConversation> list) {
		
		this.list=list;
		// Names "a" and "b" give "a,b," with a trailing comma. An empty list leaves "", which ends
		// the refresh without sending a request.
		String userNames="";
		
		for (EMConversation conversation : list) {
			userNames+=conversation.getUserName()+",";
			
		}
		Log.e(Tag, "headimg:"+userNames);
		
		if(userNames==null||userNames.equals("")){
			hxMessageView.refreshFinis();
		}else{
			interactor.getHxMessage(userNames);
		}
		

	}

	public void getInterImgHeadOnSuccess(JSONObject jsonObject) {
		
		List<HxMessageBean> hxList=new ArrayList<HxMessageBean>();//收集到数据
		try {
			JSONArray array=jsonObject.getJSONArray("list");
			Log.e(Tag, "array:"+array.toString());
			
			Log.e(Tag, "listsize:"+list.size());
			
			// Pairs the i-th array entry with the i-th stored conversation, so the reply must list
			// users in the same order as the names that were sent.
			for (int i=0;i<array.length();i++) {
						
				HxMessageBean hxMessageBean=new HxMessageBean();
				hxMessageBean.setConversation(list.get(i));
				hxMessageBean.setLimg(array.getJSONObject(i).getString("uimg"));
				hxMessageBean.setLname(array.getJSONObject(i).getString("uname"));
				hxList.add(hxMessageBean);
			}
		} catch (JSONException e) {
			
			// On a JSON error the rows built before it are still delivered below.
			e.printStackTrace();
			Log.e(Tag, e.getMessage());
		}
		
		if(isRefresh){
			
			isRefresh=false;
			hxMessageView.refreshFinis();
		}
		
		hxMessageView.getHxMessageData(hxList);
		
	}


	public void getInterImgHeadOnFailed() {
		
		isRefresh=false;
		hxMessageView.refreshFinis();
	}

	public void gotoChatView(String username, String headimg1,
			String headimg2, String name) {
		
		if(hxMessageView!=null){
			hxMessageView.gotoChatView(username, headimg1, headimg2, name);
			// Drops the first four characters of username before sending, so username must be at
			// least four characters long.
			addToInterChatList(username.substring(4));//将username存到服务器
		}else{
			hxChatListView.gotoChatView(username, headimg1, headimg2, name);
			
		}
		
		
	}

	/**
	 * 跳转聊天的时候添加到服务器
	 * @param username
	 */
	protected void addToInterChatList(String username) {
		
		interactor.addChatList(UserPreferences.xmid, username, "2");
		
	}

	public void refresh(List<EMConversation> list) {
		
		this.list.clear();
		isRefresh=true;
		getMessageData(list);
		
		
	}

	public void removeItem(String username) {
		
		// Removes the conversation from the chat SDK, then asks the view to reload so the row
		// disappears.
		EMChatManager.getInstance().clearConversation(username);
		
		hxMessageView.refresh();
	}

	public void getInterChatList(List<HxChatItemBean> list) {
		
		if(chatIsRefresh){
			
			chatIsRefresh=false;
			hxChatListView.clear();
		}
		hxChatListView.getHxChatListData(list);
	
	}

	public void getInterChatListFailed() {
		
		// no new items: the list stays as it was and the refresh indicator ends
		chatIsRefresh=false;
		hxChatListView.getHxChatListData(new ArrayList<HxChatItemBean>());
	}

	public void getChatList(String uid, int page) {
		
		interactor.getChatList(uid, "2", String.valueOf(page));
		
	}

	public void refresh() {
		
		// The flag is set after the request is sent. The reply handler reads it, so this relies on
		// the reply arriving later.
		getChatList(UserPreferences.xmid, 0);
		chatIsRefresh=true;
		
	}

	public void removeUnreadMsg(int size) {
		
		hxMessageView.removeUnreadMsg(size);
		
	}

}
