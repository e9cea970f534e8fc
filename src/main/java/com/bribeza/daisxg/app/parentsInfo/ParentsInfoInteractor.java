/*
 * Declares two void operations: fetching parents info data for a uid string, and storing a
 * ParentsInfoBean.
 */
package com.bribeza.daisxg.app.parentsInfo;

public interface ParentsInfoInteractor {
	void getParentsInfoData(String uid);
	void setParentsInfoData(ParentsInfoBean bean);
}
