/*
 * Read-only student entry of a sold course, holding the id, name, picture and phone strings.
 */
package com.bribeza.daisxg.app.soldcourse;

public class SoldCourseStudentBean {

	private String uid;
	private String uname;
	private String uimg;
	private String utel;

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getUimg() {
		return uimg;
	}

	public String getUtel() {
		return utel;
	}

}
