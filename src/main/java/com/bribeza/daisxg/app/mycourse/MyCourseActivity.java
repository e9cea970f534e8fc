/*
 * Fragment listing one teacher's courses in a pull-to-refresh list. It builds a presenter and an
 * adapter that share this fragment's list, and asks for page 0 when the view is created and again
 * on each resume. The presenter calls back getCourse with results, removeCourse to show a confirm
 * dialog, and getResultDel after a delete; a successful delete reloads page 0.
 */
package com.bribeza.daisxg.app.mycourse;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.courseinfo.CourseInfoActivity;
import com.bribeza.daisxg.mFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one teacher's courses. The no-argument constructor lets the framework re-create the
 * fragment; tid is kept in its arguments.
 */
public class MyCourseActivity extends mFragment implements MyCourseView{
	
	
	public static final String Tag="MyCourseActivity";

	@ViewInject(R.id.listview)
	private PullToRefreshListView listview;
	/**
	 * Owned here and passed by reference to the adapter. getCourse changes it in place so the
	 * adapter sees new rows after notifyDataSetChanged.
	 */
	private List<CourseBean> list;
	private MyCourseAdapter adapter;
	private MyCoursePresenter coursePresenter;
	private String tid=null;//老师ID
	
	
	public MyCourseActivity(){
		
	}
	
	@SuppressLint("ValidFragment")
	public MyCourseActivity(String tid){
		
		Bundle args=new Bundle();
		args.putString("tid",tid);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		View view=inflater.inflate(R.layout.fragment_mycourse_list, container,false);
		ViewUtils.inject(this,view);
		tid=getArguments().getString("tid");

		list=new ArrayList<CourseBean>();
		coursePresenter=new MyCoursePresenterImpl(this);
		// Created after the list and presenter because the adapter keeps both: rows read the list,
		// and clicks go to the presenter.
		adapter=new MyCourseAdapter(getActivity(), R.layout.item_listview_imcourse, list, coursePresenter);
		
		listview.setAdapter(adapter);
		
		coursePresenter.getCourseData(tid,0);
	
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 0 each time the fragment resumes, for example after returning from course
		// details. On first display this follows the load started in onCreateView.
		coursePresenter.getCourseData(tid,0);
	}

	public void getCourse(List<CourseBean> courses) {
		
		// The list is null until onCreateView has run, so a reply arriving earlier is ignored.
		// Contents are replaced, not appended, so only the latest page is shown.
		if(this.list!=null){
			list.clear();
			list.addAll(courses);
			adapter.notifyDataSetChanged();
		}
		
	}

	/**
	 * 跳转到课程详情页面
	 */
	public void gotoCourseInfo(int kid) {
		
		Intent intent=new Intent(getActivity(), CourseInfoActivity.class);
		Log.e(Tag, "kid:"+kid);
		intent.putExtra("tid", tid);
		// kid is sent as a string extra, so 12 becomes "12"; tid is passed along unchanged.
		intent.putExtra("kid", kid+"");
		startActivity(intent);
		
	}

	public void removeCourse(final int kid, String corsename) {
		
		// The delete request is sent only from the positive button. The negative button has no
		// listener and just closes the dialog.
		new AlertDialog.Builder(getActivity()).setTitle("删除课程").setMessage("是否删除"+corsename+"课程?").setPositiveButton("是", new AlertDialog.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				
				coursePresenter.removeCourse(kid);
				dialog.dismiss();
			}
		}).setNegativeButton("否", null).show();
		
	}

	public void getResultDel(int num) {
		
		// num comes from the server reply: 1 means the delete failed and 2 means it succeeded. Any
		// other value is ignored without a message.
		switch (num) {
		case 1:
			showToast("删除失败");
			break;
		case 2:
			showToast("删除成功");
			coursePresenter.getCourseData(tid,0);//删除成功后,刷新一次页面
			break;

		default:
			break;
		}
		
	}
	
	

}
