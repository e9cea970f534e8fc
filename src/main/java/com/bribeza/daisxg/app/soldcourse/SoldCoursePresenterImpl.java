/*
 * Presenter shared by the sold-course list and the student list, relaying user actions to a
 * SoldCourseInteractorImpl and results back to a view. Each constructor sets only one of
 * courseView and studentView, leaving the other null, so methods that use courseView may only be
 * called on a presenter built with a SoldCourseView, and those that use studentView only on one
 * built with a SoldCourseStudentView.
 */
package com.bribeza.daisxg.app.soldcourse;

import com.bribeza.utils.BASEString;

import java.util.List;

public class SoldCoursePresenterImpl implements SoldCoursePresenter, OnGetInterData {
	public static final String Tag = "SoldCoursePresenterImpl";
	private SoldCourseView courseView;
	private SoldCourseStudentView studentView;
	private SoldCourseInteractor courseInteractor;

	public SoldCoursePresenterImpl(SoldCourseView view) {
		this.courseView = view;
		this.courseInteractor = new SoldCourseInteractorImpl(this);
	}
	
	/**
	 * With this constructor courseView stays null, so only showStudentList, onSuccessGetStudent
	 * and goToStudentDetails are usable.
	 */
	public SoldCoursePresenterImpl(SoldCourseStudentView view) {
		this.studentView = view;
		this.courseInteractor = new SoldCourseInteractorImpl(this);
	}

	@Override
	public void getCourseData(String tid, int page) {
		courseInteractor.getCourseData(tid, String.valueOf(page));
	}

	@Override
	public void onGetDataSuccess(List<SoldCourseBean> list) {
		courseView.getCourse(list);
	}

	@Override
	public void onGetDataFailed() {
		// The only null check on a view: a failed student list load through a student-view
		// presenter shows no message.
		if (courseView != null) {
			courseView.showToast(BASEString.RES_LOAD_FAILD);
		}
	}

	@Override
	public void showStudentList(String kid) {
		courseInteractor.goToStudentDetails(kid);
	}

	@Override
	public void onSuccessGetStudent(List<SoldCourseStudentBean> list) {
		studentView.setItems(list);
	}

	@Override
	public void goToStudentDetails( String sid) {
		studentView.goToStudentDetails(sid);
	}

	@Override
	public void goToStudentList(String kid) {
		courseView.goToStudentList(kid);
	}

	/**
	 * This overload only asks the view to confirm; no request is sent until the dialog calls the
	 * one-argument removeCourse.
	 */
	@Override
	public void removeCourse(int kid, String coursename) {
		courseView.removeCourse(kid , coursename);
	}

	/**
	 * Called after the user confirms; the reply arrives through getResultDel, and a code of 2
	 * makes the view reload page 0.
	 */
	@Override
	public void removeCourse(int kid) {
		courseInteractor.removeCourse(kid);
	}

	@Override
	public void getResultDel(int num) {
		courseView.getResultDel(num);
	}

}
