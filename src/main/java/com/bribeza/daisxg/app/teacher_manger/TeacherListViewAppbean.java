/*
 * Read-only teacher list row of eleven strings, including the name, picture, money, grade and
 * school name, plus tui, zongh, tjl and student as given. Numeric-looking values such as money and
 * grade stay text, so sorting or sums need parsing first.
 */
package com.bribeza.daisxg.app.teacher_manger;

public class TeacherListViewAppbean {

	private String id;
	private String tname;
	private String timg;
	private String tui;
	private String money;
	private String cname;
	private String grade;
	private String zongh;
	private String schoolname;
	private String tjl;
	private String student;

	public String getId() {
		return id;
	}

	public String getTname() {
		return tname;
	}

	public String getTimg() {
		return timg;
	}

	public String getTui() {
		return tui;
	}

	public String getMoney() {
		return money;
	}

	public String getCname() {
		return cname;
	}

	public String getGrade() {
		return grade;
	}

	public String getZongh() {
		return zongh;
	}

	public String getSchoolname() {
		return schoolname;
	}

	public String getTjl() {
		return tjl;
	}

	public String getStudent() {
		return student;
	}

}
