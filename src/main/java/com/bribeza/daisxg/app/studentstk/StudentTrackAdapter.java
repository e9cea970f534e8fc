/*
 * Binds each follow-up note to a row that shows its content and time, and routes the row's edit
 * and delete taps to the presenter by the note's bid.
 */
package com.bribeza.daisxg.app.studentstk;

import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class StudentTrackAdapter extends CommonAdapter<StudentSTrackBean> {
	public static final String Tag = "StudentTrackAdapter";
	private StudentTrackPresenter presenter;

	public StudentTrackAdapter(Context context, int layoutId, List<StudentSTrackBean> list,
			StudentTrackPresenter presenter) {
		super(context, layoutId, list);
		this.presenter = presenter;
	}

	@Override
	public void convert(final ViewHolder holder, final StudentSTrackBean model) {
		holder.setText(R.id.item_listview_studentsms_track_txt, model.getBcontent());
		holder.setText(R.id.item_listview_track_txt_time, model.getBtimes());
		// Edit first fetches the note from the server; the presenter then opens the edit screen
		// with the fetched bean.
		holder.setOnclick(R.id.item_listview_track_txt_edit, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.getStudentTrack(model.getBid());
			}
		});

		// Delete is sent at once with no confirmation; the list reloads after the reply.
		holder.setOnclick(R.id.item_listview_track_txt_delete, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.delStudentTrack(model.getBid());
			}
		});
	}

}
