package com.bribeza.daisxg.app.student_manger;

/**
 * 学生管理的 Presenter
 */
public interface StudentPresenter {
    /**
     * 获取数据
     */
    void getStudentData(int page);
    /**
     * 跳转到学生详情界面
     */
    void gotoStudentDetails(int tid);

    /**
     * 刷新
     */
    void refresh();
}
