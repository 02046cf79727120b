/*
 * Reads and sets a true/false selection state for each item position.
 */
package com.duowan.live.common.widget.flowtag;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);

    void setSelectedPosition(int position, boolean isSelected);
}
