/*
 * Read-only student list row with the id, name, picture, sex, unji and phone. All are strings with
 * no parsing or checks, so a missing value is simply null.
 */
package com.bribeza.daisxg.app.student_manger;

public class StudentListBean {

    private String uid;
    private String uname;
    private String uimg;
    private String usex;
    private String unji;
    private String utel;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUimg() {
        return uimg;
    }

    public String getUsex() {
        return usex;
    }

    public String getUnji() {
        return unji;
    }

    public String getUtel() {
        return utel;
    }

}
