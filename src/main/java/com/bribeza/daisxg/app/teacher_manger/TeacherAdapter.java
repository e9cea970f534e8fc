/*
 * Binds each TeacherListViewAppbean to an item_teacher row through CommonAdapter's ViewHolder, and
 * forwards a tap on the row to the presenter with the teacher id parsed as an int.
 */
package com.bribeza.daisxg.app.teacher_manger;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class TeacherAdapter extends CommonAdapter<TeacherListViewAppbean> {

	private static final String Tag="TeacherAdapter";
	private TeacherPresenter presenter;
	public TeacherAdapter(Context context, int layoutId,
			List<TeacherListViewAppbean> datas,TeacherPresenter presenter) {
		super(context, layoutId, datas);
		this.presenter = presenter;
	}

	@Override
	public void convert(ViewHolder holder, final TeacherListViewAppbean model) {
		Log.e(Tag, model.getTname());
			holder.setImg(R.id.item_teacher_img_lcon,model.getTimg(),R.drawable.lcon);
			
			holder.setText(R.id.item_teacher_name, model.getTname());
			
		// A tui of "0" hides the badge image and any other value shows it; a null tui throws here,
		// and the same holds for money below.
		if(model.getTui().equals("0"))
			holder.setViewVisible(R.id.item_teacher_Img, false);
		else
			holder.setViewVisible(R.id.item_teacher_Img, true);
		
		// A money of "0" shows an X placeholder in place of a price; otherwise the value is shown
		// per hour, e.g. "80" becomes 80元/小时.
		if(!model.getMoney().equals("0"))
			holder.setText(R.id.item_teacher_txt_price, model.getMoney()+"元/小时");
		else
			holder.setText(R.id.item_teacher_txt_price,"X元/小时");
		
			holder.setText(R.id.item_teacher_txt_subject, model.getCname());
			
			holder.setText(R.id.item_teacher_txt_date, model.getGrade());
			
			holder.setText(R.id.item_teacher_txt_score,"综合评分" +model.getZongh());
			
			holder.setText(R.id.item_teacher_txt_area, model.getSchoolname());
			
			holder.setText(R.id.item_teacher_txt_year,"教龄"+model.getTjl()+"年");
			
			// A null student count is shown as zero students instead of the text "null".
			if(model.getStudent()!=null)
				holder.setText(R.id.item_teacher_txt_number,"学生" +model.getStudent()+"人");
			else
				holder.setText(R.id.item_teacher_txt_number,"学生0人");
			
			holder.setOnclick(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.d("TeacherAdapter", model.getId());
					// The id must parse as an int; a non-numeric id throws NumberFormatException
					// when the row is tapped.
					presenter.gotoTeacherDetails(Integer.parseInt(model.getId()));
				}
			});
	}

}
