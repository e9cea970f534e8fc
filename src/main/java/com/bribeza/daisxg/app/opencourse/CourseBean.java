/*
 * Adds two mutable strings to the inherited course info fields. start is plain text, so no date
 * format is checked here.
 */
package com.bribeza.daisxg.app.opencourse;

import com.bribeza.daisxg.app.courseinfo.CourseInfoBean;

/**
 * The course being opened: a course's fields (CourseInfoBean) plus the school (lid) and start date
 * that xmteachopen is sent.
 */
public class CourseBean extends CourseInfoBean {

	private String lid;
	private String start;

	public String getLid() {
		return lid;
	}

	public void setLid(String lid) {
		this.lid = lid;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}
}
