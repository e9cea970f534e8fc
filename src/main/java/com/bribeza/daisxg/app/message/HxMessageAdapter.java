/*
 * Binds one chat conversation per row: avatar, name, time of the last message, an unread-count
 * badge and a short preview of the last message. A tap opens the chat and a long press removes the
 * conversation, both through the presenter.
 */
package com.bribeza.daisxg.app.message;

import android.content.Context;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.UserPreferences;
import com.bribeza.utils.ViewHolder;
import com.readystatesoftware.viewbadger.BadgeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HxMessageAdapter extends CommonAdapter<HxMessageBean> {

	public static final String Tag = "HxMessageAdapter";
	private HxMessagePresenter presenter;
	private Context mContext;
	private BadgeView badgeView;

	public HxMessageAdapter(Context context, int layoutId,
			List<HxMessageBean> list, HxMessagePresenter presenter) {
		super(context, layoutId, list);
		this.presenter = presenter;
		this.mContext = context;
	}

	@Override
	public void convert(ViewHolder holder, final HxMessageBean model) {
		String img = model.getLimg();
		// A limg of "0" or "1" shows only the default drawable; any other value is loaded as an
		// image with that drawable as placeholder.
		if (img.equals("0") || img.equals("1")) {
			holder.setImg(R.id.item_listview_thenews_Img,R.drawable.img_defualt);
		} else {
			holder.setImg(R.id.item_listview_thenews_Img, img,
					R.drawable.img_defualt);
		}
		holder.setText(R.id.item_listview_thenews_txt_name, model.getLname());
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Assumes the conversation has a last message; its millisecond time is formatted as
		// year-month-day hour:minute.
		String date = sDateFormat.format(new Date(model
				.getConversation().getLastMessage().getMsgTime()));
		System.out.println(date);
		holder.setText(R.id.item_listview_thenews_txt_time, date);
		
		int unreadmsgcount = model.getConversation().getUnreadMsgCount();
		
		View badgeTarget = holder.getView(R.id.item_listview_thenews_rlayout);
		badgeView = (BadgeView) badgeTarget.getTag();// 复用的行已有红点, 不再叠加新的
		if (badgeView == null) {
			badgeView = new BadgeView(mContext,badgeTarget);//这里就要看你把这个红点显示在哪个控件上面了
			badgeTarget.setTag(badgeView);
		}
		// Hiding when the count is zero clears a badge left on a recycled row. A count of 3 shows
		// "3" at the bottom right.
		if(unreadmsgcount>0){
			badgeView.setText(String.valueOf(model.getConversation().getUnreadMsgCount()));//想要显示的内容.
			badgeView.setTextSize(14);//字体大小
			badgeView.setBadgePosition(BadgeView.POSITION_BOTTOM_RIGHT);//显示位置
			badgeView.show();
		} else {
			badgeView.hide();
		}
		EMMessage emMessage = model.getConversation().getLastMessage();
		// Text messages show their body, and image, voice and video show a fixed label; other
		// types leave the preview text as it was.
		switch (emMessage.getType()) {
		case TXT:
			holder.setText(
					R.id.item_listview_thenews_txt_price,
					((TextMessageBody) emMessage.getBody()).getMessage());
			break;
		case IMAGE:
			holder.setText(R.id.item_listview_thenews_txt_price, "图片");
			break;
		case VOICE:
			holder.setText(R.id.item_listview_thenews_txt_price, "语音");
			break;
		case VIDEO:
			holder.setText(R.id.item_listview_thenews_txt_price, "视频");
			break;
		default:
			break;
		}
		holder.setOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The unread count is handed to the presenter before gotoChatView, which uses the
				// conversation's user name as the chat id.
				presenter.removeUnreadMsg(model.getConversation().getUnreadMsgCount());
				presenter.gotoChatView(model.getConversation().getUserName(),
						model.getLimg(),UserPreferences.ximg, model.getLname());
			}
		});
		holder.setLongOnclick(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				presenter.removeItem(model.getConversation().getUserName());
				// Returning true consumes the long press, so the row's click listener does not
				// also fire.
				return true;
			}
		});
	}

}
