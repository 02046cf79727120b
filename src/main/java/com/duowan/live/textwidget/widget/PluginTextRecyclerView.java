/*
 * A RecyclerView subclass that adds only the two constructors below.
 */
package com.duowan.live.textwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of text lines inside a sticker.
 */
public class PluginTextRecyclerView extends RecyclerView {

    /**
     * Used when the list is built in code.
     */
    public PluginTextRecyclerView(Context context) {
        super(context);
    }

    /**
     * Used when the list is inflated from XML.
     */
    public PluginTextRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
