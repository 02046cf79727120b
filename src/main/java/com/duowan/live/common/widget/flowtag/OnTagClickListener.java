/*
 * Callback that gets the layout, the clicked child view and its position.
 */
package com.duowan.live.common.widget.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
