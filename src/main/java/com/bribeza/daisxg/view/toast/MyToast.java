/*
 * Shows the given message as a short Android toast on the given context.
 */
package com.bribeza.daisxg.view.toast;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
	public static void showToast(final Context con,final String msg){
		Toast.makeText(con,msg,Toast.LENGTH_SHORT).show();
	}
}
