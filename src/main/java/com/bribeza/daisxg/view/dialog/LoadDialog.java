/*
 * Wraps a title-less, transparent Android Dialog built from R.layout.view_dialog, with its
 * R.id.bewri text set to a fixed wait message. Callers show it before slow work and hide it
 * afterwards, and hide dismisses only while it is showing.
 */
package com.bribeza.daisxg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Window;
import android.widget.TextView;

import com.bribeza.daisxg.R;

public class LoadDialog {
	private Dialog dialog;
	public LoadDialog(Context con){
		dialog=new Dialog(con, R.style.NobackDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFormat(PixelFormat.TRANSPARENT);
		dialog.setContentView(R.layout.view_dialog);
		// Touches outside do not close it, but setCancelable keeps its default, so the back key
		// still can.
		dialog.setCanceledOnTouchOutside(false);	
		setRes(dialog);
	}
	
	public void setRes(Dialog dialog){
		((TextView) dialog.findViewById(R.id.bewri)).setText("请等待");
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	public Boolean isshow(){
		
		return dialog.isShowing();
	}
	
	public void hide() {
		if (dialog != null&&dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
