/*
 * Network operations that load, list subjects for, and submit a teacher profile.
 */
package com.bribeza.daisxg.app.teacherinfo;

public interface TeacherInfoInteractor {
    void getTeacherInfo(String tid);
    void getSubject();
    void pushTeacherInfo(TeacherInfoBean bean );
    
}
