/*
 * Loads one page of students and reports the result to its listener.
 */
package com.bribeza.daisxg.app.student_manger;

/**
 * 数据加载的接口
 */
public interface StudentInteractor {
    void getStudentList(int page);
}
