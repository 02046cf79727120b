/*
 * Builds mini-app containers by show form. A single app with form 1 gets a bottom panel, and a
 * list with at least one form-2 app gets a popup that holds the whole list. Every other case
 * returns null, which callers must handle.
 */
package com.dallevex.oak.miniapp.impl;

import com.dallevex.oak.miniapp.IOAKMiniAppUI;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;
import com.dallevex.oak.miniapp.container.MiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.MiniAppPopupContainer;

import java.util.ArrayList;

public final class OAKMiniAppUI implements IOAKMiniAppUI {

    @Override
    public AbsMiniAppPanelContainer createMiniAppPanel(MiniAppInfo info) {
        // showForm: 1表示bottomPanel，2表示popupPanel
        if (1 == info.getShowForm()) {
            // 创建bottomPanel浮层
            return MiniAppPanelContainer.create(info, null);
        }
        // Apps whose show form is 2 or any other value besides 1 get no panel here.
        return null;
    }

    @Override
    public AbsMiniAppPopupContainer createMiniAppPopup(ArrayList<MiniAppInfo> infoList) {
        // showForm: 1表示bottomPanel，2表示popupPanel
        boolean hasPopupApp = false;
        for (MiniAppInfo info : infoList) {
            if (2 == info.getShowForm()) {
                hasPopupApp = true;
                break;
            }
        }
        if (hasPopupApp) {
            // 创建popUpPanel浮层
            return MiniAppPopupContainer.create(infoList);
        }
        return null;
    }
}
