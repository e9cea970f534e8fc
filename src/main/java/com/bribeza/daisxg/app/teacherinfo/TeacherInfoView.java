/*
 * Callbacks the teacher profile presenter drives: it pushes picked values, load results, messages
 * and camera or gallery requests back to the screen.
 */
package com.bribeza.daisxg.app.teacherinfo;

public interface TeacherInfoView {
    void setSex(String sex);
    void setGrade(String rank);
    void setSubject(String name,String sid);
    void showDialog();
    void hideDialog();
    void getResult(int num);
    void getTeacherInfoData(TeacherInfoBean bean);
    void showToast(String msg);

    //调用系统相机
    void gotoCamera();
    //调用图库
    void gotoPhoto();

}
