/*
 * Shows subscribed channels in a RecyclerView as rows with one or two videos, and hands any other
 * item to BaseViewHolder's default view types. updateData replaces the whole list, getItemViewType
 * picks a type from each item's runtime class, onCreateViewHolder inflates the matching layout,
 * and bind wires clicks and the selection checkbox again for each item. The host supplies
 * callbacks that open channel details, report checkbox changes and answer whether edit mode is on
 * and whether a channel id is selected. While edit mode is on, taps on videos and rows do nothing.
 */
package com.dallevex.magics.homepage.feature.subscribe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.databinding.DataBindingUtil

import com.dallevex.magice.util.ViewUtil
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.BaseViewHolder
import com.dallevex.magics.homepage.core.model.ChannelMultipleVideos
import com.dallevex.magics.homepage.core.model.ChannelSingleVideo
import com.dallevex.magics.homepage.core.model.RVBaseAdapter
import com.dallevex.magics.homepage.core.model.SubscribeChannel
import com.dallevex.magics.homepage.core.model.toLiveRoom
import com.dallevex.magics.homepage.databinding.ItemSubscribeMutipleVideoBinding
import com.dallevex.magics.homepage.databinding.ItemSubscribeSingleVideoBinding

class SubscribeAdapter(
        val toDetailActivity: (Long, String) -> Unit,
        val toLogin: () -> Unit,
        val toRefresh: () -> Unit,
        val checkBoxClick: (Boolean, SubscribeChannel) -> Unit,
        val getEditMode: () -> Boolean,
        val getSelectStatus: (Long) -> Boolean,
) : RVBaseAdapter() {

    /**
     * Positions passed to getItemViewType and onBindViewHolder index straight into this list, so
     * it must match what the RecyclerView was last notified of.
     */
    var itemList = mutableListOf<BaseData>()

    companion object {
        // Only these two values pick the local holders; any other value returned by
        // resolveItemViewType goes to createDefaultViewHolder.
        private const val TYPE_SINGLE = 0
        private const val TYPE_MULTIPLE = 1
    }

    /**
     * The elements are copied rather than the caller's list being kept, and notifyDataSetChanged
     * rebinds every visible row without diffing.
     */
    override fun updateData(newItems: List<BaseData>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        TYPE_SINGLE -> SingleVideoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_subscribe_single_video, parent, false))
        TYPE_MULTIPLE -> MultipleVideoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_subscribe_mutiple_video, parent, false))
        else -> BaseViewHolder.createDefaultViewHolder(parent, viewType, toLogin, toRefresh)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * For example, a ChannelMultipleVideos item gives 1, so onCreateViewHolder inflates
     * item_subscribe_mutiple_video for it.
     */
    override fun getItemViewType(position: Int): Int = when (itemList[position]) {
        is ChannelSingleVideo -> TYPE_SINGLE
        is ChannelMultipleVideos -> TYPE_MULTIPLE
        else -> BaseViewHolder.resolveItemViewType(itemList[position])
    }

    inner class SingleVideoViewHolder(private val binding: ItemSubscribeSingleVideoBinding) : BaseViewHolder(binding.root) {
        /**
         * The checkbox is looked up once per holder and reused for every item bound to it later.
         */
        val checkbox = binding.root.findViewById<CheckBox>(R.id.select)
        override fun bind(item: BaseData) {
            // Detach the listener so restoring the checked state below does not report a click
            this.checkbox.setOnCheckedChangeListener(null)
            val videoItem = (item as ChannelSingleVideo)
            binding.singleVideo = videoItem
            binding.executePendingBindings()
            // Listeners are set again on every bind so that a recycled holder's lambdas capture
            // the current item, not the one it showed before.
            binding.root.findViewById<View>(R.id.buttonFirst).click {
                ViewUtil.setClickInterval(it)
                // In edit mode the tap is swallowed, so the user can only change the checkbox.
                if (!getEditMode())
                    (item as ChannelSingleVideo).videoFirst.toLiveRoom(it.context)
            }
            binding.root.click {
                ViewUtil.setClickInterval(it)
                if (!getEditMode())
                    toDetailActivity((item as ChannelSingleVideo).lChannelId, (item as ChannelSingleVideo).channelName)
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                checkBoxClick.invoke(isChecked, item as SubscribeChannel)
            }
            // The checked state is read by channel id, so a recycled row shows this channel's
            // selection rather than the previous item's.
            checkbox.isChecked = getSelectStatus.invoke(videoItem.lChannelId)
        }
    }

    /**
     * Same flow as the single-video holder, with a second button for the channel's second video.
     */
    inner class MultipleVideoViewHolder(private val binding: ItemSubscribeMutipleVideoBinding) : BaseViewHolder(binding.root) {
        val checkbox = binding.root.findViewById<CheckBox>(R.id.select)
        override fun bind(item: BaseData) {
            // Detach the listener so restoring the checked state below does not report a click
            this.checkbox.setOnCheckedChangeListener(null)
            val videoItem = (item as ChannelMultipleVideos)
            binding.multipleVideo = videoItem
            binding.executePendingBindings()
            binding.root.findViewById<View>(R.id.buttonFirst).click {
                ViewUtil.setClickInterval(it)
                if (!getEditMode())
                    (item as ChannelMultipleVideos).videoFirst.toLiveRoom(it.context)
            }
            // buttonSecond opens videoSecond in the same way buttonFirst opens videoFirst.
            binding.root.findViewById<View>(R.id.buttonSecond).click {
                ViewUtil.setClickInterval(it)
                if (!getEditMode())
                    (item as ChannelMultipleVideos).videoSecond.toLiveRoom(it.context)
            }
            // A tap on the row outside the buttons opens the channel detail with its id and name.
            binding.root.click {
                ViewUtil.setClickInterval(it)
                if (!getEditMode())
                    toDetailActivity((item as ChannelMultipleVideos).lChannelId, (item as ChannelMultipleVideos).channelName)
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                checkBoxClick.invoke(isChecked, item as SubscribeChannel)
            }
            // The selection is restored per channel id here too, so reused rows do not carry over
            // stale checks.
            checkbox.isChecked = getSelectStatus.invoke(videoItem.lChannelId)
        }
    }
}
