/*
 * Login screen acting as the view for LoginPresenter: it collects the account and password, hands
 * them to the presenter, shows a waiting dialog while the request and the chat login run, and on
 * success opens FragmentActivity with the unread message count. The presenter calls back in order:
 * showDialog, then loginHx once the server accepts the account, then either navigateToHome or
 * hideDialog plus loginFailed.
 */
package com.bribeza.daisxg.app.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.view.dialog.MyDialog;
import com.bribeza.utils.SPUtils;

public class LoginActivity extends BaseActivity implements LoginView {

	@ViewInject(R.id.login_name)
	public EditText edt_username;// 用户名
	@ViewInject(R.id.login_pwd)
	public EditText edt_pwd;// 密码
	@ViewInject(R.id.login_ok)
	public Button btn_ok;// 登陆按钮
	private LoginPresenter presenter;
	private static final String TAG = "login";
	private SPUtils spUtils;
	private MyDialog dialog;
	private String pwd, account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ViewUtils.inject(this);
		presenter = new LoginPresenterImpl(this);
		initTItleBar();
		ViewInit();
	}

	/**
	 * Returns true only when the launching intent carries a "key" bundle. As a side effect it
	 * copies that bundle's "account" and "pwd" into the fields used for automatic login.
	 */
	public Boolean getAutoData() {
		Boolean b = false;
		if (getIntent().getBundleExtra("key") != null) {
			Bundle bundle = getIntent().getBundleExtra("key");
			account = bundle.getString("account");
			pwd = bundle.getString("pwd");
			b = true;
		}
		return b;
	}

	public void ViewInit() {
		super.setMidTxt("学管登陆");
		super.setRight(View.GONE, null);
		super.setBackVisible(View.GONE);

		// Auto login fills the text fields first, so loginHx later saves the same values it reads
		// back from them.
		if (getAutoData()) {
			edt_username.setText(account);
			edt_pwd.setText(pwd);
			presenter.UserLogin(account, pwd);
		}
	}

	@OnClick({ R.id.login_ok, })
	public void ButtonClick(View v) {
		switch (v.getId()) {
		case R.id.login_ok:
			presenter.UserLogin(edt_username.getEditableText().toString(),
					edt_pwd.getEditableText().toString());
			break;
		}
	}

	@Override
	public void navigateToHome(int unreadcount) {
		Intent intent = new Intent(LoginActivity.this, FragmentActivity.class)
				.putExtra("unreadmsgcount", unreadcount);
		startActivity(intent);
		// Finishing removes the login screen from the back stack.
		finish();
	}

	@Override
	public void loginFailed(final String str) {
		// 聊天登录的失败回调不在主线程
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showToast(str);
			}
		});
	}

	@Override
	public void loginHx() {
		SPUtils.put(
				getApplicationContext(),
				"account",
				edt_username.getEditableText().toString());
		SPUtils.put(getApplicationContext(), "pwd",
				edt_pwd.getEditableText().toString());
		presenter.HxLogin(getApplicationContext());
	}

	@Override
	public void showDialog() {
		// The dialog is built once and reused; hideDialog only hides it, so a later showDialog can
		// show the same instance again.
		if (dialog == null) {
			dialog = new MyDialog(LoginActivity.this, R.layout.view_dialog) {
				@Override
				public void setRes(Dialog dialog) {
					TextView textView = (TextView) dialog
							.findViewById(R.id.bewri);
					textView.setText("请等待");
				}
			};
		}
		dialog.show();
	}

	@Override
	public void hideDialog() {
		dialog.hide();
	}

}
