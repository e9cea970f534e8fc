/*
 * Receives a parsed student profile, or null when none came back.
 */
package com.bribeza.daisxg.app.student_userinfo;

public interface Student_userinfo_Listener {
    void onSuccess(Student_userinfo_bean bean);
}
