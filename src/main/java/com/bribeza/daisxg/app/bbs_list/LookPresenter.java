/*
 * Forum list presenter, built on the like-or-reply presenter: it loads pages, refreshes, adds and
 * deletes posts, previews images and likes.
 */
package com.bribeza.daisxg.app.bbs_list;

import com.bribeza.daisxg.app.bbs.BBSZanOrReplyPresenter;

public interface LookPresenter extends BBSZanOrReplyPresenter{
    void getListandImgData(int page,String rid);
    void refreshBBSItem(String rid);
    void setIsFristLoad(Boolean IsFristLoad);
    void addBBSItem(String tid,String img,String content,String rid);
    void deleteMypost(String pid);
    void load(String img);
    void dianzan(String pid);
}
