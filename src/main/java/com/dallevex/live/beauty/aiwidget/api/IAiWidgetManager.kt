/*
 * Lifecycle-bound handler that takes the initial SetAIWidget event and applies AI widget state to
 * a beauty stream.
 */
package com.dallevex.live.beauty.aiwidget.api

import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent
import com.dallevex.live.beauty.base.api.IBeautyStream

interface IAiWidgetManager {

    fun onSetInitAIWidget(event: AIWidgetEvent.SetAIWidget)

    fun update(api: IBeautyStream)

    fun onCreate()

    fun onDestroy()
}
