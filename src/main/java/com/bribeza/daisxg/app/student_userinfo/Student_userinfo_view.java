/*
 * Displays a loaded student profile; the implementation ignores null.
 */
package com.bribeza.daisxg.app.student_userinfo;

public interface Student_userinfo_view {
    void setItem(Student_userinfo_bean bean);
}
