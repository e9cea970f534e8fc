package com.bribeza.daisxg.app.bbs_list;

import java.util.List;

/**
 * setItem gets the loaded cities; ChooseCity appends them and needs a non-null list. getCityFailed
 * hears that the load failed.
 */
public interface CityView {
    void setItem(List<CityItemBean> list);
    void getCityFailed();
}
