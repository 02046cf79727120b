/*
 * Event payload that carries the chosen filter configuration when the filter type switches; its
 * one field is final and set in the constructor.
 */
package com.duowan.live.beauty.event;

import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;

public interface BeautyFilterEvent {
    class SwitchFilterType {
        public final LiveBeautyFilterConfigBean filterConfigBean;

        public SwitchFilterType(LiveBeautyFilterConfigBean filterConfigBean) {
            this.filterConfigBean = filterConfigBean;
        }
    }
}
