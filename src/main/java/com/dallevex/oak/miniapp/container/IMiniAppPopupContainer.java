/*
 * Contract for a container that adds or removes the popup belonging to a given mini app info.
 */
package com.dallevex.oak.miniapp.container;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 小程序弹框容器接口
 */
public interface IMiniAppPopupContainer {

    void addMiniAppPopup(MiniAppInfo miniAppInfo);

    void removeMiniAppPopup(MiniAppInfo miniAppInfo);

}
