/*
 * Handles taps on a 3D model tile and drives the switch into 3D virtual live. onClickImpl posts
 * notices and a report first, then stops early when 3D cannot open or the host is neither live nor
 * previewing. Otherwise it records the official edit data and picks a path: in cloud gaming it
 * only reselects the image, and a repeat tap on the current 3D model does nothing more. Any other
 * tap goes to start3DLiveImpl, which marks 3D live, saves the selection and starts the 3D session.
 * Statistics helpers report the transition type and the chosen model and background.
 */
package com.duowan.live.virtual.listener;

import android.text.TextUtils;
import android.view.View;

import com.duowan.add.VirtualClickReportUtil;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.event.VirtualClickSelectModelEvent;
import com.duowan.live.virtual.event.VirtualEditEvent;
import com.duowan.live.virtual.event.VirtualModelClickNotice;
import com.duowan.live.virtual.event.VirtualModelReportEvent;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.statistics.VirtualReportDauLiveManager;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.util.VirtualMyImageSelectMnagaer;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.google.gson.Gson;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualConfigDataManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;

/**
 * 点击切换形象 监听
 */
public class Model3DListener implements View.OnClickListener {

    private static final String TAG = "Model3DListener";
    private ModelItem mItem;

    public Model3DListener(ModelItem item) {
        mItem = item;
    }

    @Override
    public void onClick(View v) {
        onClickImpl(mItem);
    }

    /**
     * Static and independent of any view, so it can be called directly with an item; the item must
     * be non-null, since its id, name and des are read.
     */
    public static void onClickImpl(ModelItem item) {
        // The click notice and game statistic are sent before any gate, so even taps rejected by
        // canOpenVirtual3D are counted.
        ArkUtils.send(new VirtualModelClickNotice(item.getModelItemId()));
        //skin点击统计
        VirtualStatisticsManager.report3DGame();

        //判断当前页面状态
        //直播 直播预览 编辑 or other.
        boolean isPreview = VirtualLiveConfigContext.getInstance().isLivePreviewMode();
        if (!VirtualInteractProviderContext.getProvider().canOpenVirtual3D()) {
            return;
        }

        // 选中的形象重新点击
        if (item.isSelected) {
            // A re-tap on the selected model posts an extra event but carries on through the same
            // flow.
            ArkUtils.send(new VirtualClickSelectModelEvent());
        }


        PkSubDelegateHelper.getInstance().useDelegate3D();
        // Clears the editing bean before saveOfficialEditMaterial may set a new one, so a model
        // with no idol info leaves it null rather than holding the previous model's data.
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        // 清除选中flag
        ArkUtils.send(new ClickVirtualModel(true));
        //重复点击了也需要隐藏 semicircle panel
        ArkUtils.send(new VirtualImageInterface.ClickOtherImage());

        String key;
        String value;
        if (VirtualLiveConfigContext.getInstance().isLivePreviewMode()) {//预览直播中时的点击
            key = VirtualModelReportEvent.ClickPreview3DAlice.key;
            value = VirtualModelReportEvent.ClickPreview3DAlice.value;
        } else {
            //侧边栏的点击
            key = VirtualModelReportEvent.ClickLive3DAlice.key;
            value = VirtualModelReportEvent.ClickLive3DAlice.value;
        }
        // Example: key a/b/c with name x becomes a/b/x; the last segment is swapped for the item's
        // name, and the value's for des.
        key = replaseLastWord(key, item.name) + "/" + item.name;
        value = replaseLastWord(value, item.des) + "/" + item.des;
        L.debug(TAG, "key = " + key + " -- value = " + value);
        Report.event(key, value);
        // Outside a successful live and outside preview, the tap stops here after reporting,
        // without changing any model state.
        if (!VirtualLiveConfigContext.getInstance().isLivingSuccess() && !VirtualLiveConfigContext.getInstance().isLivePreviewMode()) {
            return;
        }

        // Both states are read before set2DVirtualModelLiving(false) below, so reportClick3D sees
        // the state the tap switched from.
        boolean is3DVirtualModelLiving = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean is2DVirtualModelLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();

        L.info(TAG, "is2DLiving=" + is2DVirtualModelLiving + "-is3DLiving=" + is3DVirtualModelLiving + "-isPreview=" + isPreview);

        // Reports a new virtual live only when entering 3D from a non-3D state outside preview.
        if (!is3DVirtualModelLiving && !isPreview) {
            VirtualClickReportUtil.reportVirtualLive(null, item.name);
        }
        VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
        VirtualModelManager.getInstance().setBkVirtualModelLiving(false);
        reportClick3D(is2DVirtualModelLiving, is3DVirtualModelLiving, item.des);
        //重复点击了也需要隐藏 semicircle panel
        ArkUtils.send(new VirtualImageInterface.ClickOtherImage());
        ArkUtils.send(new VirtualImageInterface.ClickVirtualImagesEvent());
        VirtualMyImageSelectMnagaer.getInstance().setOfficialImageId(item.name);
        saveOfficialEditMaterial(item);
        if (is3DVirtualModelLiving) {
            // During cloud gaming the image is reselected in the running session and the selection
            // saved, skipping start3D and the repeat-model check.
            if (VirtualSessionBusUtils.isStartCloudGaming()) {//云游戏中
                VirtualSessionBusUtils.selectOldImage();
                VirtualConfig.setLastSelected3DVirtualModel(item);
                ArkUtils.send(new VirtualModelSelectedNotice());
                if (!item.isSelected) {
                    reportVirtual(item);
                }
                return;
            }

            ModelItem temItem = VirtualConfig.getLastSelected3DVirtualModel();
            //自己切换自己 只重置数据 不改变状态
            if (temItem != null && temItem.name.equalsIgnoreCase(item.name) && temItem.is3D()) {
                L.info(TAG, "item.name == mItem.name");
                return;
            } else {
                // Passes isChangeModel true because 3D is already live; start3DLive below passes
                // false.
                start3DLiveImpl(item, true);
            }
        } else {
            start3DLive(item);
        }
        // Only a model that was not already selected is reported.
        if (!item.isSelected) {
            reportVirtual(item);
        }
    }

    private static void reportVirtual(ModelItem item) {
        ModelItem modelItemBkg = VirtualConfig.getLastSelectedVirtual3DModelBkg();
        //统计 3D虚拟形象
        VirtualStatisticsManager.reportClickVirtualModel(VirtualStatisticsManager.getActor3DEngName((item)), VirtualStatisticsManager.getBkg3DEngName(modelItemBkg), false);
    }

    /**
     * Looks up the official idol info by model name. When found, it is wrapped as an
     * official-image bean and set as the editing bean; VirtualEditEvent carries whether editing
     * data exists.
     */
    private static void saveOfficialEditMaterial(ModelItem item) {
        //有可能拿不到数据
        HuyaMyVirtualActorIdolInfo infos = VirtualConfigDataManager.getImageInfoByName(item.name);
        if (infos == null) {
            ArkUtils.send(new VirtualEditEvent(false));
            return;
        }
        VirtualImageServerBean mImageServerBean = new VirtualImageServerBean();
        //官方默认形象
        mImageServerBean.setOfficialImage(true);
        mImageServerBean.setIdolInfo(infos);
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(mImageServerBean);
        ArkUtils.send(new VirtualEditEvent(true));
        if (VirtualImageManager.isLogEnable()) {
            L.info(TAG, "saveOfficialEditMaterial=" + new Gson().toJson(infos));
        }
    }

    /**
     * A true is2DLive reports 2D-to-3D even if is3DLive is also true; with neither true, the tap
     * counts as a switch from camera.
     */
    private static void reportClick3D(boolean is2DLive, boolean is3DLive, String des) {
        //3D统计
        if (is2DLive) {
            //由 2D 切换到 3D
            VirtualStatisticsManager.report2DT3D(des);
        } else if (is3DLive) {
            //3D到3D
            VirtualStatisticsManager.report3DT3D(des);
        } else {
            //由 相机 切换到 3D
            VirtualStatisticsManager.reportCameraT3D(des);
        }
    }

    private static void start3DLive(ModelItem item) {
        start3DLiveImpl(item, false);
    }

    /**
     * The 3D flag and saved selection are set before VirtualModelSelectedNotice is posted, so
     * anything reading them on that notice sees the new model. The DAU timer is stopped and the
     * session started after that, and the loading view is shown last.
     */
    private static void start3DLiveImpl(ModelItem item, boolean isChangeModel) {
        L.info(TAG, "start3DLiveImpl isChangeModel=" + isChangeModel);
        VirtualModelManager.getInstance().set3DVirtualModelLiving(true);
        VirtualConfig.setLastSelected3DVirtualModel(item);
        ArkUtils.send(new VirtualModelSelectedNotice());
        VirtualReportDauLiveManager.stopReportTimer();
        //回调给桌面 切换顶部虚拟状态
        VirtualInteractProviderContext.getLiveLiveModeProvider().onSwitchToVirtual3DMode();

        L.info("VirtualImageModule", "VirtualImageModule Model3DListener PushStreamNameRequest");

        //状态收集模块
        VirtualSessionBusUtils.start3D(item, isChangeModel);
        VirtualUtil.startLoadingView();
    }

    /**
     * Returns originStr unchanged when it is all digits, when the replacement is empty, or when
     * its last slash is not past index 0 (so /abc stays /abc); otherwise it cuts from the last
     * slash on. Only replasceStr's emptiness is checked here.
     */
    private static String replaseLastWord(String originStr, String replasceStr) {
        if (TextUtils.isDigitsOnly(originStr) || TextUtils.isEmpty(replasceStr)) {
            return originStr;
        }
        int index = originStr.lastIndexOf("/");
        if (index > 0) {
            return originStr.substring(0, index);
        } else {
            return originStr;
        }
    }
}
