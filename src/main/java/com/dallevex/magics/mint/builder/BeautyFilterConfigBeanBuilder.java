/*
 * Copies only the id and the file path from a live-side filter config bean into a new
 * filter-module BeautyFilterConfigBean; other fields keep their defaults.
 */
package com.dallevex.magics.mint.builder;

import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;

public class BeautyFilterConfigBeanBuilder {
    /**
     * A null argument throws NullPointerException at the first getter.
     */
    public static BeautyFilterConfigBean filterConfigBeanBuilder(LiveBeautyFilterConfigBean liveFilterConfigBeanFilterConfig) {
        BeautyFilterConfigBean filterConfigBean = new BeautyFilterConfigBean();
        filterConfigBean.setId(liveFilterConfigBeanFilterConfig.getId());
        filterConfigBean.setFilePath(liveFilterConfigBeanFilterConfig.getFilePath());
        return filterConfigBean;
    }
}
