/*
 * Callbacks that return list, city and add-post results to the presenter, together with the
 * inherited like and reply results.
 */
package com.bribeza.daisxg.app.bbs_list;

import com.bribeza.daisxg.app.bbs.BBSZanOrReply;

import java.util.List;

public interface OnInterLister extends BBSZanOrReply {
	void getInterBbsListOnSuccess(List<BBSItemBean> bbsList,List<ImgItemBean> imgList);
	void getInterBbsListOnFailed();
	void getInterCityOnSuccess(List<CityItemBean> list);
	void getInterCityOnFailed();
	void getInterBbsAdd(int state);
	void getInterBbsIsOver();
}
