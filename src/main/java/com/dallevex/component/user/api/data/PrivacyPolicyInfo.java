/*
 * Records whether the privacy policy has been shown by whether a directory named privacy exists.
 * getPrivacyPolicy reports true while the directory is absent, and setPrivacyPolicy creates it.
 * Both find the location through getPath, and getPrivacyPolicy also stores its latest answer in
 * the shared static mPrivacyPolicy.
 */
package com.dallevex.component.user.api.data;

import android.content.Context;

import com.duowan.auk.ArkValue;
import com.duowan.auk.helper.FileStorage;
import com.duowan.auk.util.L;

import java.io.File;
import java.io.Serializable;

/**
 * 判断隐私协议
 */
public class PrivacyPolicyInfo implements Serializable {

    /**
     * Holds only the last result of getPrivacyPolicy; no code here reads it back.
     */
    public static boolean mPrivacyPolicy;
    public final static String TAG = "PrivacyPolicyInfo";
    /**
     * 读取是否需要显示隐私协议（标记目录不存在时为true）
     */
    public static boolean getPrivacyPolicy() {
        String path = getPath(ArkValue.gContext);
        L.info(TAG, "输出文件的路径为：" + path);

        File allPath = new File(path);
        // Defaults to true, so a missing marker directory means the policy must still be shown.
        mPrivacyPolicy = true;
        if (allPath.exists()) {
            mPrivacyPolicy = false;
        }
        L.info(TAG, "getPrivacyPolicy：" + mPrivacyPolicy);
        return mPrivacyPolicy;
    }

    /**
     * 设置是否显示了隐私协议
     */
    public static void setPrivacyPolicy() {

        String path = getPath(ArkValue.gContext);
        L.info(TAG, "输入文件的路径为：" + path);

        File allPath = new File(path);
        if (!allPath.exists()) {
            try {
                allPath.mkdirs();
            }catch (Exception e) {
                L.info(TAG, "创建文件夹失败：");
            }
        }
    }

    private static String getPath(Context context) {
        String prefix = "";

        // With no SD card root the internal files dir is used, otherwise the app's external files
        // dir; if that is null the prefix stays empty and the path becomes /privacy.
        File rootDir = FileStorage.getInstance().getRootDir(FileStorage.Location.SDCard);
        if (rootDir == null) {
            prefix = context.getFilesDir().getAbsolutePath();
        } else {
            File rootPath = context.getExternalFilesDir("");
            if (rootPath != null) {
                prefix = rootPath.getAbsolutePath();
            }
        }
        String filePath = prefix + "/privacy";

        return filePath;
    }
}
