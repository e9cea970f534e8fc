/*
 * Saves a Bitmap as a JPEG at quality 50 into a "tempw" folder on external storage and returns its
 * path, or null if writing fails. For filename "abc", the result is ".../tempw/abc_cropped.jpg".
 */
package com.bribeza.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZhuaHuaFile {
    public static  String saveBitmap2file(Bitmap bmp, String filename) {
        File file = new File(Environment.getExternalStorageDirectory().getPath()+"/" + "tempw");
        if (!file.exists()) {
            file.mkdir();
        }
        // This File is only used to derive the name and is never written.
        file = new File(Environment.getExternalStorageDirectory().getPath()+"/" + filename +
                ".jpg");
        String fileName = file.getName();
        // lastIndexOf picks the appended ".jpg", so a name like "a.b" keeps "a.b" as mName.
        String mName = fileName.substring(0, fileName.lastIndexOf("."));
        String sName = fileName.substring(fileName.lastIndexOf("."));
        Log.d("ZhuaHuaFile", "mName:" + mName);
        String newFilePath = Environment.getExternalStorageDirectory().getPath()+"/" + "tempw"+ "/" + mName + "_cropped" + sName;
        File newFile = new File(newFilePath);
        try {
            // If mkdir failed and the folder is missing, this throws IOException and the method
            // returns null.
            newFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(newFile);
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos)) {
                throw new IOException("compress failed");
            }
//            创建并写文件到sd
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Log.e("ZhuaHuaFile", "path" + newFilePath);
        return newFilePath;
    }
}
