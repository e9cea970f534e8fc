/*
 * Screen callbacks for the board list: new posts, images, refresh and end-of-list states, load
 * failure, delete result and image loading, plus the inherited like and reply results.
 */
package com.bribeza.daisxg.app.bbs_list;

import com.bribeza.daisxg.app.bbs.BBSZanOrReplyView;

import java.util.List;

public interface LookView extends BBSZanOrReplyView {
	void getBbsAndImgList(List<BBSItemBean> list);
	void getImgList(List<ImgItemBean> list);
	void refresh();
	void bbsIsOver();
	void bbsListOnFailed(boolean refresh);
	void resDelPost(int state);
	void gotoBBSDetails(String pid);
	/**
	 * 加载图片
	 */
	void loadimageview(String img);
}
