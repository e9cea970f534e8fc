/*
 * Read-only teacher details, with the id, name, phone and picture strings handed to the view.
 */
package com.bribeza.daisxg.app.teacher_details;

public class Teacher_detailsBean {

	private String id;
	private String name;
	private String tel;
	private String timg;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getTimg() {
		return timg;
	}

}
