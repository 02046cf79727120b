/*
 * Reads two remote switches through BeautySreProxy to decide which beauty config packages to
 * fetch, downloads them as zips into one local folder, and reports where each unpacked package
 * lives. Each package's folder is named by the MD5 of its download URL, so the download code and
 * the path getters agree as long as they read the same URL key. A changed URL leads to a fresh
 * download in a new folder. enableBeautyConfig wins over enableBeautyResearch: the first fetches
 * one HD package, the second fetches an HD and a standard one.
 */
package com.duowan.live.util;

import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.bean.FileCons;
import com.duowan.live.one.util.AppStatusReportUtil;
import com.dallevex.live.beauty.base.proxy.BeautySreProxy;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.live.utils.cache.MD5;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.security.NoSuchAlgorithmException;

public class BeautyResearchUtils {
    private static final String TAG = "BeautyResearchUtils";
    private static final String beautyResearchPath = "BeautyResearchConfig";

    /**
     * A and B differ only in the last letter; if getVersion yields 5, the results are v5A and v5B.
     */
    public static String getVersionAB(boolean isA) {
        if (isA) {
            return "v" + AppStatusReportUtil.getVersion() + "A";
        } else {
            return "v" + AppStatusReportUtil.getVersion() + "B";
        }
    }

    /**
     * True if either switch is on; both count as off when the remote value is missing.
     */
    public static boolean enableBeautyResearch() {
        return BeautySreProxy.getInstance().getBeautySreProxy().getSREBoolean("enableBeautyResearch", false) || BeautySreProxy.getInstance().getBeautySreProxy().getSREBoolean("enableBeautyConfig", false);
    }

    public static void downloadBeautyConfig() {
        // Because this is if/else, with both switches on only the config HD package is fetched.
        if (BeautySreProxy.getInstance().getBeautySreProxy().getSREBoolean("enableBeautyConfig", false)) {
            downloadBeautyConfig(BeautySreProxy.getInstance().getBeautySreProxy().getSREString("beautyConfigHDDownloadUrl", ""), "BeautyConfig hd");
        } else if (BeautySreProxy.getInstance().getBeautySreProxy().getSREBoolean("enableBeautyResearch", false)) {
            downloadBeautyConfig(BeautySreProxy.getInstance().getBeautySreProxy().getSREString("beautyResearchHDDownloadUrl", ""), "BeautyResearch hd");
            downloadBeautyConfig(BeautySreProxy.getInstance().getBeautySreProxy().getSREString("beautyResearchDownloadUrl", ""), "BeautyResearch");
        }
    }

    /**
     * Starts an asynchronous download and returns at once. A null or empty URL does nothing, and
     * key only labels the log lines.
     */
    public static void downloadBeautyConfig(String downloadUrl, final String key) {
        try {
            if (!TextUtils.isEmpty(downloadUrl)) {
                // The MD5 of the URL bytes names both the zip and the folder it unpacks to, so the
                // same URL always maps to the same folder.
                String downloadFileName = MD5.getMD5(downloadUrl.getBytes());

                String folderPath = getBeautyConfigFilePath();

                L.info(TAG, "download Beauty key" + key + "," + downloadUrl);
                // Skips the request when the unpacked folder already exists, so a URL whose folder
                // is present is not fetched again.
                if (!TextUtils.isEmpty(folderPath) && !FileUtils.isExists(folderPath + File.separator + downloadFileName)) {
                    FileDownloader downloader = new FileDownloader();
                    L.info(TAG, "download Beauty path:" + folderPath + "/" + downloadFileName);
                    final String finalDownloadUrl = downloadUrl;
                    downloader.downloadZipFile(downloadUrl, folderPath, downloadFileName, new FileDownloader.DownloadCallback() {

                        @Override
                        public void onSuccess(String path) {
                            L.info(TAG, "download BeautyResearch success:" + key + "," + path);
                        }


                        @Override
                        public void onError(Response<File> response) {
                            L.error(TAG, "download BeautyResearch onError:" + key + "," + finalDownloadUrl);
                        }

                        @Override
                        public void downloadProgress(Progress progress) {

                        }
                    });
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the folder path from the same URL choice as downloadBeautyConfig, without checking
     * that the folder exists yet. Gives an empty string when the MD5 step throws.
     */
    public static String getBeautyHdConfigPath() {
        String realDesignerZipPath = null;
        try {
            // 生成缓存文件夹
            String folderPath = BeautyResearchUtils.getBeautyConfigFilePath();
            String designerDownloadUrl;
            if (BeautySreProxy.getInstance().getBeautySreProxy().getSREBoolean("enableBeautyConfig", false)) {
                designerDownloadUrl = BeautySreProxy.getInstance().getBeautySreProxy().getSREString("beautyConfigHDDownloadUrl", "");
            } else {
                designerDownloadUrl = BeautySreProxy.getInstance().getBeautySreProxy().getSREString("beautyResearchHDDownloadUrl", "");
            }
            realDesignerZipPath = MD5.getMD5(designerDownloadUrl.getBytes());
            realDesignerZipPath = folderPath + File.separator + realDesignerZipPath;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            realDesignerZipPath = "";
        }

        return realDesignerZipPath;
    }

    /**
     * Always uses the standard research URL, whichever switch is on.
     */
    public static String getBeautyConfigPath() {
        String realDesignerZipPath = null;
        try {
            // 生成缓存文件夹
            String folderPath = BeautyResearchUtils.getBeautyConfigFilePath();
            String designerDownloadUrl = "";
            designerDownloadUrl = BeautySreProxy.getInstance().getBeautySreProxy().getSREString("beautyResearchDownloadUrl", "");

            realDesignerZipPath = MD5.getMD5(designerDownloadUrl.getBytes());
            realDesignerZipPath = folderPath + File.separator + realDesignerZipPath;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            realDesignerZipPath = "";
        }

        return realDesignerZipPath;
    }

    public static String getBeautyConfigFilePath() {
        return getDirectoryPath();
    }

    private static String getDirectoryPath() {
        File dirFile;
        // Debuggable builds keep the packages under the external files directory, and release
        // builds under the internal one.
        if (ArkValue.debuggable()) {
            dirFile = new File(FileCons.INSTANCE.getSExternalFilesDir(), beautyResearchPath);
        } else {
            dirFile = new File(FileCons.INSTANCE.getSFilesDir(), beautyResearchPath);
        }

        if (!dirFile.exists()) {
            // mkdir creates only the last level and its result is not checked; the path is
            // returned either way.
            dirFile.mkdir();
        }
        return dirFile.getAbsolutePath();
    }
}
