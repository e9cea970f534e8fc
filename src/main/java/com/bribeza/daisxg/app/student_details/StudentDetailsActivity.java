/*
 * Hosts the student detail fragments and switches among four of them with radio buttons, starting
 * on the user-info one. The int "tid" extra is stored as the string tid, which hosted fragments
 * read back through getTid. It implements TitleCallback by forwarding each call to the title-bar
 * helpers of BaseFragmentActivity, so a fragment can set the title, the back button and the right
 * button text and click action. Each tab change goes through choseFragment and then checks the
 * matching button.
 */
package com.bribeza.daisxg.app.student_details;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseFragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.TitleCallback;
import com.bribeza.utils.BASEString;

public class StudentDetailsActivity extends BaseFragmentActivity implements TitleCallback {

    private final static String TAG="StudentActivity";


    @ViewInject(R.id.studentsms_frame_studentsinfo)
    private RadioButton rb_stu_info;
    @ViewInject(R.id.studentsms_frame_parentinfo)
    private RadioButton rb_par_info;
    @ViewInject(R.id.studentsms_frame_studentstrack)
    private RadioButton rb_stu_stk;
    @ViewInject(R.id.studentsms_frame_usersinfo)
    private RadioButton rb_user_info;

    /**
     * Student id as text, for example 42 becomes "42". It is "0" when no "tid" extra was passed,
     * because getIntExtra falls back to 0.
     */
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentsms_frame);
        ViewUtils.inject(this);
        init();
        initTItleBar();
    }
    private void init() {
        tid=String.valueOf(getIntent().getIntExtra("tid",0));
        // Opens on the user-info fragment and checks its button, so the tab state matches what is
        // shown before any click.
        choseFragment(BASEString.FRAGMENT_STUDENT,BASEString.STUDENT_RB_USERINFO);
        rb_user_info.setChecked(true);
    }


    /**
     * One handler for all four buttons: each case swaps in its own fragment and checks its own
     * button.
     */
    @OnClick(value={R.id.studentsms_frame_usersinfo,R.id.studentsms_frame_studentsinfo,R.id.studentsms_frame_parentinfo,R.id.studentsms_frame_studentstrack})
    private void rbOnClick(View view) {
        switch (view.getId()) {
            case R.id.studentsms_frame_usersinfo:
                choseFragment(BASEString.FRAGMENT_STUDENT,BASEString.STUDENT_RB_USERINFO);
                rb_user_info.setChecked(true);
                break;
            case R.id.studentsms_frame_studentsinfo:
                choseFragment(BASEString.FRAGMENT_STUDENT,BASEString.STUDENT_RB_STUDENTINTO);
                rb_stu_info.setChecked(true);
                break;
            case R.id.studentsms_frame_parentinfo:
                choseFragment(BASEString.FRAGMENT_STUDENT,BASEString.STUDENT_RB_PARENTINFO);
                rb_par_info.setChecked(true);
                break;
            case R.id.studentsms_frame_studentstrack:
                choseFragment(BASEString.FRAGMENT_STUDENT,BASEString.STUDENT_RB_STUDETNSTK);
                rb_stu_stk.setChecked(true);
                break;

            default:
                break;
        }

    }
    @Override
    public void setTitle(String title) {
        // Called by fragments through TitleCallback; each title is also logged at error level.
        Log.e("StudentDetailsActivity",title);
        setMidTxt(title);
    }

    /**
     * These overrides only forward to the base title bar. setLeftVisible and setRightListener
     * forward to base methods with other names, setLeft and setRightLisener.
     */
    @Override
    public void setLeftVisible(int visible) {
        super.setLeft(visible);
    }

    @Override
    public void setRightText(String righttext){super.setRightText(righttext);}

    @Override
    public void setRightVisible(int visible){super.setRightVisible(visible);}

    @Override
    public void setRightClick(View.OnClickListener onClickListener){super.setRightClick(onClickListener);}

    @Override
    public void setCity(String city, View.OnClickListener onClickListener){super.setCity(city,onClickListener);}

    @Override
    public void setCityHide(){super.setCityHide();}

    @Override
    public void setRightBitmap(int bitmap) {
        super.setRightBitmap(bitmap);
    }

    @Override
    public void setRightListener(View.OnClickListener onClickListener) {
        super.setRightLisener(onClickListener);
    }

    @Override
    public void setRightbtnHide() {
        super.setRightbtnHide();
    }

}
