/*
 * Read-only sold course row. Like the course list row, it keeps money and count as strings, and it
 * adds a state string whose values are not checked here.
 */
package com.bribeza.daisxg.app.soldcourse;

public class SoldCourseBean {

	private String id;
	private String cname;
	private String cnum;
	private String cmoney;
	private String ctype;
	private String state;
	private String ctyped;

	public String getId() {
		return id;
	}

	public String getCname() {
		return cname;
	}

	public String getCnum() {
		return cnum;
	}

	public String getCmoney() {
		return cmoney;
	}

	public String getCtype() {
		return ctype;
	}

	public String getState() {
		return state;
	}

	public String getCtyped() {
		return ctyped;
	}

}
