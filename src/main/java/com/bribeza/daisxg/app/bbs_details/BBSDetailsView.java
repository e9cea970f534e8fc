/*
 * View contract for the post detail: it receives the post with its replies, plus the like and
 * reply callbacks it inherits.
 */
package com.bribeza.daisxg.app.bbs_details;

import com.bribeza.daisxg.app.bbs.BBSZanOrReplyView;

import java.util.List;

public interface BBSDetailsView extends BBSZanOrReplyView{
	public void getBBSData(BBSDetailsBean beans,List<ReBBSDetailsBean> rebeans);
	public void clearlist();
}
