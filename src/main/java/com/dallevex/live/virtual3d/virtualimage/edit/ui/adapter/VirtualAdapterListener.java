package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter;

/**
 * Tap on a row of the editor's lists, by adapter position.
 */
public interface VirtualAdapterListener {
    void onClickPosition(int position);
}
