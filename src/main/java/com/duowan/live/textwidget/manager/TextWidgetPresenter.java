/*
 * Forwards plugin and sticker events to an ITextWidgetView held through a WeakReference, so the
 * presenter does not keep the view reachable. Each @IASlot method resolves the reference through
 * ReferenceSafeHelper and drops the event when no view comes back; otherwise it calls the matching
 * view method. Several handlers first filter on the event's own fields. onDestroy clears the
 * reference and nulls the field.
 */
package com.duowan.live.textwidget.manager;

import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.api.ITextWidgetView;
import com.duowan.live.textwidget.event.CheckPluginResEvent;
import com.duowan.live.textwidget.utils.ReferenceSafeHelper;

import java.lang.ref.WeakReference;

public class TextWidgetPresenter extends BasePresenter {

    private static final String TAG = "TextWidgetPresenter";
    private WeakReference<ITextWidgetView> mWrapper;

    public TextWidgetPresenter(ITextWidgetView wrapper) {
        mWrapper = new WeakReference<>(wrapper);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ReferenceSafeHelper.clear(mWrapper);
        mWrapper = null;
    }


    @IASlot(executorID = 1)
    public void onCheckPluginRes(CheckPluginResEvent resEvent){
        ITextWidgetView view = ReferenceSafeHelper.get(mWrapper);
        if (view!=null){
            view.onCheckPluginRes(resEvent);
        }
    }

    /**
     * 输入框输入事件
     * @param pluginStickerInput
     */
    @IASlot(executorID = 1)
    public void onPluginStickerInput(PluginEvent.PluginStickerInput pluginStickerInput){
        // Only events with isInput set reach the view; all others are ignored.
        if (!pluginStickerInput.isInput){
            return;
        }
        ITextWidgetView view = ReferenceSafeHelper.get(mWrapper);
        if (view!=null){
            view.onPluginStickerInput(pluginStickerInput.info);
        }
    }

    /**
     * 添加插件事件
     * @param pluginStickerAdd
     */
    @IASlot(executorID = 1)
    public void onPluginStickerAdd(PluginEvent.PluginStickerAdd pluginStickerAdd){
        // An add event without sticker info is dropped. isShowToast is passed through, so the view
        // decides whether a toast appears.
        if (pluginStickerAdd.mPluginStickerInfo == null){
            return;
        }
        ITextWidgetView view = ReferenceSafeHelper.get(mWrapper);
        if (view!=null){
            view.onPluginStickerAdd(pluginStickerAdd.mPluginStickerInfo,pluginStickerAdd.isShowToast);
        }
    }

    @IASlot(executorID = 1)
    public void onPluginStickerMultilineSave(PluginEvent.PluginStickerMultilineSave pluginStickerMultilineSave){
        // A multiline save without sticker info is dropped before the view is looked up.
        if (pluginStickerMultilineSave.mPluginStickerInfo == null){
            return;
        }
        ITextWidgetView view = ReferenceSafeHelper.get(mWrapper);
        if (view!=null){
            view.onPluginStickerMultilineSave(pluginStickerMultilineSave.mPluginStickerInfo);
        }
    }
    /**
     * 内容插件输入事件
     * @param pluginInput
     */
    @IASlot(executorID = 1)
    public void onCheckPluginRes(PluginEvent.PluginInput pluginInput){
        // This overload takes a PluginInput and routes it to enterInput. A null event, or one
        // without isInput, is ignored.
        if (pluginInput == null || !pluginInput.isInput){
            return;
        }
        ITextWidgetView view = ReferenceSafeHelper.get(mWrapper);
        if (view!=null){
            view.enterInput(pluginInput.info);
        }
    }
}
