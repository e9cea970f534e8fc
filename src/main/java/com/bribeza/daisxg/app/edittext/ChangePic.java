/*
 * Lets the picture adapter tell its owner which image name to remove.
 */
package com.bribeza.daisxg.app.edittext;

/**
 * 修改的图片数据
 */
public interface ChangePic {
    public void setDataChange(String img);
}
