/*
 * Chat screen for one conversation, opened with userId, name and two head picture extras. On
 * create it copies the conversation's messages into its own list and marks them read. It appends a
 * sent message only after the SDK reports that the send succeeded.
 */
package com.bribeza.daisxg.hxchat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面: 和userId的会话, 发文字消息
 */
public class ChatActivity extends BaseActivity {

	@ViewInject(R.id.chat_listview)
	private ListView listView;
	@ViewInject(R.id.chat_edt_content)
	private EditText edt_content;
	private ChatAdapter adapter;
	private List<EMMessage> list;
	/** 对方的聊天用户名 */
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		ViewUtils.inject(this);
		initTItleBar();
		userId = getIntent().getStringExtra("userId");
		setMidTxt(getIntent().getStringExtra("name"));
		setRight(View.GONE, "");
		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(userId);
		// Copied into a new list, so the adapter shows this snapshot plus whatever this screen
		// adds later.
		list = new ArrayList<EMMessage>(conversation.getAllMessages());
		// Messages are marked read on open, which is why the message tab reloads conversations and
		// unread counts when it resumes.
		conversation.markAllMessagesAsRead();
		adapter = new ChatAdapter(this, R.layout.item_chat, list, userId,
				getIntent().getStringExtra("headimg1"), getIntent()
						.getStringExtra("headimg2"));
		listView.setAdapter(adapter);
	}

	@OnClick({ R.id.chat_btn_send })
	public void ButtonClick(View v) {
		String content = edt_content.getEditableText().toString();
		// Text that is only whitespace is ignored, but non-blank text is sent untrimmed.
		if (content.trim().equals("")) {
			return;
		}
		final EMMessage message = EMMessage
				.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		message.setReceipt(userId);
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {

			@Override
			public void onSuccess() {
				// The SDK callback may run off the main thread, so the changes to the list and
				// views are posted to the UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Added only on success, so after a failed send the text stays in the box
						// for another try.
						list.add(message);
						adapter.notifyDataSetChanged();
						edt_content.setText("");
					}
				});
			}

			@Override
			public void onError(int code, String msg) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						showToast("发送失败");
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {

			}
		});
	}
}
