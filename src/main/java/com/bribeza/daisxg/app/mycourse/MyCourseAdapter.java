/*
 * Binds one CourseBean to a course row. It sets the name, price and lesson count, picks a status
 * label and colour, and picks an icon by course type. A click opens the course through the
 * presenter, and a long press starts the two-step delete.
 */
package com.bribeza.daisxg.app.mycourse;

import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.view.toast.MyToast;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class MyCourseAdapter extends CommonAdapter<CourseBean> {

	private MyCoursePresenter coursePresenter;
	private static final String Tag="MyCourseAdapter";
	private Context context;
	
	public MyCourseAdapter(Context context, int layoutId, List<CourseBean> datas,MyCoursePresenter coursePresenter) {
		
		super(context, layoutId, datas);
		this.context=context;
		this.coursePresenter=coursePresenter;
	}

	@Override
	public void convert(ViewHolder holder, final CourseBean model) {
		
		holder.setText(R.id.item_listview_imcourse_txt_title, model.getCname());
		holder.setText(R.id.item_listview_imcourse_txt_price, model.getCmoney()+"元/小时");
		holder.setText(R.id.item_listview_imcourse_txt_date, model.getCnum()+"课时");
		
		// Integer.valueOf needs decimal text here. yxj == 2 is checked first, so it shows "下架"
		// even when yman is also 2.
		if(Integer.valueOf(model.getYxj())==2){
			holder.setText(R.id.item_listview_imcourse_statetv,"下架", "#f65b5b");
		}else if(Integer.valueOf(model.getYman())==2){
			holder.setText(R.id.item_listview_imcourse_statetv,"已满", "#ffa800");
		}else{
			holder.setText(R.id.item_listview_imcourse_statetv,"报名中", "#24bc7d");
		}
		
		
		// Only types 1, 2 and 3 set an icon; any other value sets no image.
		switch (Integer.valueOf(model.getCtype())) {

		case 1:
			holder.setImg(R.id.item_listview_imcourse_Img, R.drawable.vip);
			break;
		case 2:
			holder.setImg(R.id.item_listview_imcourse_Img, R.drawable.clas);
			break;
		case 3:
			holder.setImg(R.id.item_listview_imcourse_Img, R.drawable.img_tiyanke);
			break;

		default:
			break;
		}
		
		
		holder.setOnclick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The row id is parsed to int before being sent, so "7" opens course 7.
				coursePresenter.gotoCourseInfo(Integer.valueOf(model.getId()));
			}
		});
		
		holder.setLongOnclick(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Only ctyped "1" can be deleted.
				if(model.getCtyped().equals("1")){
					coursePresenter.removeCourse(Integer.valueOf(model.getId()),model.getCname());
				}else{
					MyToast.showToast(context, "课程不能删除");
				}
					// Returning true consumes the long press, so the click listener does not also
					// fire.
					return true;
			}
		});
		
	}

}
