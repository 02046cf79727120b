/*
 * Shows a channel's videos in a RecyclerView: VideoTaskInfo items are inflated from a data-binding
 * layout and bound through TaskInfoViewHolder, while any other BaseData type gets its view type
 * and holder from BaseViewHolder's shared factory, which also receives toRefresh. updateData swaps
 * in a whole new list, and tapping a video row opens its live room.
 */
package com.dallevex.magics.homepage.feature.channeldetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.dallevex.magice.util.ViewUtil
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.BaseViewHolder
import com.dallevex.magics.homepage.core.model.RVBaseAdapter
import com.dallevex.magics.homepage.core.model.VideoTaskInfo
import com.dallevex.magics.homepage.core.model.toLiveRoom
import com.dallevex.magics.homepage.databinding.ItemSubscribeDetailVideoBinding

class ChannelDetailAdapter(val toRefresh: () -> Unit) : RVBaseAdapter() {

    companion object {
        private const val TYPE_INFO = 0 // Cell item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_INFO -> {
                val binding = DataBindingUtil.inflate<ItemSubscribeDetailVideoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_subscribe_detail_video,
                    parent,
                    false
                )
                return TaskInfoViewHolder(binding)
            }
            else -> {
                BaseViewHolder.createDefaultViewHolder(parent, viewType, toRefresh = toRefresh)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        // Other items take their type from resolveItemViewType; a result equal to TYPE_INFO (0)
        // would route them to TaskInfoViewHolder, whose bind casts to VideoTaskInfo.
        return if (item is VideoTaskInfo) {
            TYPE_INFO
        } else {
            BaseViewHolder.resolveItemViewType(item)
        }
    }

    inner class TaskInfoViewHolder(private val binding: ItemSubscribeDetailVideoBinding)
        : BaseViewHolder(binding.root) {
        /**
         * bind runs again each time a holder is reused, so the click listener is replaced each
         * time and always acts on the item of the latest bind.
         */
        override fun bind(item: BaseData) {
            val info = item as VideoTaskInfo
            binding.apply {
                video = info
                // Applies the new video immediately instead of on the next frame, so a recycled
                // row does not briefly show the previous item.
                executePendingBindings()
            }

            binding.root.click {
                // 防止快速点击
                ViewUtil.setClickInterval(it)

                val info = item as VideoTaskInfo
                info.toLiveRoom(it.context)
            }
        }
    }

    var itemList: MutableList<BaseData> = mutableListOf()
    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(itemList[position])

    /**
     * Clears and refills the adapter's own list and then redraws all rows; an empty list leaves
     * the view empty.
     */
    override fun updateData(newItems: List<BaseData>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }
}
