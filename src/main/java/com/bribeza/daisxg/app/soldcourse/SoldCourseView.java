/*
 * Methods a sold-course screen implements so loaded courses, removal and delete results,
 * navigation and messages can reach it.
 */
package com.bribeza.daisxg.app.soldcourse;

import java.util.List;

public interface SoldCourseView {
	void getCourse(List<SoldCourseBean> items);
	void removeCourse(int kid, String coursename);
	void getResultDel(int result);
	void goToStudentList( String kid);
	void showToast(String msg);
}
