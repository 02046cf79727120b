/*
 * Carries the text a user submits from the text-effect input dialog.
 */
package com.duowan.live.aiwidget.callback

interface ITextEffectInputCallback {
    fun onTextInputCallback(text: String)
}
