/*
 * Edits a teacher's profile: sex, grade and subject through popups, honor and case texts through
 * the text editor, photos through the image chooser, a video through a picked file, then a save.
 * The test reads the stored teacher row. The other tests cover a teacher with no photos, photo
 * removal, failed requests and taps made before loading. Videos plays the media store for the
 * picked video: it turns any uri into the file at its static path. The helpers save, open, photos
 * and fields read the screen the same way in every test.
 */
package com.bribeza.daisxg.app.teacherinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.edittext.EditTextActivity;
import com.bribeza.daisxg.app.teacher_details.TeacherivdActivity;
import com.bribeza.daisxg.view.browseimg.ChooseMoreImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public class TeacherInfoActivityTest extends ScreenTest {

	/** Job 19: the teacher's page opens the profile; popups, texts, a photo and a video are saved. */
	@Test
	public void editsProfileOpenedFromTeacherPage() throws Exception {
		signIn();
		TeacherivdActivity t = launch(TeacherivdActivity.class, new Intent().putExtra("tid", "1"));
		waitFor("the teacher", () -> screen(t).contains("王明"));
		t.findViewById(R.id.activity_teacherivd_Relativel_two1).performClick();
		TeacherInfoActivity a = follow(t, TeacherInfoActivity.class);
		waitFor("the profile", () -> text(a, R.id.activity_teacherinfo_name).equals("王明"));
		// One photo is shown at first: photos counts the grid's adapter.
		assertEquals("男|35岁|高级教师|数学|1", fields(a) + "|" + photos(a));

		a.findViewById(R.id.activity_teacherinfo_sex).performClick();
		popup().getContentView().findViewById(R.id.pop_choosesex_woman).performClick();
		a.findViewById(R.id.activity_teacherinfo_grade).performClick();
		popup().getContentView().findViewById(R.id.pop_chooserank_rank3).performClick();
		a.findViewById(R.id.activity_teacherinfo_subject).performClick();
		waitFor("the subjects", () -> popup().getContentView().findViewById(R.id.listview) != null);
		popup().dismiss(); // backed out: the subjects open again
		a.findViewById(R.id.activity_teacherinfo_subject).performClick();
		waitFor("the subjects again", () -> popup().isShowing());
		// The subjects list is picked from only after it shows again, after the first popup was
		// dismissed.
		pick("物理");

		Intent edit = open(a, R.id.activity_teacherinfo_honor, EditTextActivity.class);
		assertEquals("荣誉|市级优秀教师", edit.getStringExtra("title") + "|" + edit.getStringExtra("content"));
		shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("content", "市级教学能手").putExtra("img", "h.png"));
		edit = open(a, R.id.activity_teacherinfo_honor, EditTextActivity.class);
		// Reopening the honor editor passes the last result back as content and img, so the edit
		// is kept on screen.
		assertEquals("市级教学能手|h.png", edit.getStringExtra("content") + "|" + edit.getStringExtra("img"));
		assertEquals("案例", open(a, R.id.activity_teacherinfo_nicecase, EditTextActivity.class).getStringExtra("title"));

		Intent choose = open(a, R.id.activity_teacherinfo_uploadimg, ChooseMoreImage.class);
		shadowOf(a).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("img", "p.png"));
		// The chosen photo joins the existing one, and the popup choices now show.
		assertEquals("女|35岁|特级教师|物理|2", fields(a) + "|" + photos(a));

		File clip = new File(a.getCacheDir(), "clip.mp4");
		try (FileOutputStream out = new FileOutputStream(clip)) {
			out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
		}
		// Any uri queried on the provider below resolves to this file.
		Videos.path = clip.getPath();
		Robolectric.setupContentProvider(Videos.class, "t6.videos");
		a.findViewById(R.id.activity_teacherinfo_uploadvideo).performClick();
		popup().getContentView().findViewById(R.id.pop_chooseimg_photo).performClick();
		Intent pickVideo = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("video/*", pickVideo.getType());
		shadowOf(a).receiveResult(pickVideo, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://t6.videos/1")));
		// The upload shows a wait dialog; its closing marks the upload as done.
		waitFor("the video upload", () -> !ShadowDialog.getLatestDialog().isShowing());

		EditText age = a.findViewById(R.id.activity_teacherinfo_age); // typed last: still focused at the save
		age.requestFocus();
		age.setText("36");
		a.findViewById(R.id.title_txt_right).performClick();
		waitFor("the save", () -> toast("修改成功"));
		Map<String, String> row = server.table("teachers").get(0);
		// bimage lists the existing photo and the added one joined by a comma; the video is stored
		// under the server's file name.
		assertEquals("36|女|特级教师|4|物理|市级教学能手|h.png|t1a.png,p.png|up1.mp4", row.get("age") + "|" + row.get("sex") + "|" + row.get("grade") + "|"
				+ row.get("kem") + "|" + row.get("kemname") + "|" + row.get("hoa") + "|" + row.get("hoaimg") + "|"
				+ row.get("bimage") + "|" + row.get("video"));
	}

	/** A teacher without photos shows none; an added photo is saved alone, and one removed by a tap is gone. */
	@Test
	public void photosSavedAsShown() {
		signIn();
		TeacherInfoActivity a = launch(TeacherInfoActivity.class, new Intent().putExtra("tid", "2"));
		waitFor("the profile", () -> text(a, R.id.activity_teacherinfo_name).equals("李华"));
		assertEquals(0, photos(a));
		Intent choose = open(a, R.id.activity_teacherinfo_uploadimg, ChooseMoreImage.class);
		shadowOf(a).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("img", "p.png"));
		assertEquals(1, photos(a));
		save(a);
		// Teacher 2 is the second row of the teachers table; a teacher with no photos stores only
		// the one added.
		assertEquals("p.png", server.table("teachers").get(1).get("bimage"));

		GridView grid = a.findViewById(R.id.grview);
		// The grid's first item view is built directly, and its button removes that photo.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_gridview_btn).performClick();
		assertEquals(0, photos(a));
		save(a);
		// With every photo removed, bimage is saved as an empty string.
		assertEquals("", server.table("teachers").get(1).get("bimage"));
	}

	/** A failed profile load says so, and taps before the profile has come do nothing; a failed subject request
	 *  says so and the subjects open again; a failed save says so; a picked video without a file path is not sent. */
	@Test
	public void failedRequestsAndEarlyTaps() {
		signIn();
		server.fail("xmediteach");
		TeacherInfoActivity early = launch(TeacherInfoActivity.class, new Intent().putExtra("tid", "2"));
		waitFor("the failed load", () -> toast("加载失败"));
		// Neither the save nor the honor tap may act before the profile has loaded.
		early.findViewById(R.id.title_txt_right).performClick();
		early.findViewById(R.id.activity_teacherinfo_honor).performClick();
		assertNull(shadowOf(early).getNextStartedActivity());

		server.reset();
		// The profile itself loads, but the subject list and the save both fail.
		server.fail("xmnj", "xmediteachpost");
		TeacherInfoActivity a = launch(TeacherInfoActivity.class, new Intent().putExtra("tid", "2"));
		waitFor("the profile", () -> text(a, R.id.activity_teacherinfo_name).equals("李华"));
		// Cleared so the wait below cannot pass on an earlier 加载失败.
		ShadowToast.reset();
		a.findViewById(R.id.activity_teacherinfo_subject).performClick();
		waitFor("the failed subjects", () -> toast("加载失败"));
		a.findViewById(R.id.title_txt_right).performClick();
		waitFor("the failed save", () -> toast("修改失败"));
		server.reset();
		// With the server answering again, the same tap now opens the subjects.
		a.findViewById(R.id.activity_teacherinfo_subject).performClick();
		waitFor("the subjects", () -> popup() != null && popup().isShowing());
		popup().dismiss();

		Videos.path = null;
		Robolectric.setupContentProvider(Videos.class, "t6.videos");
		a.findViewById(R.id.activity_teacherinfo_uploadvideo).performClick();
		popup().getContentView().findViewById(R.id.pop_chooseimg_photo).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://t6.videos/1")));
		// Without a file path the video is not sent, and no wait dialog is left showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Stands in for the phone's media store: any video uri is the file at path. */
	public static class Videos extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider; a null path gives a row with a null
		 * DATA value.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Always a single row with one DATA column, whatever the uri, projection or selection.
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			c.addRow(new Object[] {path});
			return c;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri is reported as an mp4 video.
			return "video/mp4";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static void save(Activity a) {
		// Cleared so that only the toast from this save counts.
		ShadowToast.reset();
		a.findViewById(R.id.title_txt_right).performClick();
		waitFor("the save", () -> toast("修改成功"));
	}

	private static Intent open(Activity a, int id, Class<?> type) {
		a.findViewById(id).performClick();
		// Taps the view and returns the intent it started for a result, after checking that it
		// targets the expected activity.
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	private static int photos(Activity a) {
		GridView grid = a.findViewById(R.id.grview);
		// A grid with no adapter yet counts as 0 photos.
		return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
	}

	private static String fields(Activity a) {
		// Joined with "|" so one assert compares all four shown fields.
		return text(a, R.id.activity_teacherinfo_sex) + "|" + text(a, R.id.activity_teacherinfo_age) + "|"
				+ text(a, R.id.activity_teacherinfo_grade) + "|" + text(a, R.id.activity_teacherinfo_subject);
	}
}
