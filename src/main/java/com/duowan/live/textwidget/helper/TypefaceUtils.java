/*
 * Turns a JSON font list from StickerProperties.stickerTypefaceRes into TypefaceBean objects and
 * maps each font's download link to a local file under base/sticker_typeface. Base is the external
 * files dir for debuggable builds and the internal files dir otherwise. File names come from the
 * link's hashCode plus its last dot-separated part, so one link always maps to the same file name.
 * A temp name with a "temp" prefix sits beside it in the same directory. getTypeface loads such a
 * file and falls back to Typeface.DEFAULT.
 */
package com.duowan.live.textwidget.helper;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.textwidget.model.StickerProperties;
import com.duowan.live.textwidget.model.TypefaceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.util.List;

public class TypefaceUtils {
    private static final String TAG = TypefaceUtils.class.getSimpleName();

    public static final String STICKER_ROOT_DIRECTORY_NAME = "sticker_typeface";

    /**
     * Returns null when the stored string is empty. Each parsed bean's path is filled from its
     * downloadLink, or set to null if that link is empty.
     */
    public static List<TypefaceBean> getTypefaceBeans() {
        List<TypefaceBean> typefaceBeans = null;
        String typefaceStr = StickerProperties.stickerTypefaceRes.get();

        if (!TextUtils.isEmpty(typefaceStr)) {
            typefaceBeans = new Gson().fromJson(typefaceStr, new TypeToken<List<TypefaceBean>>() {
            }.getType());
        }

        if (typefaceBeans != null) {
            for (TypefaceBean bean : typefaceBeans) {
                bean.path = getTypefacePath(bean.downloadLink);
            }
        }
        return typefaceBeans;
    }

    public static boolean isDownload(String path) {
        return FileUtils.isFileExisted(path);
    }

    /**
     * Joins getTypefaceDir and getTypefaceFileName; the directory is created as a side effect even
     * though no file is.
     */
    public static String getTypefacePath(String fontPath) {
        String path = null;
        if (!TextUtils.isEmpty(fontPath)) {
            path = getTypefaceDir() + File.separator + getTypefaceFileName(fontPath);
        }
        return path;
    }

    /**
     * Example: "x/font.ttf" becomes <hashCode>.ttf, and since hashCode can be negative the name
     * may look like "-1234.ttf". A link without a dot uses the whole link as its suffix. A link
     * made only of dots splits to an empty array and gives null.
     */
    public static String getTypefaceFileName(String fontPath) {
        String fileName = null;
        if (!TextUtils.isEmpty(fontPath)) {
            String[] split = fontPath.split("\\.");
            if (split.length > 0) {
                String suffix = split[split.length - 1];
                fileName = fontPath.hashCode() + "." + suffix;
            }
        }
        return fileName;
    }

    /**
     * Uses the same hash and suffix as getTypefaceFileName, so both names come from one link and
     * differ only by the prefix.
     */
    public static String getTypefaceTempFileName(String fontPath) {
        String fileName = null;
        if (!TextUtils.isEmpty(fontPath)) {
            String[] split = fontPath.split("\\.");
            if (split.length > 0) {
                String suffix = split[split.length - 1];
                fileName = "temp" + fontPath.hashCode() + "." + suffix;
            }
        }
        return fileName;
    }

    public static String getTypefaceDir() {
        File baseDirectory;
        if (ArkValue.debuggable()) {
            baseDirectory = ArkValue.gContext.getExternalFilesDir("");
        } else {
            baseDirectory = ArkValue.gContext.getFilesDir();
        }
        File stickerDirectory = new File(baseDirectory, TypefaceUtils.STICKER_ROOT_DIRECTORY_NAME);
        if (!stickerDirectory.exists()) {
            stickerDirectory.mkdir();
        }
        return stickerDirectory.getAbsolutePath();
    }

    /**
     * Never returns null. An empty path, or any Throwable from createFromFile (errors included),
     * yields Typeface.DEFAULT; a Throwable is logged first.
     */
    public static Typeface getTypeface(String path) {
        Typeface result = null;
        if (!TextUtils.isEmpty(path)) {
            try {
                result = Typeface.createFromFile(path);
            } catch (Throwable e) {
                L.error(TAG, "getTypeface: " + Log.getStackTraceString(e));
            }
        }
        if (result == null) {
            result = Typeface.DEFAULT;
        }
        return result;
    }
}
