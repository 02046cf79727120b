/*
 * Relays AddCustomStickerEvent messages from the ArkUtils bus to the container's onStickerAdd,
 * passing the event's path. The presenter gets these events only after onCreate registers it, and
 * stops getting them once onDestroy unregisters it.
 */
package com.duowan.live.textwidget.presenter;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.textwidget.container.PluginStickerCustomContainer;
import com.duowan.live.textwidget.event.AddCustomStickerEvent;

public class CustomStickerPresenter extends BasePresenter {
    private PluginStickerCustomContainer mView;

    public CustomStickerPresenter(PluginStickerCustomContainer view) {
        mView = view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @IASlot(executorID = 1)
    public void onAddCustomSticker(AddCustomStickerEvent event) {
        // mView is set only in the constructor, so this check only skips events when the presenter
        // was built with a null container.
        if (mView != null) {
            mView.onStickerAdd(event.path);
        }
    }
}
