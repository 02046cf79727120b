/*
 * Game preview stream driven by surface lifecycle callbacks, preview and stream start or stop, and
 * touch events with percent coordinates and a pointer id.
 */
package com.dallevex.live.beauty.base.api

import android.view.Surface

interface IGamePreviewStream {
    fun surfaceCreate(surface: Surface)

    fun surfaceChanged(width: Int, height: Int)

    fun surfaceDestroyed()

    fun stopPreview()

    fun startStream()

    fun stopStream()

    fun onTouch(
        action: Int,
        percentX: Float,
        percentY: Float,
        pointerId: Int
    )
}
