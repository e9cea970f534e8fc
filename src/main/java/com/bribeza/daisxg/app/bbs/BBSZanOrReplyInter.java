/*
 * Starts like, reply and delete-post requests for a forum post, each identified by string ids.
 */
package com.bribeza.daisxg.app.bbs;

public interface BBSZanOrReplyInter {
    void zan(String pid, String uid, String cid);

    void addReBBs(String pid, String uid, String cid, String content, int postType);

    void deleteMypost(String fid, String uid, String bid);//删除帖子
}
