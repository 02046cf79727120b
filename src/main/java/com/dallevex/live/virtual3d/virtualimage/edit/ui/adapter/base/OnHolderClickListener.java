package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base;

import android.view.View;

/**
 * Receives the clicks of an ItemViewHolder: on the item itself, or on one of its child views.
 */
public interface OnHolderClickListener {
    void onItemClick(View v);

    void onClick(View v);
}
