/*
 * Binds each city bean's name into an item_city row. Row taps are handled by the list in
 * ChooseCity, not here.
 */
package com.bribeza.daisxg.app.bbs_list;

import android.content.Context;

import com.bribeza.daisxg.R;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

/**
* 选择城市
*/
public class CityAdapter extends CommonAdapter<CityItemBean> {
   private CityPresenter presenter;
    public CityAdapter(Context context, int layoutId, List<CityItemBean> listData,CityPresenter presenter) {
        super(context, layoutId, listData);
        this.presenter=presenter;
    }

    @Override
    public void convert(ViewHolder holder, CityItemBean model) {
        holder.setText(R.id.item_city_cname,model.getName());
    }
}
