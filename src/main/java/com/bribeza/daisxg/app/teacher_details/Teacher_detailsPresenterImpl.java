/*
 * Presenter for the teacher details screen. It sits between the view and an interactor, which
 * loads and uploads and then reports back through OnGetDataListener. The head picture flow runs in
 * this order: popShowImgHead, the camera or gallery choice in the view, cropPhoto to build a
 * square crop Intent, then upImgHead with the crop result. The isUploading flag lets the single
 * shared failure callback tell an upload failure from a data load failure.
 */
package com.bribeza.daisxg.app.teacher_details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.PopWindowManager;
import com.bribeza.utils.ZhuaHuaFile;

import java.io.File;

public class Teacher_detailsPresenterImpl implements Teacher_detailsPresenter, OnGetDataListener {
	private Teacher_detailsView detailsView;
	private Teacher_detailsInteractor interactor;
	private PopWindowManager mPopWindow;
	/**
	 * 头像上传中(等待框已弹出)
	 */
	private boolean isUploading = false;

	public Teacher_detailsPresenterImpl(Teacher_detailsView detailsView) {
		this.detailsView = detailsView;
		// The interactor gets this object as its listener, so all of its results arrive on the
		// callbacks below.
		interactor = new Teacher_detailsInteractorImpl(this);
	}

	@Override
	public void getTeacherData(String tid) {
		interactor.getTeacherData(tid);
	}

	@Override
	public void GetDataSuccess(Teacher_detailsBean bean) {
		detailsView.TeacherData(bean);
	}

	@Override
	public void GetDataFailed() {
		// A failure during an upload closes the wait dialog without a toast and clears the flag,
		// so a later load failure shows the toast again.
		if (isUploading) {
			isUploading = false;
			detailsView.hideDialog();
		} else {
			detailsView.showToast(BASEString.RES_LOAD_FAILD);
		}
	}

	@Override
	public void SetImgHeadSuccess(String Strurl) {
		isUploading = false;
		detailsView.hideDialog();
		detailsView.setHead(Strurl);
	}

	@Override
	public void gotoMyCourse() {
		detailsView.gotoMyCourse();
	}

	@Override
	public void gotoMyInfo() {
		detailsView.gotoMyInfo();
	}

	@Override
	public void gotoIWillOpenClass() {
		detailsView.gotoIWillOpenClass();
	}

	@Override
	public Intent cropPhoto(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		putCropExtras(intent);
		return intent;
	}

	@Override
	public Intent cropPhoto(Intent intent) {
		return cropPhoto(intent.getData());
	}

	@Override
	public Intent cropPhoto(Bitmap bit) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		intent.putExtra("data", bit);
		putCropExtras(intent);
		return intent;
	}

	/**
	 * 剪切成正方形,剪切后的图片放在返回的data里
	 */
	private void putCropExtras(Intent intent) {
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// The output is 200 by 200 pixels. return-data asks for the cropped bitmap in the result's
		// data extra, which is what upImgHead reads.
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
	}

	@Override
	public void upImgHead(String tid, Intent intent) {
		// Precondition: the Intent must carry the cropped bitmap under the data key, as
		// putCropExtras requests.
		Bitmap bitmap = intent.getExtras().getParcelable("data");
		String path = ZhuaHuaFile.saveBitmap2file(bitmap, "head" + tid);
		// If saving fails, the method returns before the flag or the dialog is touched, so no
		// dialog is left open.
		if (path == null) {
			return;
		}
		// Set before the upload starts, so that a failure callback from the interactor sees it.
		isUploading = true;
		detailsView.showDialog();
		interactor.upImgHead(tid, new File(path));
	}

	@Override
	public void popShowImgHead(Activity activity, View view) {
		// A new popup manager is made on each call, and the shared click listener closes whichever
		// one was made last.
		mPopWindow = new PopWindowManager(activity, R.layout.pop_choose_img) {
			@Override
			public void onViewLister(View contentView, PopWindowManager manager) {
				contentView.findViewById(R.id.pop_chooseimg_camera).setOnClickListener(clickListener);
				contentView.findViewById(R.id.pop_chooseimg_photo).setOnClickListener(clickListener);
				contentView.findViewById(R.id.pop_chooseimg_cancel).setOnClickListener(clickListener);
			}
		};
		mPopWindow.showWindows(view);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.pop_chooseimg_camera:
				detailsView.gotoCamera();
				break;
			case R.id.pop_chooseimg_photo:
				detailsView.gotoPhpoto();
				break;
			}
			// Every button closes the popup, cancel included, but only camera and photo also call
			// into the view.
			mPopWindow.hideWindow();
		}
	};
}
