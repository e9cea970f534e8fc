/*
 * Mutable holder for one student's parent information; every field is a String with a plain getter
 * and setter. The fields come in two parallel groups: name, tel, xuel, zy, zw, nsr and ah, and
 * then the same names ending in s. pxs and addrs follow and have no counterpart without the s.
 * Nothing validates or converts values, so empty, null and malformed text pass straight through.
 */
package com.bribeza.daisxg.app.parentsInfo;

public class ParentsInfoBean {

	private String uid;
	private String name;
	private String tel;
	private String xuel;
	private String zy;
	private String zw;
	private String nsr;
	private String ah;
	/**
	 * Start of the group with the s suffix. Each field pairs by name with one above, for example
	 * tels with tel, but the two are stored independently and nothing keeps them in step.
	 */
	private String names;
	private String tels;
	private String xuels;
	private String zys;
	private String zws;
	private String nsrs;
	private String ahs;
	private String pxs;
	private String addrs;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getXuel() {
		return xuel;
	}

	public void setXuel(String xuel) {
		this.xuel = xuel;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	public String getZw() {
		return zw;
	}

	public void setZw(String zw) {
		this.zw = zw;
	}

	public String getNsr() {
		return nsr;
	}

	public void setNsr(String nsr) {
		this.nsr = nsr;
	}

	public String getAh() {
		return ah;
	}

	public void setAh(String ah) {
		this.ah = ah;
	}

	public String getNames() {
		return names;
	}

	public void setNames(String names) {
		this.names = names;
	}

	public String getTels() {
		return tels;
	}

	public void setTels(String tels) {
		this.tels = tels;
	}

	public String getXuels() {
		return xuels;
	}

	public void setXuels(String xuels) {
		this.xuels = xuels;
	}

	public String getZys() {
		return zys;
	}

	public void setZys(String zys) {
		this.zys = zys;
	}

	public String getZws() {
		return zws;
	}

	public void setZws(String zws) {
		this.zws = zws;
	}

	public String getNsrs() {
		return nsrs;
	}

	public void setNsrs(String nsrs) {
		this.nsrs = nsrs;
	}

	public String getAhs() {
		return ahs;
	}

	public void setAhs(String ahs) {
		this.ahs = ahs;
	}

	public String getPxs() {
		return pxs;
	}

	public void setPxs(String pxs) {
		this.pxs = pxs;
	}

	public String getAddrs() {
		return addrs;
	}

	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}

}
