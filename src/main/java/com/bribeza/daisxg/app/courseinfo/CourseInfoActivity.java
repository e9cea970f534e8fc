/*
 * Screen for viewing and editing one course. It takes tid and kid from the intent, asks
 * CourseInfoPresenter for the course, fills the form in getCorseInfo, and keeps every edit in
 * courseInfoBean. The title bar's right button copies the text fields into the bean and sends it
 * through notifyData, and getState reports the result. The grade picker goes through
 * OpenCourseInfoPresenter, the type picker through CourseInfoPresenter, and the abstract through
 * an EditTextActivity result. Count, price and headcount show formatted text, which clears on
 * focus and is written back when focus leaves.
 */
package com.bribeza.daisxg.app.courseinfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnFocusChange;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.edittext.EditTextActivity;
import com.bribeza.daisxg.app.opencourse.OpenCourseInfoPresenter;
import com.bribeza.daisxg.app.opencourse.OpenCourseInfoPresenterImpl;
import com.bribeza.daisxg.app.opencourse.OpenCourseInfoView;
import com.bribeza.utils.BASEString;

public class CourseInfoActivity extends BaseActivity implements CourseInfoView,OpenCourseInfoView {
	public static final String Tag="CourseInfoActivity";
	private CourseInfoPresenter courseInfoPresenter;
	
	@ViewInject(R.id.activity_revise_name)
	private EditText et_kcname;
	@ViewInject(R.id.activity_revise_grade)
	private EditText et_grade;
	@ViewInject(R.id.activity_revise_degree)
	private EditText et_degree;
	@ViewInject(R.id.activity_revise_price)
	private EditText et_price;
	@ViewInject(R.id.activity_revise_thenumber)
	private EditText et_thenumber;
	@ViewInject(R.id.activity_revise_address)
	private TextView et_address;
	@ViewInject(R.id.activity_revise_campus)           
	private TextView et_campus;
	@ViewInject(R.id.activity_revise_type)
	private EditText et_type;
	@ViewInject(R.id.btnyiman)
	ToggleButton btnyiman;
	@ViewInject(R.id.btnshangjia)
	ToggleButton btnshangjia;
	@ViewInject(R.id.activity_revise_teacher)
	private TextView et_teacher;
	@ViewInject(R.id.activity_revise_abstract)
	private TextView et_abstract;
	@ViewInject(R.id.activity_revise_starttime)
	private EditText et_starttime;
	private Boolean yiman;
	private Boolean xiajia;

	private String tid;
	private String kid;
	/**
	 * Starts empty in init and is replaced by the loaded bean in getCorseInfo. Every handler
	 * writes its edits here, and notifyData sends it.
	 */
	private CourseInfoBean courseInfoBean;
	
	private OpenCourseInfoPresenter presenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revise);
		ViewUtils.inject(this);
		courseInfoPresenter = new CourseInfoPresentImpl(this);
		presenter=new OpenCourseInfoPresenterImpl(this);
		tid = getIntent().getStringExtra("tid");
		Log.d("tid", String.valueOf(tid));
		kid = getIntent().getStringExtra("kid");
		Log.e(Tag,"kid:"+kid);
		// kid picks the course to load; tid is copied into the bean once the data arrives.
		courseInfoPresenter.getCourseInfoData(kid);
		init();
		initTItleBar();
		initView();
	}

	public void initView() {
		mMidView.setText("课程详情");
		super.setRight(0, "修改提交");
		super.setBackVisible(0);
		super.setRightOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing focus fires the blur branch of onFocusChangeListener, so a number still
				// being typed is saved into the bean before it is sent.
				if (getWindow().getCurrentFocus() != null) {
					getWindow().getCurrentFocus().clearFocus();
				}
				setDataToBean();
				courseInfoPresenter.notifyData(courseInfoBean);
			}
		});
	}

	public void init() {
		courseInfoBean = new CourseInfoBean();

	}
	@Override
	public void getCorseInfo(CourseInfoBean bean) {
		// The listeners are attached before the setChecked calls below, so loading writes the same
		// yman and yxj values back into the bean. A checked btnshangjia also locks btnyiman.
		btnshangjia.setOnCheckedChangeListener(onCheckedChangeListener);
		btnyiman.setOnCheckedChangeListener(onCheckedChangeListener);
		courseInfoBean = bean;
		courseInfoBean.setTid(tid);
		courseInfoBean.setKid(kid);
		et_kcname.setText(bean.getKname());
		et_grade.setText(bean.getNjidname());
		et_degree.setText("共" + bean.getNum() + "次课程");
		et_price.setText(bean.getMoney() + "元/期");
		et_thenumber.setText(bean.getNumber() + "人");
		et_address.setText(bean.getAddr());
		et_campus.setText(bean.getSchool());
		
		// ctype must be a numeric string. 1, 2 and 3 pick a type label; any other value leaves the
		// field as it was.
		switch (Integer.valueOf(bean.getCtype())) {
		case 1:
			et_type.setText("VIP课程");
			break;
		case 2:
			et_type.setText("班级课程");
			break;
		case 3:
			et_type.setText("体验课");
			break;
		default:
			break;
		}
		// For yman and yxj, "2" checks the toggle and "1" unchecks it, the same encoding the
		// change listener writes.
		switch (Integer.valueOf(bean.getYman())) {
		case 1:
			btnyiman.setChecked(false);
			break;
		case 2:
			btnyiman.setChecked(true);
			break;
		default:
			break;
		}
		switch (Integer.valueOf(bean.getYxj())) {
		case 1:
			btnshangjia.setChecked(false);
			break;
		case 2:
			btnshangjia.setChecked(true);
			break;
		default:
			break;
		}

		et_teacher.setText(bean.getTname());
		et_abstract.setText(bean.getBewrite());
		et_starttime.setText(bean.getEndstart());
	}
	
	@Override
	public void setClassType(String name,int type) {
		et_type.setText(name);
		// The type code is stored as text, for example 2 becomes "2".
		courseInfoBean.setCtype(String.valueOf(type));
	}

	@Override
	public void setGrade(String name, String id) {
		et_grade.setText(name);
		courseInfoBean.setNjid(id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only the abstract editor's result when data is present; missing content or img
		// extras become empty strings.
		if (requestCode == BASEString.res_coursejianjie && data != null) {

			if (data.getStringExtra("content") != null) {
				et_abstract.setText(data.getStringExtra("content"));
			} else {
				et_abstract.setText("");
			}
			if (data.getStringExtra("img") != null) {
				courseInfoBean.setImage(data.getStringExtra("img"));
			} else {
				courseInfoBean.setImage("");
			}

		}

	}

	@OnClick({R.id.activity_revise_type,R.id.activity_revise_abstract,R.id.activity_revise_grade})
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.activity_revise_grade:
			presenter.getGrade(this);
			break;
		case R.id.activity_revise_type:
			courseInfoPresenter.setClassType(this);
			break;
		case R.id.activity_revise_abstract:
			Intent intent = new Intent(this, EditTextActivity.class);
			intent.putExtra("title", "课程简介");
			intent.putExtra("video", "false");
			// The editor starts from the current abstract text and image; its result returns under
			// BASEString.res_coursejianjie.
			intent.putExtra("content", et_abstract.getText().toString());
			intent.putExtra("img", courseInfoBean.getImage());
			this.startActivityForResult(intent, BASEString.res_coursejianjie);
			break;

		default:
			break;
		}

	}

	@OnFocusChange({ R.id.activity_revise_degree,
			R.id.activity_revise_price, R.id.activity_revise_thenumber })
	public void onFocusChangeListener(View view, boolean hasFocus) {
		switch (view.getId()) {
		case R.id.activity_revise_degree:
			// On focus the formatted text is cleared so the user types a bare value. On blur,
			// non-empty input is stored and the suffix is added back; empty input redisplays the
			// stored value. For example, price "100元/期" is cleared on focus, the user types 120,
			// and on blur money becomes "120" and the field shows "120元/期".
			if (hasFocus) {
				et_degree.setText(null);
			} else {
				if (et_degree.getText().toString().length() != 0) {
					courseInfoBean.setNum(et_degree.getText().toString());
				}
				et_degree.setText("共" + courseInfoBean.getNum() + "次课程");
			}
			break;
		case R.id.activity_revise_price:
			if (hasFocus) {
				et_price.setText(null);
			} else {
				if (et_price.getText().toString().length() != 0) {
					courseInfoBean.setMoney(et_price.getText().toString());
				}
				et_price.setText(courseInfoBean.getMoney() + "元/期");
			}
			break;
		case R.id.activity_revise_thenumber:
			if (hasFocus) {
				et_thenumber.setText(null);
			} else {
				if (et_thenumber.getText().toString().length() != 0) {
					courseInfoBean.setNumber(et_thenumber.getText().toString());
				}
				et_thenumber.setText(courseInfoBean.getNumber() + "人");
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Copies only the free-text fields; count, price, headcount, type, grade, toggles and image
	 * are written by their own handlers.
	 */
	public void setDataToBean() {
		courseInfoBean.setKname(et_kcname.getText().toString());
		courseInfoBean.setTname(et_teacher.getText().toString());
		courseInfoBean.setSchool(et_campus.getText().toString());
		courseInfoBean.setAddr(et_address.getText().toString());
		courseInfoBean.setBewrite(et_abstract.getText().toString());
		courseInfoBean.setEndstart(et_starttime.getText().toString());

	}

	/**
	 * Shared by both toggles: checked stores "2" and unchecked stores "1" in the bean.
	 */
	CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton. OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			switch (buttonView.getId()) {
			case R.id.btnyiman:
				if (isChecked) {
					Log.d("已满", "true");
					courseInfoBean.setYman("2");
				} else {
					Log.d("已满", "false");
					courseInfoBean.setYman("1");
				}
			
				break;
			case R.id.btnshangjia:
				if (isChecked) {
					Log.d("下架", "true");
					courseInfoBean.setYxj("2");
					// While btnshangjia is checked, btnyiman loses its listener and cannot be
					// clicked, so its yman value stays fixed. Unchecking attaches the listener
					// again and makes it clickable.
					btnyiman.setOnCheckedChangeListener(null);
					btnyiman.setClickable(false);
				} else {
					Log.d("下架", "false");
					courseInfoBean.setYxj("1");
					btnyiman
							.setOnCheckedChangeListener(onCheckedChangeListener);
					btnyiman.setClickable(true);
				}
				break;

			default:
				break;
			}

		}
	};

	@Override
	public void setClassType(String ct, String type) {
		
	}

	@Override
	public void showOpenSuccess() {
		showToast("成功");
	}

	@Override
	public void showOpenFailed() {
		showToast("失败");
	}

	@Override
	public void showOpenIsReply() {
		showToast("重复");
	}

	@Override
	public void getState(int num) {
		// Code 2 shows the edit succeeded and 1 that it failed; other codes show nothing.
		switch (num) {
		case 1:
			showToast("修改失败");
			break;
		case 2:
			showToast("修改成功");
			break;
		default:
			break;
		}
	}

}
