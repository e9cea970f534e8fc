package com.bribeza.daisxg.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.bribeza.daisxg.app.bbs_list.LookActivity;
import com.bribeza.daisxg.app.student_manger.StudentActivity;
import com.bribeza.daisxg.app.teacher_manger.TeacherActivity;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public static final String Tag = "ViewPagerAdapter";
    private int TAB_COUNT = 0;
    private int type = 0;

    public ViewPagerAdapter(FragmentManager fm, int count, int i) {
        super(fm);
        TAB_COUNT = count;
        type = i;
    }

    @Override
    public Fragment getItem(int id) {
        Log.e(Tag, "id:" + id + "i:" + type);
        switch (type) {
            case 65536:
                switch (id) {
                    case 0:
                    default:
                        return new StudentActivity();
                    case 1:
                    case 65538:
                        return new LookActivity();
                    case 2:
                    case 65539:

                        return new StudentActivity();
                    case 3:
                    case 65540:
                        return new TeacherActivity();
                    case 65537:
                        return null;

                }
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
