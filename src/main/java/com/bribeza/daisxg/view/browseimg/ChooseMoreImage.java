/*
 * Lets the user pick several images in the system picker, copies each into the cache directory,
 * shows thumbnails in a grid and uploads each file to URLString.UPFILE. names holds the server's
 * name for each pick at that pick's index, and pending counts the picks not yet answered. Every
 * success, failure or unreadable image decrements pending and calls checkDone. When pending
 * reaches zero with at least one name, the activity returns RESULT_OK with the names comma-joined
 * under "img".
 */
package com.bribeza.daisxg.view.browseimg;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;
import com.bribeza.utils.ViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择多张图片:用系统相册选图,逐张上传,全部上传完后把服务器返回的图片名用","连接放在"img"里返回
 */
public class ChooseMoreImage extends BaseActivity {
	private static final int REQUEST_PICK = 1;

	/**
	 * Copies that were made, in pick order. It is also the grid adapter's backing list, so adding
	 * to it and calling notifyDataSetChanged shows the new thumbnails.
	 */
	private List<File> files;
	private CommonAdapter<File> adapter;
	/**
	 * 按选图顺序存放上传后的图片名,上传失败的为null
	 */
	private String[] names;
	/**
	 * 还未返回结果的上传数
	 */
	private int pending = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_more_image);
		initTItleBar();
		setMidTxt("选择图片");
		setBackVisible(View.VISIBLE);
		setRight(View.VISIBLE, "完成");
		setRightOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A press during uploads only warns; with nothing uploaded it closes without
				// setting a result.
				if (pending > 0) {
					showToast("图片上传中,请稍候");
				} else if (getNames().isEmpty()) {
					finish();
				} else {
					backWithNames();
				}
			}
		});
		files = new ArrayList<File>();
		GridView gridView = (GridView) findViewById(R.id.activity_choose_more_image_grid);
		adapter = new CommonAdapter<File>(this, R.layout.item_choose_more_image, files) {
			@Override
			public void convert(ViewHolder holder, File model) {
				ImageView imageView = holder.getView(R.id.item_choose_more_image_img);
				imageView.setImageBitmap(getThumbnail(model.getPath()));
			}
		};
		gridView.setAdapter(adapter);

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_PICK) {
			return;
		}
		List<Uri> uris = new ArrayList<Uri>();
		// Several picks arrive in ClipData and a single pick in getData; a cancel or an empty
		// answer leaves uris empty and closes the screen.
		if (resultCode == RESULT_OK && data != null) {
			ClipData clipData = data.getClipData();
			if (clipData != null) {
				for (int i = 0; i < clipData.getItemCount(); i++) {
					uris.add(clipData.getItemAt(i).getUri());
				}
			} else if (data.getData() != null) {
				uris.add(data.getData());
			}
		}
		if (uris.isEmpty()) {
			finish();
			return;
		}
		// names and pending are sized before any upload starts, so each callback has its slot.
		// Example: with three picks where the second can't be read, pending goes from 3 to 2 and
		// uploads run for indices 0 and 2; if they return "a" and "b", the result is "a,b".
		names = new String[uris.size()];
		pending = uris.size();
		for (int i = 0; i < uris.size(); i++) {
			File file;
			try {
				file = copyToFile(uris.get(i), i);
			} catch (IOException e) {
				e.printStackTrace();
				showToast("图片读取失败");
				// An unreadable image counts as answered so that pending can still reach zero; its
				// slot in names stays null.
				pending--;
				continue;
			}
			files.add(file);
			upload(file, i);
		}
		adapter.notifyDataSetChanged();
		checkDone();
	}

	/**
	 * 把选中的图片复制成文件
	 */
	private File copyToFile(Uri uri, int index) throws IOException {
		// Time plus index keeps the names distinct among picks copied in the same millisecond.
		File file = new File(getCacheDir(), "choose_" + System.currentTimeMillis() + "_" + index + ".jpg");
		InputStream in = getContentResolver().openInputStream(uri);
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		in.close();
		out.close();
		return file;
	}

	private void upload(File file, final int index) {
		HttpClient httpClient = new HttpClient(new HttpClient.HttpCallBack() {
			@Override
			public void onSuccess(JSONObject obj, int accessId) {
				try {
					// A reply without "img" is handled like a failed upload: the slot stays null,
					// but the upload still counts as answered.
					names[index] = obj.getString("img");
				} catch (JSONException e) {
					e.printStackTrace();
					showToast("图片上传失败");
				}
				pending--;
				checkDone();
			}

			@Override
			public void onFailure(HttpException error, String msg, int accessId) {
				showToast("图片上传失败");
				pending--;
				checkDone();
			}

			@Override
			public void onStart(int accessId) {
			}

			@Override
			public void onLoading(long total, long current, boolean isUpload) {
			}
		});
		RequestParams params = new RequestParams();
		params.addBodyParameter("image", file);
		httpClient.send(URLString.UPFILE, params, true);
	}

	/**
	 * 全部上传完且有上传成功的图片时返回
	 */
	private void checkDone() {
		// If every upload was answered but none succeeded, nothing happens here and the screen
		// stays open until Done is pressed.
		if (pending == 0 && !getNames().isEmpty()) {
			backWithNames();
		}
	}

	private List<String> getNames() {
		List<String> list = new ArrayList<String>();
		if (names != null) {
			for (String name : names) {
				if (name != null) {
					list.add(name);
				}
			}
		}
		return list;
	}

	private void backWithNames() {
		Intent intent = new Intent();
		intent.putExtra("img", TextUtils.join(",", getNames()));
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 缩略图
	 */
	private Bitmap getThumbnail(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubles the sample size until the decoded width is at most 200 pixels. For a
		// 1000-pixel-wide image, 1000, 500 and 250 are too wide, so sampleSize ends at 8 (125
		// pixels). When the bounds decode fails, outWidth is -1 and sampleSize stays 1.
		while (options.outWidth / sampleSize > 200) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
