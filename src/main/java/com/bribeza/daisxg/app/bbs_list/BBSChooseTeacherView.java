/*
 * What the teacher screen must do: show a loaded list and return a chosen teacher.
 */
package com.bribeza.daisxg.app.bbs_list;

import java.util.List;

public interface BBSChooseTeacherView {
    void setItems(List<BBSChooseTeacherBean> list);
    void setData(int tid, String name);
}
