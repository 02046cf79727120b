/*
 * Implements the gesture service by passing panel display to GestureMagicHelper and feature
 * reporting to FeaturesReportApi. It also keeps a map from gesture name to saved path in step with
 * what the beauty stream is told. setLastAIGestures rebuilds that map from saved configuration for
 * the current user and game, and can apply each entry. setAiGesture applies one event and then
 * adds or removes its entry. Both methods key the map by the same gesture name, so an entry cached
 * by one can be cleared by the other.
 */
package com.dallevex.live.gesturemagic.impl

import android.content.Context
import android.text.TextUtils

import com.duowan.live.helper.BeautyPanelManager
import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.features.FeaturesReportApi
import com.dallevex.live.gesture.api.IGestureDismissListener
import com.dallevex.live.gesture.api.IGestureService
import com.dallevex.live.gesturemagic.event.AiGestureEvent
import com.dallevex.live.gesturemagic.model.GestureMagicConfig
import com.dallevex.live.gesturemagic.utils.GestureMagicHelper
import com.dallevex.live.service.AbsService

import java.util.concurrent.ConcurrentHashMap

class GestureService : AbsService(), IGestureService {

    override fun showGestureMagicPanel(context: Context, dismissListener: IGestureDismissListener?) {
        // A wrapper is passed instead of the caller's listener, so a null listener still yields a
        // non-null callback.
        GestureMagicHelper.showGestureMagicPanel(context, object : IGestureDismissListener {
            override fun onDismiss() {
                dismissListener?.onDismiss()
            }
        })
    }

    override fun useGestureMagicReport() {
        //手势魔法
        if (BaseApi.getApi(FeaturesReportApi::class.java) != null) {
            // Nothing is reported when the API lookup returns null.
            BaseApi.getApi(FeaturesReportApi::class.java).report("SSMF", false)
        }
    }

    override fun setLastAIGestures(
        iBeautyStream: IBeautyStream?,
        cacheAiGesturePathBeanMap: ConcurrentHashMap<String, String>,
        pauseAIGesture: Boolean
    ) {
        // The saved paths depend on both the user id and the game id, so switching either one
        // gives a different set of gestures.
        val gameId = BeautyPanelManager.getInstance().getGameId().toInt()
        val lUid = BaseApi.getUserId().lUid
        //检查是否有已保存的手势路径，如有则缓存并加载
        for (name in GestureMagicConfig.SDK_KEY_ARRAY) {
            // An empty path means nothing is saved for this name; that name is neither cached nor
            // applied.
            val gestureGroupPath: String = GestureMagicConfig.getGestureGroupPath(name, lUid, gameId)
            val gestureKey = GestureMagicConfig.getGestureKey(name)
            if (!TextUtils.isEmpty(gestureGroupPath)) {
                cacheAiGesturePathBeanMap[name] = gestureGroupPath
                // When paused, the paths are still cached so they can be applied later, but the
                // stream is not touched. The false argument below means set, not clear.
                if (!pauseAIGesture) {
                    // A null stream skips applying this key, and the keys after it are still
                    // cached.
                    iBeautyStream ?: continue
                    iBeautyStream.setAiGesture(gestureKey, gestureGroupPath, false)
                }
            }
        }
    }

    override fun setAiGesture(
        iBeautyStream: IBeautyStream?,
        setAiGesturePath: AiGestureEvent.SetAiGesturePath,
        cacheAiGesturePathBeanMap: ConcurrentHashMap<String, String>
    ) {
        // A null bean makes the whole call a no-op.
        val bean = setAiGesturePath.mSetAiGesturePathBean
        bean?.let {
            // With no stream the method returns before the cache is changed, so the cache only
            // records gestures the stream was actually given.
            iBeautyStream ?: return
            // Detection is switched before every gesture change, including clears.
            iBeautyStream.switchAiDetect()
            iBeautyStream.setAiGesture(
                GestureMagicConfig.getGestureKey(bean.strClassName),
                bean.strClassNamePath,
                bean.isClear
            )
            // A clear removes the name from the cache. Otherwise the new path overwrites any
            // earlier one, so a name maps to at most one path. For example, name A with path P and
            // isClear false stores A to P; a later clear for A drops the entry.
            if (bean.isClear) {
                cacheAiGesturePathBeanMap.remove(bean.strClassName)
            } else {
                cacheAiGesturePathBeanMap[bean.strClassName] = bean.strClassNamePath
            }
        }

    }
}
