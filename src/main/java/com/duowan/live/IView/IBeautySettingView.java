package com.duowan.live.IView;

/**
 * The beauty settings panel (portrait or landscape dialog).
 */
public interface IBeautySettingView {
}
