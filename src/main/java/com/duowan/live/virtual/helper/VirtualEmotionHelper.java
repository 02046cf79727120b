/*
 * Handles taps on emotion items for the live virtual model and supplies 2D emotion lists. Each tap
 * is reported first, then routed by the model manager's state: a live 2D model wins, then a BK
 * model, and otherwise the 3D path. The 3D path needs a live 3D model plus the network and session
 * checks before the motion is sent. 2D and BK motions are played by key through the live mode
 * provider. For the one motion key that has a tip, a top snack is shown the first time, and this
 * is remembered per key in VirtualConfig.
 */
package com.duowan.live.virtual.helper;

import android.app.Activity;
import android.view.View;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.VirtualModelReportEvent;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualNetControl;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.live.virtualbase.constant.CL2DConstant;
import com.dallevex.virtual2dsession.business.util.VirtualEmotionHelperSdk;

import java.util.ArrayList;
import java.util.List;

public class VirtualEmotionHelper {

    private static final String TAG = "VirtualEmotionHelper";

    public static void onCLickEmotion(View view, VirtualActorEmotion emotion, int position) {
        boolean virWallpaper = VirtualModelManager.getInstance().is3DVirtualModelLiving();
        boolean vir2DModel = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        boolean isBkLiving = VirtualModelManager.getInstance().isBkVirtualModelLiving();

        VirtualStatisticsManager.reportClickVirtualEmotion(emotion.emotionKey);

        // Order matters here: if more than one living flag were set, 2D is chosen before BK, and
        // 3D only when neither is.
        if (vir2DModel) {
            onCLickEmotion2D(view, emotion, position);
        } else if (isBkLiving) {
            onCLickEmotion3DBK(view, emotion, position);
        } else {

            // The 3D click event is reported before the living check, so it is recorded even when
            // the toast below rejects the tap.
            Report.event(VirtualModelReportEvent.ClickLive3DemotionItem.key + emotion.emotionKey,
                    VirtualModelReportEvent.ClickLive3DemotionItem.value + emotion.emotionDesc);

            if (!VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
                ToastUtil.showToast("只有虚拟形象3D才能使用表情动作");
                return;
            }
            // The motion is sent only when data upload is allowed and a virtual living session is
            // connected. Otherwise a retry toast is shown.
            if (VirtualNetControl.shouldUploadData() && VirtualSessionBusUtils.hasConnectVirtualLiving()) {
                L.debug(TAG, "emotion.type =" + emotion.getIndex());
                VirtualSessionBusUtils.selectMotion3D(emotion);
            } else {
                ToastUtil.showToast("操作失败，请稍后重试");
            }
        }

    }

    private static void onCLickEmotion3DBK(View view, VirtualActorEmotion emotion, int position) {
        String motionKey = emotion.emotionKey;
        VirtualInteractProviderContext.getLiveLiveModeProvider().playMotion(motionKey);
    }

    private static void onCLickEmotion2D(View view, VirtualActorEmotion emotion, int position) {
        // Rechecks that the 2D model is still live, because a tap may arrive after it stopped. In
        // that case nothing is played.
        boolean nativeHasInit = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        L.info(TAG, "nativeHasInit =" + nativeHasInit);
        if (!nativeHasInit) {
            return;
        }
        String motionKey = emotion.emotionKey;
        L.info(TAG, "onCLickEmotion2D motionKey=" + motionKey);

        VirtualInteractProviderContext.getLiveLiveModeProvider().playMotion(motionKey);
        //配置每个表情动作是只提示一次
        if (!isShouldShowMotionTip(motionKey)) {
            return;
        }
        // The key is marked as shown right after the snack is requested. This happens even if
        // showGanxieMotion returned early without showing anything.
        if (!VirtualConfig.getMotionHasShowTip(motionKey)) {
            showGanxieMotion(view);
            VirtualConfig.setMotionHasShowTip(motionKey);
        }

    }

    public static boolean isShouldShowMotionTip(String motionKey) {
        return CL2DConstant.CL2D_MOTION_GANXIE.equals(motionKey);
    }

    private static void showGanxieMotion(View view) {
        if (view == null) {
            return;
        }
        // The snack needs an Activity, so a view whose context does not resolve to one shows
        // nothing.
        Activity activity = VirtualUtil.getActivityByContext(view.getContext());
        if (activity == null) {
            return;
        }
        VirtualInteractProviderContext.getVirtualTopSnack().show(activity, R.string.virtual_motion_tips, 5000);

    }


    public static List<VirtualActorEmotion> TranlsateData(List<VirtualActorEmotion> datas) {
        boolean vir2DModel = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        if (ArkValue.debuggable() && vir2DModel && datas != null && datas.size() < 5 && datas.size() >= 1) {
            VirtualActorEmotion emotion = datas.get(datas.size() - 1);
            VirtualActorEmotion vir = new VirtualActorEmotion();
            vir.emotionDesc = emotion.emotionDesc;
            vir.emotionKey = emotion.emotionKey;
            vir.ResId = emotion.ResId;
            vir.index = emotion.index;
        }

        return datas;
    }


    /**
     * Returns an empty list for a null item. Otherwise the SDK lists are initialised before the
     * item's emotions2D are filtered.
     */
    public static List<VirtualActorEmotion> get2DEmotionData(ModelItem modelItem) {
        if (modelItem == null) {
            return new ArrayList<>();
        }
        VirtualEmotionHelperSdk.initAllEmotionList();
        return VirtualEmotionHelperSdk.filterData(modelItem.emotions2D);
    }
}
