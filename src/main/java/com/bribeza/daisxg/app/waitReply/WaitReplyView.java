/*
 * Screen updates the reply presenter drives: page data, clearing, reply popup and reply results.
 */
package com.bribeza.daisxg.app.waitReply;

import java.util.List;

public interface WaitReplyView {

    void getWaitReplyData(List<ReplyBean> list);
    void popReplyWindow(String pid);
    void clearData();
    void getResultReply(int num);


}
