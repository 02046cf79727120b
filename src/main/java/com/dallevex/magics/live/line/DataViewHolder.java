/*
 * Holds the one text view, found by tv_line, into which every adapter in this package binds its
 * label.
 */
package com.dallevex.magics.live.line;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;

public class DataViewHolder extends RecyclerView.ViewHolder {
    TextView mTv;
    DataViewHolder(View itemView) {
        super(itemView);
        mTv = itemView.findViewById(R.id.tv_line);
    }
}
