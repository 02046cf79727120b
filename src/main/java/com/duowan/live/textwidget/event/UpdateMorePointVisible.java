/*
 * Has no fields; posting it alone asks subscribers to refresh.
 */
package com.duowan.live.textwidget.event;

public class UpdateMorePointVisible {

    /**
     * 更新“更多”红点的可见性
     */
    public UpdateMorePointVisible() {
    }
}
