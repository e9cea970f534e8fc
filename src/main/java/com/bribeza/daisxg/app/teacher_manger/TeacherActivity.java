/*
 * Fragment that shows a paged, pull-to-refresh list of teachers and opens a teacher's detail
 * screen on tap. It configures the host's title bar through TitleCallback, and builds the list,
 * adapter and TeacherPresenterImpl once. The current page number is tracked here: pull-down resets
 * it to 0, pull-up increments it, and a failure decrements it again. Each response is appended to
 * the list, so a refresh relies on the presenter calling clearData before setItems.
 */
package com.bribeza.daisxg.app.teacher_manger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.TitleCallback;
import com.bribeza.daisxg.app.login.LoginActivity;
import com.bribeza.daisxg.app.teacher_details.TeacherivdActivity;
import com.bribeza.daisxg.myself.MyselfActivity;
import com.bribeza.utils.BASEString;

import java.util.ArrayList;
import java.util.List;

public class TeacherActivity extends Fragment implements TeacherView {

	private List<TeacherListViewAppbean> list;
	private TeacherAdapter teacherAdapter;
	private TeacherPresenter teacherPresenter;
	private View view;
	@ViewInject(R.id.activity_teachermagt_teacher)
	public PullToRefreshListView listView;
	private int page=0;
	
	private static final String TAG="TeacherActivity";
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host Activity must implement TitleCallback; otherwise this cast throws
		// ClassCastException.
		TitleCallback callback = (TitleCallback) getActivity();
		callback.setTitle("教师管理");
		callback.setLeftVisible(View.GONE);
		callback.setCityHide();
		callback.setRightVisible(View.GONE);
		callback.setRightBitmap(R.drawable.pc_setting);
		// The settings button opens MyselfActivity for a result, which onActivityResult checks for
		// logout.
		callback.setRightListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),MyselfActivity.class);
				startActivityForResult(intent, BASEString.res_pcsetting);
			}
		});
		}
	
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Only resultCode is compared, so any request that returns RESULT_LOGOUT opens login and
	// finishes the host Activity.
	if(resultCode == MyselfActivity.RESULT_LOGOUT){
		startActivity(new Intent(getActivity(),LoginActivity.class));
		getActivity().finish();
	}
}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		  // The inflated view is kept across onCreateView calls so the list and its data survive.
		  // A reused view still attached to an old parent is detached first, because a View can
		  // have only one parent.
		  if (view == null) {  
			  Log.e(TAG, "view is null");
			  view=inflater.inflate(R.layout.activity_teachermagt, container,false);
			  ViewUtils.inject(this,view);
			  init();
		  }else if (view.getParent() != null) {
			  Log.e(TAG, "remove parent view");
			  ((ViewGroup)view.getParent()).removeView(view);
		  }
		return view;
	}
	private void init(){
		list = new ArrayList<TeacherListViewAppbean>();
		teacherPresenter = new TeacherPresenterImpl(this);
		teacherAdapter = new TeacherAdapter(getActivity(), R.layout.item_teacher, list, teacherPresenter);
		listView.setAdapter(teacherAdapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				teacherPresenter.getRefreshTeacherDate();
				page=0;
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The page is incremented before the request, e.g. after pages 0 and 1 have
				// loaded, this asks for page 2.
				page++;
				teacherPresenter.getTeacherDate(page);
			}
		});
		// The first load asks for page 0 without the refresh flag, so its items are appended to
		// the empty list.
		teacherPresenter.getTeacherDate();
	}
	@Override
	public void setItems(List<TeacherListViewAppbean> list) {
		// A null list changes nothing, not even the refresh indicator.
		if(list!=null){
			this.list.addAll(list);
			teacherAdapter.notifyDataSetChanged();
			listView.onRefreshComplete();
		}
	}
	@Override
	public void gotoTeacherDetails(int tid) {
		Intent intent = new Intent(getActivity(), TeacherivdActivity.class);
		intent.putExtra("tid", tid);
		startActivity(intent);
	}
	@Override
	public void clearData() {
		if(list!=null)
			list.clear();
	}
	@Override
	public void getItemOnFailed() {
		listView.onRefreshComplete();
		// Undoes the pull-up increment, e.g. a failed request for page 3 leaves page at 2, so the
		// next pull-up asks for page 3 again.
		page--;
	}
}
