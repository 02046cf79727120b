/*
 * Handles a tap on a 2D virtual model and the steps that follow once the model is ready. A click
 * is dropped if 3D PK is running with a 3D model live, if it comes too soon after the last
 * accepted click, or if it comes soon after a switch into 2D mode. Otherwise it clears editing and
 * delegate state and hands off, by is2DSupportDress, to one of two listeners. onClickAfterDownload
 * stops any 3D cloud game and either switches the live mode into 2D or updates the running 2D
 * session's model name and background, then marks 2D as living. Two static timestamps, shared by
 * all instances and static callers, carry the debounce state between these calls.
 */
package com.duowan.live.virtual.listener;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.duowan.add.VirtualClickReportUtil;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.event.VirtualShowEmotionEvent;
import com.duowan.live.virtual.manager.StopCloudGameManager;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.pk.Virtual3DPKStatusManager;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.statistics.dress.VirtualDressStaticsUtils;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualSessionCombineUtils;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;

/**
 * Click listener bound to one ModelItem; every click goes down the non-forced 2D path for that
 * item.
 */
public class ModelListeneroLD implements View.OnClickListener {
    private static final String TAG = "ModelListener";
    private final ModelItem mItem;

    public ModelListeneroLD(ModelItem item) {
        super();
        mItem = item;
    }

    /**
     * Written only when a click passes both time checks, so the 800 ms window starts at the last
     * accepted click, not the last tap. Example: accepted at 10000 ms, next tap at 10500 ms gives
     * offset 500 < 800 and is dropped.
     */
    private static long lastClickTime;
    /**
     * Set by onClickAfterDownload when it switches from a non-2D mode into 2D; read by the click
     * path to hold off clicks for up to 2800 ms afterwards.
     */
    private static long lastChangeTo2DTime;

    @Override
    public void onClick(View v) {
        onClickVirtual2D(mItem, false);
    }

    /**
     * Public entry used both by the listener and by callers that pass isStartForce to bypass the
     * post-switch guard.
     */
    public static void onClickVirtual2D(ModelItem mItem, boolean isStartForce) {
        onClickVirtual2DOld(mItem, isStartForce);
    }

    @Deprecated
    public static void onClickVirtual2DOld(ModelItem mItem, boolean isStartForce) {
        if (mItem == null) {
            L.error(TAG, "onClickVirtual2D mItem == null");
            return;
        }
        boolean debuggable = ArkValue.debuggable();
        L.info(TAG, "mItem=" + mItem + "-mItem=" + mItem + "-debuggable=" + debuggable);
        final boolean isPreviewModel = VirtualLiveConfigContext.getInstance().isLivePreviewMode();
        // Both conditions must hold: a PK flag alone, without a live 3D model, does not block the
        // click.
        if ((Virtual3DPKStatusManager.getInstance().isIs3DPK()) && (VirtualModelManager.getInstance().is3DVirtualModelLiving())) {
            ToastUtil.showToast("巅峰对决中，不能进行此功能");
            return;
        }
        final boolean is2DLiving = is2DLiving();
        final boolean living2d = VirtualModelManager.getInstance().is2DVirtualModelLiving();

        final long nowTime = System.currentTimeMillis();
        long offsetTime = (nowTime - lastClickTime);//点击
        final long changeLiveModeTime = (nowTime - lastChangeTo2DTime);//切换模式
        L.info(TAG, "lastClickTime ="
                + lastClickTime + "--offsetTime=" + offsetTime
                + "--living2d=" + living2d + "-changeLiveModeTime="
                + changeLiveModeTime + "-is2Dliving=" + is2DLiving
                + "--isStartForce="
                + isStartForce + "-isPreview=" + isPreviewModel);
        // The lastClickTime > 0 test means the very first click in the process is never debounced.
        if (lastClickTime > 0 && offsetTime < 800) {
            return;
        }
        //刚切换到2D模式后的短时间内忽略点击，强制启动除外
        if (!living2d && changeLiveModeTime <=2800 && changeLiveModeTime > 0 && !isStartForce) {
            return;
        }
        // From here the click counts as accepted: the timestamp is taken before the same-model
        // check below, so an ignored re-click still restarts the 800 ms window.
        PkSubDelegateHelper.getInstance().setDelegate(null);
        lastClickTime = nowTime;
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        ArkUtils.send(new ClickVirtualModel(false));
        ArkUtils.send(new VirtualImageInterface.ClickOtherImage());
        ModelListenerUtils.cacheLastClickModel(mItem);

        final ModelItem lastModel = VirtualConfig.getLastSelectedVirtualModel();
        // Re-tapping the model already selected while 2D is live does nothing, unless the model
        // supports dress; dress models go on to the dress listener.
        if (lastModel != null && lastModel.isSame(mItem.getModelItemId())
                && is2DLiving) {
            if (!mItem.is2DSupportDress) {
                L.info(TAG, "click name=" + lastModel.name);
                return;
            }
        }

        // The live-switch report is sent only when entering from a non-2D mode outside preview.
        if ((!living2d) && (!isPreviewModel)) {
            VirtualClickReportUtil.reportVirtualLive(mItem.name, null);
        }
        VirtualDressStaticsUtils.reportClickDressModel(mItem);
        onClickVirtual2DAfterCheckout(mItem, isStartForce);
    }

    /**
     * Performs no gating of its own and dereferences mItem, so callers must pass a non-null item
     * and have done any debounce checks.
     */
    public static void onClickVirtual2DAfterCheckout(final ModelItem mItem, boolean isStartForce) {
        if (mItem.is2DSupportDress) {
            VirtualModelDressListener.onClickVirtual2DAfterCheckout(mItem, isStartForce);
        } else {
            VirtualModelListener.onClickVirtual2DAfterCheckout(mItem, isStartForce);
        }

    }

    /**
     * mItem为选中的要切换或要用来预览的模型
     *
     * @param mItem
     */
    public static void onClickAfterDownload(final ModelItem mItem) {
        // Selects the model in the session at the current screen size and orientation. It records
        // it as last selected and pushes its type name and a background key, which falls back to
        // the default 2D key when no background is selected.
        VirtualSessionCombineUtils.selectModel2D(isLand(),
                getScreenRealWidth(),
                getScreenRealHeight(), mItem.name, mItem, null);
        ArkUtils.send(new VirtualShowEmotionEvent());
        ArkUtils.send(new VirtualModelSelectedNotice());
        VirtualConfig.setLastSelectedVirtualModel(mItem);
        String bkgKey;
        final ModelItem bkgItem = VirtualConfig.getLastSelectedVirtualModelBkg();
        if (bkgItem != null){
            bkgKey = bkgItem.getBkgKey();
        }else {
            bkgKey = VirtualSessionConstant.getCL2DDefBkgKey();
        }
        VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelName(mItem.getModelTypeName());
        VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelBkg(bkgKey);
        L.info(TAG, "onClickAfterDownload mItem=" + mItem + "--bkgKey=" + bkgKey);
    }

    public static void onClickAfterDownload(final ModelItem mItem, final boolean needShowEmotion) {
        onClickAfterDownload(mItem, needShowEmotion, null);
    }

    /**
     * mItem为选中的要切换或要用来预览的模型
     *
     * @param mItem
     */
    public static void onClickAfterDownload(final ModelItem mItem, final boolean needShowEmotion, String[] data) {
        // Computed outside the try so the emotion event at the end can still use it if the body
        // throws.
        final boolean hasDownloadModel = VirtualModelManager.isDownloaded(mItem, false);
        try {
            L.info(TAG, "onClickAfterDownload hasDownloadModel=" + hasDownloadModel);
            VirtualListenerUtil.reportVirtualNoLoadSuccessWhenClose();
            VirtualStatisticsManager.report3DGame();
            reportClick2D(mItem);
            // The cloud game is stopped while the 3D flag is still true, and reportClick2D above
            // also reads that flag, so both must run before it is cleared.
            if (VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
                StopCloudGameManager.stopCloudGame();
            }
            VirtualModelManager.getInstance().set3DVirtualModelLiving(false);

            // Read before the possible overwrite below, so the same-model comparison in the 2D
            // branch sees the previous selection.
            final ModelItem lastModel = VirtualConfig.getLastSelectedVirtualModel();
            // Dress-capable or not yet downloaded models are not stored as last selected here.
            if (hasDownloadModel && !mItem.is2DSupportDress) {
                VirtualConfig.setLastSelectedVirtualModel(mItem);
            }

            boolean living2d = is2DLiving();
            L.info(TAG, "living2d=" + living2d+"-mItem.is2DSupportDress="+mItem.is2DSupportDress);

            final ModelItem bkgItem = VirtualConfig.getLastSelectedVirtualModelBkg();
            final String modelTypeName = mItem.getModelTypeName();
            // Not yet in 2D: a full mode switch. The model name stays empty and the background
            // effects stay null unless the model is downloaded and not dress-capable, so other
            // items switch the mode without loading a model.
            if (!living2d) {
                String bkgKey;
                if (bkgItem != null){
                    bkgKey = bkgItem.getBkgKey();
                }else {
                    bkgKey = VirtualSessionConstant.getCL2DDefBkgKey();
                }
                String modelName = "";
                String[] bkgEffects = null;
                if(hasDownloadModel && !mItem.is2DSupportDress){
                    //仅已下载且不支持装扮的模型传入模型名
                    modelName = modelTypeName;
                    bkgEffects = data;
                }
                VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToVirtual2DMode(modelName, bkgKey, bkgEffects);
                // Arms the 2800 ms click guard read by onClickVirtual2DOld.
                lastChangeTo2DTime = System.currentTimeMillis();
                if(hasDownloadModel && !mItem.is2DSupportDress){
                    VirtualSessionCombineUtils.selectModel2D(isLand(),
                            getScreenRealWidth(),
                            getScreenRealHeight(), mItem.name, mItem, null);
                    ArkUtils.send(new VirtualModelSelectedNotice());
                }
            } else {
                // Already in 2D: the selection notice goes out for any downloaded item, while name
                // and background are pushed only when the item differs from the previous
                // selection.
                if (hasDownloadModel) {
                    L.debug(TAG, "VirtualModelSelectedNotice send");
                    ArkUtils.send(new VirtualModelSelectedNotice());
                }
                if (lastModel == null || !lastModel.isSame(mItem.getModelItemId())) {
                    if(hasDownloadModel && !mItem.is2DSupportDress){
                        VirtualSessionCombineUtils.selectModel2D(isLand(),
                                getScreenRealWidth(),
                                getScreenRealHeight(), mItem.name, mItem, null);
                    }


                    String bkgKey;
                    if (bkgItem != null){
                        bkgKey = bkgItem.getBkgKey();
                    }else {
                        bkgKey = VirtualSessionConstant.getCL2DDefBkgKey();
                    }

                    VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelName(modelTypeName);
                    VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelBkg(bkgKey);
                }
            }
            // Set after either branch, so 2D counts as living even when the switch carried no
            // model.
            VirtualModelManager.getInstance().set2DVirtualModelLiving(true);
            if(VirtualInteractProviderContext.getProvider() != null){
                VirtualInteractProviderContext.getProvider().sendVisiableEvent(false);
            }
            VirtualStatisticsManager.reportClickVirtualModel(VirtualStatisticsManager.getActor2DEngName(mItem), VirtualStatisticsManager.getBkg2DEngName(bkgItem), true);
        } catch (Throwable e) {
            e.printStackTrace();
            L.info(TAG, "error msg=" + e.getMessage());
        }
        // Sent outside the try, so it depends only on the flag and download state, not on the body
        // succeeding.
        if (needShowEmotion && hasDownloadModel) {
            ArkUtils.send(new VirtualShowEmotionEvent());
        }
    }

    public static boolean is2DLiving() {
        return VirtualUtil.is2DLivingStrict();
    }

    /**
     * Parses the item id as an int before the download check, so a non-numeric id throws even when
     * the result would be -1. living2d is only logged.
     */
    private static int getModeIndexByStatus(ModelItem mItem, boolean living2d,boolean hasDownloadModel) {
        int current = Integer.parseInt(mItem.id);
        if (!hasDownloadModel) {
            current = -1;//未下载时索引为-1
        }
        L.info(TAG, "getModeIndexByStatus living2d="
                + living2d+"-hasDownloadModel="+hasDownloadModel+"-name="+mItem.name +"-index="+current);
        return current;
    }

    /**
     * 上报点击的切换模型
     *
     * @param clickedModelItem
     */
    private static void reportClick2D(ModelItem clickedModelItem) {
        // Chooses the report by the mode being left, checking 2D first, then 3D, otherwise camera.
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        if (VirtualModelManager.getInstance().is2DVirtualModelLiving()) {
            VirtualStatisticsManager.report2DT2D(clickedModelItem.des);
        } else if (is3DLiving) {
            VirtualStatisticsManager.report3DT2D(clickedModelItem.des);
        } else {
            VirtualStatisticsManager.reportCameraT2D(clickedModelItem.des);
        }
    }

    private static boolean isLand() {
        return VirtualLiveConfigContext.getInstance().isLand();
    }

    /**
     * Reads the default display metrics afresh on each call through the window service.
     */
    private static int getScreenRealWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) ArkValue.gContext.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private static int getScreenRealHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) ArkValue.gContext.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
