/*
 * Callback the detail interactor uses to return a loaded post and its replies, on top of the
 * inherited like and reply results.
 */
package com.bribeza.daisxg.app.bbs_details;

import com.bribeza.daisxg.app.bbs.BBSZanOrReply;

import java.util.List;

public interface OnInterLister extends BBSZanOrReply{
	public void getInterDataOnSuccess(BBSDetailsBean beans,List<ReBBSDetailsBean> rebeans);
}
