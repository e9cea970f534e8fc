/*
 * Abstract helper that inflates a layout into a full-width, content-height PopupWindow, hands the
 * view to the subclass through onViewLister and dims the owning activity while the popup is
 * visible. Both showWindows overloads set the window alpha to 0.5 before showing, and the dismiss
 * listener restores 1 however the popup closes.
 */
package com.bribeza.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bribeza.daisxg.R;

public abstract class PopWindowManager {
	private PopupWindow popupWindow;
	private Activity activity;

	public PopWindowManager(final Activity activity, int resId) {
		View contentView = LayoutInflater.from(activity)
				.inflate(resId, null);// 主view
		popupWindow = new PopupWindow(contentView,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
		popupWindow.setAnimationStyle(R.style.anim_popup_dir);
		this.activity = activity;
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// A background drawable, here fully transparent, together with outside touchable lets a
		// touch outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOutsideTouchable(true);
		popupWindow
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(activity, 1f);
			}
		});
		// Called last in the constructor, so the subclass hook runs before the subclass's own
		// constructor body and field initializers.
		onViewLister(contentView, this);
	}

	public abstract void onViewLister(View v, PopWindowManager manager);

	public void showWindows(View parent) {
		backgroundAlpha(activity, 0.5f);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void showWindows(View parent, int gravity, int x, int y) {
		backgroundAlpha(activity, 0.5f);
		popupWindow.showAtLocation(parent, gravity, x, y);
	}

	public void hideWindow() {
		popupWindow.dismiss();
	}

	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha
	 *            屏幕透明度0.0-1.0 1表示完全不透明
	 */
	private void backgroundAlpha(Activity activity, float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		activity.getWindow().setAttributes(lp);
	}
}
