/*
 * Lets a mini-app panel container be told when it is shown or hidden.
 */
package com.dallevex.oak.miniapp.container;

/**
 * 小程序面板容器接口
 */
public interface IMiniAppPanelContainer {
    void notifyVisibilityChange(boolean isVisible);
}
