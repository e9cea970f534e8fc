package com.bribeza.daisxg.app.bbs_list;

import com.bribeza.daisxg.app.bbs.BBSZanOrReplyPresenter;

/**
 * Adds the like and reply actions, so one presenter serves paging, posting and the row actions.
 */
public interface LookPresenter extends BBSZanOrReplyPresenter{
    void getListandImgData(int page,String rid);
    void refreshBBSItem(String rid);
    void setIsFristLoad(Boolean IsFristLoad);
    void addBBSItem(String id,String Content,String rid,String cid);
    void deleteMypost(String tid);
    void load(String tid);
    void dianzan(String tid);
}
