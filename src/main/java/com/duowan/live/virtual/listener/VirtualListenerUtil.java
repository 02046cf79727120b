/*
 * Tears down virtual live modes and returns to camera. onCLickVirtualClose picks a path from
 * whichever mode flag is set, checking 2D, then 3D, then 3D background. Outside preview and with a
 * view, it closes only after the user confirms in NoneModelDialog. The close paths reset the
 * selection to a clone of the none item, clear the editing cache and official image id, and post
 * events so listeners refresh. The 3D path and closeLivingVirtual also stop PK mode and clear PK
 * status.
 */
package com.duowan.live.virtual.listener;

import android.view.View;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.VirtualServiceImpl;
import com.duowan.live.virtual.VirtualAppInterface;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.VirtualEditEvent;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.fragment.VirtualImageHairColorHelper;
import com.duowan.live.virtual.helper.VirtualCameraHelper;
import com.duowan.live.virtual.manager.StopCloudGameManager;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.pk.Virtual3DPKStatusManager;
import com.duowan.live.virtual.statistics.VirtualReportDauLiveManager;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.util.VirtualMyImageSelectMnagaer;
import com.duowan.live.virtual.view.NoneModelDialog;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;
import com.dallevex.live.virtual3d.virtualimage.util.VirtualStatistics3DManager;

public class VirtualListenerUtil {
    private static final String TAG = "VirtualListenerUtil";

    /**
     * The delegate reset, 3D item reset and close report run before any mode check, so they happen
     * even when no mode flag is set and nothing else is closed. A null view skips the dialog and
     * closes at once.
     */
    public static void onCLickVirtualClose(final View view) {
        PkSubDelegateHelper.getInstance().setDelegate(null);
        VirtualModelManager.getInstance().setLiving3DModelItem(null);
        VirtualStatisticsManager.reportCloseVirtual();

        if (VirtualModelManager.getInstance().is2DVirtualModelLiving()) {
            if (VirtualLiveConfigContext.getInstance().isLivePreviewMode()) {
                closeLivingVirtual2D(true);
            } else {
                if (view == null) {
                    closeLivingVirtual2D(true);
                    return;
                }
                // The close runs only from the confirm callback; until then the 2D mode stays as
                // it is.
                NoneModelDialog.getInstance(view.getContext()).confirmListener(new NoneModelDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeLivingVirtual2D(true);
                    }
                }).show();
            }
        } else if (VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
            if (VirtualLiveConfigContext.getInstance().isLivePreviewMode()) {
                closeLivingVirtual3D();
            } else {
                if (view == null) {
                    closeLivingVirtual3D();
                    return;
                }
                NoneModelDialog.getInstance(view.getContext()).confirmListener(new NoneModelDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeLivingVirtual3D();
                    }
                }).show();
            }
        }else if(VirtualModelManager.getInstance().isBkVirtualModelLiving()){
            //非模型状态直接切换到camera
            switch3DBKToCamera();
        }
    }
    /**
     * 3D背景模式直接切换到相机
     */
    private static void switch3DBKToCamera(){
        // Background mode has no model to unload, so it only resets the selection, switches the
        // provider to camera when one exists, and clears living state through the service instead
        // of the per-mode flags.
        final ModelItem modelItem = ModelItem.sNoneModelItem;
        VirtualConfig.setLastSelectedVirtualModel(modelItem.cloneSelf());
        if (VirtualInteractProviderContext.getLiveLiveModeProvider() != null) {
            VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToCameraMode();
        }
        VirtualServiceImpl.getInstance().setVirtualModelLiving(false);
        VirtualReportDauLiveManager.stopReportTimer();
    }
    /**
     * 2D 关闭
     */
    public static void closeLivingVirtual2D(boolean switchCamera) {
        // With switchCamera false the provider is not told to switch to camera, but the 2D and 3D
        // flags are still cleared in switchLiveMode.
        VirtualReportDauLiveManager.stopReportTimer();
        VirtualStatisticsManager.reportVSClose();
        ArkUtils.send(new VirtualImageInterface.ClickOtherImage());
        VirtualImageHairColorHelper.setVirtualHairHasMore(false);
        switchLiveMode(switchCamera);
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        ArkUtils.send(new VirtualAppInterface.ClickVirtualEvent());
        clearOfficailImageCache();
        ArkUtils.send(new VirtualEditEvent());
        VirtualCameraHelper.changeHalfCameraStatus();
    }

    /**
     * 关闭虚拟直播（不切换相机）并停止PK
     */
    public static void closeLivingVirtual() {
        // Closes without the camera switch, then stops PK, which closeLivingVirtual2D alone does
        // not do.
        closeLivingVirtual2D(false);
        if (VirtualInteractProviderContext.getProvider() != null) {
            VirtualInteractProviderContext.getProvider().stopPKMode();
        }
        //清空PK状态
        Virtual3DPKStatusManager.getInstance().clearStatus();
    }

    public static void closeLivingVirtual3D() {
        closeLivingVirtual3D(true);
    }

    public static void closeLivingVirtual3D(boolean switchCamera) {
        VirtualReportDauLiveManager.stopReportTimer();
        // Must come before the flags are cleared, because it reports only while the 3D living flag
        // is still true.
        reportVirtualNoLoadSuccessWhenClose();
        VirtualStatisticsManager.reportVSClose();
        ArkUtils.send(new VirtualImageInterface.ClickOtherImage());
        StopCloudGameManager.stopCloudGame();
        VirtualConfig.setLastSelected3DVirtualModel(ModelItem.sNoneModelItem.cloneSelf());
        ArkUtils.send(new VirtualModelSelectedNotice());
        // The mode flags are cleared only when switching to camera; with false, the 3D living flag
        // is left set.
        if (switchCamera) {
            VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToCameraMode();
            VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
            VirtualModelManager.getInstance().set3DVirtualModelLiving(false);
            VirtualModelManager.getInstance().setBkVirtualModelLiving(false);
        }

        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        ArkUtils.send(new VirtualAppInterface.ClickVirtualEvent());
        clearOfficailImageCache();
        ArkUtils.send(new VirtualEditEvent());
        if (VirtualInteractProviderContext.getProvider() != null) {
            VirtualInteractProviderContext.getProvider().stopPKMode();
        }
        Virtual3DPKStatusManager.getInstance().clearStatus();
        if(VirtualInteractProviderContext.getProvider() != null){
            VirtualInteractProviderContext.getProvider().sendVisiableEvent(false);
        }
        VirtualCameraHelper.changeHalfCameraStatus();
    }

    private static void clearOfficailImageCache()
    {
        // Besides the official image id, this also sets the 3D selection to none again and clears
        // the editing bean a second time for callers that already did.
        VirtualMyImageSelectMnagaer.getInstance().setOfficialImageId("");
        VirtualConfig.setLastSelected3DVirtualModelNone();
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
    }

    /**
     * 切换到对应模式
     *
     * @param switchCamera
     */
    private static void switchLiveMode(boolean switchCamera) {

        // The 2D selection is reset and announced before any camera switch, and both living flags
        // are cleared whether or not the camera switch happens.
        final ModelItem modelItem = ModelItem.sNoneModelItem;
        VirtualConfig.setLastSelectedVirtualModel(modelItem.cloneSelf());
        ArkUtils.send(new VirtualModelSelectedNotice());

        if (switchCamera) {
            VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToCameraMode();
        }

        VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
        VirtualModelManager.getInstance().set3DVirtualModelLiving(false);
    }

    /**
     * Reports only when a 3D model is live, so callers must invoke it before clearing the 3D flag,
     * as closeLivingVirtual3D and onClickAfterDownload do.
     */
    public static void reportVirtualNoLoadSuccessWhenClose() {
        boolean is3DLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        L.info(TAG, "reportVirtualNoLoadSuccessWhenClose is3DLiving=" + is3DLiving);
        if (!is3DLiving) {
            return;
        }
        VirtualStatistics3DManager.reportVirtualNoLoadSuccessWhenClose();
    }
}
