/*
 * Builds per-user on-disk paths for downloaded stickers, reads a sticker's config.json into a
 * PluginStickerInfo, and decodes sticker images into Bitmaps and Drawables. Paths follow
 * base/sticker/<uid>/<id>/<MD5 of fileUrl>. Base is the external files dir for debuggable builds
 * and the internal files dir otherwise. The path getters create missing directories on the way
 * down, parent first. getStickerConfig resolves image names against the bean's filePath, which
 * StickerHelper sets from getStickerFilePath or getStickerBgFilePath. The static initializer reads
 * ArkValue.gContext, so that context must be set before any method here is first called.
 */
package com.duowan.live.textwidget.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerBean;
import com.google.gson.Gson;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.utils.cache.MD5;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.NoSuchAlgorithmException;

public class StickerUtils {

    private static final String TAG = "StickerUtils";

    public static final String STICKER_ROOT_DIRECTORY_NAME = "sticker";

    public static final String STICKER_CONFIG_NAME = "/config.json";

    /**
     * Shared decode options for getBitmapFromFile. Pixels are treated as drawn for 480 dpi and
     * scaled to the device's densityDpi, so a file 300 px wide decodes to 200 px on a 320 dpi
     * screen.
     */
    private static BitmapFactory.Options opt = new BitmapFactory.Options();

    static {
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opt.inTargetDensity = ArkValue.gContext.getResources().getDisplayMetrics().densityDpi;
        opt.inScreenDensity = opt.inTargetDensity;
        opt.inDensity = 480;
    }

    public static boolean isLand(Context context) {
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True only if the id directory exists and also holds an entry named by the MD5 of fileUrl; an
     * MD5 failure counts as not downloaded. The call also creates the id directory if it is
     * missing.
     */
    public static boolean hasDowned(StickerBean info) {
        String imageDownLoadDirectroy = StickerUtils.getStickerDirectoryPathById(info.id);
        if (FileUtils.isFileExisted(imageDownLoadDirectroy)) {
            try {
                String name = MD5.getMD5(info.fileUrl.getBytes());
                return FileUtils.isFileExisted(imageDownLoadDirectroy + File.separator + name);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns <id dir>/<MD5 of fileUrl>, or null when MD5 is unavailable; the id directory is
     * created as a side effect.
     */
    public static String getStickerFilePath(StickerBean info) {
        String dir = StickerUtils.getStickerDirectoryPathById(info.id);
        String name = null;
        try {
            name = MD5.getMD5(info.fileUrl.getBytes());
            return dir + File.separator + name;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as getStickerFilePath with /livingBg.png appended, which treats the MD5-named entry as
     * a folder.
     */
    public static String getStickerBgFilePath(StickerBean info) {
        String dir = StickerUtils.getStickerDirectoryPathById(info.id);
        String name = null;
        try {
            name = MD5.getMD5(info.fileUrl.getBytes());
            return dir + File.separator + name + File.separator + "livingBg.png";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * mkdir makes one level only; it succeeds because getUserStickerDirectoryPath has already
     * created the parent.
     */
    public static final String getStickerDirectoryPathById(int id) {
        String path = getUserStickerDirectoryPath() + File.separator + id;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        return path;
    }

    /**
     * The uid is part of the path, so each logged-in user gets a separate tree, and a different
     * uid points at a different folder.
     */
    public static final String getUserStickerDirectoryPath() {
        File file = new File(getAIWidgetDirectoryPath(), "" + LoginApi.getUid());
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    private static final String getAIWidgetDirectoryPath() {
        File baseDirectory;
        if (ArkValue.debuggable()) {
            baseDirectory = ArkValue.gContext.getExternalFilesDir("");
        } else {
            baseDirectory = ArkValue.gContext.getFilesDir();
        }
        File stickerDirectory = new File(baseDirectory, STICKER_ROOT_DIRECTORY_NAME);
        if (!stickerDirectory.exists()) {
            stickerDirectory.mkdir();
        }
        return stickerDirectory.getAbsolutePath();
    }


    /**
     * Returns null for a null bean, a missing or empty config.json, or JSON that Gson cannot
     * parse. Image names from the JSON are joined to filePath with "/". Id, name and
     * secondCategory are then overwritten from the bean, so the bean's values win over any in the
     * JSON.
     */
    public static PluginStickerInfo getStickerConfig(StickerBean info) {
        if (info == null) {
            return null;
        }
        PluginStickerInfo pluginStickerInfo = null;
        String config = readFileToString(info.filePath + STICKER_CONFIG_NAME);
        if (!TextUtils.isEmpty(config)) {
            try {
                pluginStickerInfo = new Gson().fromJson(config, PluginStickerInfo.class);
            } catch (Exception e) {
                L.error(TAG, e);
                return null;
            }
        }

        if (pluginStickerInfo != null) {
            pluginStickerInfo.imageFilePath = info.filePath + "/" + pluginStickerInfo.stickerImagename;
            pluginStickerInfo.finishImageFilePath = info.filePath + "/" + pluginStickerInfo.finishImagename;
            pluginStickerInfo.id = info.id;
            pluginStickerInfo.stickerName = info.pasterName;
            pluginStickerInfo.secondCategory = info.secondCategory;
            // Only a positive textSize is treated as dp and converted to px; zero and negative
            // values pass through unchanged.
            if (pluginStickerInfo.textSize > 0) {
                pluginStickerInfo.textSize = SystemUI.dpToPx(pluginStickerInfo.textSize);
            }
        }
        return pluginStickerInfo;
    }

    /**
     * Returns null for an empty path, a missing file or any read error, and the stream is closed
     * on every path out.
     */
    public static String readFileToString(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        InputStream stream = null;
        try {
            stream = new FileInputStream(file);
            return readToString(stream, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Decodes the whole stream with the given charset and returns null if reading fails. Closing
     * the reader also closes the wrapped stream.
     */
    public static String readToString(InputStream in, String encode) {
        InputStreamReader inputStreamReader = null;
        try {
            StringWriter writer = new StringWriter();
            inputStreamReader = new InputStreamReader(in, encode);
            copy(inputStreamReader, writer);
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Copies in 4096-char chunks until read returns -1, and returns the number of chars copied.
     */
    private static int copy(Reader input, Writer output) throws IOException {
        char[] buffer = new char[1024 * 4];
        int count = 0;

        for (int n = 0; -1 != (n = input.read(buffer)); count += n) {
            output.write(buffer, 0, n);
        }
        return count;
    }

    /**
     * Decodes at the file's own pixel size with ARGB_8888, unlike getBitmapFromFile, which applies
     * the shared density scaling.
     */
    public static Bitmap getBitmapByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }


    public static Bitmap getBitmapFromFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        return BitmapFactory.decodeFile(filePath, opt);
    }

    /**
     * Returns null for a null context or a file that does not decode. A valid nine-patch chunk
     * gives a stretchable drawable with zero padding; any other bitmap is wrapped as a plain
     * BitmapDrawable.
     */
    public static Drawable getImageFromFile(Context context, String imageFilePath) {
        if (context == null) {
            return null;
        }
        Bitmap bitmap = getBitmapFromFile(imageFilePath);
        if (bitmap == null) {
            return null;
        }
        Drawable drawable;
        byte[] ninepatch = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(ninepatch)) {
            L.info(StickerUtils.TAG, "getImageFromFile，点9：true");
            // 点9图片
            drawable = new NinePatchDrawable(context.getResources(), bitmap, ninepatch, new Rect(), null);
        } else {
            // 普通图片
            L.info(StickerUtils.TAG, "getImageFromFile，点9：false");
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        return drawable;
    }

}
