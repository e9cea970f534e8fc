/*
 * Lists the courses a teacher has sold and lets the user open a course's students or delete a
 * course. The teacher id travels in the fragment's arguments, and page 0 is requested as soon as
 * the view is created. Taps and long presses on rows go from the adapter through the presenter
 * back into goToStudentList and removeCourse here; a confirmed delete goes back to the presenter,
 * and a successful delete result reloads the list.
 */
package com.bribeza.daisxg.app.soldcourse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.mFragment;

import java.util.ArrayList;
import java.util.List;

public class SoldCourseActivity extends mFragment implements SoldCourseView {
	public static final String Tag = "MyCourseActivity";
	@ViewInject(R.id.listview)
	private PullToRefreshListView listview;
	private List<SoldCourseBean> list;
	private SoldCourseAdapter adapter;
	private String tid = null;
	private SoldCoursePresenter coursePresenter;

	public SoldCourseActivity() {
	}

	/**
	 * The id is stored in the arguments Bundle rather than a field, because Android recreates
	 * fragments through the empty constructor and restores only their arguments.
	 */
	public SoldCourseActivity(String tid) {
		super();
		Bundle args = new Bundle();
		args.putString("tid", tid);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_mycourse_list, container, false);
		ViewUtils.inject(this, view);
		// Requires that the tid constructor was used; with the empty constructor getArguments()
		// returns null and this line throws.
		tid = getArguments().getString("tid");
		coursePresenter = new SoldCoursePresenterImpl(this);
		list = new ArrayList<SoldCourseBean>();
		adapter = new SoldCourseAdapter(getActivity(), R.layout.item_listview_imcourse_sold, list, coursePresenter);
		listview.setAdapter(adapter);
		// Always loads page 0; the same call runs again after a successful delete.
		coursePresenter.getCourseData(tid, 0);
		return view;
	}

	@Override
	public void getCourse(List<SoldCourseBean> list) {
		// The adapter keeps a reference to this.list, so the list is cleared and refilled in place
		// rather than replaced; a null result leaves the current rows shown.
		if (list != null) {
			this.list.clear();
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void goToStudentList(String kid) {
		Intent intent = new Intent(getActivity(), SoldCourseStudentActivity.class);
		intent.putExtra("kid", kid);
		startActivity(intent);
	}

	@Override
	public void removeCourse(final int kid, String coursename) {
		// Only the "是" (yes) button sends the delete request; "否" (no) has no listener, so it just
		// closes the dialog.
		new AlertDialog.Builder(getActivity()).setTitle("删除课程").setMessage("是否删除" + coursename + "课程?").setPositiveButton("是", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				coursePresenter.removeCourse(kid);
				dialog.dismiss();
			}
		}).setNegativeButton("否", null).show();
	}

	@Override
	public void getResultDel(int num) {
		switch (num) {
		case 1:
			showToast("删除失败");
			break;
		case 2:
			showToast("删除成功");
			// After a successful delete (code 2) the list is fetched again from page 0, so the
			// deleted course drops out.
			coursePresenter.getCourseData(tid, 0);
			break;
		}
	}
}
