/*
 * Binds each contact row to its avatar and name, using R.drawable.lcon as the avatar placeholder,
 * and routes a row tap to the presenter.
 */
package com.bribeza.daisxg.app.message;

import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.UserPreferences;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class HxChatListAdapter extends CommonAdapter<HxChatItemBean> {

	private HxChatListPresenter presenter;

	public HxChatListAdapter(Context context, int layoutId,
			List<HxChatItemBean> list, HxChatListPresenter presenter) {
		super(context, layoutId, list);
		this.presenter = presenter;
	}

	@Override
	public void convert(ViewHolder holder, final HxChatItemBean model) {
		holder.setImg(R.id.item_listview_thenews_Img, model.getUimg(),
				R.drawable.lcon);
		holder.setText(R.id.item_listview_thenews_txt_name, model.getUname());
		holder.setOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The chat user id is "dshi" plus the contact uid, so uid "15" gives "dshi15". The
				// contact's image and the signed-in user's ximg become the two head images.
				presenter.gotoChatView("dshi" + model.getUid(), model.getUimg(), UserPreferences.ximg,model.getUname());
			}
		});
	}

}
