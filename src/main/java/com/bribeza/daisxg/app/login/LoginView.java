/*
 * Callbacks the login presenter uses to drive the login screen.
 */
package com.bribeza.daisxg.app.login;

public interface LoginView {
    void navigateToHome(int unreadcount);
    void loginFailed(String str);
    void loginHx();
    void hideDialog();
    void showDialog();

}
