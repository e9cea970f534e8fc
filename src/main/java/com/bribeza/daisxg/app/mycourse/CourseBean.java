/*
 * Read-only course row holding the id, name, money, count and type strings, plus yxj and yman.
 * Amounts stay strings, so any arithmetic needs parsing first.
 */
package com.bribeza.daisxg.app.mycourse;

public class CourseBean {

	private String id;
	private String cname;
	private String cmoney;
	private String cnum;
	private String yxj;
	private String yman;
	private String ctype;
	private String ctyped;

	public String getId() {
		return id;
	}

	public String getCname() {
		return cname;
	}

	public String getCmoney() {
		return cmoney;
	}

	public String getCnum() {
		return cnum;
	}

	public String getYxj() {
		return yxj;
	}

	public String getYman() {
		return yman;
	}

	public String getCtype() {
		return ctype;
	}

	public String getCtyped() {
		return ctyped;
	}

}
