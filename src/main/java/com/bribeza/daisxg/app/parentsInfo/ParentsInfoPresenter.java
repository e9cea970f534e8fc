/*
 * Operations the parent-info screen asks of its presenter: load by student id, and save a filled
 * bean.
 */
package com.bribeza.daisxg.app.parentsInfo;

public interface ParentsInfoPresenter {
	void getParentsInfoData(String uid);
	void setParentsInfoData(ParentsInfoBean bean);
}
