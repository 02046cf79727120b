/*
 * Fills a RecyclerView from a mixed list, drawing followed-anchor entries as data-bound cards and
 * handing every other item to default holders from BaseViewHolder. updateData swaps the list,
 * getItemViewType chooses a layout per item, and onBindViewHolder passes the item to its holder's
 * bind. Each anchor card shows its first video, or a fallback from emptyVideoTaskInfo, loads a
 * cover image, and sends taps either into a live room or to the profile callback.
 */
package com.dallevex.magics.homepage.feature.follow

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.BaseViewHolder
import com.dallevex.magics.homepage.core.model.FollowAnchorInfo
import com.dallevex.magics.homepage.core.model.RVBaseAdapter
import com.dallevex.magics.homepage.core.model.VideoTaskInfo
import com.dallevex.magics.homepage.core.model.VideoType
import com.dallevex.magics.homepage.core.model.emptyVideoTaskInfo
import com.dallevex.magics.homepage.core.model.toLiveRoom
import com.dallevex.magics.homepage.databinding.ItemFollowBinding

class FollowAdapter(
    val toProfile: (Long) -> Unit,
    val toLogin: () -> Unit,
    val toRefresh: () -> Unit,
) : RVBaseAdapter() {

    companion object {
        /**
         * Any view type other than this one falls to the else branch in onCreateViewHolder.
         */
        private const val TYPE_INFO = 0
    }

    /**
     * getItemCount, getItemViewType and onBindViewHolder all read this list, so changes made
     * outside updateData are not announced to the RecyclerView.
     */
    var itemList = mutableListOf<BaseData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_INFO -> {
                val binding = DataBindingUtil.inflate<ItemFollowBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_follow,
                    parent,
                    false
                )
                FollowInfoViewHolder(binding)
            }
            else -> BaseViewHolder.createDefaultViewHolder(parent, viewType, toLogin, toRefresh)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Replaces everything and redraws every row, so no per-item change animations run.
     */
    override fun updateData(newItems: List<BaseData>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is FollowAnchorInfo -> TYPE_INFO
            else -> BaseViewHolder.resolveItemViewType(itemList[position])
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(itemList[position])
    }


    inner class FollowInfoViewHolder(private val binding: ItemFollowBinding) :
        BaseViewHolder(binding.root) {

        val videoImage: ImageView = binding.root.findViewById(R.id.videoImage)

        override fun bind(item: BaseData) {
            // getItemViewType sends only FollowAnchorInfo to this holder; any other item would
            // make the cast throw.
            item as FollowAnchorInfo
            // With an empty videos list the fallback is bound, so the layout never receives a null
            // video.
            val taskInfo = item.videos.takeIf { it.isNotEmpty() }?.get(0)
                ?: item.emptyVideoTaskInfo()

            binding.apply {
                followAnchorInfo = item
                video = taskInfo
                // Applies the bound values now rather than on the next frame, so a recycled row
                // does not briefly show the previous anchor.
                executePendingBindings()
            }
            setCoverImage(videoImage, taskInfo)

            binding.root.findViewById<View>(R.id.videoImageView).click {
                ViewUtil.setClickInterval(it)
                // This uses isItemEmpty, not the check above: a single video whose lChannelId is 0
                // is still shown, but a tap opens the profile.
                if (!isItemEmpty(item.videos)) {
                    val videoInfo = item.videos[0]
                    videoInfo.toLiveRoom(it.context)
                } else {
                    toProfile(item.anchorUid)
                }
            }

            binding.root.findViewById<View>(R.id.avatar).click {
                ViewUtil.setClickInterval(it)
                toProfile(item.anchorUid)
            }
        }
    }

    // A single video without a channel or task id counts as no video.
    internal fun isItemEmpty(videos: List<VideoTaskInfo>): Boolean {
        // For example, one video with lTaskId 0 gives true, while two videos give false even if
        // both ids are 0, since the id check applies only when the size is 1.
        return videos.isEmpty() || (videos.size == 1
                && (videos[0].lChannelId == 0L || videos[0].lTaskId == 0L))
    }

    private fun setCoverImage(videoImage: ImageView, taskInfo: VideoTaskInfo) {
        // A preview URL wins, then a playback video gets the none_live image, and otherwise the
        // image is cleared so a recycled view keeps no earlier cover.
        if (!TextUtils.isEmpty(taskInfo.previewUrl)) {
            Glide.with(videoImage)
                .load(taskInfo.previewUrl)
                .into(videoImage)
        } else if (taskInfo.type == VideoType.PLACKBACK) {
            videoImage.setImageResource(R.drawable.none_live)
        } else {
            videoImage.setImageDrawable(null)
        }
    }
}
