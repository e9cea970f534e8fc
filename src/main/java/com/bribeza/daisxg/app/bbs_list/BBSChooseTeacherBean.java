/*
 * Read-only teacher entry of the forum list, holding the tid, tname and timg strings, with getters
 * only.
 */
package com.bribeza.daisxg.app.bbs_list;

public class BBSChooseTeacherBean {

    private String tid;
    private String tname;
    private String timg;

    public String getTid() {
        return tid;
    }

    public String getTname() {
        return tname;
    }

    public String getTimg() {
        return timg;
    }

}
