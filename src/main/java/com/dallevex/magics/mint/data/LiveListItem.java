/*
 * List entry wrapping one LiveTaskInfo in a public, mutable field set by the constructor.
 */
package com.dallevex.magics.mint.data;

import com.duowan.Thor.LiveTaskInfo;

public class LiveListItem extends LiveListBaseData {



    public LiveListItem(LiveTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public LiveTaskInfo taskInfo;
}
