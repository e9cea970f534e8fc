/*
 * Binds each student bean to a row of the student layout and passes row taps to the presenter with
 * that row's uid.
 */
package com.bribeza.daisxg.app.soldcourse;

import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class SoldCourseStudentAdapter extends CommonAdapter<SoldCourseStudentBean> {

	private  SoldCoursePresenter presenter;

	public SoldCourseStudentAdapter(Context context, int layoutId, List<SoldCourseStudentBean> data,SoldCoursePresenter presenter) {
		super(context, layoutId, data);
		this.presenter = presenter;
	}
	@Override
	public void convert(ViewHolder holder, final SoldCourseStudentBean model) {
		holder.setImg(R.id.item_listview_students_img, model.getUimg(), R.drawable.lcon);
		holder.setText(R.id.item_listview_students_txt_name, model.getUname());
		holder.setText(R.id.item_listview_students_txt_neirong, "电话:"+model.getUtel());
		// The layout's time field is hidden because this list shows no time.
		holder.setViewVisible(R.id.item_listview_students_txt_time, false);
		holder.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// model is final, so each listener keeps the bean of its own row and reports that
				// student's uid.
				presenter.goToStudentDetails(model.getUid());
			}
		});
	}

}
