/*
 * Declares two void operations, getGrade and openCourse; neither returns a result to the caller.
 */
package com.bribeza.daisxg.app.opencourse;

public interface OpenCourseInfoInteractor {

	void getGrade();
	void openCourse(CourseBean courseBean);
	
}
