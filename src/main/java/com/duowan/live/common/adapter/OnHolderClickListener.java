package com.duowan.live.common.adapter;

import android.view.View;

/**
 * Told of clicks on a list item: onItemClick for the item itself, onClick for a view inside it.
 */
public interface OnHolderClickListener {

    void onItemClick(View view);

    void onClick(View view);
}
