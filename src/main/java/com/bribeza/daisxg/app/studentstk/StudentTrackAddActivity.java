/*
 * Screen for writing a follow-up note, used both to add and to edit; it sends nothing itself and
 * returns the text to the caller as a result.
 */
package com.bribeza.daisxg.app.studentstk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.student_manger.StudentPresenter;

public class StudentTrackAddActivity extends BaseActivity implements View.OnClickListener {

	public static final String Tag = "StudentTrackAddActivity";

	private StudentPresenter presenter;
	@ViewInject(R.id.act_std_stkaddcontent)
	private EditText TrkContent;
	/**
	 * uid是新增备注时用的，bid是编辑备注时用的
	 */
	private String uid;
	private String bid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_stkadd);
		ViewUtils.inject(this);
		inittitle();
		init();
	}

	public void inittitle() {
		initTItleBar();
		setMidTxt("备注");
		setRight(0, "提交");
		setRightOnclick(this);
	}

	public void init() {
		// A bid extra marks edit mode and prefills the existing content; otherwise the screen is
		// in add mode and keeps the uid.
		if (getIntent().getStringExtra("bid") != null) {

			TrkContent.setText(getIntent().getStringExtra("content"));
			bid = getIntent().getStringExtra("bid");
		} else
			uid = getIntent().getStringExtra("uid");
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		it.putExtra("trkcontent", TrkContent.getText().toString());
		// The result carries either bid or uid, never both, matching the mode chosen in init; the
		// presenter reads the key that fits the request code.
		if (getIntent().getStringExtra("bid") != null)
			it.putExtra("bid", bid);
		else
			it.putExtra("uid", uid);
		setResult(RESULT_OK, it);
		finish();

	}

}
