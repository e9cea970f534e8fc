/*
 * City loading for ChooseCity: getCity with no arguments, or by type and riid.
 */
package com.bribeza.daisxg.app.bbs_list;

public interface CityPresenter {
    void getCity();
    void getCity(int type,int riid);
}
