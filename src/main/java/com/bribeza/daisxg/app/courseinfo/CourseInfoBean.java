/*
 * Holds one course's details as plain strings. The load path fills it with Gson from the reply's
 * "list" object, matching JSON keys to these field names, so renaming a field leaves it null after
 * parsing. The save path reads it back through the getters and posts selected fields as form
 * parameters; fields the save does not send keep only what the load put there.
 */
package com.bribeza.daisxg.app.courseinfo;

public class CourseInfoBean {

    /**
     * Filled by the load only; the save request does not send it, nor njidname or school.
     */
    private String tname;

    private String njidname;
    /**
     * Posted to load the course, and sent back as "kid" when saving.
     */
    private String kid;
    private String school;
    private String njid;
    private String kname;
    private String num;
    private String money;
    private String number;
    private String ctype;
    private String addr;
    private String bewrite;
    private String image;
    /**
     * Sent in the save request under the parameter name "start", not "endstart".
     */
    private String endstart;
    /**
     * start1, start2, end and sing are parsed on load but never sent by the save request.
     */
    private String start1;
    private String start2;
    private String end;
    private String sing;
    /**
     * yman and yxj are sent under their own names in the save request.
     */
    private String yman;
    private String yxj;

    /**
     * Sent as "tid" in the save request, alongside lid read from UserPreferences.
     */
    private String tid;

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getNjidname() {
        return njidname;
    }

    public void setNjidname(String njidname) {
        this.njidname = njidname;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getNjid() {
        return njid;
    }

    public void setNjid(String njid) {
        this.njid = njid;
    }

    public String getKname() {
        return kname;
    }

    public void setKname(String kname) {
        this.kname = kname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEndstart() {
        return endstart;
    }

    public void setEndstart(String endstart) {
        this.endstart = endstart;
    }

    public String getStart1() {
        return start1;
    }

    public void setStart1(String start1) {
        this.start1 = start1;
    }

    public String getStart2() {
        return start2;
    }

    public void setStart2(String start2) {
        this.start2 = start2;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getSing() {
        return sing;
    }

    public void setSing(String sing) {
        this.sing = sing;
    }

    public String getYman() {
        return yman;
    }

    public void setYman(String yman) {
        this.yman = yman;
    }

    public String getYxj() {
        return yxj;
    }

    public void setYxj(String yxj) {
        this.yxj = yxj;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }


}
