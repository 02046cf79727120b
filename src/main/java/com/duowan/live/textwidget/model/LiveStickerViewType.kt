/*
 * Defines integer constants for the camera and game sticker view types, plus an annotation kept
 * only in source.
 */
package com.duowan.live.textwidget.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class LiveStickerViewType {

    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveStickerViewTypeCons

    companion object {
        const val TYPE_CAMERA  = 0 //相机
        const val TYPE_GAME = 1 //游戏
    }
}
