/*
 * Supplies the fragments for a tabbed pager. The tab count is fixed when the adapter is built, and
 * getItem builds a new fragment for each page, chosen first by the adapter type and then by the
 * page position. Only the BASEString.FRAGMENT_TAB type yields fragments; any other type gives null
 * for every page.
 */
package com.bribeza.daisxg.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.bribeza.daisxg.app.bbs_list.LookActivity;
import com.bribeza.daisxg.app.student_manger.StudentActivity;
import com.bribeza.daisxg.app.teacher_manger.TeacherActivity;
import com.bribeza.utils.BASEString;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public static final String Tag = "ViewPagerAdapter";
    /**
     * Page count reported to the pager; it is set once by the constructor and not changed
     * afterwards.
     */
    private int TAB_COUNT = 0;
    private int type = 0;

    public ViewPagerAdapter(FragmentManager fm, int count, int type) {
        super(fm);
        TAB_COUNT = count;
        this.type = type;
    }

    @Override
    public Fragment getItem(int id) {
        Log.e(Tag, "id:" + id + "i:" + type);
        // Positions 0 to 3 and the matching BASEString.TAB_* constants map to the same fragments,
        // so a caller can pass either. An unmatched id falls to the default student fragment, and
        // TAB_MESSAGE gives null.
        switch (type) {
            case BASEString.FRAGMENT_TAB:
                switch (id) {
                    case 0:
                    default:
                        return new StudentActivity();
                    case 1:
                    case BASEString.TAB_HOMESCHOOL:
                        return new LookActivity();
                    case 2:
                    case BASEString.TAB_STUDENTMANAGE:

                        return new StudentActivity();
                    case 3:
                    case BASEString.TAB_TEACHERMANAGE:
                        return new TeacherActivity();
                    case BASEString.TAB_MESSAGE:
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
