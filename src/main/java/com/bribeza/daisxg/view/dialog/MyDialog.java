/*
 * Abstract base for blocking dialogs: it builds a title-less, transparent Dialog that neither
 * outside touches nor the back key can cancel, and subclasses fill in its views through setRes.
 */
package com.bribeza.daisxg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Window;

import com.bribeza.daisxg.R;

public abstract class MyDialog {
	private Dialog dialog;

	/**
	 * No content view is set and setRes is not called by this constructor.
	 */
	public MyDialog(Context con) {
		dialog = new Dialog(con, R.style.NobackDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFormat(PixelFormat.TRANSPARENT);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false); 
		
	}

	/**
	 * setRes runs inside this constructor after the layout is set, so a subclass override executes
	 * before that subclass's own field initializers and constructor body.
	 */
	public MyDialog(Context con, int res) {
		dialog = new Dialog(con, R.style.NobackDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFormat(PixelFormat.TRANSPARENT);
		dialog.setCanceledOnTouchOutside(false);	
		dialog.setCancelable(false); 
		dialog.setContentView(res);
		setRes(dialog);
	}

	public abstract void setRes(Dialog dialog);

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	public void hide() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

}
