/*
 * Actions the reply screen requests: page loads, refresh, reply popup and reply submission.
 */
package com.bribeza.daisxg.app.waitReply;

public interface WaitReplyPresenter {

    void getWaitReplyData(String tid,int page);
    void popReplyWindow(String pid);//弹窗回复界面
    void addReplyData(String tid,String pid,String content);
    void refresh(String tid);

}
