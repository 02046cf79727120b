/*
 * Shows a sticker entrance button on demand. If an existing entrance view is passed, it is only
 * made visible again. Otherwise a new 48dp button is inflated from resId and attached to the main
 * view's parent, near its bottom-left corner. Removing the entrance only hides it with GONE, so
 * the caller keeps the returned view and passes it back to reuse it.
 */
package com.duowan.live.textwidget.helper

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.duowan.auk.util.L
import com.duowan.live.one.util.SystemUI
import com.duowan.live.textwidget.R
import com.dallevex.ciku.reddot.RedDotView

class StickerEntranceHelper {

    companion object {

        const val TAG = "EntranceHelper"

        fun addStickerEntrance(mainView: View?, entranceView: View?, listener: View.OnClickListener, activity: Activity?, resId: Int): View? {
            L.debug(TAG, "addStickerEntrance")
            if (activity == null) {
                return null
            }
            if (entranceView == null) {
                val parent = mainView?.parent
                // When the main view is null or its parent is not a FrameLayout, nothing is added
                // and the method returns null, because these layout params only work in a
                // FrameLayout.
                if (parent is FrameLayout) {
                    val layout = parent
                    val view = LayoutInflater.from(activity).inflate(resId, null)
                    val redDot: RedDotView = view.findViewById(R.id.rdv_sticker_new)
                    // A click first clears the new-sticker red dot, then passes the click on to
                    // the caller's listener.
                    view.setOnClickListener { v ->
                        redDot.consumeByClick()
                        listener.onClick(v)
                    }
                    val params = FrameLayout.LayoutParams(SystemUI.dpToPx(48f), SystemUI.dpToPx(48f))
                    params.gravity = Gravity.BOTTOM
                    params.leftMargin = SystemUI.dpToPx(26f)
                    params.bottomMargin = SystemUI.dpToPx(56f)
                    view.visibility = View.VISIBLE
                    layout.addView(view, params)
                    return view
                }
            } else {
                entranceView.visibility = View.VISIBLE
                return entranceView
            }
            return null
        }

        fun removeStickerEntrance(entrance: View?) {
            L.debug(TAG, "removeStickerEntrance")
            entrance?.visibility = View.GONE
        }
    }
}
