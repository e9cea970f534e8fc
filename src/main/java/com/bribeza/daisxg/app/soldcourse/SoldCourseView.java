package com.bribeza.daisxg.app.soldcourse;

import java.util.List;

public interface SoldCourseView {
	void getCourse(List<SoldCourseBean> items);
	void removeCourse(int position, String kid);
	void getResultDel(int result);
	void goToStudentList( String kid);
	void showToast(String msg);
}
