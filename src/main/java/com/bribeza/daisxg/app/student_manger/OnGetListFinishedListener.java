/*
 * Callback from the student-list interactor, carrying either a page of rows or a failure.
 */
package com.bribeza.daisxg.app.student_manger;

import java.util.List;

public interface OnGetListFinishedListener {
    /**
     * 加载数据成功时调用
     */
    void onSuccess(List<StudentListBean> list);

    /**
     * 数据到底或请求失败时调用
     */
    void onFailed();
}
