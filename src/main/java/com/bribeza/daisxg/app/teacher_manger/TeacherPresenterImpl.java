/*
 * Mediates between TeacherView and TeacherInteractorImpl. The isRefresh flag, set only by
 * getRefreshTeacherDate, makes the next successful response clear the view's items before new ones
 * are added; every other load appends.
 */
package com.bribeza.daisxg.app.teacher_manger;

import java.util.List;

public class TeacherPresenterImpl implements TeacherPresenter,OnGetListFinishedListener {
	private static final String Tag="TeacherPresenterImpl";
	private TeacherView teacherView;
	private TeacherInteractor interactor;
	private Boolean isRefresh=false;
	public TeacherPresenterImpl(TeacherView teacherView) {
		this.teacherView=teacherView;
		interactor = new TeacherInteractorImpl(this);
	}
	@Override
	public void getTeacherDate() {
		interactor.getTeacherList(0);
	}
	@Override
	public void getTeacherDate(int page) {
		interactor.getTeacherList(page);
	}
	
	@Override
	public void getRefreshTeacherDate() {
		isRefresh=true;
		interactor.getTeacherList(0);
	}

	@Override
	public void onSuccess(List<TeacherListViewAppbean> list) {
		// The flag is cleared only here, so it stays set through a failure, and the next success
		// of any load clears the items first.
		if(isRefresh){
			teacherView.clearData();
			isRefresh=false;
		}
		teacherView.setItems(list);
	}

	@Override
	public void onFailed() {
		teacherView.getItemOnFailed();
	}
	@Override
	public void onResume() {
		// Reloads page 0 without setting isRefresh, so its items are appended to whatever the view
		// already holds.
		interactor.getTeacherList(0);
	}
	@Override
	public void gotoTeacherDetails(int tid) {
		teacherView.gotoTeacherDetails(tid);
	}

}
