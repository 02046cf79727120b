/*
 * Shows a list of GiftEntity icons in a GridView and reports taps. init wires a private
 * BaseAdapter into the grid and picks 8 columns in landscape or 4 in portrait. It must run before
 * setData, because setData and onConfigurationChanged do nothing while the adapter is null.
 * setData replaces the adapter's list and refreshes the grid, and onConfigurationChanged
 * recomputes the column count from the new orientation. Taps reach listener only for positions
 * holding a GiftEntity.
 */
package com.duowan.live.textwidget.baseview

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView

import com.duowan.auk.ui.utils.UIUtils
import com.duowan.live.bean.GiftEntity
import com.duowan.live.textwidget.R

class GiftEmojiLayout {
    /**
     * Read at tap time, so it can be set before or after init; while it is null, taps are dropped.
     */
    var listener: GiftEmojiListener? = null
    var mGridView: GridView? = null
    private var mAdapter: GridAdapter? = null
    var isLand: Boolean = false

    fun init(context: Context, gridView: GridView) {
        mAdapter = GridAdapter(context, null)
        isLand = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        gridView.numColumns = if (isLand) 8 else 4
        mGridView = gridView
        gridView.adapter = mAdapter
        gridView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val data =
                    parent.getAdapter().getItem(position)
                // getItem returns null past the end or for a null entry, so such taps are not
                // reported.
                if (data is GiftEntity) {
                    listener?.onEmojiItemClick(position, data)
                }
            }
    }

    fun setData(data: ArrayList<GiftEntity?>?) {
        if (mAdapter != null) {
            mAdapter!!.setData(data)
        }
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (mGridView != null) {
            mGridView!!.numColumns = if (isLand) 8 else 4
        }
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Keeps its own list: the constructor and setData copy the entries, so later edits to the
     * caller's list show only after another setData.
     */
    private class GridAdapter(val mContext: Context, data: ArrayList<GiftEntity?>?) :
        BaseAdapter() {
        private val mDatas: ArrayList<GiftEntity?> = ArrayList()

        init {
            if (data != null) {
                mDatas.addAll(data)
            }
        }

        fun setData(data: List<GiftEntity?>?) {
            mDatas.clear()
            if (data != null) {
                mDatas.addAll(data)
            }
        }

        override fun getCount(): Int {
            return mDatas.size
        }

        override fun getItem(position: Int): Any? {
            // Positions at or past the size yield null instead of throwing.
            return if (position < mDatas.size) mDatas[position] else null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val holder: ViewHolder
            // Recycles rows: a new row stores its ViewHolder in the tag and a reused row reads it
            // back, so findViewById runs once per row.
            if (convertView == null) {
                convertView = UIUtils.inflate(mContext, R.layout.gift_emoji_item, parent, false)
                holder = ViewHolder()
                holder.ivGift = convertView.findViewById<ImageView>(R.id.iv_gift)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            val item = getItem(position)
            if (item is GiftEntity) {
                // A gift without a drawable shows the default gift icon.
                if (item.drawable != null) {
                    holder.ivGift?.setImageDrawable(item.drawable)
                } else {
                    holder.ivGift?.setImageResource(R.drawable.default_gift_icon)
                }
            }
            return convertView
        }

        class ViewHolder {
            var ivGift: ImageView? = null
        }
    }

    interface GiftEmojiListener {
        fun onEmojiItemClick(position: Int, data: GiftEntity?)
    }
}
