/*
 * Methods the presenter calls on the parent-info screen: fill the form from a loaded bean, or show
 * a numeric result.
 */
package com.bribeza.daisxg.app.parentsInfo;

public interface ParentsInfoView {
	/**
	 * 设置学生家长信息
	 * @param bean 
	 */
	void getParentInfoData(ParentsInfoBean bean);
	
	void setParentInfoData(int num);
	
}
