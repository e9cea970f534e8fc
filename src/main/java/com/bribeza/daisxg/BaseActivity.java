/*
 * Base screen that owns one loading dialog and a shared title bar. onCreate creates the dialog and
 * publishes it through the static UserPreferences.loadDialog, and onResume publishes it again, so
 * the field points at the dialog of the activity resumed last. initTItleBar must run after
 * setContentView with a layout that includes the title bar. The setters below use the view fields
 * it fills, so calling them earlier throws a NullPointerException.
 */
package com.bribeza.daisxg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bribeza.daisxg.view.dialog.LoadDialog;
import com.bribeza.daisxg.view.toast.MyToast;
import com.bribeza.utils.UserPreferences;

public class BaseActivity extends Activity {

	protected TextView mBackView;// 返回
	protected TextView mMidView;// 中间标题
	protected TextView mRightView;// 右边文字
	private LoadDialog loadDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 网络请求的等待框属于前台的Activity
		loadDialog = new LoadDialog(this);
		UserPreferences.loadDialog = loadDialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set again here because another activity's onCreate may have overwritten the shared field
		// while this one was in the background.
		UserPreferences.loadDialog = loadDialog;
	}

	/**
	 * 初始化标题栏(布局中需要include title_bar)
	 */
	protected void initTItleBar() {
		mBackView = (TextView) findViewById(R.id.title_back);
		mMidView = (TextView) findViewById(R.id.title_txt_mid);
		mRightView = (TextView) findViewById(R.id.title_txt_right);
		mBackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void setMidTxt(String txt) {
		mMidView.setText(txt);
	}

	public void setRight(int visibility, String txt) {
		mRightView.setVisibility(visibility);
		mRightView.setText(txt);
	}

	public void setBackVisible(int visibility) {
		mBackView.setVisibility(visibility);
	}

	public void setRightOnclick(View.OnClickListener listener) {
		mRightView.setOnClickListener(listener);
	}

	public void showToast(String msg) {
		MyToast.showToast(this, msg);
	}
}
