/*
 * Contract for letting the beauty panel load an AI widget: it tracks the widget in use, builds a
 * manager for a possibly null beauty stream, fetches live beauty data, pushes a BeautyStreamConfig
 * through that manager into a stream, and opens the widget dialog.
 */
package com.dallevex.live.beauty.aiwidget.api

import androidx.fragment.app.FragmentManager
import com.dallevex.live.beauty.aiwidget.bean.AiWidget
import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.beauty.base.bean.BeautyStreamConfig

/**
 * @Feature: 实现美颜面板加载AIWidget功能
 */
interface IAiWidgetControl {

    fun getUsingAIWidget(): AiWidget?

    fun setUseAIWidgeNull()

    fun setUsingAiWidget()

    fun getAIWidgetManager(api: IBeautyStream?): IAiWidgetManager

    fun fetchLiveBeauty()

    fun updateBeauty(
       configs: BeautyStreamConfig,
       api: IBeautyStream,
       aiWidgetManager: IAiWidgetManager?
   )

    fun showAIWidgetDialogFragment(fragmentManager: FragmentManager)
}
