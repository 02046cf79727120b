/*
 * Connects the gift grid to the sticker SDK's gift data. It owns one GiftEmojiLayout and passes
 * init, the tap listener and orientation changes to it. reqDataSource asks the SDK for gifts,
 * handing over the layout's grid and itself as callback, and success loads the returned list into
 * the grid. Call init first; otherwise the grid passed is null and the layout drops the data.
 */
package com.duowan.live.textwidget.baseview

import android.content.Context
import android.content.res.Configuration
import android.widget.GridView

import com.duowan.live.IStickerGift
import com.duowan.live.bean.GiftEntity
import com.duowan.live.textwidget.manager.StickerSdkManager

import java.util.ArrayList

class GiftEmojiManager : IStickerGift.IGiftDataSourceCallback {
    private val mGiftEmojiLayout: GiftEmojiLayout = GiftEmojiLayout()

    fun init(context: Context, gridView: GridView) {
        mGiftEmojiLayout.init(context, gridView)
    }

    fun setGiftEmojiListener(listener: GiftEmojiLayout.GiftEmojiListener) {
        mGiftEmojiLayout.listener = listener
    }

    fun reqDataSource() {
        // With no gift interface available, nothing is requested and the grid keeps its current
        // content.
        if (null != StickerSdkManager.getInstance().getIStickerGift()) {
            StickerSdkManager.getInstance().getIStickerGift().reqGiftDataSource(
                -1, mGiftEmojiLayout.mGridView, this
            )
        }
    }

    private fun setData(data: ArrayList<GiftEntity?>) {
        mGiftEmojiLayout.setData(data)
    }

    override fun success(giftList: List<GiftEntity>?, hasGiftId: Int) {
        if (giftList == null) {
            return
        }

        // An ArrayList is passed through directly; any other List is copied into one.
        if (giftList is ArrayList<*>) {
            setData(giftList as ArrayList<GiftEntity?>)
        } else {
            val tmp: ArrayList<GiftEntity?> = ArrayList<GiftEntity?>()
            for (item: GiftEntity? in giftList) {
                tmp.add(item)
            }
            setData(tmp)
        }
    }

    override fun error() {}

    fun onConfigurationChanged(newConfig: Configuration) {
        mGiftEmojiLayout.onConfigurationChanged(newConfig)
    }

    companion object {
        val TAG: String = "javaClass"
    }
}
