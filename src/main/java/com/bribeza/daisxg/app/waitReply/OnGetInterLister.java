/*
 * Callbacks carrying reply page results and reply-submit outcome codes back to the presenter.
 */
package com.bribeza.daisxg.app.waitReply;

import java.util.List;

public interface OnGetInterLister {

    void onGetDataSuccess(List<ReplyBean> list);
    void onGetDatafailed();
    void onAddSuccess(int num);
}
