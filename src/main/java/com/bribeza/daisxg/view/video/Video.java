/*
 * Uploads a picked video: upVieo resolves the content Uri to a file path, posts the file through
 * HttpClient and passes the path in the server's reply to the VideoInterlister. A MyDialog, built
 * on first use, stays up for the whole upload and is hidden on success, on failure or when no path
 * can be resolved.
 */
package com.bribeza.daisxg.view.video;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.view.dialog.MyDialog;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Video implements HttpClient.HttpCallBack {
	private VideoInterlister lister;
	private Activity activity;
	private MyDialog dialog;

	public Video(Activity activity, VideoInterlister lister) {
		this.activity = activity;
		this.lister = lister;
	}

	// 获取文件路径
	private String getFilePath(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		 // Queries the MediaStore DATA column for the Uri and returns the first row's value, which
		 // is the file path on the device.
		 Cursor actualimagecursor = activity.managedQuery(uri, proj, null, null, null);  
		 int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
         actualimagecursor.moveToFirst();
		return actualimagecursor.getString(actual_image_column_index);
	}

	public void upVieo(Uri uri) {
		showDialog();
		String path = getFilePath(uri);
		// With no path there is nothing to upload, so the dialog opened above is closed before
		// returning.
		if (path == null) {
			hideDialog();
			return;
		}
		File file = new File(path);
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("video", file);
		// true asks HttpClient to sign the URL with the user id token; the default access id is
		// used, and the callbacks here do not switch on it.
		client.send(URLString.UPFILE, params,
				true);
	}

	@Override
	public void onSuccess(JSONObject obj, int accessId) {
		hideDialog();
		try {
			// The path comes from the reply's img field; on a JSONException only the stack trace
			// is printed and the listener is never called.
			lister.onGetVideoPath(obj.getString("img"));
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(HttpException exception, String msg, int accessId) {
		hideDialog();
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	public void showDialog() {
		if (dialog == null) {
			dialog = new MyDialog(activity, R.layout.view_dialog) {
				@Override
				public void setRes(Dialog dialog) {
					((TextView) dialog.findViewById(R.id.bewri)).setText("请等待");
				}
			};

		}
		dialog.show();
	}

	/**
	 * dialog is created only in showDialog, so this must follow at least one showDialog call.
	 */
	public void hideDialog() {
		dialog.hide();
	}
}
