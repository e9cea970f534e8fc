/*
 * Passes reply screen requests to the interactor and its callbacks back to the view, converting
 * the page number to a string and mapping a load failure to a null list.
 */
package com.bribeza.daisxg.app.waitReply;

import java.util.List;

public class WaitReplyPresenterImpl implements WaitReplyPresenter, OnGetInterLister {

    private WaitReplyView replyView;
    private WaitReplyInteractor interactor;


    public WaitReplyPresenterImpl(WaitReplyView replyView) {

        this.replyView = replyView;
        interactor = new WaitReplyInteractorImpl(this);
    }


    @Override
    public void getWaitReplyData(String tid, int page) {
        interactor.getWaitReplyData(tid, String.valueOf(page));
    }

    @Override
    public void onGetDataSuccess(List<ReplyBean> list) {
        replyView.getWaitReplyData(list);
    }


    @Override
    public void onGetDatafailed() {
        // null tells the view the load failed so it can step its page back.
        replyView.getWaitReplyData(null);
    }

    @Override
    public void popReplyWindow(String pid) {
        replyView.popReplyWindow(pid);
    }

    @Override
    public void addReplyData(String tid, String pid, String content) {
        interactor.addReply(tid, pid, content);
    }

    @Override
    public void onAddSuccess(int num) {
        replyView.getResultReply(num);
    }

    @Override
    public void refresh(String tid) {

        // Clears first so the reloaded page 0 replaces the list rather than extending it.
        replyView.clearData();
        interactor.getWaitReplyData(tid, "0");
    }
}
