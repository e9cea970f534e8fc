package com.bribeza.daisxg.app.mycourse;

import java.util.List;

public interface MyCourseView {

	public void getCourse(List<CourseBean> list2);


	public void gotoCourseInfo(int kid);

	/**
	 * position carries the course id, not a list index.
	 */
	public void removeCourse(int position, String corsename);

	public void getResultDel(int num);

}
