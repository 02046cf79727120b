package com.duowan.live.beauty.filter;

import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;

/**
 * Told when the user picks a filter in the panel.
 */
public interface FilterSettingCallback {

    void onFilterSet(LiveBeautyFilterConfigBean filterConfigBean);
}
