/*
 * Lists the students of one sold course and opens a student's details when a row is tapped. init
 * builds an empty list, a presenter and an adapter over that list. It then asks the presenter for
 * the students of the course id in the "kid" extra, and the results come back through setItems.
 */
package com.bribeza.daisxg.app.soldcourse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.student_details.StudentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class SoldCourseStudentActivity extends BaseActivity implements SoldCourseStudentView{

	@ViewInject(R.id.sold_student_listview)
	ListView listView;
	
	private List<SoldCourseStudentBean> list;
	private SoldCourseStudentAdapter adapter;
	private SoldCoursePresenter presenter;
	private String kid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sold_student);
		ViewUtils.inject(this);
		init();
		inittitle();
	}
	
	public void inittitle(){
		initTItleBar();
		setMidTxt("学生列表");
		setRight(8, "");
	}

	public void init(){
		list = new ArrayList<SoldCourseStudentBean>();
		kid = getIntent().getStringExtra("kid");
		presenter = new SoldCoursePresenterImpl(this);
		adapter = new SoldCourseStudentAdapter(this, R.layout.item_listview_students,  list, presenter);
		listView.setAdapter(adapter);
		// Runs after the adapter is assigned, so setItems always has an adapter to notify even if
		// the presenter answers at once.
		presenter.showStudentList(kid);
	}
	
	@Override
	public void setItems(List<SoldCourseStudentBean> list) {
		if (list != null) {
			// Appends rather than replaces, so each delivery adds rows to those already shown; a
			// null list is ignored.
			this.list.addAll(list);
			adapter.notifyDataSetChanged();			
		}

	}
	@Override
	public void goToStudentDetails(String sid) {
		Intent intent=new Intent(this,StudentDetailsActivity.class);
		// Parsed to int because StudentDetailsActivity reads "tid" with getIntExtra; a non-numeric
		// sid throws NumberFormatException here.
		intent.putExtra("tid",Integer.valueOf(sid));
		startActivity(intent);
	}
}
