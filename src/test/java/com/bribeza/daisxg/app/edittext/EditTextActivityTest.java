/*
 * Tests the text-and-picture editor as other screens open it, with a title, content, a
 * comma-separated "img" list and an optional "video" flag. It removes pictures through a grid
 * cell's button, adds pictures through the picker's result, and confirms. It checks the result
 * intent: the edited content, and an "img" extra only when some picture remains.
 */
package com.bribeza.daisxg.app.edittext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.view.browseimg.ChooseMoreImage;

import org.junit.Test;

public class EditTextActivityTest extends ScreenTest {

	/** Job 20: as a course's abstract opens it: a picture removed by a tap, two added, the text changed. */
	@Test
	public void returnsEditedTextAndPictures() {
		EditTextActivity e = launch(EditTextActivity.class, new Intent().putExtra("title", "课程简介")
				.putExtra("video", "false").putExtra("content", "旧的简介").putExtra("img", "a.png,b.png"));
		// The screen shows the title, the confirm label and the old content in that order; on
		// failure the whole screen text is the message.
		assertTrue(screen(e), screen(e).contains("课程简介\n确定\n旧的简介\n"));
		// The "video" extra "false" hides the video button.
		assertEquals(View.GONE, e.findViewById(R.id.btn_pushviedo).getVisibility());
		GridView grid = e.findViewById(R.id.picgridview);
		assertEquals(2, grid.getAdapter().getCount());
		// The cell built for position 0 holds a.png; its button removes it from the adapter's
		// list, leaving b.png.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_gridview_btn).performClick();

		e.findViewById(R.id.btn_pushpic).performClick();
		Intent choose = shadowOf(e).getNextStartedActivityForResult().intent;
		assertEquals(ChooseMoreImage.class.getName(), choose.getComponent().getClassName());
		// The picker's "img" is split on commas, so c.png and d.png are appended after b.png.
		shadowOf(e).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("img", "c.png,d.png"));
		// 2 pictures minus 1 removed plus 2 added gives 3 cells.
		assertEquals(3, grid.getAdapter().getCount());
		((EditText) e.findViewById(R.id.activity_edittext_ed)).setText("新的简介");
		e.findViewById(R.id.title_txt_right).performClick();

		assertTrue(e.isFinishing());
		Intent back = shadowOf(e).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
		// The returned "img" keeps grid order: the remaining b.png first, then the two added.
		assertEquals("新的简介|b.png,c.png,d.png", back.getStringExtra("content") + "|" + back.getStringExtra("img"));
	}

	/** With every picture removed no "img" goes back, so the caller clears its pictures. */
	@Test
	public void noPicturesLeftReturnsNoImg() {
		// No "video" extra is passed here, so only content and picture are given.
		EditTextActivity e = launch(EditTextActivity.class, new Intent().putExtra("title", "荣誉")
				.putExtra("content", "市级优秀教师").putExtra("img", "h.png"));
		GridView grid = e.findViewById(R.id.picgridview);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_gridview_btn).performClick();
		// Removing the single picture leaves the adapter empty.
		assertEquals(0, grid.getAdapter().getCount());
		e.findViewById(R.id.title_txt_right).performClick();
		assertEquals("市级优秀教师", shadowOf(e).getResultIntent().getStringExtra("content"));
		// With no pictures the result has no "img" extra at all, not an empty one.
		assertFalse(shadowOf(e).getResultIntent().hasExtra("img"));
	}
}
