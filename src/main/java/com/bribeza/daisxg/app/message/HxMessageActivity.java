/*
 * Message tab fragment that lists chat conversations from the chat SDK. loadConversations collects
 * every conversation that has at least one message, sorts them newest first and hands them to the
 * presenter. The presenter then calls back getHxMessageData with the rows to show. Loading runs on
 * every resume and on pull-to-refresh: the first load goes through getMessageData and later ones
 * through refresh. The fragment also drives the host's title bar and unread badge by casting, so
 * it must be attached to the main FragmentActivity.
 */
package com.bribeza.daisxg.app.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.TitleCallback;
import com.bribeza.daisxg.hxchat.ChatActivity;
import com.bribeza.daisxg.mFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息 fragment 界面: 当前聊天用户的会话列表
 */
public class HxMessageActivity extends mFragment implements HxMessageView {

	@ViewInject(R.id.activity_message_listview)
	private PullToRefreshListView listView;
	private HxMessagePresenter presenter;
	private HxMessageAdapter adapter;
	private List<HxMessageBean> list;
	/**
	 * Kept across onCreateView calls so that the list, adapter and presenter are built only once.
	 */
	private View view;
	/** 第一次用getMessageData, 之后用refresh (refresh清空上一次的会话列表) */
	private boolean isLoaded = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast assumes the host implements TitleCallback; any other host throws a
		// ClassCastException here.
		TitleCallback titleCallback = (TitleCallback) getActivity();
		titleCallback.setTitle("消息");
		titleCallback.setLeftVisible(View.GONE);
		titleCallback.setRightVisible(View.VISIBLE);
		titleCallback.setRightText("联系人");
		titleCallback.setRightClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), HxChatList.class));
			}
		});
		titleCallback.setCityHide();
		titleCallback.setRightbtnHide();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// When the view already exists, it is detached from its old parent before being returned,
		// because a view can have only one parent.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_message, container, false);
			ViewUtils.inject(this, view);
			list = new ArrayList<HxMessageBean>();
			presenter = new HxMessagePresenterImpl(this);
			adapter = new HxMessageAdapter(getActivity(),
					R.layout.item_listview_message, list, presenter);
			listView.setAdapter(adapter);
			listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

				@Override
				public void onRefresh(PullToRefreshBase<ListView> refreshView) {
					loadConversations();
				}
			});
		} else if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 从聊天界面回来时最后一条消息和未读数都变了
		loadConversations();
	}

	/**
	 * 把有消息的会话(最新的在前)作为新的List交给presenter
	 */
	private void loadConversations() {
		List<EMConversation> conversations = new ArrayList<EMConversation>();
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			// Only conversations with messages are kept, and the comparator below relies on each
			// of them having a last message.
			if (conversation.getAllMessages().size() > 0) {
				conversations.add(conversation);
			}
		}
		Collections.sort(conversations, new Comparator<EMConversation>() {

			@Override
			public int compare(EMConversation lhs, EMConversation rhs) {
				long l = lhs.getLastMessage().getMsgTime();
				long r = rhs.getLastMessage().getMsgTime();
				// Sorts in descending order of last message time. For example, times 200 and 100
				// give -1, so the conversation at 200 comes first. Equal times keep their relative
				// order, because Collections.sort is stable.
				return l == r ? 0 : (l > r ? -1 : 1);
			}
		});
		if (conversations.isEmpty()) {
			// 没有会话时presenter不会回调getHxMessageData
			list.clear();
			adapter.notifyDataSetChanged();
		}
		if (isLoaded) {
			presenter.refresh(conversations);
		} else {
			isLoaded = true;
			presenter.getMessageData(conversations);
		}
	}

	@Override
	public void getHxMessageData(List<HxMessageBean> hxList) {
		// Replaces the rows instead of appending, so repeated callbacks never duplicate entries.
		// list is the same object the adapter holds.
		list.clear();
		list.addAll(hxList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void gotoChatView(String username, String headimg1,
			String headimg2, String name) {
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		intent.putExtra("userId", username);
		intent.putExtra("headimg1", headimg1);
		intent.putExtra("headimg2", headimg2);
		intent.putExtra("name", name);
		startActivity(intent);
	}

	@Override
	public void refreshFinis() {
		// Ends the pull-to-refresh indicator once the presenter reports that the load is finished.
		listView.onRefreshComplete();
	}

	/**
	 * 删除会话后重新加载, 消息标签的未读数跟着会话走
	 */
	@Override
	public void refresh() {
		((FragmentActivity) getActivity()).setUnreadCount(EMChatManager
				.getInstance().getUnreadMsgsCount());
		loadConversations();
	}

	@Override
	public void removeUnreadMsg(int size) {
		FragmentActivity activity = (FragmentActivity) getActivity();
		// Subtracts from the badge count, and a result of 0 or below hides the badge. For example,
		// a count of 5 and a size of 2 leave 3.
		activity.setUnreadCount(activity.getUnreadCount() - size);
	}
}
