/*
 * Stores and loads portrait bitmaps as PNG files in a Portrait folder under the app cache
 * directory, keyed by file name. Both save and get go through getPortraitDir, which creates the
 * folder and replaces a plain file of that name with a directory. Separately, a content URI can be
 * resolved to a file path or file URI through the MediaStore DATA column.
 */
package com.dallevex.magice.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PortraitUtil {

    private static final String PORTRAIT_DIR = "Portrait";

    private static final String TAG = "PortraitUtil";

    /**
     * Returns null if the folder cannot be created, or if a file with that name cannot be replaced
     * by a directory; callers treat null as failure.
     */
    private static File getPortraitDir() {
        File dir = new File(RuntimeInfo.getAppContext().getCacheDir(), PORTRAIT_DIR);
        if (dir.exists()){
            if (dir.isDirectory()){
                return dir;
            }else {
                boolean ret = dir.delete();
                if (ret && dir.mkdirs()){
                    return dir;
                }
            }
        }else {
            if (dir.mkdirs()){
                return dir;
            }
        }
        KLog.error(TAG, "create portrait dir fail");
        return null;
    }

    /**
     * Returns a path ready for writing. A directory with that name is deleted first, which only
     * works if it is empty; otherwise null is returned.
     */
    private static File getImgFile(File dir, String portraitName){
        File img = new File(dir, portraitName);
        if (img.exists()){
            if (img.isFile()){
                return img;
            }else {
                boolean ret = img.delete();
                if (ret){
                    return img;
                }
            }
        }else {
            return img;
        }
        KLog.error(TAG, "create portrait file fail");
        return null;
    }

    /**
     * Returns true only if the name is not empty, the folder and target file can be prepared, and
     * the bitmap compresses without an I/O error; an existing portrait with the same name is
     * overwritten.
     */
    public static boolean save(Bitmap bitmap, String portraitName){
        if (FP.empty(portraitName)){
            KLog.error(TAG, "portrait name is empty!");
            return false;
        }
        File dir = getPortraitDir();
        if (dir == null){
            return false;
        }

        File img = getImgFile(dir, portraitName);
        if (img == null){
            return false;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(img, false);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return compressed;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns null for an empty name or a missing folder; BitmapFactory also returns null if the
     * file is absent or cannot be decoded.
     */
    public static Bitmap get(String portraitName){
        File dir = getPortraitDir();
        if (dir == null || FP.empty(portraitName)){
            return null;
        }
        File img = new File(dir, portraitName);
        return BitmapFactory.decodeFile(img.getAbsolutePath());
    }

    /**
     * 通过content uri获取文件uri
     */
    public static Uri getFileUriFromContentUri(Context context, Uri uri ){
        // Builds a file URI from the path that getRealPathFromURI finds in MediaStore.
        File file = new File(getRealPathFromURI(context, uri));
        return Uri.fromFile(file);
    }

    /**
     * Reads the DATA column of the first row. Any exception, or a null value in that column, gives
     * an empty string instead of a path, and the cursor is always closed.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            if (path != null) {
                return path;
            }
        } catch (Exception e) {
            KLog.error(TAG, "[getRealPathFromURI], %s" , e);
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return "";
    }
}
