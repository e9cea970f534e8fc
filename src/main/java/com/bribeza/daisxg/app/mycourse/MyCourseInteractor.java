package com.bribeza.daisxg.app.mycourse;

/**
 * Network access for a teacher's course list and for deleting one course.
 */
public interface MyCourseInteractor {

	/**
	 * 获取我的课程列表
	 * @param tid
	 * @param page
	 */
	void getCourseData(String tid, String page);
	
	/**
	 * 删除某个课程
	 * @param kid
	 */
	void removeCourse(int kid);
	
	
}
