package com.bribeza.daisxg.app.opencourse;

/**
 * The course being opened; its fields are the fields xmteachopen is sent.
 */
public class CourseBean {

	private String lid;
	private String tid;
	private String njid;
	private String kname;
	private String num;
	private String money;
	private String number;
	private String ctype;
	private String bewrite;
	private String image;
	private String start;
	private String yman;
	private String yxj;

	public String getLid() {
		return lid;
	}

	public void setLid(String lid) {
		this.lid = lid;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getNjid() {
		return njid;
	}

	public void setNjid(String njid) {
		this.njid = njid;
	}

	public String getKname() {
		return kname;
	}

	public void setKname(String kname) {
		this.kname = kname;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCtype() {
		return ctype;
	}

	public void setCtype(String ctype) {
		this.ctype = ctype;
	}

	public String getBewrite() {
		return bewrite;
	}

	public void setBewrite(String bewrite) {
		this.bewrite = bewrite;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getYman() {
		return yman;
	}

	public void setYman(String yman) {
		this.yman = yman;
	}

	public String getYxj() {
		return yxj;
	}

	public void setYxj(String yxj) {
		this.yxj = yxj;
	}

}
