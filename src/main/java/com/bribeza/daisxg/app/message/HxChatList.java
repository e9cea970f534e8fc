/*
 * Contact list screen: it pages chat contacts from the presenter into a pull-to-refresh list and
 * opens ChatActivity for a tapped contact. Each page is appended to one shared list that the
 * adapter displays.
 */
package com.bribeza.daisxg.app.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.hxchat.ChatActivity;
import com.bribeza.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class HxChatList extends BaseActivity implements HxChatListView {

	public static final String Tag = "HxChatList";
	private List<HxChatItemBean> list;
	private HxChatListAdapter adapter;
	private HxChatListPresenter presenter;
	@ViewInject(R.id.listview)
	private PullToRefreshListView listView;
	/**
	 * Zero-based page index; pull-down resets it to 0, and pull-up advances it by one before
	 * requesting.
	 */
	private int page = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chatlist);
		// The list must exist before the adapter, which is given this same instance, so later
		// addAll and clear changes show through notifyDataSetChanged.
		list = new ArrayList<HxChatItemBean>();
		ViewUtils.inject(this);
		initTitle();
		presenter = new HxMessagePresenterImpl(this);
		adapter = new HxChatListAdapter(getApplicationContext(),
				R.layout.item_chatlist, list, presenter);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page=0;
				 presenter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				 presenter.getChatList(
						UserPreferences.xmid, page);
				
			}
		});
		// The first page is loaded once at creation with page 0.
		presenter.getChatList(UserPreferences.xmid, page);
	}

	@Override
	public void getHxChatListData(List<HxChatItemBean> list) {
		// Each result is appended rather than replacing the list, so pages accumulate;
		// onRefreshComplete stops the pull indicator.
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}
	

	@Override
	public void gotoChatView(String userId, String headimg1, String headimg2,
			String name) {
		Intent intent = new Intent(HxChatList.this, ChatActivity.class)
				.putExtra(
				"userId", userId);
		intent.putExtra("headimg1", headimg1);
		intent.putExtra("headimg2", headimg2);
		intent.putExtra("name", name);
		startActivity(intent);
		finish();
	}
	@Override
	public void clear() {
		// Only empties the backing list; the adapter is not notified here.
		list.clear();
	}

	private void initTitle() {
		initTItleBar();
		setMidTxt("联系人");
		setRight(View.GONE, "");
	}
}
