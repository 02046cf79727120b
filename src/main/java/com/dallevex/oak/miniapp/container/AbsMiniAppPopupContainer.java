/*
 * Base fragment for popup containers whose add and remove methods do nothing, so a subclass
 * overrides only the ones it uses.
 */
package com.dallevex.oak.miniapp.container;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.BaseFragment;

/**
 * 小程序弹框容器
 */
public abstract class AbsMiniAppPopupContainer extends BaseFragment implements IMiniAppPopupContainer {

    @Override
    public void addMiniAppPopup(MiniAppInfo miniAppInfo) {

    }

    @Override
    public void removeMiniAppPopup(MiniAppInfo miniAppInfo) {

    }
}
