/*
 * Implements IAiWidgetControl on top of the in-use widget held by the AIWidgetContext singleton,
 * the same reference the adapter reads. Its simple methods clear that widget, resend it, or start
 * fetching widget data. updateBeauty chooses a resource path and id, either from the PK-lose
 * config or from AiWidgetEffectUtil, and adds custom text when the in-use widget is a custom-text
 * effect. It then hands the result to the given manager and, when isEffectExclude is set, applies
 * the react widget directly. getAIWidgetManager wraps an IBeautyStream so each widget request
 * renders either a text sticker or a regular widget, clearing the other one.
 */
package com.duowan.live.aiwidget.impl

import android.text.TextUtils

import androidx.fragment.app.FragmentManager

import com.duowan.auk.ArkUtils
import com.duowan.live.aiwidget.AIWidgetContext
import com.duowan.live.aiwidget.config.AiwidgetConfig
import com.duowan.live.aiwidget.util.AIWidgetFileUtil
import com.duowan.live.aiwidget.util.AiWidgetEffectUtil
import com.duowan.live.aiwidget.view.AIWidgetDialogFragment
import com.dallevex.aiwidget.AIWidgetManager
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetManager
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent
import com.dallevex.live.beauty.aiwidget.bean.AiWidget
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean
import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.beauty.base.bean.BeautyStreamConfig
import com.dallevex.live.service.AbsService

class AiWidgetControlService : AbsService(), IAiWidgetControl {

    override fun setUseAIWidgeNull() {
        // An event with an empty path and id is sent before the reference is cleared.
        ArkUtils.send(AIWidgetEvent.SetAIWidget("", "", AiWidgetExtraBean()))
        AIWidgetContext.getInstance().useAIWidget = null
    }

    override fun setUsingAiWidget() {
        val useAIWidget = AIWidgetContext.getInstance().useAIWidget

        // A null widget or one with an empty filePath sends nothing.
        if (useAIWidget != null && !TextUtils.isEmpty(useAIWidget.filePath)) {
            ArkUtils.send(AIWidgetEvent.SetAIWidget(
                    useAIWidget.filePath,
                    useAIWidget.id.toString(),
                    AiWidgetExtraBean(useAIWidget.pasterName, useAIWidget.desc)
            ))
        }
    }

    override fun getUsingAIWidget(): AiWidget? {
        return AIWidgetFileUtil.getUsingAIWidget()
    }

    override fun showAIWidgetDialogFragment(manager: FragmentManager) {
        AIWidgetDialogFragment.getInstance(manager).show(manager)
    }

    override fun fetchLiveBeauty() {
        AIWidgetContext.getInstance().requestFromNet(null)
        AIWidgetContext.getInstance().requestUpgradeMapSuccess()
    }

    /**
     * If aiWidgetManager is null, no widget is applied, but the react step below still runs.
     */
    override fun updateBeauty(beautyStreamConfig: BeautyStreamConfig, iBeautyStream: IBeautyStream, aiWidgetManager: IAiWidgetManager?) {
        var resPath: String
        var id: String
        var name: String = ""
        var desc: String = ""
        // PK-lose punishment takes precedence, and name and desc then stay empty.
        if (beautyStreamConfig.isPkLosePunishment) {
            id = beautyStreamConfig.keyPkLose
            resPath = beautyStreamConfig.pkLoseResPath
        } else {
            resPath = AiWidgetEffectUtil.getAiWidgetEffect()
            id = AiWidgetEffectUtil.getAiWidgetEffectId()
            name = AiWidgetEffectUtil.getAiWidgetEffectName()
            desc = AiWidgetEffectUtil.getAiWidgetEffectDesc()
        }

        aiWidgetManager?.onSetInitAIWidget(AIWidgetEvent.SetAIWidget(resPath, id, true, AiWidgetExtraBean(name, desc).also {
            val useAIWidget = AIWidgetContext.getInstance().useAIWidget
            // Custom text comes from the in-use widget even when the PK-lose path was chosen
            // above.
            if (AIWidgetFileUtil.isCustomTextEffect(useAIWidget)) {
                val customTextContent = AIWidgetFileUtil.getCustomTextEffectContent(useAIWidget)
                it.customText = customTextContent
            }
        }))

        // The react widget is applied straight to the stream, with render level flag true, the
        // same as setReactAIWidget.
        if (AIWidgetContext.getInstance().isEffectExclude) {
            val reactAIWidget = AIWidgetFileUtil.getUsingReactAIWidget()
            if (reactAIWidget != null && !TextUtils.isEmpty(reactAIWidget.filePath)) {
                val resourceId = iBeautyStream.getRenderLevel(reactAIWidget.resId, reactAIWidget.pasterName, true)
                iBeautyStream.setExtraAIWidget(reactAIWidget.filePath, resourceId)
            }
        }
    }

    override fun getAIWidgetManager(iBeautyStream: IBeautyStream?): IAiWidgetManager {
        return AIWidgetManager(object : AIWidgetManager.AIWidgetCallback {
            override fun setAIWidget(url: String?, id: String?, notClearLastBeauty: Boolean, bean: AiWidgetExtraBean) {
                // Without a stream, every callback returns without rendering.
                if (iBeautyStream == null) {
                    return
                }
                val resourceId = iBeautyStream.getRenderLevel(id, bean.effectName, false)
                // Non-empty custom text clears the regular widget with an empty url before setting
                // the sticker, while the else branch clears the sticker first, so only one of the
                // two stays set on this resource id.
                if(!TextUtils.isEmpty(bean.customText)){
                    iBeautyStream.switchAiDetect();
                    iBeautyStream.setAIWidget("", 0f, 0f, true, resourceId)
                    iBeautyStream.setTextSticker(url, bean.customText, resourceId)
                }else{
                    iBeautyStream.setTextSticker("", "", resourceId)
                    iBeautyStream.switchAiDetect();
                    // Stored progress values are scaled by 0.01, so a stored 80 becomes 0.8f.
                    iBeautyStream.setAIWidget(url, AiwidgetConfig.getEffectBeautyFilterProgress(id) * 0.01f, AiwidgetConfig.getEffectBeautyMakeupProgress(id) * 0.01f, notClearLastBeauty, resourceId)
                }
            }

            override fun setReactAIWidget(url: String?, id: String?, notClearLastBeauty: Boolean) {
                if (iBeautyStream == null) {
                    return
                }
                // Unlike setAIWidget, this passes an empty name and true for the render level
                // lookup.
                val resourceId = iBeautyStream.getRenderLevel(id, "", true)
                iBeautyStream.setExtraAIWidget(url, resourceId)
            }
        })
    }

}
