/*
 * Binds each SubjectBean to one row of the given layout, showing only its course name in
 * item_subjectname; the course id is never displayed.
 */
package com.bribeza.daisxg.app.teacherinfo;

import android.content.Context;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class SubjectAdapter extends CommonAdapter<SubjectBean> {

	public SubjectAdapter(Context mContext, int layoutRes,
			List<SubjectBean> mList) {
		super(mContext, layoutRes, mList);
	}

	@Override
	public void convert(ViewHolder holder, SubjectBean model) {
		holder.setText(R.id.item_subjectname, model.getCourse_name_name());
	}

}
