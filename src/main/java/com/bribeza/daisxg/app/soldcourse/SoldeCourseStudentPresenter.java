/*
 * A single callback that hands over a list of SoldCourseStudentBean.
 */
package com.bribeza.daisxg.app.soldcourse;

import java.util.List;

public interface SoldeCourseStudentPresenter {
	void getItems(List<SoldCourseStudentBean> list);
}
