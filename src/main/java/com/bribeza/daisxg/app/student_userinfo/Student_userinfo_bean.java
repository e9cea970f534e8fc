/*
 * Read-only student profile holding the name, phone, email, school, unji and ubewrite strings.
 * With no setters or constructor, the values are null until they are assigned without going
 * through this class.
 */
package com.bribeza.daisxg.app.student_userinfo;

public class Student_userinfo_bean {

    private String uname;
    private String utel;
    private String uemail;
    private String uschool;
    private String unji;
    private String ubewrite;

    public String getUname() {
        return uname;
    }

    public String getUtel() {
        return utel;
    }

    public String getUemail() {
        return uemail;
    }

    public String getUschool() {
        return uschool;
    }

    public String getUnji() {
        return unji;
    }

    public String getUbewrite() {
        return ubewrite;
    }

}
