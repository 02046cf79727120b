/*
 * Face-beauty service contract: it reports whether filters and makeup may be used, opens portrait
 * or landscape beauty dialogs, restores makeup and the last filter, pushes a config into a beauty
 * stream, fetches live beauty state from a panel bean, and exposes current values per
 * LiveBeautyKey, APM reporting and a beautify-new flag.
 */
package com.dallevex.live.beauty.api

import androidx.fragment.app.FragmentManager
import com.duowan.live.helper.BeautyPanelBean
import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.beauty.base.bean.BeautyStreamConfig
import com.dallevex.live.beauty.base.bean.LiveBeautyKey

interface IFaceService {

    fun canUseFliter(): Boolean

    fun canUseBeautyMakeup(): Boolean

    /**
     * @param enableExposureCompensation 竖屏，是否开启曝光补偿
     */
    fun showPortBeautyDialog(
        fragmentManager: FragmentManager,
        enableExposureCompensation: Boolean,
        isLivePreviewMode: Boolean,
        enableHdMode: Boolean
    )

    /**
     * Unlike the portrait dialog, this one takes a face-detect flag and no HD-mode flag.
     */
    fun showLandBeautyDialog(
        fragmentManager: FragmentManager,
        enableExposureCompensation: Boolean,
        enableFaceDetect: Boolean,
        isLivePreviewMode: Boolean
    )

    fun restoreBeautyMakeup()

    fun setLastFilter()

    fun updateBeauty(
        configs: BeautyStreamConfig,
        api: IBeautyStream,
        isDualCamera: Boolean,
        isOpenFace: Boolean
    )

    fun fetchLiveBeauty(statusInfo: BeautyPanelBean)

    fun getBeautyValue(): Map<LiveBeautyKey, Float>

    fun reportAPM()

    fun isBeautifyNew(): Boolean

    fun setBeautifyNew(b: Boolean)
}
