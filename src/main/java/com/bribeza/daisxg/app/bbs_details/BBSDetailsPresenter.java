/*
 * Presenter for the post detail screen, adding page loading, liking and a showReReply hook to the
 * shared reply actions.
 */
package com.bribeza.daisxg.app.bbs_details;

import com.bribeza.daisxg.app.bbs.BBSZanOrReplyPresenter;

public interface BBSDetailsPresenter extends BBSZanOrReplyPresenter {
    void getBBSData(String id, String page);

    void dianzan(String id);

    void showReReply();

}
