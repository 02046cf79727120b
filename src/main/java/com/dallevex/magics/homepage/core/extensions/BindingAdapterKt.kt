/*
 * Data-binding adapters let layout attributes set images, backgrounds, the follow button's look
 * and RecyclerView adapters, data and spacing. The item setters assume an RVBaseAdapter is already
 * attached, and the grid setters also assume a GridLayoutManager; otherwise the casts throw. Each
 * grid setter installs its span lookup before handing the list to updateData. A null list is
 * passed on as an empty one.
 */
@file:JvmName("BindingAdapterKt")

package com.dallevex.magics.homepage.core.extensions

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.core.model.BaseData
import com.dallevex.magics.homepage.core.model.RVBaseAdapter
import com.dallevex.magics.homepage.core.model.TimeDivCategory
import com.dallevex.magics.homepage.core.model.WatchHistory
import com.dallevex.magics.homepage.core.model.isTipsItem
import com.dallevex.magics.homepage.feature.SpaceItemDecoration

@BindingAdapter("bind:src")
fun ImageView.setImageViewResource(resId: Int) {
    setImageResource(resId)
}

@BindingAdapter("bind:background")
fun setBackgroundColor(view: RecyclerView, colorId: Int) {
    // colorId is looked up as a color resource id, not used as a raw color int.
    view.setBackgroundColor(view.context.resources.getColor(colorId))
}

/**
*根据关注关系设置按钮的背景和文字。
*/
@BindingAdapter("bind:actionCustom")
fun TextView.setActionBackgroundColor(relationship: Int) {
    // Only 1 selects the gray drawable; -1 and every other value share button_gradient1.
    background = context.resources.getDrawable(when (relationship) {
        1 -> {
            R.drawable.button_gradient_gray
        }
        -1 -> {
            R.drawable.button_gradient1
        }
        else -> R.drawable.button_gradient1
    })
    // Example: 1 gives unsubscribe, -1 gives edit_profile, and 0 gives the follow text on the
    // gradient1 background.
    text = context.resources.getString(when (relationship) {
        1 -> {
            R.string.unsubscribe
        }
        -1 -> {
            R.string.edit_profile
        }
        else -> R.string.home_tab_follow
    })
}

/**
*引用外部的adapter
*/
@BindingAdapter("bind:adapter")
fun RecyclerView.setAdapter(baseAdapter: RecyclerView.Adapter<*>) {
    adapter = baseAdapter
}

/**
*GridRecyclerView的Adapter通过调用updateData来更新数据，通过item的判定来确定占位个数。
*/
@BindingAdapter("bind:itemsGrid")
fun RecyclerView.setItemsGrid(items: List<BaseData>?) {
    val adapter = adapter as RVBaseAdapter
    val mLayoutManager = layoutManager as GridLayoutManager
    // The lookup captures this call's items, so each new binding replaces it. A list holding a
    // single LoadFail is a tips item, so its one row gets 2 spans; ordinary items get 1 each.
    mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when {
                items == null || items.isEmpty() -> {
                    2
                }
                items.isTipsItem() -> {
                    2
                }
                else -> 1
            }
        }
    }
    // The lookup is set first so the layout pass after the update measures with the new span
    // rules.
    adapter.updateData(items ?: emptyList())
}

@BindingAdapter("bind:itemsGridHistory")
fun RecyclerView.setItemsGridHistory(items: List<BaseData>?) {
    val adapter = adapter as RVBaseAdapter
    val mLayoutManager = layoutManager as GridLayoutManager
    mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when {
                // Unlike setItemsGrid, an empty or null list yields 1 here.
                items == null || items.isEmpty() -> {
                    1
                }
                items.isTipsItem() -> {
                    2
                }
                // Any item that is not a TimeDivCategory takes 1 span, so only TimeDivCategory
                // reaches the else. Example: [TimeDivCategory, WatchHistory, WatchHistory] gives
                // 2, 1, 1.
                items[position] is WatchHistory || items[position] !is TimeDivCategory -> {
                    1
                }
                else -> 2
            }
        }
    }
    adapter.updateData(items ?: emptyList())
}

/**
*LinearRecyclerView通过更新数据则ok。
*/
@BindingAdapter("bind:itemsLinear")
fun RecyclerView.setItemsLinear(items: List<BaseData>?) {
    val adapter = adapter as RVBaseAdapter
    adapter.updateData(items ?: emptyList())
}

/**
*在布局文件中通过setAdapter属性设置adapter。
*/
@BindingAdapter(value = ["setAdapter"])
fun RecyclerView.bindRecyclerViewAdapter(adapter: RecyclerView.Adapter<*>) {
    // Tells the RecyclerView that its own size does not change with adapter content.
    setHasFixedSize(true)
    this.adapter = adapter
}

/**
*设置分割线
*/
@BindingAdapter("bind:itemDeco")
fun RecyclerView.setDecoration(space: Float) {
    // The float is truncated to Int. Each binding adds one more decoration rather than replacing
    // the last.
    addItemDecoration(SpaceItemDecoration(space.toInt(), 2))
}

/**
*通过Glide加载图片。
*/
@BindingAdapter("bind:loadUrl")
fun ImageView.bindUrlImage(url: String?) {
    // A null url starts no load and leaves the current image as is.
    url?.let {
        Glide.with(this)
            .load(it)
            .into(this)
    }
}

@BindingAdapter("bind:loadUrlNoCache")
fun ImageView.bindUrlImageNoCache(url: String?) {
    url?.let {
        // Skipping both caches makes every binding fetch the image again.
        Glide.with(this)
            .load(it)
            .skipMemoryCache(true)                      //不使用内存缓存
            .diskCacheStrategy(DiskCacheStrategy.NONE) //不使用磁盘缓存
            .into(this)
    }
}
