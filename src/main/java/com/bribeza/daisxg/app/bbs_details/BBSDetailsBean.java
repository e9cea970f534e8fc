/*
 * Read-only holder for one forum post's detail fields. Every value is kept as a String, including
 * counts such as zancount and huicount, which a caller must parse itself. With no setters or
 * constructor, the fields are null unless they are assigned without going through this class.
 */
package com.bribeza.daisxg.app.bbs_details;

public class BBSDetailsBean {

	private String img;
	private String name;
	private String content;
	private String times;
	private String type;
	private String kem;
	private String zancount;
	private String uzan;
	private String huicount;
	private String image;

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getTimes() {
		return times;
	}

	public String getType() {
		return type;
	}

	public String getKem() {
		return kem;
	}

	public String getZancount() {
		return zancount;
	}

	public String getUzan() {
		return uzan;
	}

	public String getHuicount() {
		return huicount;
	}

	public String getImage() {
		return image;
	}

}
