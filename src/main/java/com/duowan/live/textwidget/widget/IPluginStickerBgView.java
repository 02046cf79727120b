/*
 * Operations for a sticker's background image: set it up, set one from a string, save it.
 */
package com.duowan.live.textwidget.widget;

public interface IPluginStickerBgView {

	/**
	 * 初始化背景图
	 */
	public void initBg();

	/**
	 * 设置背景图
	 */
	public void setStickerBg(String bg);

	/**
	 * 保存所定义的背景图
	 */
	public void saveStickerBg();
}
