/*
 * Contract for the teacher profile screen: loading and submitting profile data, and opening the
 * sex, rank, subject and avatar pickers.
 */
package com.bribeza.daisxg.app.teacherinfo;

import android.app.Activity;
import android.view.View;

public interface TeacherInfoPresenter {

    void getTeacherInfo(String tid);

    void setSex();

    void setRank();

    void setSubject();



    void pushTeacherInfo(TeacherInfoBean teacherInfoBean);

    void popShowImgHead(Activity activity, View view);
}
