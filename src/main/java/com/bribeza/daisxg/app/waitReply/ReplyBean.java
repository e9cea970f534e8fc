/*
 * Read-only row that joins a tid and pid, the course fields ktype, kname, kmoney and knum, a
 * user's picture and name, and two text fields, ucontent and uhcontent. Everything is a String
 * with no checks, so an absent value is null.
 */
package com.bribeza.daisxg.app.waitReply;

public class ReplyBean {

    private String tid;
    private String pid;
    private String ktype;
    private String kname;
    private String kmoney;
    private String knum;
    private String uimg;
    private String uname;
    private String ucontent;
    private String uhcontent;

    public String getTid() {
        return tid;
    }

    public String getPid() {
        return pid;
    }

    public String getKtype() {
        return ktype;
    }

    public String getKname() {
        return kname;
    }

    public String getKmoney() {
        return kmoney;
    }

    public String getKnum() {
        return knum;
    }

    public String getUimg() {
        return uimg;
    }

    public String getUname() {
        return uname;
    }

    public String getUcontent() {
        return ucontent;
    }

    public String getUhcontent() {
        return uhcontent;
    }

}
