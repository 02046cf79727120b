/*
 * Bridges the IFaceService interface to the beauty singletons (BeautyConfigManager,
 * BeautyFilterManager, ChannelBeautyConfig, the makeup and filter utilities), mostly by direct
 * delegation. fetchLiveBeauty loads config and filters and sets the manager's isHDMode flag.
 * updateBeauty later reads that flag when it pushes the saved settings onto an IBeautyStream. In
 * updateBeauty, exposure, face deform, filter, algorithm, value map, makeup and thin-face settings
 * are all applied before beauty is switched on or off. getBeautyValue turns the stored percents
 * into engine values, and updateBeauty also reuses it for the thin-face calls.
 */
package com.duowan.live.impl

import androidx.fragment.app.FragmentManager

import com.duowan.auk.util.L
import com.duowan.live.beauty.BeautyModule
import com.duowan.live.beauty.BeautyService
import com.duowan.live.beauty.common.BeautySettingsHelper
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.filter.BeautyFilterManager
import com.duowan.live.beauty.filter.BeautyFilterUtil
import com.duowan.live.beauty.makeup.BeautyMakeupUtil
import com.duowan.live.beauty.makeup.MakeupConstants
import com.duowan.live.beauty.process.BeautyFilterFactory
import com.duowan.live.helper.BeautyPanelBean
import com.duowan.live.helper.BeautyPanelManager
import com.duowan.live.util.BeautyKeyHelper
import com.dallevex.live.beauty.api.IFaceService
import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.beauty.base.bean.BeautyStreamConfig
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean
import com.dallevex.live.beauty.base.bean.LiveBeautyKey
import com.dallevex.live.beauty.base.properties.LiveBeautyProperties
import com.dallevex.live.beauty.base.proxy.BeautySreProxy
import com.dallevex.live.beauty.base.report.BeautifyAPMCode
import com.dallevex.live.service.AbsService

import java.util.HashMap

class FaceService : AbsService(), IFaceService {

    override fun onStart() {
        // The beauty module sends the panel's changes to the server.
        BeautyModule().onStart()
    }

    override fun canUseFliter(): Boolean {
        return BeautyFilterUtil.canUseFliter()
    }

    override fun setLastFilter() {
        BeautyFilterManager.getInstance().setLastFilter()
    }

    override fun canUseBeautyMakeup(): Boolean {
        return BeautyMakeupUtil.canUseBeautyMakeup()
    }

    override fun restoreBeautyMakeup() {
        BeautyMakeupUtil.restoreBeautyMakeup()
    }

    override fun showLandBeautyDialog(
        manager: FragmentManager,
        enableExposureCompensation: Boolean,
        enableFaceDetect: Boolean,
        isLivePreviewMode: Boolean
    ) {
        BeautyService.showLandBeautyDialog(
            manager,
            enableExposureCompensation,
            enableFaceDetect,
            isLivePreviewMode
        )
    }

    override fun showPortBeautyDialog(
        manager: FragmentManager,
        enableExposureCompensation: Boolean,
        isLivePreviewMode: Boolean,
        enableHdMode: Boolean
    ) {
        BeautyService.showPortBeautyDialog(
            manager,
            enableExposureCompensation,
            isLivePreviewMode,
            enableHdMode
        )
    }

    //desc:拉取美颜
    override fun fetchLiveBeauty(beautyPanelBean: BeautyPanelBean) {
        // updateBeauty reads this flag to decide which makeup argument receives the effect path.
        BeautyConfigManager.getInstance().isHDMode = BeautySettingsHelper.isNewVersion()
        BeautyConfigManager.getInstance()
            .disableOldBeauty(BeautySettingsHelper.isDisableOldBeauty())
        BeautyConfigManager.getInstance()
            .initBeautyConfig(
                BeautySreProxy.getInstance().beautySreProxy,
                beautyPanelBean.gameId, beautyPanelBean.isIsFirstInstall
            )
        BeautyFilterManager.getInstance().requestBeautyFilter(null)
    }

    override fun isBeautifyNew(): Boolean {
        return ChannelBeautyConfig.isBeautifyNew()
    }

    override fun setBeautifyNew(result: Boolean) {
        ChannelBeautyConfig.setBeautifyNew(result)
    }

    override fun reportAPM() {
        // Keys with no server key are left out, so the reported map can hold fewer entries than
        // LiveBeautyKey has values.
        val useMap: MutableMap<String, Int> = java.util.HashMap()
        for (key in LiveBeautyKey.values()) {
            val serviceKey = BeautyKeyHelper.getBeautyServerKey(key)
            if (serviceKey != null) {
                useMap.put(serviceKey, ChannelBeautyConfig.beautyPercent(key))
            }
        }
        // The last argument is true whenever the saved beauty type is anything other than
        // FACE_NONE.
        BeautyConfigManager.reportAPM(
            BeautifyAPMCode.Code.USING_BEAUTY_LIVE,
            useMap,
            ChannelBeautyConfig.beautyType() != LiveBeautyKey.FACE_NONE
        )
    }

    override fun getBeautyValue(): MutableMap<LiveBeautyKey, Float> {
        val beautyValueMap: MutableMap<LiveBeautyKey, Float> = HashMap()
        val beautyKeys = LiveBeautyKey.values()
        // Walks ordinals from WHITE up to but not including FILTER_NONE, so the result depends on
        // enum declaration order. For example, if WHITE were ordinal 1 and FILTER_NONE ordinal 5,
        // only keys 1 to 4 would be mapped, and keys outside that range never appear.
        var i: Int = LiveBeautyKey.WHITE.ordinal
        while (i < LiveBeautyKey.FILTER_NONE.ordinal) {
            val key = beautyKeys[i]
            var status: Float
            // A key the config manager reports as not visible gets its zero value instead of the
            // stored percent, so a hidden slider adds no effect.
            if (BeautyConfigManager.getInstance().isVisible(key)) {
                val percent: Int = ChannelBeautyConfig.beautyPercent(key)
                status = BeautyConfigManager.getInstance()
                    .percentToValue(key, percent)
            } else {
                status = BeautyConfigManager.getInstance().zeroValue(key)
            }
            beautyValueMap[key] = status
            i++
        }
        // In the new version THIN_FACE is overwritten with the value of whichever thin-face
        // variant is selected, using that variant's own percent.
        if (BeautySettingsHelper.isNewVersion()) {
            val key = ChannelBeautyConfig.beautyTypeThinFace()
            val percent = ChannelBeautyConfig.beautyPercent(key)
            val status = BeautyConfigManager.getInstance()
                .percentToValue(key, percent)
            beautyValueMap[LiveBeautyKey.THIN_FACE] = status
        }
        return beautyValueMap
    }

    override fun updateBeauty(
        beautyStreamConfig: BeautyStreamConfig,
        iBeautyStream: IBeautyStream,
        isDualCamera: Boolean,
        isOpenFace: Boolean
    ) {
        // The saved exposure percent is only used when compensation is enabled; otherwise the
        // default percent is sent, so a stale saved value is not applied.
        if (beautyStreamConfig.isEnableExposureCompensation) {
            val compensationValue =
                ChannelBeautyConfig.beautyPercent(LiveBeautyKey.EXPOSURE_COMPENSATION)
            iBeautyStream.setExposureCompensation(compensationValue)
        } else {
            iBeautyStream.setExposureCompensation(
                BeautyConfigManager.getInstance().defaultPercent(
                    LiveBeautyKey.EXPOSURE_COMPENSATION
                )
            )
        }

        iBeautyStream.switchFaceDeform(isOpenFace)

        // The map sent to the stream comes from BeautyService.getBeautyData for the camera mode,
        // not from getBeautyValue.
        val beautyValueMap = BeautyService.getBeautyData(isDualCamera)
        val lastFilter = ChannelBeautyConfig.getLastFilter(
            BeautyPanelManager.getInstance().gameId
        )
        // The last filter is restored only if one is saved for the current gameId and the filter
        // manager still accepts its id; its stored percent is converted to a value before it is
        // applied.
        if (lastFilter != null && BeautyFilterManager.getInstance()
                .isCanUseLastFilter(lastFilter.id)
        ) {
            val id = lastFilter.id
            val value = ChannelBeautyConfig.beautyFilterPercent(
                id, BeautyPanelManager.getInstance().gameId
            )
            iBeautyStream.setSingleFilterValue(
                lastFilter,
                BeautyConfigManager.getInstance().percentFilterToValue(value)
            )
            L.info("BeautyFilter/BeautyFilterManager", "new camera use last filter")
        } else {
            //没有上次使用的滤镜时不使用滤镜
            val manFilter = LiveBeautyFilterConfigBean()
            manFilter.id = "filter_none"
            manFilter.filePath =
                BeautyFilterFactory.beautyTypeToBKFilterType(LiveBeautyKey.FILTER_NONE)
            iBeautyStream.setSingleFilterValue(manFilter, 0F)
        }
        iBeautyStream.setFacialAlgorithm(BeautyConfigManager.getInstance().facialAlgorithm)
        iBeautyStream.setBeautyValueMap(beautyValueMap)
        if (BeautyMakeupUtil.canUseBeautyMakeup()) {
            val type = ChannelBeautyConfig.beautyMakeupType()
            val path = MakeupConstants.getMakeupEffectPath(type)
            // The stored progress is on a 0 to 100 scale and the stream takes 0 to 1, so 60
            // becomes 0.6.
            val progress = ChannelBeautyConfig.beautyMakeupTypeProgess(type) / 100f
            // In HD mode the path goes in the second argument with an empty first one, and
            // otherwise the two are swapped.
            if (BeautyConfigManager.getInstance().isHDMode) {
                iBeautyStream.setBeautyMakeupEffect("", path, progress)
            } else {
                iBeautyStream.setBeautyMakeupEffect(path, "", progress)
            }
        }
        if (BeautySettingsHelper.isNewVersion()) {
            val key = ChannelBeautyConfig.beautyTypeThinFace()
            //对于中性瘦脸, 默认开启人脸检测算法
            if (!LiveBeautyProperties.openHYFaceDetect.get()) {
                iBeautyStream.setThinFaceAlgorithm(
                    LiveBeautyKey.THIN_FACE_NATURAL,
                    getBeautyValue()
                )
            }
            //之后根据中性瘦脸选择,决定是否开启人脸检测算法集合
            iBeautyStream.setThinFaceAlgorithm(key, getBeautyValue())
        }
        //设置美颜效果
        iBeautyStream.switchBeauty(ChannelBeautyConfig.beautyType() !== LiveBeautyKey.FACE_NONE)
    }
}
