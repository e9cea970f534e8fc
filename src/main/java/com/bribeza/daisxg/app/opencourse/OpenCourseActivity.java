/*
 * Entry screen offering three kinds of new class; a tap opens OpenCourseInfoActivity with a type
 * code and the teacher id and name taken from this activity's own intent.
 */
package com.bribeza.daisxg.app.opencourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;

public class OpenCourseActivity extends BaseActivity {

	public static final String Tag = "OpenCourseActivity";
	private String tid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course);
		tid = getIntent().getStringExtra("tid");
		ViewUtils.inject(this);
	}

	@OnClick({ R.id.activity_course_newclass, R.id.activity_course_newcvip, R.id.activity_course_newcexp })
	public void tv_onclick(View view) {
		// Without a teacher id there is nothing to open a course for, so a tap is ignored when tid
		// is null or empty.
		if (tid==null||tid.equals("")) return;
		Intent intent = new Intent(this, OpenCourseInfoActivity.class);
		// Each button maps to a fixed type code: newclass 1, newcvip 2, newcexp 3.
		switch (view.getId()) {
		case R.id.activity_course_newclass:
			intent.putExtra("type", 1);
			break;
		case R.id.activity_course_newcvip:
			intent.putExtra("type", 2);
			break;
		case R.id.activity_course_newcexp:
			intent.putExtra("type", 3);
			break;
		}
		intent.putExtra("tid", tid);
		// tname is re-read from the launching intent rather than stored; the next screen uses it
		// to prefill the teacher name.
		intent.putExtra("tname", getIntent().getStringExtra("tname"));
		startActivity(intent);
	}
}
