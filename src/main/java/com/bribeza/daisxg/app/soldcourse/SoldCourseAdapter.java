/*
 * Binds each SoldCourseBean to a list row: title, lesson count, hourly price, a type icon and a
 * coloured status label. A tap asks the presenter to open that course's student list; a long press
 * asks it to confirm deletion, but only for courses whose ctyped is "1". Type and state arrive as
 * strings and are parsed to integers to choose the icon and label.
 */
package com.bribeza.daisxg.app.soldcourse;

import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.view.toast.MyToast;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class SoldCourseAdapter extends CommonAdapter<SoldCourseBean> {
	private SoldCoursePresenter presenter;
	private Context mContext;

	public SoldCourseAdapter(Context context, int layoutId, List<SoldCourseBean> list, SoldCoursePresenter presenter) {
		super(context, layoutId, list);
		this.presenter = presenter;
		this.mContext = context;
	}

	@Override
	public void convert(ViewHolder holder, final SoldCourseBean model) {
		holder.setText(R.id.item_listview_imcourse_sold_txt_title, model.getCname());

		holder.setText(R.id.item_listview_imcourse_sold_txt_date, model.getCnum() + "课时");
		holder.setText(R.id.item_listview_imcourse_sold_txt_price, model.getCmoney() + "元/小时");
		// Codes 1, 2 and 3 each pick an icon; any other number sets none, so a recycled row may
		// keep the icon it showed before, and a non-numeric string makes Integer.valueOf throw
		// NumberFormatException.
		switch (Integer.valueOf(model.getCtype())) {
		case 1:
			holder.setImg(R.id.item_listview_imcourse_sold_Img, R.drawable.vip);
			break;
		case 2:
			holder.setImg(R.id.item_listview_imcourse_sold_Img, R.drawable.clas);
			break;
		case 3:
			holder.setImg(R.id.item_listview_imcourse_sold_Img, R.drawable.tyk);
			break;
		}
		// For example, state "2" gives the label "已满" (full) in colour #f65b5b; a number outside
		// 1–4 leaves the row's previous label in place.
		switch (Integer.valueOf(model.getState())) {
		case 1:
			holder.setText(R.id.item_listview_imcourse_sold_txt_state, "报名中", "#24bc7d");
			break;
		case 2:
			holder.setText(R.id.item_listview_imcourse_sold_txt_state, "已满", "#f65b5b");
			break;
		case 3:
			holder.setText(R.id.item_listview_imcourse_sold_txt_state, "下架", "#ffa800");
			break;
		case 4:
			holder.setText(R.id.item_listview_imcourse_sold_txt_state, "已结束", "#c5c5c5");
			break;
		}
		holder.setOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.goToStudentList(model.getId());
			}
		});
		// Returning true marks the long press as consumed, so the tap listener does not also fire
		// and open the student list.
		holder.setLongOnclick(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Deletion is offered only for ctyped "1"; every other value shows "课程不能删除"
				// (course cannot be deleted) and sends no request.
				if(model.getCtyped().equals("1")){
                   presenter.removeCourse(Integer.valueOf(model.getId()) , model.getCname() );
				}else {
					MyToast.showToast(mContext, "课程不能删除");
				}
				return true;
			}
		});

	}
}
