/*
 * Startup screen. It fades in a background image, starts JPush push messaging and keeps its
 * registration id, and reads the saved account and password. It then asks BootstrapInteractor to
 * wait and navigate. Both outcomes open LoginActivity, and gotoHome also passes along the saved
 * credentials. Leaving the screen cancels the pending wait.
 */
package com.bribeza.daisxg.app.bootsrap;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.login.LoginActivity;
import com.bribeza.daisxg.app.login.LoginInteractor;
import com.bribeza.daisxg.view.dialog.MyDialog;
import com.bribeza.utils.SPUtils;
import com.bribeza.utils.UserPreferences;

public class BootstrapActivity extends BaseActivity implements BootstrapView {
	@ViewInject(R.id.bootstrap_bg)
	private RelativeLayout relativeLayout;
	/**
	 * Loaded from SPUtils, where "-1" marks a missing value; gotoHome sends both on.
	 */
	private String account;
	private String pwd;
	private MyDialog dialog;
	private LoginInteractor interactor;
	private SPUtils spUtils;
	private String TAG="BootstrapActivity";
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	private BootstrapInteractor bootstrapInteractor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bootstarp);
		// Injection must follow setContentView so relativeLayout is bound before initView uses it.
		ViewUtils.inject(this);
		initView();
		JPushInit();
	}
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting the waiting thread keeps it from navigating after this screen is gone.
		bootstrapInteractor.cancel();
	}
	/**
	 * 初始化消息推送
	 */
	public void JPushInit()
	{
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		// The registration id is kept in the static UserPreferences.regionId.
		UserPreferences.regionId=JPushInterface.getRegistrationID(this);
		Log.e("jpush", UserPreferences.regionId);
	}
	public void initView() {
		// The interactor must exist before onLoading is called below.
		bootstrapInteractor = new BootstrapInteractorImpl(this);
		BitmapUtils utils = new BitmapUtils(this);
		utils.display(relativeLayout, "assets/bootstarp.jpg");
		// Fades the background from transparent to opaque over 1000 ms.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(1000);
		relativeLayout.setAnimation(alphaAnimation);
		account = SPUtils.get(getApplicationContext(), "account", "-1");
		pwd = SPUtils.get(getApplicationContext(), "pwd", "-1");
		if (account != null && pwd != null) {
			account=SPUtils.get(getApplicationContext(), "account", "-1");
			pwd=SPUtils.get(getApplicationContext(), "pwd", "-1");
			// Both values saved selects path 1 (gotoHome). Otherwise path 2 (gotoLogin) is chosen;
			// for example, account saved but pwd "-1" selects 2.
			if (!account.equals("-1") && !pwd.equals("-1")) {
				bootstrapInteractor.onLoading(1);
				
			} else {
				bootstrapInteractor.onLoading(2);
			}
		}
	}
	
	@Override
	public void gotoLogin() {
		// Finishing removes the startup screen, so Back does not return to it; this runs from the
		// interactor's background thread.
		startActivity(new Intent(BootstrapActivity.this, LoginActivity.class));
		finish();
	}

	@Override
	public void gotoHome() {
		
		// The credentials travel as a Bundle under the extra "key", with the entries "account" and
		// "pwd".
		Bundle bundle=new Bundle();
		bundle.putString("account", account);
		bundle.putString("pwd", pwd);
		Intent intent = new Intent(BootstrapActivity.this, LoginActivity.class);
		intent.putExtra("key", bundle);
		startActivity(intent);
		finish();
	}
}
