/*
 * Sends analytics events through Report.event for custom-background and hair-color actions. The
 * click events always fire, while the use events fire only when the current selection and live
 * state match.
 */
package com.duowan.live.virtual.helper;

import com.duowan.live.one.module.report.Report;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.fragment.VirtualImageHairColorHelper;
import com.duowan.live.virtual.model.ModelItem;

public class VirtualReportManager {

    public static void reportSaveCustomBkg() {
        Report.event("Click/Preview/Avatar/background/upload","点击/预览页/虚拟形象/背景/上传背景");
    }
    public static void reportUseCustomBkg() {
        ModelItem model2DData = VirtualConfig.getLastSelectedVirtualModelBkg();
        // Fires only when the last selected background is custom and a virtual model is currently
        // live.
        if (model2DData!= null&& model2DData.isCustomBkg() && VirtualModelManager.getInstance().isVirtualModelLiving()){
            Report.event("Use/Live2/Avatar/background/selfbackground","使用/直播间/虚拟形象/背景/选择自定义背景");
        }
    }

    public static void reportCLickHairColor(){
        Report.event("Click/Live2/Avatar/Image/custom/HairColor","点击/预览页/虚拟形象/2D形象/修改发色");
    }

    public static void reportUseHairColor(){
        // Skipped when the model has no extra hair colors. The name falls back to "Alice" when
        // nothing is selected, and the zero-based index is shifted by one, so index 0 reports
        // HairColor_1.
        boolean  hairEnable = VirtualImageHairColorHelper.isVirtualHairHasMore();
        if (!hairEnable){
            return;
        }
        ModelItem lastSelectedVirtualModel = VirtualConfig.getLastSelectedVirtualModel();
        String virtualMobileId = "Alice";
        if (lastSelectedVirtualModel != null){
            virtualMobileId =lastSelectedVirtualModel.name;
        }
        int hairColorIndex = VirtualImageHairColorHelper.getHairColorIndex();
        Report.event("Use/Live2/Avatar/Image/"+virtualMobileId+"/HairColor_"+(hairColorIndex+1),"使用/直播间/虚拟形象/2D形象/形象名称/发色号");
    }
}
