/*
 * Holds one subject from the subject list response, parsed by Gson into an id and a display name,
 * both strings matched to JSON keys by field name.
 */
package com.bribeza.daisxg.app.teacherinfo;

public class SubjectBean {
	private  String course_name_id;
	private  String course_name_name;
	public String getCourse_name_id() {
		return course_name_id;
	}
	public void setCourse_name_id(String course_name_id) {
		this.course_name_id = course_name_id;
	}
	public String getCourse_name_name() {
		return course_name_name;
	}
	public void setCourse_name_name(String course_name_name) {
		this.course_name_name = course_name_name;
	}
	
}
