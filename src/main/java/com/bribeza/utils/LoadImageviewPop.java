/*
 * Shows one network image full-width in a centred popup. BitmapUtils loads the image from
 * BASEString.net_img_baseurl plus the given name, and tapping the image dismisses the popup.
 */
package com.bribeza.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.bribeza.daisxg.R;

public class LoadImageviewPop {
	private PopWindowManager popWindowManager;

	public LoadImageviewPop(final Activity activity, final String img) {
		popWindowManager = new PopWindowManager(activity,
				R.layout.loadimageview) {
			@Override
			public void onViewLister(View v, final PopWindowManager manager) {
				ImageView image = (ImageView) v
						.findViewById(R.id.loadimageview);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						popWindowManager.hideWindow();
					}
				});
				// An empty name has nothing to load, so the window is dismissed during
				// construction, and a later Loading call still shows it with no image loaded.
				if (img.equals("") && img.isEmpty()) {
					manager.hideWindow();
				} else {
					new BitmapUtils(activity).display(image, BASEString.net_img_baseurl+img);
				}
			}
		};
	}

	public void Loading(View parent) {
		popWindowManager.showWindows(parent, Gravity.CENTER, 0, 0);
	}

}
