/*
 * Shows a profile's list of BaseData items in a RecyclerView. VideoTaskInfo items get a data-bound
 * video card whose image opens the live room when tapped. Every other item is typed and built by
 * BaseViewHolder's shared helpers, which also receive the login and refresh callbacks. updateData
 * swaps in the whole list at once.
 */
package com.dallevex.magics.homepage.feature.profile

import android.view.LayoutInflater
import android.view.View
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
import com.dallevex.magics.homepage.databinding.ItemProfileVideoBinding

class ProfileAdapter(
    val toLogin: () -> Unit,
    val toRefresh: () -> Unit
) : RVBaseAdapter() {

    var itemList: MutableList<BaseData> = mutableListOf()

    companion object {
        private const val TYPE_INFO = 0
    }

    /**
     * VideoTaskInfo maps to TYPE_INFO (0); any other item's type comes from resolveItemViewType,
     * and onCreateViewHolder hands every type except 0 back to createDefaultViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (itemList[position]) {
        is VideoTaskInfo -> TYPE_INFO
        else -> BaseViewHolder.resolveItemViewType(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            TYPE_INFO -> VideoViewHolder(
                DataBindingUtil.inflate<ItemProfileVideoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_profile_video, parent, false
                )
            )
            else -> BaseViewHolder.createDefaultViewHolder(parent, viewType, toLogin, toRefresh)
        }

    override fun getItemCount(): Int = itemList.size

    /**
     * Copies the new items into this adapter's own list, then notifyDataSetChanged rebinds every
     * visible row without item animations.
     */
    override fun updateData(newItems: List<BaseData>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(itemList[position])

    }

    inner class VideoViewHolder(private val binding: ItemProfileVideoBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(item: BaseData) {
            // The cast holds because only TYPE_INFO rows, which are VideoTaskInfo items, get a
            // VideoViewHolder.
            binding.video = item as VideoTaskInfo
            binding.executePendingBindings()
            // The click listener is set again on each bind, so a recycled view opens the item
            // currently bound to it.
            binding.root.findViewById<View>(R.id.videoImageView).click {
                ViewUtil.setClickInterval(it)
                (item as VideoTaskInfo).toLiveRoom(it.context)
            }
        }
    }
}
