/*
 * Classifies a video task as live, playback or neither, each with an integer value.
 */
package com.dallevex.magics.homepage.core.model

enum class VideoType(val value: Int) {
    LIVE(0),
    PLACKBACK(1),
    NONE(2)
}
