/*
 * Fragment that shows a student's follow-up notes in a pull-to-refresh list and serves as the
 * presenter's view. It loads the list once when its view is first built, reloads it on pull, and
 * opens the add/edit screen for a result. Results go straight to the presenter, which sends the
 * add or edit request, and every reply ends in refresh, so each change reloads the whole list.
 */
package com.bribeza.daisxg.app.studentstk;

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
import com.bribeza.daisxg.app.student_details.StudentDetailsActivity;
import com.bribeza.daisxg.view.toast.MyToast;
import com.bribeza.utils.BASEString;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生跟进主界面
 * 
 */
public class StudentTrackActivity extends Fragment implements StudentTrackView, View.OnClickListener {

	public static final String Tag = "StudentTrackActivity";

	private List<StudentSTrackBean> list;
	private StudentTrackAdapter adapter;
	private StudentTrackPresenter presenter;

	@ViewInject(R.id.activity_studentsms_track_listview)
	private PullToRefreshListView listview;

	private View view;

	private String uid;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host activity must implement TitleCallback or this cast throws; the right title
		// button is wired to onClick, which opens the add screen.
		TitleCallback titleCallback = (TitleCallback) getActivity();
		titleCallback.setTitle("学生管理");
		titleCallback.setRightClick(this);
		titleCallback.setLeftVisible(View.VISIBLE);
		titleCallback.setRightVisible(View.VISIBLE);
		titleCallback.setCityHide();
		titleCallback.setRightText("备注");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is kept across calls, so the presenter, adapter and list are built
		// only once; on later calls the cached view is detached from its old parent before being
		// returned, because a view can have only one parent.
		if (view == null) {

			view = inflater.inflate(R.layout.activity_studentsms_track, container, false);

			presenter = new StudentTrackPresenterImpl(this);
			list = new ArrayList<StudentSTrackBean>();

			// The host must be StudentDetailsActivity; its tid is used as the student uid for
			// every request.
			uid = ((StudentDetailsActivity) getActivity()).getTid();

			// Injection must run before the adapter is set, or listview is still null.
			ViewUtils.inject(this, view);

			// The adapter holds this same list instance, which setItem clears and refills, so the
			// field must not be reassigned.
			adapter = new StudentTrackAdapter(getActivity(), R.layout.item_listview_studentsms_track, list, presenter);
			listview.setAdapter(adapter);

			presenter.getStudentTrackData(uid);

			listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

				@Override
				public void onRefresh(PullToRefreshBase<ListView> refreshView) {
					listview.setRefreshing();
					presenter.getStudentTrackData(uid);
				}
			});
		} else if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		return view;
	}

	// 填充列表数据
	@Override
	public void setItem(List<StudentSTrackBean> list) {
		// Null means the server reply did not report a list, so the rows are cleared rather than
		// kept.
		if (list != null) {
			this.list.clear();
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
			this.listview.onRefreshComplete();
		} else {
			this.list.clear();
			adapter.notifyDataSetChanged();
			this.listview.onRefreshComplete();
		}
	}

	@Override
	public void ShowEditTra(StudentSTrackBean bean) {
		Intent intent = new Intent(getActivity().getApplicationContext(), StudentTrackAddActivity.class);
		intent.putExtra("bid", bean.getBid());
		intent.putExtra("content", bean.getBcontent());
		// The request code lets the presenter tell an edit result from an add result.
		startActivityForResult(intent, BASEString.res_stu_str_edit);
	}

	@Override
	public void AddStuTra(String uid) {

		Intent intent = new Intent(getActivity(), StudentTrackAddActivity.class);
		intent.putExtra("uid", uid);
		startActivityForResult(intent, BASEString.res_stu_str_add);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e(Tag, "requestCode:" + requestCode + ":resultCode" + resultCode);
		presenter.getActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void refresh() {
		presenter.getStudentTrackData(uid);
	}

	@Override
	public void onClick(View v) {
		AddStuTra(uid);
	}

	@Override
	public void onFailed() {
		listview.onRefreshComplete();
		MyToast.showToast(getActivity(), "失败");
	}
}
