package com.dallevex.live.beauty.provider.iinterface;

import com.duowan.live.helper.BeautyPanelBean;
import com.dallevex.live.beauty.provider.manager.LiveBeautyControl;

 /**
 * @description 美颜接口
 */
public interface IBeauty {
    /**
     * 隐藏"美颜入口"新功能引导菜单
     */
    void dismissBeautifyGuideMenuPop();

    /**
     * 点击美颜
     */
    void onBeautyToolBtnClick(LiveBeautyControl.BeautifyMenuLayoutConfig config, BeautyPanelBean beautyPanelBean, LiveBeautyControl.BeautifyMenuShowConfig menuShowConfig, String activityName);

    /**
     * 镜像切换
     * @param isFront
     */
    void onMirrorSwitch(boolean isFront);

    /**
     * 展示美颜引导Tips
     * @param delayTime
     */
    void showBeautifyGuideTips( int delayTime);
}
