/*
 * Covers the notes tab of a student's details screen. Notes are added through the title button,
 * edited or deleted from a row's buttons, and each change is checked against the list and the
 * server's notes for student 101. write plays the note editor the screen starts, then hands its
 * result back to details. Each step must wait for the list to reload before the next one reads it.
 */
package com.bribeza.daisxg.app.studentstk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.student_details.StudentDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudentTrackActivityTest extends ScreenTest {

	private StudentDetailsActivity details;
	private ListView list;

	private void openNotes() {
		signIn();
		details = launch(StudentDetailsActivity.class, new Intent().putExtra("tid", 101));
		details.findViewById(R.id.studentsms_frame_studentstrack).performClick();
		// The list is found by android.R.id.list once the tab exists, and is kept in the field
		// list for the other helpers.
		waitFor("the notes", () -> details.findViewById(R.id.activity_studentsms_track_listview) != null
				&& texts(list = (ListView) details.findViewById(android.R.id.list)).contains("期中考试数学进步10分"));
		// The list is laid out at 480 by 2000 pixels so it builds a child view for each row before
		// texts reads them.
		list.layout(0, 0, 480, 2000);
	}

	private String shown() {
		// Laid out again before each read, since a reload can change the rows.
		list.layout(0, 0, 480, 2000);
		return texts(list);
	}

	/** In the note editor the screen opened: types the text, taps 提交, hands its result back; gives the text it showed. */
	private String write(String text) {
		Intent opened = shadowOf(details).getNextStartedActivity();
		StudentTrackAddActivity add = launch(StudentTrackAddActivity.class, opened);
		TextView content = (TextView) add.findViewById(R.id.act_std_stkaddcontent);
		String before = content.getText().toString();
		content.setText(text);
		add.findViewById(R.id.title_txt_right).performClick();
		assertTrue(add.isFinishing());
		// The editor's result intent is fed back to details as the answer to the intent it
		// started, which is what makes the screen send the note.
		shadowOf(details).receiveResult(opened, Activity.RESULT_OK, shadowOf(add).getResultIntent());
		// The text the editor opened with: empty for a new note, the old text for an edit.
		return before;
	}

	private void tapOnRow(String note, int button) {
		row(list, note).findViewById(button).performClick();
	}

	private List<String> notes() {
		List<String> out = new ArrayList<>();
		// Notes of student 101 only, in table order, so the lists compared below depend on that
		// order.
		for (Map<String, String> n : server.table("notes")) {
			if (n.get("uid").equals("101")) {
				out.add(n.get("bcontent"));
			}
		}
		return out;
	}

	@Test
	public void notesAreAddedEditedAndDeleted() {
		openNotes();
		assertTrue(shown().contains("家长希望加强几何练习\n2024-09-10 18:30\n编辑\n删除"));
		assertEquals("备注", text(details, R.id.title_txt_right));
		details.findViewById(R.id.title_txt_right).performClick();
		assertEquals("", write("约好周六试听物理"));
		waitFor("the new note", () -> shown().contains("约好周六试听物理"));
		// The added note is the fourth row of the notes table.
		assertEquals("1", server.table("notes").get(3).get("xid"));

		tapOnRow("约好周六试听物理", R.id.item_listview_track_txt_edit);
		waitFor("the editor", () -> shadowOf(details).peekNextStartedActivity() != null);
		assertEquals("约好周六试听物理", write("改到周日试听物理"));
		waitFor("the edited note", () -> shown().contains("改到周日试听物理"));
		// An edit replaces the text in place: the note keeps its place and is not added again.
		assertEquals("[家长希望加强几何练习, 期中考试数学进步10分, 改到周日试听物理]", notes().toString());

		tapOnRow("家长希望加强几何练习", R.id.item_listview_track_txt_delete);
		waitFor("the deletion", () -> !shown().contains("家长希望加强几何练习"));
		// A delete needs no confirmation here: the tap alone removes the note.
		assertEquals("[期中考试数学进步10分, 改到周日试听物理]", notes().toString());
	}

	/**
	 * xmstubadd answers 1 for a note that is there already and 3 for an empty one; xmstubeditpost answers 1
	 * for an empty text. The screen only reloads its list, which stays as it was, and so does the server.
	 */
	@Test
	public void repeatedOrEmptyNotesChangeNothing() {
		openNotes();
		details.findViewById(R.id.title_txt_right).performClick();
		write("期中考试数学进步10分");
		settle();
		details.findViewById(R.id.title_txt_right).performClick();
		write(" ");
		settle();
		tapOnRow("家长希望加强几何练习", R.id.item_listview_track_txt_edit);
		waitFor("the editor", () -> shadowOf(details).peekNextStartedActivity() != null);
		write("");
		settle();
		assertEquals("[家长希望加强几何练习, 期中考试数学进步10分]", notes().toString());
		String shown = shown();
		// The first and last positions are equal only if the repeated note is shown once.
		assertEquals(shown, shown.indexOf("期中考试数学进步10分"), shown.lastIndexOf("期中考试数学进步10分"));
		assertTrue(shown.contains("家长希望加强几何练习"));
	}
}
