/*
 * Static helpers that decide whether makeup may be used while an AI widget is active, and that
 * reapply the stored makeup to the stream.
 */
package com.duowan.live.beauty.makeup;

import com.duowan.auk.ArkUtils;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.base.LiveBeautySdk;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.service.ServiceCenter;

public class BeautyMakeupUtil {

    /**
     * 是否可以使用美妆
     */
    public static boolean canUseBeautyMakeup() {

        IAiWidgetControl aiWidgetControl = ServiceCenter.instance().getService(IAiWidgetControl.class);

        // With no widget service, or no widget in use, makeup is allowed. Otherwise the current
        // widget type decides.
        if ((aiWidgetControl != null ? aiWidgetControl.getUsingAIWidget() : null) == null) {
            return true;
        }

        return LiveBeautySdk.getInstance().getAiBeautyWidgetType().canUseBeautyMakeup();
    }

    /**
     * Re-sends the stored preset, but only when it is not "none" and HD mode is on.
     */
    public static void restoreBeautyMakeup() {

        String currentMakeupId = ChannelBeautyConfig.beautyMakeupType();

        if (MakeupConstants.ID_MAKEUP_NONE.equals(currentMakeupId)) {
            return;
        }

        if (!BeautyConfigManager.getInstance().getIsHDMode()) {
            return;
        }

        int makeupProgress = ChannelBeautyConfig.beautyMakeupTypeProgess(currentMakeupId);

        // The old path is empty because only the stored preset is applied here. The strength is
        // scaled the same way as on a tap: 70 becomes 0.7f.
        ArkUtils.send(new BeautyStreamEvent.SetBeautyMakeupEvent("", MakeupConstants.getMakeupEffectPath(currentMakeupId),  makeupProgress / 100f));

    }

}
