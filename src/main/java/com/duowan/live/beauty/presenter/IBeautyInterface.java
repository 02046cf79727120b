/*
 * Contract between the beauty settings view and its presenter. The view pushes parameter,
 * thin-face, on/off, filter and makeup changes into the presenter and asks it to sync. The
 * presenter calls back on the view once server parameters are handled.
 */
package com.duowan.live.beauty.presenter;

import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.Map;

public interface IBeautyInterface {
    interface IPresenter {
        void uploadBeautyParams(Map<LiveBeautyKey, Integer> beautyParams);

        void uploadBeautyParam(LiveBeautyKey key, Integer value);

        void switchBeauty(boolean hasBeauty);

        void requestServerBeautyParams();

        void uploadThinFaceType(LiveBeautyKey thinFaceType);

        void syncBeauty();

        void onFilterSet(LiveBeautyFilterConfigBean filterConfig);

        void onMakeupSet(BeautyMakeupConfigBean makeupConfig);

    }

    interface IView {
        void onServerBeautyParamsRsp();
    }
}
