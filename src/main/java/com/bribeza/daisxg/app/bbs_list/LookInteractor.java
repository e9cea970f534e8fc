/*
 * Forum requests: a page of posts for a rid, a new post, or cities.
 */
package com.bribeza.daisxg.app.bbs_list;

public interface LookInteractor {
    void getBBSData(int page,String rid);
    void addBBSData(String tid, String uid, String rid, String cid, String image, String content);
    void getCityData(int type,int riid);
}
