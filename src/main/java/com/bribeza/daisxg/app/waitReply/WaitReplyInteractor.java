/*
 * Network operations for listing comments awaiting reply and sending a reply.
 */
package com.bribeza.daisxg.app.waitReply;

public interface WaitReplyInteractor {

    void getWaitReplyData(String tid,String page);

    void addReply(String tid,String pid,String content);

}
