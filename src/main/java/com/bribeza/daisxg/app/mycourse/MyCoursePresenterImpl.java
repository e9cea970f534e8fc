/*
 * Forwards calls between MyCourseView and MyCourseInteractor and holds no state beyond those two
 * references. A delete goes from the adapter to removeCourse(kid, name), then to the view's
 * dialog, then to removeCourse(kid), then to the interactor, and back to the view through
 * getResultDel.
 */
package com.bribeza.daisxg.app.mycourse;

import java.util.List;

public class MyCoursePresenterImpl implements MyCoursePresenter,OnGetInterData {

	public static final String Tag="MyCoursePresenterImpl";
	
	private MyCourseInteractor courseInteractor;
	private MyCourseView courseView;

	public MyCoursePresenterImpl(MyCourseView myCourseView) {
		
		this.courseView=myCourseView;
		courseInteractor=new MyCourseInteractorImpl(this);
	}

	
	public void getCourseData(String tid, int page) {
		
		// The page number is sent as text, so 0 becomes "0".
		courseInteractor.getCourseData(tid,page+"");
	}

	public void gotoCourseInfo(int kid) {
		
		courseView.gotoCourseInfo(kid);
	}

	public void onGetDataSuccess(List<CourseBean> list) {
	
		courseView.getCourse(list);
	}

	/**
	 * Failure messages stop here; nothing is shown to the user.
	 */
	public void onGetDataFailed(String msg) {
		
		
	}
	
	public void removeCourse(int kid, String corsename) {
		
		courseView.removeCourse(kid,corsename);
	}


	public void removeCourse(int kid) {
		
		courseInteractor.removeCourse(kid);
	}


	public void getResultDel(int num) {
		
		courseView.getResultDel(num);
	}

}
