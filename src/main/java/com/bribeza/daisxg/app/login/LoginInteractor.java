/*
 * Contract for sending the username and password to the login service.
 */
package com.bribeza.daisxg.app.login;

public interface LoginInteractor {
	void UserLogin(String username, String pwd);
}
