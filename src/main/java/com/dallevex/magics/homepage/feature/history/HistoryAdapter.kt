/*
 * Shows a flat list of watch-history entries and time header rows in a RecyclerView, picking a
 * layout for each item by its runtime type. getItemViewType maps WatchHistory to TYPE_INFO and
 * TimeDivCategory to TYPE_TIME, and sends anything else to BaseViewHolder's shared resolver.
 * onCreateViewHolder inflates the matching data-binding layout for that type, and onBindViewHolder
 * passes the item to the holder's bind, which casts it back to the concrete type. updateData
 * replaces itemList as a whole and redraws every row.
 */
package com.dallevex.magics.homepage.feature.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.BaseViewHolder
import com.dallevex.magics.homepage.core.model.RVBaseAdapter
import com.dallevex.magics.homepage.core.model.TimeDivCategory
import com.dallevex.magics.homepage.core.model.WatchHistory
import com.dallevex.magics.homepage.databinding.ItemHistoryTimeBinding
import com.dallevex.magics.homepage.databinding.ItemHistoryVideoBinding

/**
 * toRefresh is used only by the default view holder built for item types other than the two
 * handled here.
 */
class HistoryAdapter(
        val toRefresh: () -> Unit
) : RVBaseAdapter() {

    companion object {
        private const val TYPE_INFO = 0
        private const val TYPE_TIME = 1
    }

    var itemList: MutableList<BaseData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_INFO -> {
                val binding = DataBindingUtil.inflate<ItemHistoryVideoBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_history_video, parent, false
                )
                WatchHistoryViewHolder(binding)
            }

            TYPE_TIME -> {
                val binding = DataBindingUtil.inflate<ItemHistoryTimeBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_history_time, parent, false
                )
                TimeViewHolder(binding)
            }

            else -> {
                // Any other view type comes from BaseViewHolder.resolveItemViewType, so the shared
                // factory builds those rows and receives toRefresh.
                BaseViewHolder.createDefaultViewHolder(parent, viewType, null, toRefresh)
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each holder's bind casts without checking, so the type chosen here must match the holder
        // that onCreateViewHolder builds for it.
        return if (itemList[position] is WatchHistory) {
            TYPE_INFO
        } else if (itemList[position] is TimeDivCategory) {
            TYPE_TIME
        } else {
            BaseViewHolder.resolveItemViewType(itemList[position])
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    inner class WatchHistoryViewHolder(
        private val binding: ItemHistoryVideoBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: BaseData) {
            // The cast relies on getItemViewType having returned TYPE_INFO for this position.
            val task = item as WatchHistory
            binding.apply {
                this.video = task
                // Applying the binding at once means a recycled row shows the new entry in the
                // same frame, not the previous item's data.
                executePendingBindings()
            }
            binding.root.click {

            }
        }
    }

    inner class TimeViewHolder(
        private val binding: ItemHistoryTimeBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: BaseData) {
            val task = item as TimeDivCategory
            binding.apply {
                this.time = task
                executePendingBindings()
            }
        }

    }

    override fun updateData(newItems: List<BaseData>) {
        itemList.clear()
        itemList.addAll(newItems)
        // The list is swapped wholesale with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
