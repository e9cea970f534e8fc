/*
 * Sits between the fragment and the interactor: view requests go to the interactor, and its
 * callbacks become view updates. Every add, edit and delete reply ends in refresh, so the view
 * reloads the full list instead of changing single rows.
 */
package com.bribeza.daisxg.app.studentstk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bribeza.utils.BASEString;

import java.util.List;

public class StudentTrackPresenterImpl implements StudentTrackPresenter, OnInterLister {
	public static final String Tag = "StudentTrackPresenterImpl";
	private StudentTrackInteractor interactor;
	private StudentTrackView studentTrackView;

	public StudentTrackPresenterImpl(StudentTrackView studentTrackView) {
		// The interactor gets this object as its listener, so all replies come back here.
		this.interactor = new StudentTrackInteractorImpl(this);
		this.studentTrackView = studentTrackView;
	}

	@Override
	public void getActivityResult(int requestcode, int resultcode, Intent data) {
		Log.e(Tag, "disresult:" + requestcode);
		// Cancelled or empty results are ignored; for OK results the request code selects add or
		// edit, and the extras set by StudentTrackAddActivity supply uid or bid plus trkcontent.
		if (resultcode == Activity.RESULT_OK && data != null) {
			switch (requestcode) {
			case BASEString.res_stu_str_add:// 新增备注
				addStudentTrack(data.getStringExtra("uid"), data.getStringExtra("trkcontent"));
				break;

			case BASEString.res_stu_str_edit:// 编辑备注
				editStudentTrack(data.getStringExtra("bid"), data.getStringExtra("trkcontent"));
				break;
			}
		}
	}

	@Override
	public void getStudentTrackData(String uid) {
		interactor.getStudentTrackData(uid);
	}

	@Override
	public void delStudentTrack(String id) {
		interactor.delStudentTrack(id);
	}

	@Override
	public void addStudentTrack(String uid) {
		studentTrackView.AddStuTra(uid);
	}

	@Override
	public void getStudentTrack(String id) {
		interactor.getStudentTrack(id);
	}

	@Override
	public void editStudentTrack(String id, String content) {
		interactor.editStudentTrack(id, content);
	}

	@Override
	public void GetInterListOnSuccess(List<StudentSTrackBean> list) {
		studentTrackView.setItem(list);
	}

	@Override
	public void GetInterListOnFailed() {
	}

	@Override
	public void GetInterAddTrk(int num) {
		// The server code only picks a log message; the list is refreshed for every value, unknown
		// ones included.
		switch (num) {
		case 1:
			Log.d(Tag, "已经添加过了");
			break;
		case 2:
			Log.d(Tag, "成功添加");
			break;
		case 3:
			Log.d(Tag, "添加失败");
			break;
		}
		studentTrackView.refresh();
	}

	@Override
	public void GetInterDelTrk(int num) {
		studentTrackView.refresh();
	}

	@Override
	public void getInterTrk(StudentSTrackBean bean) {
		studentTrackView.ShowEditTra(bean);
	}

	@Override
	public void getInterEditTrk(int num) {
		studentTrackView.refresh();
	}

	@Override
	public void addStudentTrack(String uid, String trkContent) {
		interactor.addStudentTrack(uid, trkContent);
	}

	@Override
	public void onFailed() {
		studentTrackView.onFailed();
	}
}
