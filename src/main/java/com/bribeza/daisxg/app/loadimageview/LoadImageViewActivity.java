/*
 * Shows one network image full screen: the relative path passed in the "img" extra is appended to
 * BASEString.net_img_baseurl and loaded into the injected ImageView by BitmapUtils. Either back
 * control closes the screen.
 */
package com.bribeza.daisxg.app.loadimageview;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.utils.BASEString;

public class LoadImageViewActivity extends BaseActivity {
    @ViewInject(R.id.loadimageview)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadimageview);
        // Injection must follow setContentView so the @ViewInject field finds its view in the
        // inflated layout. It must also run before init, which uses imageView.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        if (this.getIntent() != null){
            String url = getIntent().getStringExtra("img");
            Log.e("LoadImageViewActivity",url);
            BitmapUtils bitmapUtils = new BitmapUtils(this);

                               bitmapUtils.display(imageView, BASEString.net_img_baseurl + url);

        }else{
            finish();
        }
    }

    /**
     * Both the back text and the back icon simply finish the activity.
     */
    @OnClick({R.id.seemore_back,R.id.seemore_backimg})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.seemore_back:
                finish();
                break;
            case R.id.seemore_backimg:
                finish();
                break;
        }
    }
}
