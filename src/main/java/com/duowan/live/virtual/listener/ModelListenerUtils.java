/*
 * Splits the 2D model click into steps that can be called separately, each returning true to stop
 * the chain. The steps are a null guard, timing and PK gating that also stamps and broadcasts the
 * click, and a same-model check. onClickVirtual2D chains them, then sends a download notice for an
 * undownloaded non-dress model or hands the item to the dress or non-dress listener.
 * onClickModelBeforeDown switches the live mode into 2D and, only for a downloaded model, records
 * the selection and notifies. onClickAfterDownload applies a finished model to the 2D session.
 * This class keeps its own static lastClickTime and lastChangeTo2DTime, separate from those in
 * ModelListener.
 */
package com.duowan.live.virtual.listener;

import android.content.Context;
import android.util.DisplayMetrics;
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
import com.duowan.live.virtual.event.VirtualModelClickNotice;
import com.duowan.live.virtual.event.VirtualModelDownloadNotice;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.event.VirtualShowEmotionEvent;
import com.duowan.live.virtual.manager.StopCloudGameManager;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.pk.Virtual3DPKStatusManager;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualSessionBkUtils;
import com.duowan.live.virtual.util.session.VirtualSessionCombineUtils;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;

public class ModelListenerUtils {
    private static final String TAG = "ModelListenerUtils";
    /**
     * Static so the 800 ms debounce is shared by every caller of this class; it is independent of
     * ModelListener's timestamp.
     */
    private static long lastClickTime;

    public static void onClickVirtual2D(ModelItem item, boolean isStartForce) {
        //1. 识别打印信息，并识别是否有数据？
        if (clickModelLogMsg(item)) {
            return;
        }

        //2. 判断现在的条件是否适合点击，不适合不执行，一些冷却时间？
        if (clickModelCondition(item, isStartForce)) {
            return;
        }

        //3. 点击的目标是否为，当前选中将要激活的目标 【相同的条件】
        if (clickModelSame(item)) {
            return;
        }

        //4. 如果条件满足 后续执行去，判断是否下载此模型
        boolean isDown = VirtualModelManager.isDownloaded(item);
        // Download is checked only for non-dress models; dress models go to their listener whether
        // downloaded or not.
        if (!item.is2DSupportDress) {
            if (!isDown) {
                //5a. 未下载时
                ArkUtils.send(new VirtualModelDownloadNotice(item));
                L.info(TAG, "!VirtualModelManager.isDownloaded(mItem)");
                return;
            }
            VirtualModelListener.onClickVirtual2DAfterCheckout(item, isStartForce);
        } else {
            VirtualModelDressListener.onClickVirtual2DAfterCheckout(item, isStartForce);
        }
    }

    /**
     * 设置为LOG打印点击部分
     * @param item  模型信息
     */
    public static boolean clickModelLogMsg(ModelItem item) {
        // Returns true for a null item so the caller stops before any later step dereferences it.
        if (item == null) {
            L.error(TAG, "onClickVirtual2D mItem == null");
            return true;
        }
        boolean debuggable = ArkValue.debuggable();
        L.info(TAG, "mItem=" + item + "-mItem=" + item + "-debuggable=" + debuggable);
        return false;
    }

    /**
     * 进行【点击】事件前的条件筛选，不满足则不执行，满足则继续执行；
     * @param item 模型信息
     */

    public static boolean clickModelCondition(ModelItem item, boolean isStartForce) {
        // Passing has side effects: lastClickTime is stamped, PK and cloud-edit state cleared, and
        // the click notice sent and cached. A second call for the same tap within 800 ms is
        // therefore rejected.
        boolean isPreview = VirtualLiveConfigContext.getInstance().isLivePreviewMode();
        if (Virtual3DPKStatusManager.getInstance().isIs3DPK() && VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
            ToastUtil.showToast("巅峰对决中，不能进行此功能");
            return true;
        }
        boolean is2DLiving = is2DLiving();
        boolean living2d = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        long nowTime = System.currentTimeMillis();
        long timeClick = nowTime - lastClickTime;
        long timeChange = nowTime - lastChangeTo2DTime;
        L.info(TAG, "lastClickTime =" + lastClickTime + "--offsetTime=" + timeClick + "--living2d="
                + living2d + "-changeLiveModeTime=" + timeChange + "-is2Dliving=" + is2DLiving + "--isStartForce=" + isStartForce
                + "-isPreview=" + isPreview);
        // Example: last accepted click at 5000 and a call at 5600 give 600, below 800, so it
        // returns true and the caller stops.
        if (lastClickTime > 0 && timeClick < 800) {
            return true;
        }
        // Measured from this class's lastChangeTo2DTime, which onClickModelBeforeDownCom sets;
        // while that is 0 the check cannot fire.
        if (!living2d && timeChange <= 2800 && timeChange > 0 && !isStartForce) {
            return true;
        }
        PkSubDelegateHelper.getInstance().setDelegate(null);
        lastClickTime = nowTime;
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        ArkUtils.send(new ClickVirtualModel(false));

        VirtualModelClickNotice notice = new VirtualModelClickNotice(item.getModelItemId()).setItem(item);
        ArkUtils.send(notice);
        VirtualLiveCacheHelper.getInstance().setCacheItem(notice);
        if (!living2d && !isPreview) {
            VirtualClickReportUtil.reportVirtualLive(item.name, null);
        }
        return false;
    }

    public static boolean clickModelSame(ModelItem item) {
        ModelItem itemPre = VirtualConfig.getLastSelectedVirtualModel();
        // Ignores a re-tap only for an already selected non-dress model while 2D is strictly live.
        if (itemPre != null && itemPre.isSame(item.getModelItemId()) && is2DLiving() && !item.is2DSupportDress) {
            L.info(TAG, "click name=" + itemPre.name);
            return true;
        }
        return false;
    }

    /**
     * Performs no download check; routes by dress support exactly as onClickVirtual2DAfterCheckout
     * does.
     */
    public static void clickModelCheckDownload(ModelItem item, boolean isStartForce) {
        if (item.is2DSupportDress) {
            VirtualModelDressListener.onClickVirtual2DAfterCheckout(item, isStartForce);
        } else {
            VirtualModelListener.onClickVirtual2DAfterCheckout(item, isStartForce);
        }
    }

    public static void onClickVirtual2DAfterCheckout(ModelItem item, boolean isStartForce) {
        if (item.is2DSupportDress) {
            VirtualModelDressListener.onClickVirtual2DAfterCheckout(item, isStartForce);
        } else {
            VirtualModelListener.onClickVirtual2DAfterCheckout(item, isStartForce);
        }
    }

    public static void onClickModelBeforeDown(ModelItem item, boolean bMustResetEmotion, String[] tips) {
        // The mode switch runs for every item; selection bookkeeping and notices run only for a
        // downloaded one.
        boolean hasDownloadModel = VirtualModelManager.isDownloaded(item, false);
        // Captured before the Com step changes the mode flags, so both steps work from the same
        // pre-switch value.
        boolean is2DLiving = is2DLiving();

        onClickModelBeforeDownCom(item, bMustResetEmotion, hasDownloadModel, is2DLiving, tips);
        if (hasDownloadModel) {
            onClickModelBeforeDownExist(item, bMustResetEmotion, hasDownloadModel, is2DLiving);
        }
    }

    /**
     * Stamped when onClickModelBeforeDownCom switches into 2D; read by the cooldown in
     * clickModelCondition.
     */
    private static long lastChangeTo2DTime;

    private static void onClickModelBeforeDownCom(ModelItem item, boolean bMustResetEmotion,
                                                  boolean hasDownloadModel, boolean is2DLiving, String[] tips) {
        //3D数据上报
        VirtualListenerUtil.reportVirtualNoLoadSuccessWhenClose();
        VirtualStatisticsManager.report3DGame();
        // Called before the 3D flag is cleared below so the switch source is classified from the
        // flags as they were.
        reportClick2D(item);
        if (VirtualModelManager.getInstance().is3DVirtualModelLiving()) { //切换到2D当前如果游戏开启，关闭游戏
            StopCloudGameManager.stopCloudGame();
        }
        VirtualModelManager.getInstance().set3DVirtualModelLiving(false);

        // Previous selection, read before onClickModelBeforeDownExist can replace it.
        ModelItem itemPre = VirtualConfig.getLastSelectedVirtualModel();
        L.info(TAG, "living2d=" + is2DLiving);
        ModelItem itemBkg = VirtualConfig.getLastSelectedVirtualModelBkg();
        String bkgPath = VirtualSessionBkUtils.getBkgPath(itemBkg);

        if (!is2DLiving) {
            // The type name and tips are passed here whether or not the item is downloaded or
            // supports dress.
            VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToVirtual2DMode(item.getModelTypeName(),
                    bkgPath, tips);
            lastChangeTo2DTime = System.currentTimeMillis();
        } else if (itemPre == null || !itemPre.isSame(item.getModelItemId())) {
            //切人切背景
            VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelName(item.getModelTypeName());
            VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelBkg(bkgPath);
        }

        // Set regardless of download state, which turns off the cooldown for later clicks.
        VirtualModelManager.getInstance().set2DVirtualModelLiving(true);

        if (VirtualInteractProviderContext.getProvider() != null) {
            VirtualInteractProviderContext.getProvider().sendVisiableEvent(false);
        }

        VirtualStatisticsManager.reportClickVirtualModel(VirtualStatisticsManager.getActor2DEngName(item),
                VirtualStatisticsManager.getBkg2DEngName(itemBkg), true);
    }

    private static void onClickModelBeforeDownExist(ModelItem item, boolean bMustResetEmotion,
                                                    boolean hasDownloadModel, boolean is2DLiving) {
        if (hasDownloadModel) {
            // Dress items are recorded as last selected here as well, since only the download
            // state is checked.
            VirtualConfig.setLastSelectedVirtualModel(item);
        }
        if (hasDownloadModel) {
            ArkUtils.send(new VirtualModelSelectedNotice());
        }
        if (bMustResetEmotion && hasDownloadModel) {
            //为重新加载表情
            ArkUtils.send(new VirtualShowEmotionEvent());
        }
    }

    // <editor-fold defaultstate="collapsed" desc="  下载完成后执行">
    public static void onClickAfterDownload(ModelItem item, String[] tips) {
        // Tips are forwarded to selectModel2D; no DAU report is made on this path.
        boolean hasDownloadModel = VirtualModelManager.isDownloaded(item);
        VirtualSessionCombineUtils.selectModel2D(isLand(), getScreenRealWidth(), getScreenRealHeight(),
                item.name, item, tips);
        ArkUtils.send(new VirtualModelSelectedNotice());
        VirtualConfig.setLastSelectedVirtualModel(item);
        ArkUtils.send(new VirtualShowEmotionEvent());
        ModelItem itemBkg = VirtualConfig.getLastSelectedVirtualModelBkg();
        String bkgKey = itemBkg != null ? itemBkg.getBkgKey() + "" : VirtualSessionConstant.getCL2DDefBkgKey();
        String bkgPath = VirtualSessionBkUtils.getBkgPath(itemBkg);
        VirtualInteractProviderContext.getLiveLiveModeProvider().onUpdate2DModelBkg(bkgPath);

        L.info(TAG, "onClickAfterDownload mItem=" + item + "--bkgKey=" + bkgPath + "-isDownLoaded=" + hasDownloadModel);
    }

    private static int getModeIndexByStatus(ModelItem item, boolean isLiving2D, boolean hasDownloadModel) {
        // Example: id "7" gives 7 when downloaded and -1 when not; a non-numeric id throws
        // NumberFormatException.
        int index = Integer.parseInt(item.id);
        if (!hasDownloadModel) {
            index = -1;
        }
        L.info(TAG, "getModeIndexByStatus living2d=" + isLiving2D + "-hasDownloadModel=" + hasDownloadModel + "-name=" + item.name + "-index=" + index);

        return index;
    }

    private static boolean isLand() {
        return VirtualLiveConfigContext.getInstance().isLand();
    }

    /**
     * Builds a fresh DisplayMetrics on each call from the default display of the global context.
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

    /**
     * The 2D flag wins if both flags are set; with neither set the switch is reported as
     * camera-to-2D.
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


    private static boolean is2DLiving() {
        return VirtualUtil.is2DLivingStrict();
    }

    public static void cacheLastClickModel(ModelItem item) {
        // The same notice object is both broadcast and cached, so the cache holds exactly what
        // listeners received.
        VirtualModelClickNotice notice = new VirtualModelClickNotice(item.getModelItemId()).setItem(item);
        ArkUtils.send(notice);
        VirtualLiveCacheHelper.getInstance().setCacheItem(notice);
    }
}
