/*
 * Screen callbacks for the course list: show courses, open one, confirm a delete, and report its
 * result.
 */
package com.bribeza.daisxg.app.mycourse;

import java.util.List;

public interface MyCourseView {

	public void getCourse(List<CourseBean> courses);


	public void gotoCourseInfo(int kid);

	public void removeCourse(int kid, String corsename);

	public void getResultDel(int num);

}
