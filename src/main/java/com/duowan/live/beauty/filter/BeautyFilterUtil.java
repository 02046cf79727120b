/*
 * Builds the on-disk locations of filter files and tells whether filters can be used with the
 * active AI widget. A filter file lives at root/rm_beautyfilter/id/digest-of-fileUrl, and the
 * pre-migration layout at root/beautyfilter/user-id/id/digest. Root is the external files
 * directory in debuggable builds and the internal one otherwise. Each directory getter mkdirs its
 * own level when missing and builds on its parent's getter, so each parent exists before its child
 * is made.
 */
package com.duowan.live.beauty.filter;

import com.duowan.auk.ArkValue;
import com.duowan.live.bean.FileCons;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.base.LiveBeautySdk;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.utils.cache.MD5;

import java.io.File;
import java.security.NoSuchAlgorithmException;

public class BeautyFilterUtil {

    public static final String BEAUTY_FILTER_RES_MANAGER_ROOT_DIRECTORY_NAME = "rm_beautyfilter";
    public static final String BEAUTY_FILTER_OLD_ROOT_DIRECTORY_NAME = "beautyfilter";
    private static final String TAG = "BeautyFilter/BeautyFilterUtil";

    /**
     * The name changes whenever fileUrl changes, so a new url for the same id gets a fresh file;
     * fileUrl must be non-null. Even a plain lookup creates the id directory, and null is returned
     * if the digest algorithm is unavailable.
     */
    public static String getBeautyFilterFilePath(LiveBeautyFilterConfigBean beast) {
        String mDirectoryPath = getBeautyFilterDirectoryPathById(beast.getId());
        try {
            String md5 = MD5.getMD5(beast.getFileUrl().getBytes());
            return mDirectoryPath + File.separator + md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same naming as getBeautyFilterFilePath but under the per-user old root; migrateOldResource
     * renames from this path.
     */
    public static String getOldBeautyFilterFilePath(LiveBeautyFilterConfigBean beast) {
        String mDirectoryPath = getOldBeautyFilterDirectoryPathById(beast.getId());
        try {
            String md5 = MD5.getMD5(beast.getFileUrl().getBytes());
            return mDirectoryPath + File.separator + md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * mkdir creates one level only; the parent is created first by getBeautyFilterDirectoryPath.
     */
    private static String getBeautyFilterDirectoryPathById(String id) {
        String strPath = getBeautyFilterDirectoryPath() + File.separator + id;
        File dirPath = new File(strPath);
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
        return strPath;
    }

    private static String getOldBeautyFilterDirectoryPathById(String id) {
        String strPath = getOldUserBeautyFilterDirectoryPath() + File.separator + id;
        File dirPath = new File(strPath);
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
        return strPath;
    }

    /**
     * 老的美白处理路径
     */
    private static String getOldUserBeautyFilterDirectoryPath() {
        // Old files were kept per user, in a directory named by the user id's lUid.
        File dirPath = new File(getOldBeautyFilterDirectoryPath(), BaseApi.getUserId().lUid + "");
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
        return dirPath.getAbsolutePath();
    }

    private static String getBeautyFilterDirectoryPath() {
        String rootDir = ArkValue.debuggable() ? FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File dirPath = new File(rootDir, BEAUTY_FILTER_RES_MANAGER_ROOT_DIRECTORY_NAME);
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
        return dirPath.getAbsolutePath();
    }

    private static String getOldBeautyFilterDirectoryPath() {
        String rootDir = ArkValue.debuggable() ? FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File dirPath = new File(rootDir, BEAUTY_FILTER_OLD_ROOT_DIRECTORY_NAME);
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
        return dirPath.getAbsolutePath();
    }

    /**
     * True when the widget service is absent or no AI widget is in use; otherwise the widget type
     * decides from the widget's file path.
     */
    public static boolean canUseFliter() {
        boolean isNeedAiDokiCustom = false;
        IAiWidgetControl aiWidgetControl = ServiceCenter.instance().getService(IAiWidgetControl.class);
        AiWidget widget = null;
        if (aiWidgetControl != null) {
            widget = aiWidgetControl.getUsingAIWidget();
        }
        if (widget != null) {
            isNeedAiDokiCustom = LiveBeautySdk.getInstance().getAiBeautyWidgetType().canUseFliter(widget.filePath);
        } else {
            isNeedAiDokiCustom = true;
        }
        return isNeedAiDokiCustom;
    }
}
