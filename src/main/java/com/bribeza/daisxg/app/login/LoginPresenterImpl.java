/*
 * Drives login in two phases. UserLogin shows the waiting dialog and posts the credentials through
 * LoginInteratorImpl; its success stores the returned fields in UserPreferences and asks the view
 * to run loginHx, which calls back into HxLogin to sign in to the EMChat service. The dialog stays
 * up across both phases and is hidden on chat success or on any failure.
 */
package com.bribeza.daisxg.app.login;

import android.content.Context;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.bribeza.utils.UserPreferences;

public class LoginPresenterImpl implements LoginPresenter,
		OnLoginFinishedListener {
	final public static String TAG = "LoginPresenterImpl";
	private LoginView loginView;
	private LoginInteractor loginInteractor;

	public LoginPresenterImpl(LoginView loginView) {
		this.loginInteractor = new LoginInteratorImpl(this);
		this.loginView = loginView;
	}

	@Override
	public void UserLogin(String username, String pwd) {
		loginView.showDialog();
		loginInteractor.UserLogin(username, pwd);
	}

	@Override
	public void onSuccess(String xmid, String xlid, String xschool, String dqid,
			String xaddr, String ximg, String nname, String xcity) {
		// These must be stored before HxLogin runs, because the chat user name is built from
		// UserPreferences.xmid.
		UserPreferences.xmid = xmid;
		UserPreferences.xlid = xlid;
		UserPreferences.xschool = xschool;
		UserPreferences.xaddr = xaddr;
		UserPreferences.ximg = ximg;
		UserPreferences.rid = dqid;
		UserPreferences.nname = nname;
		UserPreferences.xcity=xcity;
		loginView.loginHx();
		
	}

	@Override
	public void onFailed(String str) {
		loginView.hideDialog();
		loginView.loginFailed(str);
	}

	public void HxLogin(Context context) {
		// 初始化SDK
		EMChat.getInstance().init(context);

		// 设置是否支持在debug模式下能获得更多的帮助信息
		EMChat.getInstance().setDebugMode(true);

		final EMChatManager emChatManager = EMChatManager.getInstance();

		// For example, an xmid of "15" logs in as chat user "dshis15".
		emChatManager.login("dshis"+UserPreferences.xmid, "<HX_PASSWORD>", new EMCallBack() {// 回调
					@Override
					public void onSuccess() {
						int count = emChatManager.getUnreadMsgsCount();
						Log.e(TAG, "e3ees:" + count);
						Log.e(TAG, "login onseccess");
						loginView.hideDialog();
						loginView.navigateToHome(count);
					}

					@Override
					public void onProgress(int progress, String status) {

					}

					@Override
					public void onError(int code, String message) {
						// Chat errors reuse the server-failure path.
						onFailed(message);
					}
				});
	}
}
