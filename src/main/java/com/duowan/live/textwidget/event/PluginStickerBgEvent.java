/*
 * The outer class only groups the nested SetPluginStickerEvent, which carries a single StickerBean
 * for subscribers.
 */
package com.duowan.live.textwidget.event;

import com.duowan.live.textwidget.model.StickerBean;

public class PluginStickerBgEvent {
    public static class SetPluginStickerEvent {

        public StickerBean stickerBean;

        public SetPluginStickerEvent(StickerBean stickerBean) {
            this.stickerBean = stickerBean;
        }
    }
}
