/*
 * Binds each PicBean to a grid cell: the image loads from the base image URL plus its stored name,
 * with a placeholder drawable, and the cell's button reports that name through ChangePic.
 */
package com.bribeza.daisxg.app.edittext;

import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class PicAdapter extends CommonAdapter<PicBean> {

    private ChangePic changePic;

    public PicAdapter(Context context, int layoutId, List<PicBean> mDatas,ChangePic changePic) {
        super(context, layoutId, mDatas);
        this.changePic=changePic;
    }

    @Override
    public void convert(ViewHolder helper, final PicBean model) {
        helper.setImg(R.id.item_gridview_image, BASEString.net_img_baseurl+model.getImg(), R.drawable.lcon);
        helper.setOnclick(R.id.item_gridview_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the name, not the position, so the owner removes the first entry with an
                // equal name.
                changePic.setDataChange(model.getImg());
            }
        });
    }
}
