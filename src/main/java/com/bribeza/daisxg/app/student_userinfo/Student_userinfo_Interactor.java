/*
 * Sends a key-value request to a URL for one student's profile.
 */
package com.bribeza.daisxg.app.student_userinfo;

import java.util.HashMap;

public interface Student_userinfo_Interactor {
    void getData(HashMap<String,String> requestdata,String url);
}
