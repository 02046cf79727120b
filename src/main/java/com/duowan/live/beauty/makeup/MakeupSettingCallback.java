package com.duowan.live.beauty.makeup;

import com.duowan.live.beauty.data.BeautyMakeupConfigBean;

/**
 * Told when the user picks a makeup style in the panel.
 */
public interface MakeupSettingCallback {

    void onMakeupSet(BeautyMakeupConfigBean beautyMakeupConfigBean);
}
