/*
 * Shows and edits one student's father, mother, budget and address fields, and sends the edits
 * back to the server. On first view creation it injects the EditTexts, reads the student id from
 * the hosting StudentDetailsActivity, and asks a ParentsInfoPresenterImpl to load the record,
 * which arrives later in getParentInfoData. Pressing the control that onAttach wires to this
 * fragment runs onClick, which copies every field into a new ParentsInfoBean and hands it to the
 * presenter to save. Save and failure results come back as a number in setParentInfoData and are
 * shown as a toast.
 */
package com.bribeza.daisxg.app.parentsInfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.TitleCallback;
import com.bribeza.daisxg.app.student_details.StudentDetailsActivity;
import com.bribeza.daisxg.view.toast.MyToast;

public class ParentsInfoActivity extends Fragment implements ParentsInfoView, View.OnClickListener {
	public static final String Tag = "ParentsInfoActivity";
	private View view;
	@ViewInject(R.id.studentsms_parent_fathername_et)
	private EditText father_name;
	@ViewInject(R.id.studentsms_parent_position_et)
	private EditText father_pos;
	@ViewInject(R.id.studentsms_parent_occupation_et)
	private EditText father_occ;
	@ViewInject(R.id.studentsms_parent_education_et)
	private EditText father_edu;
	@ViewInject(R.id.studentsms_parent_tel_et)
	private EditText father_tel;
	@ViewInject(R.id.studentsms_parent_hobby_et)
	private EditText father_hob;
	@ViewInject(R.id.studentsms_parent_annual_income_et)
	private EditText father_inc;

	@ViewInject(R.id.studentsms_parent_motherposition_et)
	private EditText mother_pos;
	@ViewInject(R.id.studentsms_parent_mothername_et)
	private EditText mother_name;
	@ViewInject(R.id.studentsms_parent_motheroccupation_et)
	private EditText mother_occ;
	@ViewInject(R.id.studentsms_parent_mothereducation_et)
	private EditText mother_edu;
	@ViewInject(R.id.studentsms_parent_mothertel_et)
	private EditText mother_tel;
	@ViewInject(R.id.studentsms_parent_motherhobby_et)
	private EditText mother_hob;
	@ViewInject(R.id.studentsms_parent_motherannual_income_et)
	private EditText mother_inc;
	@ViewInject(R.id.studentsms_parent_bugdet_et)
	private EditText bugdet;
	@ViewInject(R.id.studentsms_parent_address_et)
	private EditText address;
	/**
	 * Student id from StudentDetailsActivity.getTid(); it is copied into every bean this fragment
	 * saves, so a save always targets the student that was loaded.
	 */
	private String uid;
	/**
	 * Created once, together with the cached view, so the initial load runs only when the view is
	 * first inflated.
	 */
	private ParentsInfoPresenter infoPresenter;

	/**
	 * Replaced by a fresh bean on every setDatatoBean call, so it only holds the field values from
	 * the most recent save attempt.
	 */
	private ParentsInfoBean bean;

	/**
	 * The host activity must implement TitleCallback, or the cast throws ClassCastException; this
	 * fragment is passed to setRightClick as the click listener, so its onClick, which saves, is
	 * what that title control triggers.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		TitleCallback titleCallback = (TitleCallback) getActivity();
		titleCallback.setTitle("学生管理");
		titleCallback.setRightClick(this);
		titleCallback.setLeftVisible(View.VISIBLE);
		titleCallback.setRightVisible(View.VISIBLE);
		titleCallback.setRightText("确定");
		titleCallback.setCityHide();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is kept and reused, so the injection, presenter creation and network
		// load run only once per fragment instance.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_studentsms_parent, container, false);
			ViewUtils.inject(this, view);
			// This cast requires the fragment to be hosted in StudentDetailsActivity; any other
			// host throws ClassCastException here.
			uid = ((StudentDetailsActivity) getActivity()).getTid();
			infoPresenter = new ParentsInfoPresenterImpl(this);
			infoPresenter.getParentsInfoData(uid);
		} else if (view.getParent() != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void getParentInfoData(ParentsInfoBean bean) {
		father_edu.setText(bean.getXuel());
		father_hob.setText(bean.getAh());
		father_inc.setText(bean.getNsr());
		father_name.setText(bean.getName());
		father_occ.setText(bean.getZy());
		father_pos.setText(bean.getZw());
		father_tel.setText(bean.getTel());

		mother_edu.setText(bean.getXuels());
		mother_hob.setText(bean.getAhs());
		mother_inc.setText(bean.getNsrs());
		mother_name.setText(bean.getNames());
		mother_occ.setText(bean.getZys());
		mother_pos.setText(bean.getZws());
		mother_tel.setText(bean.getTels());

		bugdet.setText(bean.getPxs());
		address.setText(bean.getAddrs());
	}

	/**
	 * Result codes come from the presenter: 1 means failure (also sent for any network or parse
	 * error), 2 means success; any other number shows nothing.
	 */
	@Override
	public void setParentInfoData(int num) {
		switch (num) {
		case 1:
			MyToast.showToast(getActivity(), "失败");
			break;
		case 2:
			MyToast.showToast(getActivity(), "成功");
			break;
		}
	}

	/**
	 * Reads each EditText's current text into the bean field that getParentInfoData filled it
	 * from, so a load followed by an unchanged save sends the same values back.
	 */
	public void setDatatoBean() {
		bean = new ParentsInfoBean();
		bean.setUid(uid);
		bean.setXuel(father_edu.getText().toString());
		bean.setAh(father_hob.getText().toString());
		bean.setNsr(father_inc.getText().toString());
		bean.setName(father_name.getText().toString());
		bean.setZy(father_occ.getText().toString());
		bean.setZw(father_pos.getText().toString());
		bean.setTel(father_tel.getText().toString());

		bean.setXuels(mother_edu.getText().toString());
		bean.setAhs(mother_hob.getText().toString());
		bean.setNsrs(mother_inc.getText().toString());
		bean.setNames(mother_name.getText().toString());
		bean.setZys(mother_occ.getText().toString());
		bean.setZws(mother_pos.getText().toString());
		bean.setTels(mother_tel.getText().toString());

		bean.setPxs(bugdet.getText().toString());
		bean.setAddrs(address.getText().toString());
	}

	/**
	 * Always builds the bean before calling the presenter, because setParentsInfoData reads every
	 * field from it.
	 */
	@Override
	public void onClick(View v) {
		Log.d("test", "************************");
		setDatatoBean();
		infoPresenter.setParentsInfoData(bean);
	}
}
