/*
 * Fetches one page of a post's details and replies by post id.
 */
package com.bribeza.daisxg.app.bbs_details;

public interface BBSDetailsInteractor {


    void getBBSData(String id, String page);
}
