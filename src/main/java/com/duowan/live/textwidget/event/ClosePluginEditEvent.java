package com.duowan.live.textwidget.event;

/**
 * 关闭插件编辑区域。
 */
public class ClosePluginEditEvent {
}
