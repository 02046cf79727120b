/*
 * Sends effect-usage metrics through Func.report as key-value maps, each under its own APM code.
 * reportEffectClick stores the process CPU rate and PSS memory in lCpu and lMem as a baseline.
 * reportEffect10s then reports current values together with their difference from that baseline,
 * so every delta is measured from the most recent click. reportBkEffectReact sends only the id,
 * the path and, when available, the live id.
 */
package com.dallevex.aiwidget

import android.text.TextUtils
import com.duowan.auk.util.L
import com.duowan.live.aiwidget.model.ReactAiWidget
import com.dallevex.ciku.apm.function.Func
import com.dallevex.ciku.apm.util.CpuUtil
import com.dallevex.ciku.apm.util.MemUtil
import com.dallevex.live.beauty.aiwidget.bean.AiWidget
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean
import com.dallevex.live.beauty.base.StickerSdkManager
import com.dallevex.live.beauty.base.report.AIWidgetAPMCode
import com.dallevex.live.beauty.base.report.BeautyEffectReactAPMCode

object BkApmHelper {
    private const val TAG = "BkApmHelper"
    //usage rate last
    private var lCpu: Float = 0.toFloat()
    private var lMem: Float = 0.toFloat()

    /**
     * 道具点击上报
     *
     * @param aiWidget
     */
    @JvmStatic
    fun reportEffectClick(aiWidget: AiWidget) {
        val map = HashMap<String, Any>()
        map["name"] = aiWidget.pasterName
        map["url"] = aiWidget.fileUrl
        map["id"] = aiWidget.id
        // Snapshot taken at click time; for example, a click at cpu 12.0 followed by a 10s report
        // at 15.5 gives dcpu 3.5.
        lCpu = CpuUtil.getProcCpuRate()
        lMem = MemUtil.getPss()
        Func.report(AIWidgetAPMCode.Code.USE_EFFECT, map)
    }


    /**
     * 道具使用后每10s上报cpu和内存
     * 0 "name"
     * 1 "url"
     * 2 "id"
     * 3 "cpu" 当前cpu
     * 4 "dcpu" 与上次的差值
     * 5 "mem" 当前mem
     * 6 "dmem" 与上次的mem差值
     */
    @JvmStatic
    fun reportEffect10s(extensionBean: AiWidgetExtensionBean, aiWidget: AiWidget) {
        val map = HashMap<String, Any>()
        // TextUtils.isEmpty is true for both null and empty, and in either case the widget's own
        // id and name are used instead of the extension's.
        if (TextUtils.isEmpty(extensionBean.id)) {
            map["id"] = aiWidget.id
            map["name"] = aiWidget.pasterName
        } else {
            map["id"] = extensionBean.id
            map["name"] = extensionBean.extFileName
        }

        // Here url carries the local filePath, while reportEffectClick sends fileUrl.
        map["url"] = aiWidget.filePath
        // When no sticker setting exists the map simply has no liveid key.
        if (StickerSdkManager.getInstance().iStickerSetting != null)
            map["liveid"] = StickerSdkManager.getInstance().iStickerSetting.getLiveId()
        val cpu = CpuUtil.getProcCpuRate()
        val mem = MemUtil.getPss()
        // Read after the id/name branch, so the log shows whichever name was chosen.
        val name = map["name"]
        map["cpu"] = cpu
        map["dcpu"] = cpu - lCpu
        map["mem"] = mem
        map["dmem"] = mem - lMem
        L.info(TAG, "reportEffect10s: name:$name cpu:$cpu mem:$mem lcpu:$lCpu lMem:$lMem ")
        Func.report(AIWidgetAPMCode.Code.USE_EFFECT_TEN, map)
    }

    /**
     * 上报原生道具使用的react
     * @param reactAiWidget
     */
    @JvmStatic
    fun reportBkEffectReact(reactAiWidget: ReactAiWidget) {
        val map = HashMap<String, Any>()
        map["id"] = reactAiWidget.id
        map["path"] = reactAiWidget.filePath
        if (StickerSdkManager.getInstance().iStickerSetting != null)
            map["liveid"] = StickerSdkManager.getInstance().iStickerSetting.getLiveId()
        Func.report(BeautyEffectReactAPMCode.Code.USE_EFFECT_REACT, map)
    }
}
