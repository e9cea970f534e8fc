/*
 * Callbacks through which the presenter fills the student list and opens one student's details.
 */
package com.bribeza.daisxg.app.soldcourse;

import java.util.List;

public interface SoldCourseStudentView {
	void setItems(List<SoldCourseStudentBean> list);

	void goToStudentDetails(String sid);
}
