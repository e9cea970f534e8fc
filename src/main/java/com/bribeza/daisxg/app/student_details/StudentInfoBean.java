/*
 * Holds one student's profile as String properties with get and set pairs, all null until set.
 * Gson fills it from the server's JSON by matching field names to JSON keys.
 * StudentInfoInteractorImpl sends each property as a body parameter with the same name. Renaming a
 * field therefore changes both the parsing and the save request.
 */
package com.bribeza.daisxg.app.student_details;

public class StudentInfoBean {
    /**
     * The fragment sets this before saving; Gson fills it only if the response has a "uid" key.
     */
    private String uid;
    private String name;
    private String sex;
    /**
     * Shown in the fragment's et_class field.
     */
    private String nji;
    /**
     * Shown in the fragment's et_grade field.
     */
    private String bji;
    private String bjpm;
    private String ah;
    private String qw;
    private String yx;
    private String guo;
    private String school;
    private String bzr;
    private String ykm;
    private String lkm;
    private String jl;
    private String lxue;
    /**
     * Shown in the fragment's downloadway field.
     */
    private String app;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getNji() {
        return nji;
    }

    public void setNji(String nji) {
        this.nji = nji;
    }

    public String getBji() {
        return bji;
    }

    public void setBji(String bji) {
        this.bji = bji;
    }

    public String getBzr() {
        return bzr;
    }

    public void setBzr(String bzr) {
        this.bzr = bzr;
    }

    public String getBjpm() {
        return bjpm;
    }

    public void setBjpm(String bjpm) {
        this.bjpm = bjpm;
    }

    public String getYkm() {
        return ykm;
    }

    public void setYkm(String ykm) {
        this.ykm = ykm;
    }

    public String getLkm() {
        return lkm;
    }

    public void setLkm(String lkm) {
        this.lkm = lkm;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getJl() {
        return jl;
    }

    public void setJl(String jl) {
        this.jl = jl;
    }

    public String getQw() {
        return qw;
    }

    public void setQw(String qw) {
        this.qw = qw;
    }

    public String getYx() {
        return yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public String getGuo() {
        return guo;
    }

    public void setGuo(String guo) {
        this.guo = guo;
    }

    public String getLxue() {
        return lxue;
    }

    public void setLxue(String lxue) {
        this.lxue = lxue;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
