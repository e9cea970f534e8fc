/*
 * Callbacks that receive integer result codes for like, reply and delete-post requests.
 */
package com.bribeza.daisxg.app.bbs;

public interface BBSZanOrReply {
    void getIterZanOnSuccess(int data);

    void getInterReplay(int state);


    void resDelPost(int num);
}
