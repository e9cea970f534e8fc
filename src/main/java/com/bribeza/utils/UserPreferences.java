/*
 * Keeps mutable static values that any class can read and overwrite, mostly strings defaulting to
 * "0", "1" or empty, plus one shared LoadDialog and an int defaulting to -1.
 */
package com.bribeza.utils;

import com.bribeza.daisxg.view.dialog.LoadDialog;

/**
 * 首选项设置class
 */
public class UserPreferences {
    public static String xmid = "0";

    public static String xlid = "0";

    public static String xschool = "0";

    public static String rid = "1";

    public static String xaddr = "";

    public static String ximg = "0";

    public static String nname = "0";

    public static String requestcode = "";

    public static LoadDialog loadDialog;
    /** 区域id */
    public static String regionId = "";

    public static String xcity = "0";

    public static int position = -1;
}
