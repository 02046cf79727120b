/*
 * Handles taps on a background tile in the virtual model list. A tap is refused with a toast
 * unless a virtual model is live. For a 3D model it also waits out loading and 3D PK before
 * selecting the background through the 3D session. For 2D it either posts a download notice or
 * applies the background. Once a background is applied, the choice is saved in VirtualConfig and
 * changeListUi refreshes the list and reports the click.
 */
package com.duowan.live.virtual.listener;

import android.view.View;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.VirtualModelDownloadNotice;
import com.duowan.live.virtual.event.VirtualModelReportEvent;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.pk.Virtual3DPKStatusManager;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtual.util.session.VirtualSessionCombineUtils;

public class BackgroundListener implements View.OnClickListener {
    private static final String TAG = "BackgroundListener";
    protected ModelItem mItem;

    public BackgroundListener(ModelItem item) {
        mItem = item;
    }

    @Override
    public void onClick(View v) {
        //如果没选形象 提示用户选形象
        if (!VirtualModelManager.getInstance().isVirtualModelLiving()) {
            ArkToast.show("请先选择形象");
            return;
        }

        //3d时候设置背景
        if (VirtualModelManager.getInstance().is3DVirtualModelLiving()) {

            if (VirtualModelManager.getInstance().isLoading()) {
                ArkToast.show("形象加载中，请稍后再试");
                return;
            }

            if (Virtual3DPKStatusManager.getInstance().isIs3DPK()) {
                ArkToast.show("巅峰对决中，不可切换背景");
                return;
            }

            try {
                // A NumberFormatException from the 3D selection is only printed; the selection is
                // still saved, the list refreshed and the click reported below.
                VirtualSessionBusUtils.select3DBkg(mItem.name);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            VirtualConfig.setLastSelectedVirtualModelBkg3D(mItem);
            changeListUi(mItem);
            VirtualStatisticsManager.reportClickVirtualBkg();

        //2d时候设置背景
        } else {
            // 未下载 && 非默认背景
            if (!VirtualModelManager.isDownLoaded2DBkg(mItem) && !mItem.isDefBkg) {
                // Not yet downloaded and not a default background: only a download notice is
                // posted, and nothing is applied or reported here.
                ArkUtils.send(new VirtualModelDownloadNotice(mItem));
            }else {
                onClickAfterDown(mItem);
                VirtualStatisticsManager.reportClickVirtualBkg();
            }
        }
    }

    /**
     * Applies a 2D background. Any exception from the session call is printed and swallowed, and
     * the item is saved as the last 2D background regardless.
     */
    public static void onClickAfterDown(ModelItem item) {
        //获取当前状态
        boolean is2DLiving = VirtualModelManager.getInstance().is2DVirtualModelLiving();
        try {
            VirtualSessionCombineUtils.selectModelBkg(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VirtualConfig.setLastSelectedVirtualModelBkg(item);
        changeListUi(item);
    }


    /**
     * The report key and value are the ClickLive2AvatarBackground constants with the item's event
     * and des appended.
     */
    public static void changeListUi(ModelItem item) {
        //页面处理
        ArkUtils.send(new VirtualModelSelectedNotice());
        //埋点报道
        Report.event(VirtualModelReportEvent.ClickLive2AvatarBackground.key + item.event, VirtualModelReportEvent.ClickLive2AvatarBackground.value + item.des);
    }
}
