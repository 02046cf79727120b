package com.dallevex.oak.miniapp;

import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;

import java.util.ArrayList;

/**
 * The UI interface of the Mini-App.
 */
public interface IOAKMiniAppUI {
    /**
     * Create the MiniAppPanel.
     *
     * @param miniAppInfo Mini-App information
     * @return The panel container
     */
    AbsMiniAppPanelContainer createMiniAppPanel(MiniAppInfo miniAppInfo);

    /**
     * Create the MiniAppPopup
     *
     * @param miniAppList Mini-App information list
     * @return The Popup container
     */
    AbsMiniAppPopupContainer createMiniAppPopup(ArrayList<MiniAppInfo> miniAppList);
}
