/*
 * Callback that gets the layout and a list of selected positions.
 */
package com.duowan.live.common.widget.flowtag;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
