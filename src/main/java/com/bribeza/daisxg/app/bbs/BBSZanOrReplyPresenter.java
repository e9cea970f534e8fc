package com.bribeza.daisxg.app.bbs;

import android.app.Activity;

public interface BBSZanOrReplyPresenter {

    void addReBBs(String string, String string2, int postType);

    void showEvaWindow(Activity mActivity, int pop_reply, String key, int postHand);

}
