/*
 * Binds chat messages to rows of the given layout, giving each row an avatar and the message text.
 * The avatar is headimg1 when the sender equals userId and headimg2 otherwise, with img_defualt as
 * the fallback drawable.
 */
package com.bribeza.daisxg.hxchat;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

/**
 * 聊天消息: 对方的消息用headimg1, 自己的用headimg2
 */
public class ChatAdapter extends CommonAdapter<EMMessage> {

	private String userId;
	private String headimg1;
	private String headimg2;

	public ChatAdapter(Context context, int layoutId, List<EMMessage> list,
			String userId, String headimg1, String headimg2) {
		super(context, layoutId, list);
		this.userId = userId;
		this.headimg1 = headimg1;
		this.headimg2 = headimg2;
	}

	@Override
	public void convert(ViewHolder holder, EMMessage model) {
		String img = model.getFrom().equals(userId) ? headimg1 : headimg2;
		holder.setImg(R.id.item_chat_img, img, R.drawable.img_defualt);
		// Every body is cast to TextMessageBody, so the list must hold only text messages or this
		// throws ClassCastException.
		holder.setText(R.id.item_chat_txt,
				((TextMessageBody) model.getBody()).getMessage());
	}
}
