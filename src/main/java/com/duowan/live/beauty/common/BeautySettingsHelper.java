/*
 * Decides whether the new beauty panel is used and whether the old panel is disabled. Each
 * decision is saved in ChannelBeautyConfig, so after the first call the saved answer is returned.
 */
package com.duowan.live.beauty.common;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.beauty.base.properties.LiveBeautyProperties;
import com.dallevex.live.common.api.BaseApi;

public class BeautySettingsHelper {

    /***
     * 判断是否使用新美颜面板
     */
    public static boolean isNewVersion() {
        boolean isNewVersion;
        // Once a saved choice exists it wins; the branches below run only while no choice has been
        // saved.
        if (ChannelBeautyConfig.isNewVersionKeyExist()) {
            isNewVersion = ChannelBeautyConfig.isNewVersion();
        } else {
            //获取当前用户超清开播
            boolean isDefinitionHdLive = BeautyPanelManager.getInstance().isDefinitionHdLive();
            //配置项开关的
            boolean isClose = !(ChannelBeautyConfig.getIsShowTipCustomStyle() && ChannelBeautyConfig.getIsShowTipCustomStyle2());

            // HD-definition live forces the new panel and writes false to the per-user
            // HD-definition key; closed config switches force the old panel; otherwise the
            // new-user property decides.
            if (isDefinitionHdLive) {
                isNewVersion = true;
                setHightDefinitionLiveMode(false);
            } else if (isClose) {
                isNewVersion = false;
            } else {
                isNewVersion = LiveBeautyProperties.beautyNewUserIsNewVersion.get();
            }
            ChannelBeautyConfig.setNewVersion(isNewVersion);

            //假如当前标识为空，去设置首次标识不为null
            if (!ChannelBeautyConfig.isNewVersionFirstKeyExist()) {
                // The first choice is saved and reported only once; later changes to the version
                // flag leave it as it is.
                ChannelBeautyConfig.setNewVersionFirst(isNewVersion);
                //上报首次赋值
                BeautyReportHelper.firstAssignment(isNewVersion);
            }
        }
        return isNewVersion;
    }


    public static boolean isDisableOldBeauty() {
        boolean newDisable = ChannelBeautyConfig.isCloseNewBeauty();
        // The check runs only once: if HD mode is on at that moment, the old panel is disabled and
        // stays disabled on every later call.
        if (!ChannelBeautyConfig.hasCheckCloseNewBeauty()) {
            //假如超清开播中开启的关闭老版面板的开关
            if (BeautyConfigManager.getInstance().getIsHDMode()) {
                //使用之前状态的开关设置该字段
                ChannelBeautyConfig.setCloseNewBeauty(true);
                newDisable = true;
            }
            ChannelBeautyConfig.setHasCheckCloseNewBeauty(true);//检查过了标识
        }
        return newDisable;
    }

    //设置高清模式
    public static void setHightDefinitionLiveMode(boolean hd) {
        // The key joins the prefix, the user id and -1 for debuggable or -2 for other builds; for
        // example, user 123 on a non-debuggable build gives "hight_definition_mode123-2". The
        // write is asynchronous.
        int debuggableIndex = ArkValue.debuggable() ? -1 : -2;
        Config.getInstance(ArkValue.gContext).setBooleanAsync("hight_definition_mode" + BaseApi.getUserId().lUid + debuggableIndex, hd);
    }
}
