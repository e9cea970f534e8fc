/*
 * Binds each reply of a post to a list row and sends taps on a row to the presenter. A tap on a
 * reply whose uids matches the current user id calls showReReply. A tap on anyone else's reply
 * opens the reply popup aimed at that reply's uid, with type 2.
 */
package com.bribeza.daisxg.app.bbs_details;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.UserPreferences;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class ReBBSDetailsAdapter extends CommonAdapter<ReBBSDetailsBean> {
	private BBSDetailsPresenter presenter;
	private Activity activity;
	public ReBBSDetailsAdapter(Context context, int layoutId, List<ReBBSDetailsBean> data,BBSDetailsPresenter presenter,Activity activity) {
		super(context, layoutId, data);
		this.presenter=presenter;
		this.activity=activity;
	}
	@Override
	public void convert(ViewHolder holder, final ReBBSDetailsBean model) {
		// When unamed is set, the row reads "uname 回复: unamed". The coloured span starts right
		// after the name and covers 4 characters, which is " 回复:". Example: for uname "Li" the
		// span is [2,6), covering the space, the two characters and the colon.
		if(model.getUnamed()!=null){
			SpannableString spannableString=new SpannableString(model.getUname()+" 回复: "+model.getUnamed());
			spannableString.setSpan(new ForegroundColorSpan(Color.rgb(19, 64, 253)), model.getUname().length(), model.getUname().length()+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.setText(R.id.item_listview_students_txt_name, spannableString);
		}else {
			holder.setText(R.id.item_listview_students_txt_name, model.getUname());			
		}
		holder.setText(R.id.item_listview_students_txt_time, model.getUtimes());
		holder.setText(R.id.item_listview_students_txt_neirong, model.getUcontent());
		holder.setImg(R.id.item_listview_students_img, model.getUimage(),R.drawable.lcon);
		holder.setOnclick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// uids is compared with UserPreferences.xmid to detect the user's own reply.
				// getUid, a separate field, is the target id passed to the popup.
				if(model.getUids().equals(UserPreferences.xmid)){
					presenter.showReReply();
				}else {
					presenter.showEvaWindow(activity, R.layout.pop_reply, model.getUid(), 2);
				}
			}
		});
	}

}
