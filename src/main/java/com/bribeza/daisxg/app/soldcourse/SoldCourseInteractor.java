/*
 * Network operations for the sold-course screens: fetch a page of courses, fetch a course's
 * students, and delete a course.
 */
package com.bribeza.daisxg.app.soldcourse;

public interface SoldCourseInteractor {
	void getCourseData(String tid, String page);
	
	void goToStudentDetails( String kid );
	
	void removeCourse(final int kid );
}
