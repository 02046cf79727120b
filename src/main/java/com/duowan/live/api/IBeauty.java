/*
 * Calls the host makes on the beauty manager: show or dismiss the first-run guide popup, open the
 * menu from the tool button, and react to mirror switching.
 */
package com.duowan.live.api;

import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.manager.LiveBeautyControl;

public interface IBeauty {

    void showBeautifyGuideTips(int delayTime);

    void onMirrorSwitch(boolean mirror);

    void onBeautyToolBtnClick(LiveBeautyControl.BeautifyMenuLayoutConfig config, BeautyPanelBean bean,
                              LiveBeautyControl.BeautifyMenuShowConfig showConfig, String event);

    void dismissBeautifyGuideMenuPop();

}
