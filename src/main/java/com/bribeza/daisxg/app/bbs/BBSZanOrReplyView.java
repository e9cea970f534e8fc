/*
 * Feedback hooks a view implements for like and reply outcomes.
 */
package com.bribeza.daisxg.app.bbs;

public interface BBSZanOrReplyView {
    void zanOnsuccess();

    void zanOnFailed();

    void zanIsRed();

    void showReFailed();

    void showReSuccess();

    void showReReply();
}
