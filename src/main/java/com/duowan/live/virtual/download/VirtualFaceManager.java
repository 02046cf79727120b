/*
 * Checks for two face bundles in the virtual face directory and queues downloads for any that are
 * missing. A bundle counts as present as soon as its file exists. downFaceUnityBunder skips a
 * bundle whose URL already matches the key of a queued loader. The loader calls initFaceAfterDown
 * on success, which sends the hide event once both files exist.
 */
package com.duowan.live.virtual.download;

import com.duowan.auk.ArkUtils;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;

import java.io.File;
import java.util.List;

public class VirtualFaceManager {

    private static final String BUNDLE_V3 = "v3.bundle";
    private static final String BUNDLE_tongue = "tongue.bundle";
    static String urlV3 = "https://resources.example/v3.bundle";
    static String urlTongue = "https://resources.example/tongue.bundle";

    public static boolean hasDownloadV3() {
        return exist(getFilePath(BUNDLE_V3));
    }

    public static String getFilePath(String fileName) {
        return VirtualResourceConstant.getVirtualFacePath() + File.separator + fileName;
    }

    private static boolean exist(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static boolean hasDownloadTongue() {
        return exist(getFilePath(BUNDLE_tongue));
    }

    /**
     * Both bundles are required, so either one missing returns false.
     */
    public static boolean checkHasDownloadNeed() {
        return hasDownloadV3() && hasDownloadTongue();
    }

    /**
     * Each bundle is handled on its own: with only tongue.bundle missing, just that loader is
     * queued. The loader object is built before the duplicate check, and it is dropped if a match
     * is found.
     */
    public static void downFaceUnityBunder() {
        if (!hasDownloadV3()) {
            VirtualFaceDownLoader faceDownLoaderV3 = new VirtualFaceDownLoader(urlV3, BUNDLE_V3);
            boolean isExit = false;
            List<AbstractLoader> taskList = DownloaderManager.getInstance().getLoaders();
            if (taskList != null && taskList.size() > 0) {
                for (AbstractLoader abstractLoader : taskList
                ) {
                    // A match here means a loader for this URL is already queued, because
                    // VirtualFaceDownLoader uses the URL as its task id.
                    if (abstractLoader.getKey().equals(urlV3)) {
                        isExit = true;
                        break;
                    }
                }
            }
            if (!isExit) {
                DownloaderManager.getInstance().addTask(faceDownLoaderV3);
            }
        }

        if (!hasDownloadTongue()) {
            VirtualFaceDownLoader faceDownLoadertongue = new VirtualFaceDownLoader(urlTongue, BUNDLE_tongue);
            boolean isExit = false;
            List<AbstractLoader> taskList = DownloaderManager.getInstance().getLoaders();
            if (taskList != null && taskList.size() > 0) {
                for (AbstractLoader abstractLoader : taskList
                ) {
                    if (abstractLoader.getKey().equals(urlTongue)) {
                        isExit = true;
                        break;
                    }
                }
            }
            if (!isExit) {
                DownloaderManager.getInstance().addTask(faceDownLoadertongue);
            }

        }
    }

    /**
     * When both files exist, initFace's own check starts no download, so the visible effect here
     * is the hide event. When a file is missing, nothing happens.
     */
    public static void initFaceAfterDown() {
        if (checkHasDownloadNeed()) {
            initFace();
            ArkUtils.send(new VirtualFaceEvent.VirtualFaceHideEvent());
        }
    }

    /**
     * Starts downloads only when a bundle is missing, and otherwise returns at once.
     */
    public static void initFace() {
        if (!checkHasDownloadNeed()) {
            downFaceUnityBunder();
        }
    }

}
