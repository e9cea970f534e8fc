/*
 * Binds each teacher bean to a row and turns a row tap into presenter.setData, which ends in
 * BBSChooseTeacher.setData returning the choice.
 */
package com.bribeza.daisxg.app.bbs_list;

import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

/**
 * 老师列表
 */
public class BBSChooseTeacherAdapter extends CommonAdapter<BBSChooseTeacherBean> {
    private BBSChooseTeacherPresenter presenter;

    public BBSChooseTeacherAdapter(Context context, int layoutId, List<BBSChooseTeacherBean> listData,BBSChooseTeacherPresenter presenter){
            super(context,layoutId,listData);
            this.presenter=presenter;
    }
    @Override
    public void convert(ViewHolder holder, final BBSChooseTeacherBean model) {
        holder.setText(R.id.item_chooseteacher_name,model.getTname());
        holder.setImg(R.id.item_chooseteacher_touxiang,model.getTimg(),R.drawable.lcon);
        holder.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tid is parsed with Integer.valueOf, so a non-numeric tid throws
                // NumberFormatException on tap instead of returning a result.
                presenter.setData(Integer.valueOf(model.getTid()),model.getTname());
            }
        });
    }
}
