/*
 * Implements the 2D session by checking the beans passed in and keeping the last selected model,
 * while matrix, download and config work goes to static helpers and shared managers. The selectors
 * first test a numeric type code and the bean's concrete class; background and emotion selection
 * then succeed only if the bean's key is non-empty. Only start and selectModel write the
 * model2DBean field, and that stored model bounds the hair-color positions selectHairColor
 * accepts. Downloads are queued on the shared DownloaderManager under the bean's name, which is
 * how findDownloadListener finds them later. Both start and useModelMatrix set up the matrix
 * through changeMatrix.
 */
package com.dallevex.virtual2dsession.session.proccess;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.virtualbase.bean.IVirtualInputParam;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualBeanBase;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.bean.face.CL2DSubFace;
import com.dallevex.live.virtualbase.bean.haircolor.VirtualImageHairColorItem;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;
import com.dallevex.virtual2dsession.business.data.VirtualData2DCacheManager;
import com.dallevex.virtual2dsession.business.download.ModelItemDownLoadListener;
import com.dallevex.virtual2dsession.business.download.ModelItemDownloader;
import com.dallevex.virtual2dsession.business.matrix.Virtual2DModelMatrixHandler;
import com.dallevex.virtual2dsession.business.matrix.VirtualModelMatrixManager;
import com.dallevex.virtual2dsession.business.modelutil.VirtualModel2DDownSdk;
import com.dallevex.virtual2dsession.business.util.VirtualEmotionHelperSdk;
import com.dallevex.virtual2dsession.business.util.VirtualPathUtilSdk;
import com.dallevex.virtual2dsession.session.bean.VirtualInput2DParam;
import com.dallevex.virtual2dsession.session.bean.VirtualStart2DParam;

import java.util.List;

public class Virtual2DSessionImpl implements IVirtual2DSession, VirtualNoProguard {

    private static final String TAG = "Virtual2DSessionImpl";
    /**
     * Model recorded by start or selectModel; it stays null until one of them succeeds, and while
     * it is null selectHairColor skips its position bound.
     */
    VirtualModel2DBean model2DBean;

    /**
     * Rejects params that are not 2D or that lack start settings; otherwise it applies the model's
     * matrix for the start orientation and size, records the model and runs the background check,
     * returning true whatever that check gives.
     */
    @Override
    @Deprecated
    public boolean start(IVirtualInputParam virtualInputParamBase) {
        if (!virtualInputParamBase.is2D()) {
            return false;
        }
        VirtualInput2DParam virtualInput2DParamBase = (VirtualInput2DParam) virtualInputParamBase;
        VirtualStart2DParam virtualStart2DParam = virtualInput2DParamBase.getVirtualStart2DParam();
        if (virtualStart2DParam == null) {
            return false;
        }

        VirtualModel2DBean model2DBean = virtualInput2DParamBase.getVirtualModel2DBean();
        VirtualBKG2DBean bkg2DBean = virtualInput2DParamBase.getVirtualBKG2DBean();
        changeMatrix(model2DBean, virtualStart2DParam.isLand(), virtualStart2DParam.getWidth(), virtualStart2DParam.getHeight());

        this.model2DBean = model2DBean;
        selectBkg(bkg2DBean);
        return true;
    }

    /**
     * Succeeds only when the bean is a 2D model with a non-negative model index and both cached
     * lists, models and backgrounds, turn into non-empty path arrays; it only checks and sets
     * nothing up itself.
     */
    @Override
    public boolean initVirtualDraw(VirtualBeanBase virtualBeanBase, boolean debug) {
        if (!(virtualBeanBase instanceof VirtualModel2DBean)) {
            return false;
        }
        VirtualModel2DBean model2DBean = (VirtualModel2DBean) virtualBeanBase;

        String[] modelPaths = VirtualPathUtilSdk.translatePathFromModel(VirtualData2DCacheManager.getModel2DBeanList());
        String[] bkgPathDir = VirtualPathUtilSdk.translatePathFromModel(VirtualData2DCacheManager.getVirtualBKG2DBeanList());
        int modelIndex = model2DBean.getModelIndex();

        if (modelPaths == null || bkgPathDir == null || modelPaths.length <= 0
                || bkgPathDir.length <= 0 || modelIndex < 0) {
            VirtualLog.info(TAG, "initVirtualDraw error");
            return false;
        }
        return true;
    }

    /**
     * Pushes the display size to the shared matrix manager, then passes the model's name,
     * orientation, scale and x/y offsets to the matrix handler; the logged values are the ones
     * applied.
     */
    private void changeMatrix(VirtualModel2DBean model2DBean, boolean isLand, int width, int height) {
        VirtualModelMatrixManager.getInstance().setDisplaySize(width, height);
        String name = model2DBean.getName();
        float scale = model2DBean.getiScale();
        float xOffset = model2DBean.getiXOffset();
        float yOffset = model2DBean.getiYOffset();
        Virtual2DModelMatrixHandler.onSelectModel(name, isLand, scale, xOffset, yOffset);
        VirtualLog.info(TAG, "changeMatrix scale=" + scale + "-xOffset=" + xOffset + "-yOffset=" + yOffset);
    }

    @Override
    public boolean stop() {
        return false;
    }

    /**
     * Accepts only a non-null bean with type code 2 that is a VirtualBKG2DBean, the same code
     * downLoad treats as a background; success then only means the background key is non-empty,
     * and nothing is stored.
     */
    @Override
    public boolean selectBkg(VirtualBeanBase virtualBeanBase) {
        if (virtualBeanBase == null) {
            return false;
        }
        int bkgBeanType = virtualBeanBase.getType();
        if (bkgBeanType != 2) {
            return false;
        }
        if (!(virtualBeanBase instanceof VirtualBKG2DBean)) {
            return false;
        }
        VirtualBKG2DBean bkg2DBean = (VirtualBKG2DBean) virtualBeanBase;
        String bkgKey = bkg2DBean.getBkgKey();
        VirtualLog.info(TAG, "bkgKey=%s", bkgKey);
        return !TextUtils.isEmpty(bkgKey);
    }

    /**
     * Same pattern as selectBkg, with type code 4 and VirtualActorEmotion: true only when the
     * emotion key is non-empty.
     */
    @Override
    public boolean selectEmotion(VirtualBeanBase virtualBeanBase) {
        if (virtualBeanBase == null || virtualBeanBase.getType() != 4) {
            return false;
        }
        int type = virtualBeanBase.getType();
        VirtualLog.info(TAG, "type =%d", type);

        if (!(virtualBeanBase instanceof VirtualActorEmotion)) {
            return false;
        }
        String emotionKey = ((VirtualActorEmotion)virtualBeanBase).getEmotionKey();
        VirtualLog.info(TAG, "emotionKey2D=" + emotionKey);
        return !TextUtils.isEmpty(emotionKey);
    }

    /**
     * Accepts a type-6 VirtualImageHairColorItem whose position does not exceed the position of
     * the last item in the stored model's hair-color list.
     */
    @Override
    public boolean selectHairColor(VirtualBeanBase virtualBeanBase) {
        if (virtualBeanBase == null) {
            return false;
        }
        int type = virtualBeanBase.getType();
        VirtualLog.info(TAG, "hairColorBeanType=" + type);
        if (type != 6) {
            return false;
        }

        if (!(virtualBeanBase instanceof VirtualImageHairColorItem)) {
            return false;
        }
        VirtualImageHairColorItem hairColorItem = (VirtualImageHairColorItem) virtualBeanBase;
        int position = hairColorItem.getPosition();
        // With no stored model the range check is skipped and any type-6 item passes.
        if (model2DBean != null) {
            // count starts at -1, so a missing or empty list rejects every item. Example: if the
            // last item's position is 3, position 3 passes and 4 fails; this check does not reject
            // a negative position.
            int count = -1;
            List<VirtualImageHairColorItem> hairColorItemList =model2DBean.getmHairColorItemList();
            if (hairColorItemList != null && hairColorItemList.size() > 0) {
                count = hairColorItemList.get(hairColorItemList.size() - 1).getPosition();
            }
            if (count < 0 || position > count) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the other selectors this reads the type before any null check, so the bean must be
     * non-null; a type-0 VirtualModel2DBean becomes the stored model that later hair-color checks
     * are bounded by.
     */
    @Override
    public boolean selectModel(VirtualBeanBase virtualBeanBase) {
        int type = virtualBeanBase.getType();
        VirtualLog.info(TAG, "selectModel type=" + type + "-modelName=" + virtualBeanBase.getName());
        if (type != 0) {
            return false;
        }
        if (!(virtualBeanBase instanceof VirtualModel2DBean)) {
            return false;
        }
        VirtualModel2DBean virtualModel2DBean = (VirtualModel2DBean) virtualBeanBase;

        virtualModel2DBean.getTexStrings();

        boolean supportDress = virtualModel2DBean.isSupportDress();
        VirtualLog.info(TAG, "selectModel supportDress=" + supportDress);
        VirtualLog.info(TAG, "selectModel name=" + virtualModel2DBean.getName());
        model2DBean = virtualModel2DBean;

        return true;
    }

    /**
     * Clears state held by VirtualEmotionHelperSdk; init has no matching setup.
     */
    @Override
    public void unInit(Context context) {
        VirtualEmotionHelperSdk.clear();
    }

    @Override
    public void init(Context context) {

    }

    /**
     * This method and the two download checks below forward to VirtualModel2DDownSdk with no
     * checks of their own.
     */
    @Override
    public boolean loadModelConfig(VirtualModel2DBean virtualModel2DBean) {
        return VirtualModel2DDownSdk.loadModelConfig(virtualModel2DBean);
    }


    @Override
    public boolean checkHasDownloadModel(VirtualModel2DBean virtualModel2DBean) {
        return VirtualModel2DDownSdk.isDownloaded(virtualModel2DBean);
    }

    @Override
    public boolean checkHasDownloadBkg(VirtualBKG2DBean bkg2DBean) {
        return VirtualModel2DDownSdk.isDownLoaded2DBkg(bkg2DBean);
    }

    /**
     * Builds a downloader task keyed by the bean's name and queues it on the shared
     * DownloaderManager; it returns false on its only path, so callers learn about the download
     * only through the listener attached to the task.
     */
    @Override
    public boolean downLoad(VirtualBeanBase virtualBeanBase, AbstractLoader.LoaderListener laodListener) {
        ModelItemDownloader.ModelItemDownloaderData mData = new ModelItemDownloader.ModelItemDownloaderData();
        mData.setHashKey(virtualBeanBase.getName());
        mData.setVersion(virtualBeanBase.getVersion());
        mData.setName(virtualBeanBase.getName());

        int resourceType = virtualBeanBase.getType();
        AbstractLoader.LoaderListener realListener;

        // Type 0 is cast to VirtualModel2DBean and type 2 to VirtualBKG2DBean; each gets its own
        // cache directory, its file URL and a ModelItemDownLoadListener that wraps the caller's
        // listener. Any other type keeps only key, version and name and uses the caller's listener
        // as is.
        if (resourceType == 0) {
            VirtualModel2DBean virtualModel2DBean = (VirtualModel2DBean) virtualBeanBase;
            mData.setDownLoadDir(VirtualResourceConstant.getVirtual2DCachePath());
            mData.setFileUrl(virtualModel2DBean.getResourceFileUrl());
            realListener = new ModelItemDownLoadListener(laodListener, virtualModel2DBean);
        } else if (resourceType == 2) {
            VirtualBKG2DBean virtual2dBacground = (VirtualBKG2DBean) virtualBeanBase;
            mData.setDownLoadDir(VirtualResourceConstant.getVirtualBkgCachePath());
            mData.setFileUrl(virtual2dBacground.getResourceFileUrl());
            realListener = new ModelItemDownLoadListener(laodListener, virtual2dBacground);
        } else {
            //other model
            realListener = laodListener;
        }

        ModelItemDownloader modelItemDownloader = new ModelItemDownloader(mData);
        modelItemDownloader.setLoaderListener(realListener);
        DownloaderManager.getInstance().addTask(modelItemDownloader);
        return false;
    }

    /**
     * Rebuilds the hash key that downLoad uses, which is the bean's name, and asks
     * DownloaderManager for a loader under it; it returns null for a null bean or when no loader
     * is registered under that name.
     */
    @Override
    public AbstractLoader.LoaderListener findDownloadListener(VirtualBeanBase virtualBeanBase) {
        if (virtualBeanBase == null) {
            return null;
        }
        VirtualLog.debug(TAG, "findDownloadListener");
        ModelItemDownloader.ModelItemDownloaderData mData = new ModelItemDownloader.ModelItemDownloaderData();
        mData.setHashKey(virtualBeanBase.getName());
        mData.setVersion(virtualBeanBase.getVersion());
        mData.setName(virtualBeanBase.getName());
        AbstractLoader loaderByKey = DownloaderManager.getInstance().getLoaderByKey(mData.hashKey);
        return loaderByKey == null ? null : loaderByKey.getLoaderListener();
    }

    @Override
    public void useModelMatrix(VirtualModel2DBean modelBean, boolean isLand, int width, int height) {
        changeMatrix(modelBean, isLand, width, height);
    }

    /**
     * The default background key comes from VirtualSessionConstant, not from any cached background
     * list.
     */
    @Override
    public String getDefBkgKey() {
        return VirtualSessionConstant.getCL2DDefBkgName();
    }

    /**
     * This method, playGesture and onHandleFace do nothing here, and stop returns false without
     * work, so input sent through them has no effect on this session.
     */
    @Override
    public void onFaceExpressionHyFromPCM(String s, float v, float v1, float v2, boolean b) {

    }

    @Override
    public void playGesture(int i) {

    }

    /**
     * Reports success without using the volume.
     */
    @Override
    public boolean updateSound(float volume) {
        return true;
    }

    @Override
    public void onHandleFace(CL2DSubFace face, boolean needHandleMouthOpen) {

    }

}
