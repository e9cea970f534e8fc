/*
 * Mutable holder for one picture string, read and written through plain accessors.
 */
package com.bribeza.daisxg.app.edittext;

public class PicBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
