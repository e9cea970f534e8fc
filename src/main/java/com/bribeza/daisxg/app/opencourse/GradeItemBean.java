/*
 * Holds one grade entry, an id and a display name, as parsed by Gson from the grade list response.
 */
package com.bribeza.daisxg.app.opencourse;

public class GradeItemBean {

	/**
	 * Field names must match the response's JSON keys, since Gson fills these fields by name;
	 * renaming one leaves it null.
	 */
	private String course_name_id;
	private String course_name_nianj;

	public String getCourse_name_id() {
		return course_name_id;
	}

	public void setCourse_name_id(String course_name_id) {
		this.course_name_id = course_name_id;
	}

	public String getCourse_name_nianj() {
		return course_name_nianj;
	}

	public void setCourse_name_nianj(String course_name_nianj) {
		this.course_name_nianj = course_name_nianj;
	}

}
