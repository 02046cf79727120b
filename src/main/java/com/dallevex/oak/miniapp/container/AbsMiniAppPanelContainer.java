/*
 * Base class for panel containers that stores an optional load listener for subclasses to notify.
 * It gives notifyVisibilityChange an empty default, so a subclass overrides it only when it needs
 * to.
 */
package com.dallevex.oak.miniapp.container;

import com.dallevex.oak.miniapp.container.internal.BaseMiniAppContainer;
import com.dallevex.oak.miniapp.listener.OnMiniAppLoadListener;

/**
 * 小程序面板容器基类
 */
public abstract class AbsMiniAppPanelContainer extends BaseMiniAppContainer implements IMiniAppPanelContainer{
    OnMiniAppLoadListener mOnMiniAppLoadListener = null;

    public void setOnMiniAppLoadListener(OnMiniAppLoadListener onMiniAppLoadListener) {
        mOnMiniAppLoadListener = onMiniAppLoadListener;
    }

    @Override
    public void notifyVisibilityChange(boolean isVisible) {
    }
}
