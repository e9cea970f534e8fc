/*
 * Binds each StudentListBean to a list row: avatar with a default drawable, name, sex, class and
 * phone. A click on the row asks the presenter to open that student's details.
 */
package com.bribeza.daisxg.app.student_manger;

import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

/**
 * 学生界面的ListView的Adapter
 */
public class StudentAdapter extends CommonAdapter<StudentListBean> {
    private static final String Tag="StudentAdapter";
    private StudentPresenter presenter;
    private StudentPresenter studentPresenter;

    public StudentAdapter(Context context, int layoutId, List<StudentListBean> datas,StudentPresenter studentPresenter) {
        super(context, layoutId, datas);
        this.studentPresenter=studentPresenter;
    }

    @Override
    public void convert(ViewHolder holder, final StudentListBean model) {
    holder.setImg(R.id.item_listview_students_manage_Avatar,model.getUimg(),R.drawable.img_defualt);
        holder.setText(R.id.item_listview_students_manage_tvname,model.getUname());
        holder.setText(R.id.item_listview_students_manage_tvsex,model.getUsex());
        holder.setText(R.id.item_listview_students_manage_tvclass,model.getUnji());
        holder.setText(R.id.item_listview_students_manage_tvTELnumber,model.getUtel());
        holder.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The uid string is parsed as an int here, so a non-numeric uid throws
               // NumberFormatException on click.
               studentPresenter.gotoStudentDetails(Integer.valueOf(model.getUid()));
            }
        });
    }
}
