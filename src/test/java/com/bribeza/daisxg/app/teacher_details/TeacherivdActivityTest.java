/*
 * Tests the teacher's page: its data, changing the head picture by camera or gallery followed by a
 * crop, and the links to the profile and to opening a course. MediaScanner is registered under the
 * MediaStore authority to answer the scan request a camera intent makes. It records the path asked
 * for, so the crop's source can be compared with it. choose opens the picture popup and returns
 * what the screen started; head reads the stored picture of the first teacher.
 */
package com.bribeza.daisxg.app.teacher_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.opencourse.OpenCourseInfoActivity;
import com.bribeza.daisxg.app.teacherinfo.TeacherInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class TeacherivdActivityTest extends ScreenTest {

	/** The device's media scanner, as far as a camera intent with a file to write asks it (MediaStore.scanFile). */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Static so the test can read what the provider, created by Robolectric, recorded.
		 */
		static String scanned;

		@Override
		public Bundle call(String method, String path, Bundle extras) {
			// Keeps the path and answers with a media uri ending in 9, whatever path is asked for.
			scanned = path;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "9"));
			return out;
		}

		/**
		 * Every other operation is inert: queries give null and changes affect 0 rows.
		 */
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	private TeacherivdActivity screen;

	/** Opens the head picture popup and picks one of its choices; gives what the screen then started. */
	private Intent choose(int choice) {
		screen.findViewById(R.id.activity_teacherivd_set_img1).performClick();
		popup().getContentView().findViewById(choice).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	private String head() {
		return server.table("teachers").get(0).get("img");
	}

	@Test
	public void showsTeacherChangesHeadAndOpensHisScreens() throws Exception {
		signIn();
		// Registered before the activity is built, so the camera step can reach it.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		ActivityController<TeacherivdActivity> c = Robolectric.buildActivity(TeacherivdActivity.class, new Intent().putExtra("tid", 1)).setup();
		screen = c.get();
		waitFor("the teacher", () -> screen(screen).contains("王明\n13800000001"));

		// camera: the photo is cropped from where the camera saved it; backing out of the crop sends nothing
		Intent camera = choose(R.id.pop_chooseimg_camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// Camera results carry no data, so the screen must crop from the file it gave the camera.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(screen).getNextStartedActivity();
		assertEquals(MediaScanner.scanned, crop.getData().getPath());
		shadowOf(screen).receiveResult(crop, Activity.RESULT_CANCELED, null);
		settle();
		// A cancelled crop sends nothing, so the stored picture is still t1.png.
		assertEquals("t1.png", head());

		// the screen is recreated while the camera is open: the photo is still the one cropped
		camera = choose(R.id.pop_chooseimg_camera);
		// The result arrives at the new instance, which must still know the camera file and crop
		// from that same path.
		screen = c.recreate().get();
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(MediaScanner.scanned, shadowOf(screen).getNextStartedActivity().getData().getPath());
		waitFor("the teacher again", () -> screen(screen).contains("王明\n13800000001"));

		// the cropped picture cannot be written: nothing is sent and no wait dialog is left showing
		File tempw = new File(Environment.getExternalStorageDirectory(), "tempw");
		// A plain file named tempw in external storage is what makes the write of the cropped
		// picture fail here; createNewFile also checks that it was not already there.
		assertTrue(tempw.createNewFile());
		Intent failed = choose(R.id.pop_chooseimg_photo);
		shadowOf(screen).receiveResult(failed, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		failed = shadowOf(screen).getNextStartedActivity();
		shadowOf(screen).receiveResult(failed, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888)));
		settle();
		// The failed write must not leave a wait dialog up, and must send no upload.
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// Removed so that the gallery step below can write its picture.
		assertTrue(tempw.delete());

		// gallery: the picked picture is cropped, and the cropped bitmap becomes the head
		Intent pick = choose(R.id.pop_chooseimg_photo);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		crop = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(picked, crop.getData());
		Bitmap cropped = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		final ImageView img = (ImageView) screen.findViewById(R.id.activity_teacherivd_img_lcon);
		// The head shows the cropped bitmap, identified by its width of 120, once the upload has
		// finished.
		waitFor("the uploaded head", () -> img.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth() == 120);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("up1.jpg", head());

		screen.findViewById(R.id.activity_teacherivd_Relativel_two1).performClick();
		Intent info = shadowOf(screen).getNextStartedActivity();
		assertEquals(TeacherInfoActivity.class.getName(), info.getComponent().getClassName());
		// The profile link passes tid as a String even though this screen was started with an int.
		assertEquals("1", info.getStringExtra("tid"));
		screen.findViewById(R.id.activity_teacherivd_Relativel_three1).performClick();
		OpenCourseInfoActivity open = follow(screen, OpenCourseInfoActivity.class);
		// The course form opened from here shows this teacher's name.
		assertTrue(screen(open).contains("老师\n王明"));
	}
}
