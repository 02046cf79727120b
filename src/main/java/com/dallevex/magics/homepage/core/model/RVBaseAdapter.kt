/*
 * RecyclerView adapter base whose subclasses must supply updateData for new item lists.
 */
package com.dallevex.magics.homepage.core.model

import androidx.recyclerview.widget.RecyclerView

abstract class RVBaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    abstract fun updateData(newItems: List<BaseData>)
}
