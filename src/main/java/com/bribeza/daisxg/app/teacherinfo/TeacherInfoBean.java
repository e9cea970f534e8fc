/*
 * Carries one teacher profile as plain strings in both directions. Gson fills it from the list
 * object of the load response by matching field names, the activity edits it, and pushTeacherInfo
 * sends its fields back as form parameters. Every field starts null and stays null when the
 * response lacks its key.
 */
package com.bribeza.daisxg.app.teacherinfo;

public class TeacherInfoBean {
      /**
       * Teacher id, sent back as tid on submit.
       */
      private String tid;
    private String name;
    private String sex;
    private String tel;
    /**
     * Holds the bare value; the activity adds the display suffix only on screen.
     */
    private String age;
    private String school;
    /**
     * schoolname, kemname and kname are read from the response but never sent back on submit.
     */
    private String schoolname;
    private String profess;
    private String grade;
    /**
     * kem is the subject id that gets submitted, while kemname is the name that gets shown.
     */
    private String kem;
    private String kemname;
    private String kname;
    /**
     * Set from the school-age field without its suffix.
     */
    private String sage;
    private String wep;
    private String wepimg;
    private String hoa;
    /**
     * hoaimg, caseimg and expimg are replaced by the image value each text editor returns, or by
     * an empty string when it returns none.
     */
    private String hoaimg;
    private String bewrite;
    private String bewriteimg;
    private String range;
    private String rangeimg;
    /**
     * Gson cannot fill this from the response key case, a Java keyword, so the interactor copies
     * it in by hand and submits it under case.
     */
    private String cases;
    private String caseimg;
    private String exp;
    private String expimg;
    private String tui;
    private String image;
    /**
     * Comma-joined list of picture values shown in the grid, for example "a.jpg,b.jpg"; an empty
     * string means no pictures.
     */
    private String bimage;
    /**
     * Path reported by the video callback and sent as video on submit.
     */
    private String video;


    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getProfess() {
        return profess;
    }

    public void setProfess(String profess) {
        this.profess = profess;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getKem() {
        return kem;
    }

    public void setKem(String kem) {
        this.kem = kem;
    }

    public String getKemname() {
        return kemname;
    }

    public void setKemname(String kemname) {
        this.kemname = kemname;
    }

    public String getKname() {
        return kname;
    }

    public void setKname(String kname) {
        this.kname = kname;
    }

    public String getSage() {
        return sage;
    }

    public void setSage(String sage) {
        this.sage = sage;
    }

    public String getWep() {
        return wep;
    }

    public void setWep(String wep) {
        this.wep = wep;
    }

    public String getWepimg() {
        return wepimg;
    }

    public void setWepimg(String wepimg) {
        this.wepimg = wepimg;
    }

    public String getHoa() {
        return hoa;
    }

    public void setHoa(String hoa) {
        this.hoa = hoa;
    }

    public String getHoaimg() {
        return hoaimg;
    }

    public void setHoaimg(String hoaimg) {
        this.hoaimg = hoaimg;
    }

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public String getBewriteimg() {
        return bewriteimg;
    }

    public void setBewriteimg(String bewriteimg) {
        this.bewriteimg = bewriteimg;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getRangeimg() {
        return rangeimg;
    }

    public void setRangeimg(String rangeimg) {
        this.rangeimg = rangeimg;
    }

    public String getCases() {
        return cases;
    }

    public void setCases(String cases) {
        this.cases = cases;
    }

    public String getCaseimg() {
        return caseimg;
    }

    public void setCaseimg(String caseimg) {
        this.caseimg = caseimg;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getExpimg() {
        return expimg;
    }

    public void setExpimg(String expimg) {
        this.expimg = expimg;
    }

    public String getTui() {
        return tui;
    }

    public void setTui(String tui) {
        this.tui = tui;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBimage() {
        return bimage;
    }

    public void setBimage(String bimage) {
        this.bimage = bimage;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
