// Stand-in for xUtils 2's BitmapUtils: display() loads a picture from an "http(s)://" uri (on a worker
// thread, shown on the main looper) or from an "assets/..." uri (the context's assets) and puts it on
// the view: an ImageView's bitmap, any other view's background. A failed load leaves the view as it is.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {

	private static final String TAG = "BitmapUtils";
	private static final int TIMEOUT = 15 * 1000;

	/** The uri each view was last given (touched on the main thread only), so a recycled list row keeps its newest picture. */
	private static final Map<View, String> lastUri = new WeakHashMap<View, String>();

	private final Context context;

	public BitmapUtils(Context context) {
		this.context = context;
	}

	public void display(final View container, final String uri) {
		if (uri == null) {
			return;
		}
		lastUri.put(container, uri);
		if (uri.startsWith("assets/")) {
			try {
				InputStream in = context.getAssets().open(uri.substring("assets/".length()));
				try {
					show(container, BitmapFactory.decodeStream(in));
				} finally {
					in.close();
				}
			} catch (IOException e) {
				Log.e(TAG, "load failed: " + uri, e);
			}
		} else if (uri.startsWith("http://") || uri.startsWith("https://")) {
			final Handler main = new Handler(Looper.getMainLooper());
			new Thread("BitmapUtils") {
				@Override
				public void run() {
					final Bitmap bitmap = download(uri);
					main.post(new Runnable() {
						@Override
						public void run() {
							if (uri.equals(lastUri.get(container))) {
								show(container, bitmap);
							}
						}
					});
				}
			}.start();
		}
	}

	private static Bitmap download(String uri) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
			try {
				conn.setConnectTimeout(TIMEOUT);
				conn.setReadTimeout(TIMEOUT);
				if (conn.getResponseCode() / 100 != 2) {
					Log.e(TAG, "load failed: " + uri + " " + conn.getResponseCode());
					return null;
				}
				InputStream in = conn.getInputStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			Log.e(TAG, "load failed: " + uri, e);
			return null;
		}
	}

	private void show(View container, Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		if (container instanceof ImageView) {
			((ImageView) container).setImageBitmap(bitmap);
		} else {
			container.setBackground(new BitmapDrawable(context.getResources(), bitmap));
		}
	}
}
