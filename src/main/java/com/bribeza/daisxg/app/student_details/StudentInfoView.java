/*
 * Screen contract for student details: loaded data, int result codes and the chosen sex.
 */
package com.bribeza.daisxg.app.student_details;

/**
 * 学生详细信息的页面
 */
public interface StudentInfoView {
    /**
     * 学生详细信息
     */
    void getStudentInfoData(StudentInfoBean result);
    void setStudentInfoData(int code);
    void setSex(String sex);
}
