/*
 * List adapter for the grade picker popup: CommonAdapter inflates layoutId for each GradeItemBean
 * and calls convert, which writes the grade's display name into the row's item_subjectname text
 * view.
 */
package com.bribeza.daisxg.app.opencourse;

import android.content.Context;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class GradeAdapter extends CommonAdapter<GradeItemBean> {

	public GradeAdapter(Context context, int layoutId, List<GradeItemBean> datas) {
		super(context, layoutId, datas);
		
	}

	@Override
	public void convert(ViewHolder holder, GradeItemBean model) {
		holder.setText(R.id.item_subjectname, model.getCourse_name_nianj());
	}

}
