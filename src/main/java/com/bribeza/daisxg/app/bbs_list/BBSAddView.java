/*
 * Callbacks the presenter uses to report the outcome of a post submission and to close the screen.
 */
package com.bribeza.daisxg.app.bbs_list;

public interface BBSAddView {
public void addOnSuccess();
public void addOnFailed();
public void goback();
}
