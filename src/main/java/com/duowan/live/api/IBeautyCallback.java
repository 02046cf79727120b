/*
 * Host checks and actions the beauty menu relies on. The live-mode checks and canOpen gate each
 * menu item, and the other methods report usage or open the effects and material screens.
 */
package com.duowan.live.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public interface IBeautyCallback {

    /**
     * 是否是虚拟形象直播
     */
    boolean isVirtualModelLiving();

    /**
     * 是否是3D虚拟形象直播
     */
    boolean is3DVirtualModelLiving(boolean needRefreshTouch);

    /**
     * 是否是立绘直播
     */
    boolean isImageLive();

    /**
     * 是否可以开启功能
     */
    boolean canOpen(String featureKey, boolean needCheckFreedom);

    void reportImageLive();

    void reportGestureMagic();

    /**
     * 显示AI特效
     */
    void showAIWidgetDialogFragment(FragmentActivity fragmentActivity);

    /**
     * 素材
     */
    void startTextWidgetActivity(Activity activity, boolean isShowGiftCount);
}
