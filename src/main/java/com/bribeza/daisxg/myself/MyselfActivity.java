/*
 * Settings screen whose only action is logging out. The button erases the stored account and
 * password through SPUtils and closes with RESULT_LOGOUT, so the activity that started this one
 * for a result can react.
 */
package com.bribeza.daisxg.myself;

import android.os.Bundle;
import android.view.View;

import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.utils.SPUtils;

/**
 * 设置: 退出登录
 */
public class MyselfActivity extends BaseActivity {

	/** 退出登录的返回码 */
	public static final int RESULT_LOGOUT = 123;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myself);
		initTItleBar();
		setMidTxt("设置");
		// Hides the title bar's right-hand item.
		setRight(View.GONE, "");
		findViewById(R.id.myself_logout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logout();
			}
		});
	}

	private void logout() {
		SPUtils.remove(getApplicationContext(), "account");
		SPUtils.remove(getApplicationContext(), "pwd");
		setResult(RESULT_LOGOUT);
		finish();
	}
}
