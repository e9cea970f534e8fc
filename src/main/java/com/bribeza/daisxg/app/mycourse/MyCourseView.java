package com.bribeza.daisxg.app.mycourse;

import java.util.List;

public interface MyCourseView {

	public void getCourse(List<CourseBean> list2);


	public void gotoCourseInfo(int kid);

	public void removeCourse(int kid, String corsename);

	public void getResultDel(int num);

}
