/*
 * Callbacks from the teacher interactor to the presenter: the parsed list on success, or a
 * failure.
 */
package com.bribeza.daisxg.app.bbs_list;

import java.util.List;

public interface BBSChooseTeacherListener {
    void OnSuccess(List<BBSChooseTeacherBean> list);
    void OnFailed();
}
