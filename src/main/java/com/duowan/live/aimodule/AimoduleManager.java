package com.duowan.live.aimodule;

import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.live.aimodule.bean.AiModuleResBean;
import com.duowan.live.aimodule.downloader.AiModuleDownloader;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.aimodule.manager.AiModuleMulDownload;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fetches the AI models (segmentation, gesture, face 3D, cartoon, ...) that effects need: it asks
 * the server which packages there are and downloads those of the wanted types that are not on disk
 * yet, one after the other.
 */
public class AimoduleManager {

    /**
     * The model types, as the server names their packages.
     */
    private static final List<String> AI_MODULE_TYPES = Arrays.asList("TYPE_EXPRESSION", "TYPE_SEGMENT",
            "TYPE_HAIR_SEGMENT", "TYPE_GESTURE", "TYPE_YTFACE3D", "TYPE_HAND_SEGMENT", "TYPE_CARTOON");

    private static final AimoduleManager sInstance = new AimoduleManager();

    public static AimoduleManager getInstance() {
        return sInstance;
    }

    public static AiModuleResBean getAiModuleResBean(PresenterResourceConf item) {
        return new AiModuleResBean(item.sName, item.sFileUrl, item.sFileMD);
    }

    /**
     * Fetches every model type. The listener (may be null) is told once all are done.
     */
    public void fetchAimoduleRes(ILoaderListener loaderListener) {
        new AiModuleMulDownload().fetchAimoduleRes(loaderListener, AI_MODULE_TYPES);
    }

    /**
     * Fetches the models of one type, for an effect that is about to be applied.
     */
    public void fetchAimoduleRes(ILoaderListener loaderListener, String aiModuleType) {
        new AiModuleMulDownload().fetchAimoduleRes(loaderListener, Collections.singletonList(aiModuleType));
    }

    /**
     * Fetches the models of one type for an effect used for the first time: the same fetch.
     */
    public void fetchInitAimoduleRes(ILoaderListener loaderListener, String aiModuleType) {
        fetchAimoduleRes(loaderListener, aiModuleType);
    }

    public void downloadAiModule(AiModuleResBean aiModuleResBean, ILoaderListener loaderListener) {
        AiModuleDownloader downloader = new AiModuleDownloader(aiModuleResBean);
        downloader.setLoaderListener(loaderListener);
        downloader.start();
    }
}
