/*
 * Contract for gesture magic: showing its panel, reporting its use, and applying gesture paths to
 * a beauty stream while updating a cache of those paths that the caller owns.
 */
package com.dallevex.live.gesture.api

import android.content.Context

import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.gesturemagic.event.AiGestureEvent

import java.util.concurrent.ConcurrentHashMap

interface IGestureService {

    /**
     * The listener may be null, in which case the dismiss is not passed on.
     */
    fun showGestureMagicPanel(context: Context, dismissListener: IGestureDismissListener?)

    /**
     * Sends one feature report for gesture magic use.
     */
    fun useGestureMagicReport()

    /**
     * 设置手势数据
     */
    fun setAiGesture(
        iBeautyStream: IBeautyStream?,
        setAiGesturePath: AiGestureEvent.SetAiGesturePath,
        cacheAiGesturePathBeanMap: ConcurrentHashMap<String, String>
    )

    /**
     * 设置历史手势数据
     */
    fun setLastAIGestures(
        iBeautyStream: IBeautyStream?,
        cacheAiGesturePathBeanMap: ConcurrentHashMap<String, String>,
        pauseAIGesture: Boolean
    )
}
