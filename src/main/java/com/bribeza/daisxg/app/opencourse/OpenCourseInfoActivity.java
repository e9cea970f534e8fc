/*
 * Form screen for opening a course: values come from the user, from popups driven by
 * OpenCourseInfoPresenter, and from the text editor launched for the description, and are gathered
 * into one CourseBean. Numeric fields are committed to the bean when they lose focus, text fields
 * when the title-bar button validates the form. Only when every required value is present does the
 * presenter send the bean; its callbacks then show a toast and, on success, close the screen.
 */
package com.bribeza.daisxg.app.opencourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnFocusChange;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.edittext.EditTextActivity;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.UserPreferences;

public class OpenCourseInfoActivity extends BaseActivity implements OpenCourseInfoView {

	public static final String Tag = "OpenCourseInfoActivity";

	@ViewInject(R.id.activity_theopen_teacher)
	private EditText et_teachername;
	@ViewInject(R.id.activity_theopen_campus)
	private EditText et_school;
	@ViewInject(R.id.activity_theopen_address)
	private TextView et_address;
	@ViewInject(R.id.activity_theopen_starttime)
	private EditText et_time;
	@ViewInject(R.id.activity_theopen_abstract)
	private EditText et_content;
	@ViewInject(R.id.activity_theopen_name)
	private EditText et_classname;
	@ViewInject(R.id.activity_theopen_degree)
	private EditText et_count;
	@ViewInject(R.id.activity_theopen_thenumber)
	private EditText et_personnum;
	@ViewInject(R.id.activity_theopen_price)
	private EditText et_price;
	@ViewInject(R.id.activity_theopen_grade)
	private EditText et_grade;
	@ViewInject(R.id.activity_theopen_type)
	private EditText et_classtype;
	/**
	 * Built in init and filled step by step; it must exist before any focus change, popup choice
	 * or editor result touches it.
	 */
	private CourseBean coursebean;
	private OpenCourseInfoPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theopen);
		ViewUtils.inject(this);
		// The presenter keeps this view to report grade, class type and open results back.
		presenter = new OpenCourseInfoPresenterImpl(this);
		init();
	}

	/**
	 * On focus the field is emptied so the user types a bare number; on blur the raw number goes
	 * into coursebean and a unit suffix is added for display only, e.g. typing 12 in the degree
	 * field stores num "12" and shows "12课时". An empty field on blur leaves the bean's earlier
	 * value as it was.
	 */
	@OnFocusChange({ R.id.activity_theopen_degree, R.id.activity_theopen_price, R.id.activity_theopen_thenumber })
	public void ontouchedit(View v, boolean hasFocus) {
		if (hasFocus) {
			switch (v.getId()) {
			case R.id.activity_theopen_degree:
				et_count.setText("");
				break;
			case R.id.activity_theopen_price:
				et_price.setText("");
				break;
			case R.id.activity_theopen_thenumber:
				et_personnum.setText("");
				break;
			}
		} else {
			switch (v.getId()) {
			case R.id.activity_theopen_degree:
				if (!et_count.getText().toString().isEmpty()) {
					coursebean.setNum(et_count.getText().toString());
					et_count.setText(et_count.getText().toString() + "课时");
				}
				break;
			case R.id.activity_theopen_price:
				if (!et_price.getText().toString().isEmpty()) {
					coursebean.setMoney(et_price.getText().toString());
					et_price.setText(et_price.getText().toString() + "元/期");
				}
				break;
			case R.id.activity_theopen_thenumber:
				if (!et_personnum.getText().toString().isEmpty()) {
					coursebean.setNumber(et_personnum.getText().toString());
					et_personnum.setText(et_personnum.getText().toString() + "人");
				}
				break;
			}
		}
	}

	private void TitleInit() {
		initTItleBar();
		setRight(0, "开班");
		setMidTxt("我要开班");
		setRightOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing focus fires the blur branch of ontouchedit, so a number still being
				// typed is stored in coursebean before validation reads it.
				if (getWindow().getCurrentFocus() != null) {
					getWindow().getCurrentFocus().clearFocus();
				}
				if (checkCourseBean()) {
					presenter.openCourese(coursebean);
				} else {
					showToast("请完善数据");
				}
			}
		});
	}

	/**
	 * Teacher name comes from the intent; address, campus and lid come from UserPreferences. tid
	 * and lid go into the new bean now, since no field on the form supplies them.
	 */
	private void init() {
		TitleInit();
		String tid = getIntent().getStringExtra("tid");
		String tname = getIntent().getStringExtra("tname");
		et_address.setText(UserPreferences.xaddr);
		et_teachername.setText(tname);
		et_school.setText(UserPreferences.xschool);
		coursebean = new CourseBean();
		coursebean.setTid(tid);
		coursebean.setLid(UserPreferences.xlid);
	}

	/**
	 * ct is the label shown in the field; type is the code stored as ctype and sent to the server.
	 */
	@Override
	public void setClassType(String ct, String type) {
		et_classtype.setText(ct);
		coursebean.setCtype(type);
	}

	/**
	 * Checks fields in a fixed order and returns false at the first blank one, copying class name,
	 * description and start time into the bean as it passes them; grade id, class type and the
	 * three numbers must already be there from the popups and blur handling. A failure part way
	 * leaves later text fields uncopied until the next attempt.
	 */
	private boolean checkCourseBean() {
		String kname = et_classname.getText().toString();
		if (!checkField(kname))
			return false;
		coursebean.setKname(kname);
		String contentString = et_content.getText().toString();
		if (!checkField(contentString))
			return false;
		coursebean.setBewrite(contentString);
		if (!checkField(coursebean.getNjid()))
			return false;
		if (!checkField(coursebean.getNum()))
			return false;
		if (!checkField(coursebean.getMoney()))
			return false;
		if (!checkField(coursebean.getNumber()))
			return false;
		String starttiem = et_time.getText().toString();
		if (!checkField(starttiem))
			return false;
		coursebean.setStart(starttiem);
		if (!checkField(coursebean.getCtype()))
			return false;
		return true;
	}

	/**
	 * True only for a non-null, non-empty string; whitespace alone counts as filled.
	 */
	private boolean checkField(String fieldString) {
		return fieldString != null && !"".equals(fieldString);
	}

	/**
	 * Grade and class type open popups through the presenter; the description opens
	 * EditTextActivity with the current text and image so both can be edited and returned.
	 */
	@OnClick({ R.id.activity_theopen_grade, R.id.activity_theopen_type, R.id.activity_theopen_abstract })
	private void onclick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.activity_theopen_grade:
			presenter.getGrade(this);
			break;
		case R.id.activity_theopen_type:
			presenter.getClassType(this);
			break;
		case R.id.activity_theopen_abstract:
			intent = new Intent(this, EditTextActivity.class);// 跳转摘要
			intent.putExtra("img", coursebean.getImage());
			intent.putExtra("content", et_content.getText().toString());
			intent.putExtra("title", "课程简介");
			intent.putExtra("video", "false");
			// The edited text comes back to onActivityResult under the same request code
			// res_bewrite.
			startActivityForResult(intent, BASEString.res_bewrite);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without data is ignored and keeps the previous description; a missing image is
		// stored as an empty string rather than null.
		if (requestCode == BASEString.res_bewrite && data != null) {
			if (data.getStringExtra("img") != null) {
				coursebean.setImage(data.getStringExtra("img"));
			} else {
				coursebean.setImage("");
			}
			et_content.setText(data.getStringExtra("content"));
		}
	}

	/**
	 * Called from the grade popup: name is only displayed, id is what the server receives as njid.
	 */
	@Override
	public void setGrade(String name, String id) {
		et_grade.setText(name);
		coursebean.setNjid(id);
	}

	/**
	 * The screen closes only on success, so a failed or duplicate attempt keeps the form filled
	 * for another try.
	 */
	@Override
	public void showOpenSuccess() {
		showToast("开课成功");
		finish();
	}

	@Override
	public void showOpenFailed() {
		showToast("开课失败");
	}

	@Override
	public void showOpenIsReply() {
		showToast("亲~请勿重复开课哟");
	}
}
