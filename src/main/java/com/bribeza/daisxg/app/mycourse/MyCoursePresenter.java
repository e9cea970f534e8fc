/*
 * Actions the course view and adapter ask for. removeCourse with a name asks the view to confirm,
 * and removeCourse with only the id performs the delete.
 */
package com.bribeza.daisxg.app.mycourse;

public interface MyCoursePresenter {

	void getCourseData(String tid, int page);

	void gotoCourseInfo(int kid);

	void removeCourse(int kid);

	void removeCourse(int kid, String coursename);
	
}
