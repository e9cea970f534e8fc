/*
 * View side of the student list: rows to append, clear requests, load failures and detail
 * navigation.
 */
package com.bribeza.daisxg.app.student_manger;

import java.util.List;

/**
 * 学生管理
 */
public interface StudentView {
    void setItems(List<StudentListBean> list);

    /**
     * 跳转到学生详情界面
     */
    void gotoStudentDetails(int id);

    /**
     * 清空数据
     */
    void clear();

    /**
     * 数据加载到底部时
     */
    void getDataOnFailed();
}
