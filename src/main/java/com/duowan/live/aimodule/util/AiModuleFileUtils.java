/*
 * Works out where downloaded AI model packages live on disk and checks whether a model is present,
 * either unpacked on disk or bundled in the app's assets. Disk paths have the form
 * root/aimodule/<resource name>/<MD5 of resource URL>. The existence checks compare that computed
 * path with the one AiModuleConfigHelper has recorded, and they also require a config.json inside
 * it. The asset check maps a model type string to a constant asset path and probes it by opening
 * the stream.
 */
package com.duowan.live.aimodule.util;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.bean.AiModuleCons;
import com.duowan.live.aimodule.bean.AiModuleResBean;
import com.duowan.live.bean.FileCons;
import com.dallevex.live.utils.cache.MD5;

import java.io.File;

public class AiModuleFileUtils {

    private static final String TAG = "AiModuleFileUtils";

    public static final String AIMODULE_ROOT_DIRECTORY_NAME = "aimodule";

    private static String getAIModuleDirectoryPath() {
        // Debuggable builds use the external files directory, so the models can be reached from
        // outside the app; other builds use internal storage.
        final String rootDirectoryPath = ArkValue.debuggable() ? FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir();
        File LiveUserFilesDir = new File(rootDirectoryPath, AIMODULE_ROOT_DIRECTORY_NAME);


        if (!LiveUserFilesDir.exists()) {
            // mkdir creates only the aimodule level, so the root directory must already exist; the
            // result of mkdir is not checked.
            LiveUserFilesDir.mkdir(); //只创建一级目录
        }

        return LiveUserFilesDir.getAbsolutePath();
    }

    /**
     * 获取ai模型存储地址
     */
    public static String getAiModuleFilePath(AiModuleResBean aiModuleResBean) {
        String aiModulePath = getAIModuleDirectoryPath();

        try {
            // The last path segment is the MD5 string of the URL bytes, so a changed URL yields a
            // new directory. A null URL throws inside the try, and the method then returns null.
            String name = MD5.getMD5(aiModuleResBean.getAiModuleResUrl().getBytes());

            String aiModuleDirPath = aiModulePath + File.separator + aiModuleResBean.getAiModuleResName() +
                    File.separator + name;

            return aiModuleDirPath;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds the same path as getAiModuleFilePath, but from loose fields instead of a bean.
     */
    public static String getAiModuleFilePathByMd5(String aiModuleResName, String mMD5, String mResUrl) {
        String aiModulePath = getAIModuleDirectoryPath();

        try {
            String name = MD5.getMD5(mResUrl.getBytes());

            String aiModuleDirPath = aiModulePath + File.separator + aiModuleResName +
                    File.separator + name;

            return aiModuleDirPath;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 判断压缩包在压缩后的指定路径下的文件是否存在
     *
     * @return true：存在  false：不存在
     */
    public static boolean checkAiModuleIsExist(String aiModuleResName, String aiModuleResMd5, String aiModuleResUrl) {
        final String filePath = AiModuleConfigHelper.getAiModuleFilePath(aiModuleResName);
        final String filePathByMd5 = getAiModuleFilePathByMd5(aiModuleResName, aiModuleResMd5, aiModuleResUrl);

        L.info(TAG, "checkAiModuleIsExist filePath:" + filePath + ",aiModuleFilePathByMd5:" + filePathByMd5);

        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        final File file = new File(filePath);//模型文件夹

        final File configFile = new File(filePath + "/" + "config.json");//模型config文件

        // The paths match only when the recorded path came from the same name and URL. For
        // example, a new download URL changes the hash segment, and the model counts as absent.
        boolean bIsMd5Valid = (filePath.equals(filePathByMd5));//模型文件md5是否匹配

        if (file.exists() && configFile.exists() && bIsMd5Valid) {
            return true;
        }

        return false;
    }

    /**
     * 判断压缩包在压缩后的指定路径下的文件是否存在
     *
     * @return true：存在  false：不存在
     */
    public static boolean checkAiModuleIsExist(String aiModuleResName) {
        final String filePath = AiModuleConfigHelper.getAiModuleFilePath(aiModuleResName);

        L.info(TAG, "checkAiModuleIsExist filePath:" + filePath);

        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        final File file = new File(filePath);//模型文件夹
        final File configFile = new File(filePath + "/" + "config.json");//模型config文件

        // Unlike the three-argument overload, this checks only that the folder and config.json
        // exist, not whether the URL hash matches.
        if (file.exists() && configFile.exists()) {
            return true;
        }

        return false;
    }


    /**
     * 检测 asset下面是否存在resPath模型
     */
    public static boolean checkAssetsIsExist(String xAiModuleName) {

        boolean bUpdate = false;

        // Any type string not listed below falls through and returns false.
        if ("TYPE_EXPRESSION".equals(xAiModuleName)) {
            bUpdate = checkResUpdate(ArkValue.gContext, AiModuleCons.HY_FACE_ANIMATION_MODEL_PATH);
        } else if ("TYPE_SEGMENT".equals(xAiModuleName)) {
            bUpdate = checkResUpdate(ArkValue.gContext, AiModuleCons.HY_BODY_SEGMENT_MODEL_PATH);
        } else if ("TYPE_HAIR_SEGMENT".equals(xAiModuleName)) {
            bUpdate = checkResUpdate(ArkValue.gContext, AiModuleCons.HY_HAIR_SEGMENT_MODEL_PATH);
        } else if ("TYPE_GESTURE".equals(xAiModuleName)) {
            bUpdate = checkResUpdate(ArkValue.gContext, AiModuleCons.HY_GESTURE_MODEL_PATH);
        } else if ("TYPE_YTFACE3D".equals(xAiModuleName)) {
            bUpdate = checkResUpdate(ArkValue.gContext, AiModuleCons.HY_FACE_3D_MODEL_PATH);
        } else if ("TYPE_HAND_SEGMENT".equals(xAiModuleName)) {
            bUpdate = checkResUpdate(ArkValue.gContext, AiModuleCons.HY_HAND_SEGMENT_MODEL_PATH);
        } else if ("TYPE_CARTOON".equals(xAiModuleName)) {
            bUpdate = checkResUpdate(ArkValue.gContext, AiModuleCons.HY_CARTOON_STYLE_MODEL_PATH);
        }

        return bUpdate;
    }

    /**
     * 检查assets下是否存在该资源
     */
    private static boolean checkResUpdate(Context context, String resPath) {

        boolean isExist = true;
        try {
            // Opening and then closing the stream is enough to prove the asset exists. Any
            // Throwable, such as a missing file, makes the method return false.
            context.getAssets().open(resPath).close();
        } catch (Throwable e) {
            isExist = false;
            L.info("checkResUpdate", "checkResUpdate failed, can't find test resource assets file " + resPath + " e:" + e.getMessage());
        }

        if (isExist) {
            L.info("checkResUpdate", "checkResUpdate success, found test resource assets file " + resPath);
        }

        return isExist;
    }

}
