/*
 * Handles a tap on a 2D virtual model item. onClick passes the bound item to onClickVirtual2DOld,
 * which first applies several gates: a block during a 3D PK while 3D is live, an 800 ms click
 * debounce, a 2800 ms cooldown after switching into 2D, and a skip for re-tapping the current
 * model. It then clears editing and PK state, caches and reports the click, and routes the item to
 * the dress or non-dress listener. The onClickAfterDownload overloads apply the model once it is
 * available. The three-argument overload moves the live mode from 3D or camera into 2D and stamps
 * lastChangeTo2DTime, which the click cooldown reads, so the static timestamps are shared by every
 * instance.
 */
package com.duowan.live.virtual.listener;

import android.content.Context;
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
import com.duowan.live.virtual.VirtualLiveCacheHelper;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.event.VirtualShowEmotionEvent;
import com.duowan.live.virtual.manager.StopCloudGameManager;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.pk.Virtual3DPKStatusManager;
import com.duowan.live.virtual.statistics.VirtualReportDauLiveManager;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.statistics.dress.VirtualDressStaticsUtils;
import com.duowan.live.virtual.util.VirtualMyImageSelectMnagaer;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualSessionBkUtils;
import com.duowan.live.virtual.util.session.VirtualSessionCombineUtils;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;

/**
 * 选择虚拟模型的页面的点击监听
 *
 */
public class ModelListener implements View.OnClickListener {
    private static final String TAG = "ModelListener";

    /**
     * Item bound at construction; every tap on this view reuses it.
     */
    private final ModelItem mItem;
    /**
     * Time of the last accepted click in ms; it is static so the debounce spans every listener
     * instance, and 0 means no click has been accepted yet.
     */
    private static long lastClickTime;

    public ModelListener(ModelItem item) {
        mItem = item;
    }

    @Override
    public void onClick(View view) {
        // Taps never force a start, so the post-switch cooldown applies to them.
        onClickVirtual2D(mItem, false);
    }

    public static void onClickVirtual2D(ModelItem item, boolean isStartForce) {
        onClickVirtual2DOld(item, isStartForce);
    }

    /**
     * Stamped only when the three-argument onClickAfterDownload switches into 2D. While it is
     * still 0, timeChange equals the current epoch time, far above 2800, so the cooldown check
     * cannot fire.
     */
    private static long lastChangeTo2DTime;

    @Deprecated
    public static void onClickVirtual2DOld(ModelItem item, boolean isStartForce) {
        if (item == null) {
            L.error(TAG, "onClickVirtual2D mItem == null");
            return;
        }
        boolean debuggable = ArkValue.debuggable();
        L.info(TAG, "mItem=" + item + "-mItem=" + item + "-debuggable="+debuggable);
        boolean isPreview = VirtualLiveConfigContext.getInstance().isLivePreviewMode();

        // Blocks only when the PK flag and 3D live are both true; the PK flag alone does not
        // block.
        if (Virtual3DPKStatusManager.getInstance().isIs3DPK() && VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
            ToastUtil.showToast("巅峰对决中，不能进行此功能");
            return;
        }

        // Strict VirtualUtil check and the manager's 2D flag are read from different sources; the
        // same-model check uses the first, the mode-switch report and cooldown use the second.
        boolean is2DLiving = is2DLiving();
        boolean living2d = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        long nowTime = System.currentTimeMillis();
        long timeClick = nowTime - lastClickTime;
        long timeChange = nowTime - lastChangeTo2DTime;
        L.info(TAG, "lastClickTime =" + lastClickTime + "--offsetTime=" + timeClick + "--living2d="
                + living2d + "-changeLiveModeTime=" + timeChange + "-is2Dliving=" + is2DLiving + "--isStartForce=" + isStartForce
                + "-isPreview=" + isPreview);
        // 点击防抖
        if (lastClickTime > 0 && timeClick < 800) {
            // Example: last accepted click at t=10000 and a tap at t=10500 give timeClick 500,
            // below 800, so the tap is dropped without restamping; a tap at t=10800 passes.
            return;
        }
        // 刚切到 2D 模式后的冷却期内不响应，强制启动除外
        if (!living2d && timeChange <= 2800 && timeChange > 0 && !isStartForce) {
            // Example: switch stamped at t=20000 and a tap at t=22000 while the manager flag is
            // still false give timeChange 2000, inside 2800, so the tap is dropped unless forced;
            // timeChange > 0 ignores a stamp at or after now.
            return;
        }
        // From here the click counts as accepted: PK sub-delegate, cloud image editing state and
        // the my-image selection are cleared before the new model is handled.
        PkSubDelegateHelper.getInstance().setDelegate(null);
        // Restamped only after both timing checks pass, so rejected taps do not extend the
        // debounce window.
        lastClickTime = nowTime;
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        ArkUtils.send(new ClickVirtualModel(false));
        VirtualMyImageSelectMnagaer.getInstance().setImageId("");
        ModelItem itemPre = VirtualConfig.getLastSelectedVirtualModel();
        // Re-tapping the selected model is ignored only while 2D is strictly live and the model
        // has no dress support; dress models continue so their dress flow runs. The click is
        // already stamped and broadcast at this point.
        if (itemPre != null && itemPre.isSame(item.getModelItemId()) && is2DLiving && !item.is2DSupportDress) {
            L.info(TAG, "click name=" + itemPre.name);
            return;
        }

        VirtualLiveCacheHelper.getInstance().isSameModel(item);
        // Broadcasts a VirtualModelClickNotice for the item and caches that same notice.
        ModelListenerUtils.cacheLastClickModel(item);

        // Live-click report goes out only when the manager's 2D flag is off and the app is not in
        // preview mode.
        if (!living2d && !isPreview) {
            VirtualClickReportUtil.reportVirtualLive(item.name, null);
        }
        VirtualDressStaticsUtils.reportClickDressModel(item);

        onClickVirtual2DAfterCheckout(item, isStartForce);
    }


    /**
     * Pure routing by dress support; none of the debounce, PK or same-model checks run here.
     */
    public static void onClickVirtual2DAfterCheckout(ModelItem item, boolean isStartForce) {
        if (item.is2DSupportDress) {
            VirtualModelDressListener.onClickVirtual2DAfterCheckout(item, isStartForce);
        } else {
            VirtualModelListener.onClickVirtual2DAfterCheckout(item, isStartForce);
        }

    }


    // <editor-fold defaultstate="collapsed" desc="  下载完成后执行">
    public static void onClickAfterDownload(ModelItem item) {
        // Selects the item into the 2D session at the current orientation and screen size, records
        // it as last selected, reloads emotions, reapplies the saved background path, and reports
        // DAU if 2D is live.
        boolean hasDownloadModel = VirtualModelManager.isDownloaded(item);
        VirtualSessionCombineUtils.selectModel2D(isLand(), getScreenRealWidth(), getScreenRealHeight(),
                item.name, item, null);
        ArkUtils.send(new VirtualModelSelectedNotice());
        VirtualConfig.setLastSelectedVirtualModel(item);
        ArkUtils.send(new VirtualShowEmotionEvent());
        ModelItem itemBkg = VirtualConfig.getLastSelectedVirtualModelBkg();
        String bkgKey = itemBkg != null ? "" + itemBkg.getBkgKey() : VirtualSessionConstant.getCL2DDefBkgKey();
        String bkgPath = VirtualSessionBkUtils.getBkgPath(itemBkg);
        VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelBkg(bkgPath);
        reportDau();

        L.info(TAG, "onClickAfterDownload mItem=" + item + "--bkgKey=" + bkgPath + "-isDownLoaded=" + hasDownloadModel);
    }

    // 2D 直播中时上报 DAU
    public static void reportDau() {
        boolean isLiving2D = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        L.info(TAG, "reportDau is2DLiving=" + isLiving2D);
        if (isLiving2D) {
            VirtualReportDauLiveManager.reportDauDirect();
        }
    }

    public static void onClickAfterDownload(ModelItem item, boolean bMustResetEmotion) {
        // Passes null tips, so no tips reach onSwitchToVirtual2DMode through this overload.
        onClickAfterDownload(item, bMustResetEmotion, null);
    }

    public static void onClickAfterDownload(ModelItem item, boolean bMustResetEmotion, String[] tips) {
        boolean hasDownloadModel = VirtualModelManager.isDownloaded(item, false);
        try {
            L.info(TAG, "onClickAfterDownload hasDownloadModel=" + hasDownloadModel);
            //3D数据上报
            VirtualListenerUtil.reportVirtualNoLoadSuccessWhenClose();
            VirtualStatisticsManager.report3DGame();
            // Must run before the 3D flag is cleared below, or the 3D-to-2D report branch is
            // never taken.
            reportClick2D(item);
            if (VirtualModelManager.getInstance().is3DVirtualModelLiving()) { //切换到2D当前如果游戏开启，关闭游戏
                StopCloudGameManager.stopCloudGame();
            }
            // Cleared unconditionally, even when 3D was not live.
            VirtualModelManager.getInstance().set3DVirtualModelLiving(false);
            // Read before the update below so the 2D-live branch compares against the previous
            // selection; otherwise, for a downloaded non-dress item, it would already equal item.
            ModelItem itemPre = VirtualConfig.getLastSelectedVirtualModel();
            // Dress items and undownloaded items leave the last selection unchanged.
            if (hasDownloadModel && !item.is2DSupportDress) {
                VirtualConfig.setLastSelectedVirtualModel(item);
            }
            boolean is2DLiving = is2DLiving();
            L.info(TAG, "living2d=" + is2DLiving + "-mItem.is2DSupportDress=" + item.is2DSupportDress);
            ModelItem itemBkg = VirtualConfig.getLastSelectedVirtualModelBkg();
            String curModelName = item.getModelTypeName();
            String bkgPath = VirtualSessionBkUtils.getBkgPath(itemBkg);

            if (!is2DLiving) {
                // Not yet in 2D: a downloaded non-dress item switches with its type name and tips;
                // any other item switches with an empty name and null tips.
                boolean bFinishSendDownload = hasDownloadModel && !item.is2DSupportDress;
                String dlModelNameFinish = bFinishSendDownload ? curModelName : "";
                String[] tipsInfoParams = bFinishSendDownload ? tips : null;

                VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToVirtual2DMode(dlModelNameFinish,
                        bkgPath, tipsInfoParams);

                // Starts the cooldown window checked in onClickVirtual2DOld.
                lastChangeTo2DTime = System.currentTimeMillis();

                if (bFinishSendDownload) {
                    VirtualSessionCombineUtils.selectModel2D(isLand(), getScreenRealWidth(), getScreenRealHeight(),
                            item.name, item, null);
                    ArkUtils.send(new VirtualModelSelectedNotice());
                }
            } else {
                // Already in 2D: the selected notice is sent for any downloaded item, dress ones
                // included.
                if (hasDownloadModel) {
                    L.debug(TAG, "VirtualModelSelectedNotice send");
                    ArkUtils.send(new VirtualModelSelectedNotice());
                }

                // With a null previous selection, any downloaded non-dress item counts as a new
                // model and triggers the model and background swap.
                if ((itemPre == null || !itemPre.isSame(item.getModelItemId())) && hasDownloadModel && !item.is2DSupportDress) {
                    VirtualSessionCombineUtils.selectModel2D(isLand(), getScreenRealWidth(), getScreenRealHeight(),
                            item.name, item, null);
                    VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelName(curModelName);
                    VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelBkg(bkgPath);
                }
            }
            // Set even when the item is not downloaded, so later clicks see the 2D flag as on and
            // the post-switch cooldown no longer applies.
            VirtualModelManager.getInstance().set2DVirtualModelLiving(true);
            VirtualModelManager.getInstance().setBkVirtualModelLiving(false);
            if (VirtualInteractProviderContext.getProvider() != null) {
                VirtualInteractProviderContext.getProvider().sendVisiableEvent(false);
            }
            VirtualStatisticsManager.reportClickVirtualModel(VirtualStatisticsManager.getActor2DEngName(item),
                    VirtualStatisticsManager.getBkg2DEngName(itemBkg), true);
        } catch (Throwable e) {
            e.printStackTrace();
            L.info(TAG, "error msg=" + e.getMessage());
        }

        // Sits outside the try, so a Throwable caught above does not prevent the emotion reload.
        if (bMustResetEmotion && hasDownloadModel) {
            //为重新加载表情
            ArkUtils.send(new VirtualShowEmotionEvent());
        }

    }

    public static boolean is2DLiving() {
        return VirtualUtil.is2DLivingStrict();
    }

    /**
     * Example: id "3" gives 3 when downloaded and -1 when not; a non-numeric id throws
     * NumberFormatException.
     */
    private static int getModeIndexByStatus(ModelItem item, boolean isLiving2D, boolean hasDownloadModel) {
        int index = Integer.parseInt(item.id);
        if (!hasDownloadModel) {
            index = -1;
        }
        L.info(TAG, "getModeIndexByStatus living2d=" + isLiving2D + "-hasDownloadModel=" + hasDownloadModel + "-name=" + item.name + "-index=" + index);

        return index;
    }

    /**
     * The 2D flag is checked first, so if both flags are set this reports 2D-to-2D; with neither
     * set it reports camera-to-2D.
     */
    private static void reportClick2D(ModelItem item) {
        boolean is3D = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        if (VirtualModelManager.getInstance().is2DVirtualModelLiving()) {
            VirtualStatisticsManager.report2DT2D(item.des);
        } else if (is3D) {
            VirtualStatisticsManager.report3DT2D(item.des);
        } else {
            VirtualStatisticsManager.reportCameraT2D(item.des);
        }
    }

    private static boolean isLand() {
        return VirtualLiveConfigContext.getInstance().isLand();
    }

    /**
     * Each call builds a fresh DisplayMetrics and queries the default display through the global
     * context; width and height are fetched by separate calls.
     */
    private static int getScreenRealWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    private static int getScreenRealHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

}
