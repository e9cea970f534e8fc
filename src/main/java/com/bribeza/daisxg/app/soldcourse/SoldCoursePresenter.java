/*
 * Actions that the sold-course list, its adapter and the student-list screen ask of the shared
 * presenter.
 */
package com.bribeza.daisxg.app.soldcourse;

public interface SoldCoursePresenter {
	void getCourseData(String tid, int page);
	
	void goToStudentList(String kid);
	
	void showStudentList(String kid);
	
	void goToStudentDetails( String sid);
	
	void removeCourse(final int kid, String coursename);
	
	void removeCourse(final int kid);
	
}
