/*
 * Presenter contract: first the server login, then the chat login.
 */
package com.bribeza.daisxg.app.login;

import android.content.Context;

public interface LoginPresenter {
	void UserLogin(String username, String pwd);
	void HxLogin(Context context);
}
