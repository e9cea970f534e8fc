/*
 * Presenter actions to post a reply and to open the reply input window.
 */
package com.bribeza.daisxg.app.bbs;

import android.app.Activity;

public interface BBSZanOrReplyPresenter {

    void addReBBs(String pid, String content, int postType);

    void showEvaWindow(Activity activity, int layout, String pid, int postType);

}
