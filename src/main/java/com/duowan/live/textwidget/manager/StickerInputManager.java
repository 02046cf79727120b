/*
 * Sends taps on text and sticker widgets to edit dialogs and writes the results back into the
 * tapped view. onClickSticker records the tapped object in mEditPluginView and picks a dialog by
 * info.type. Later bus slots apply the edited info to that recorded object, and stopInput reports
 * it to the Callback and clears it. Gift-count stickers run a loop: when the count dialog hides
 * with a row selected, a gift list dialog opens, and when that closes the count dialog opens
 * again. newGiftCountStickerEvent handles clicks and drags on the gift-count sticker, including
 * removal when it is dropped at the top edge.
 */
package com.duowan.live.textwidget.manager;

import android.view.View;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.bean.GiftEntity;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.api.IGiftCountDialogListener;
import com.duowan.live.textwidget.api.IGiftListDialogListener;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.api.IPluginDialogManager;
import com.duowan.live.textwidget.canvasdrawer.sticker.IStickerItem;
import com.duowan.live.textwidget.event.StickerEventCallback;
import com.duowan.live.textwidget.event.UpdateGiftCountStickerEvent;
import com.duowan.live.textwidget.helper.GiftCountHelper;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerProperties;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.duowan.live.textwidget.plugin.PluginView;
import com.duowan.live.textwidget.widget.PluginStickerView;
import com.duowan.live.textwidget.widget.StickerView;
import com.dallevex.live.utils.ClickViewDelayHelper;

import java.util.ArrayList;
import java.util.List;

public class StickerInputManager implements IInputDialogListener {
    private static final String TAG = StickerInputManager.class.getSimpleName();

    private IPluginDialogManager mPluginDialogManager;
    private PluginLayout mPluginLayout;

    private Callback mCallback;

    /**
     * Input slots apply their result only to this object; when it is null they log an error and do
     * nothing.
     */
    private Object mEditPluginView;      //记录编辑状态重的PluginView
    //礼物数量滑动操作的数据
    private GiftCountInfo mEditingItemInfo;
    private PluginStickerInfo mEditingPluginStickerInfo;
    private List<GiftCountInfo> mEditingGiftCountInfos;

    /**
     * Set by EVENT_TO_TOP_EDGE and cleared by EVENT_LEAVE_TOP_EDGE or by a removal when the drag
     * ends.
     */
    private boolean inDeleteArea = false;

    private GiftCountRemoveManager mGiftCountRemoveMgr;

    public StickerInputManager(PluginLayout pluginLayout, IPluginDialogManager dialogManager) {
        mPluginLayout = pluginLayout;
        mPluginDialogManager = dialogManager;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void onCreate() {
        ArkUtils.register(this);
    }

    public void onResume() {
        ArkUtils.unregister(this);
        ArkUtils.register(this);
    }

    public void onPause() {
        ArkUtils.unregister(this);
    }

    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    /**
     * Uses the item's own info, and the item itself becomes the edit target.
     */
    public boolean onClickSticker(final IStickerItem stickerItem) {
        return onClickSticker(stickerItem, stickerItem.getInfo());
    }

    /**
     * Only PluginView and StickerView supply info; any other view, or a null info, returns false
     * and records nothing.
     */
    public boolean onClickSticker(final View view) {
        PluginInfo info = null;
        if (view instanceof PluginView) {
            PluginView pluginView = ((PluginView) view);
            info = pluginView.getPluginInfo();
        } else if (view instanceof StickerView) {
            StickerView stickerView = ((StickerView) view);
            info = stickerView.getPluginStickerInfo();
        }
        if (info != null) {
            return onClickSticker(view, info);
        }
        return false;
    }


    private boolean onClickSticker(final Object pluginView, final PluginInfo info) {
        // Recorded before the checks below, so even a refused click replaces the previous edit
        // target.
        mEditPluginView = pluginView;
        if (mPluginDialogManager == null) {
            return false;
        }

        // When ClickViewDelayHelper.enableClick3 returns false, the click is dropped and no dialog
        // opens.
        if (!ClickViewDelayHelper.enableClick3()) {
            return false;
        }

        // Types 0, 1 and 8 share the text style dialog. Types 5, 2, 4 and 6 cast info to
        // PluginStickerInfo. Any other type returns false.
        if (info.type == 0) {
            mPluginDialogManager.showTextStyleInputDialog(info, StickerInputManager.this);
        } else if (info.type == 1) {
            mPluginDialogManager.showTextStyleInputDialog(info, StickerInputManager.this);
        } else if (info.type == 8) {
            mPluginDialogManager.showTextStyleInputDialog(info, StickerInputManager.this);
        } else if (info.type == 5) {
            mPluginDialogManager.showStickerInputDialog((PluginStickerInfo) info, StickerInputManager.this);
        } else if (info.type == 2) {
            mPluginDialogManager.showNoticeStickerInputDialog((PluginStickerInfo) info, StickerInputManager.this, false);
        } else if (info.type == 4) {
            // Passes whatever mEditingGiftCountInfos holds; outside a gift list round trip it has
            // been cleared to null.
            onClickGiftCountSticker((PluginStickerInfo) info, mEditingGiftCountInfos);
        } else if (info.type == 6) {
            mPluginDialogManager.showStickerMultiline((PluginStickerInfo) info, StickerInputManager.this);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 打开编辑输入窗
     *
     * @param info 礼物数量贴纸所绑定的礼物数量数据
     */
    private void onClickGiftCountSticker(PluginStickerInfo info, List<GiftCountInfo> infos) {
        // Runs on every opening, including reopens from the gift list; stopEditGiftCount runs only
        // when the dialog hides with no row pending.
        mCallback.startEditGiftCount();
        mPluginDialogManager.onClickGiftCountSticker(info, infos, new IGiftCountDialogListener() {
            @Override
            public void hideDialog() {
                // A selected row means the hide leads to the gift picker instead of ending the
                // edit session.
                if (mEditingItemInfo != null) {
                    onSeleteGift();
                } else {
                    if (mCallback != null) {
                        mEditPluginView = null;
                        mCallback.stopEditGiftCount();
                    }
                }

            }

            @Override
            public void selectGift(PluginStickerInfo info, GiftCountInfo itemInfo, List<GiftCountInfo> infos) {
                mEditingPluginStickerInfo = info;
                mEditingItemInfo = itemInfo;
                mEditingGiftCountInfos = infos;
            }

            @Override
            public void deleteSticker(PluginStickerInfo info) {
                // A dynamic gift count is removed through GiftCountHelper; otherwise the recorded
                // view is removed from the layout.
                if (GiftCountHelper.isUsingDynamicGiftCount()) {
                    //动态礼物数量不是通过PluginLayout注册的, 所以需要从这里移除
                    GiftCountHelper.removeDynamicGiftCountSticker();
                } else if (mPluginLayout != null) {
                    mPluginLayout.removeSticker(mEditPluginView);
                    mEditPluginView = null;
                }
            }
        });
    }

    private void onSeleteGift() {
        if (mEditingItemInfo == null || mEditingPluginStickerInfo == null || mEditingGiftCountInfos == null) {
            return;
        }

        // Collects the gift types of the other rows that are not deleted. Example: rows 10, 20
        // (deleted) and 30 while editing 10 give [30], which goes to the dialog with the current
        // type 10.
        ArrayList<Integer> gifts = new ArrayList<>();
        for (GiftCountInfo info : mEditingGiftCountInfos) {
            if (info.isStatusDelete() || info.itemType == mEditingItemInfo.itemType) {
                continue;
            }
            gifts.add(info.itemType);
        }

        if (mPluginDialogManager != null) {
            mPluginDialogManager.showGiftListDialog(gifts, mEditingItemInfo.itemType, new IGiftListDialogListener() {
                @Override
                public void onGiftSelected(GiftEntity gift) {

                    if (mEditingPluginStickerInfo != null) {
                        // Changes the edited row in place, then reopens the count dialog with the
                        // same list so the new gift shows.
                        mEditingItemInfo.itemType = gift.id;
                        onClickGiftCountSticker(mEditingPluginStickerInfo, mEditingGiftCountInfos);
                        // Cleared only after the reopen call has been given these references.
                        mEditingItemInfo = null;
                        mEditingPluginStickerInfo = null;
                        mEditingGiftCountInfos = null;
                    }
                }

                @Override
                public void onHideDialog() {
                    // Closing without a pick still reopens the count dialog with unchanged data,
                    // then clears the selection.
                    if (mEditingPluginStickerInfo != null) {
                        onClickGiftCountSticker(mEditingPluginStickerInfo, mEditingGiftCountInfos);
                    }
                    mEditingItemInfo = null;
                    mEditingPluginStickerInfo = null;
                    mEditingGiftCountInfos = null;
                }
            });
        }

    }

    @Override
    public void hideDialog() {
        // Closing a dialog without input clears the target, so a later input event is only logged.
        mEditPluginView = null;
    }

    /**
     * The Callback receives the target before it is cleared.
     */
    private void stopInput() {
        if (mCallback != null) {
            mCallback.stopInput(mEditPluginView);
        }
        mEditPluginView = null;
    }

    /**
     * 文字输入框输入完毕 回调
     */
    @IASlot(executorID = 1)
    public void onPluginInput(PluginEvent.PluginInput input) {
        // A null event or one with isInput false is ignored and the target is kept.
        if (input == null || !input.isInput) {
            return;
        }

        PluginInfo pluginInfo = input.info;
        if (mEditPluginView == null) {
            L.error(TAG, "onPluginInput: mEditPluginView == null");
            return;
        }
        // Checked in order PluginView, StickerView, then IStickerItem; for any other object
        // nothing is updated, but stopInput still runs.
        if (mEditPluginView instanceof PluginView) {
            PluginView pluginView = (PluginView) mEditPluginView;
            pluginView.setPluginInfo(pluginInfo);
        } else if (mEditPluginView instanceof StickerView) {
            StickerView stickerView = (StickerView) mEditPluginView;
            stickerView.setPluginStickerInfo((PluginStickerInfo) pluginInfo);
        } else if (mEditPluginView instanceof IStickerItem) {
            IStickerItem pluginStickerView = (IStickerItem) mEditPluginView;
            pluginStickerView.setInfo(pluginInfo);
        }
        stopInput();
    }

    /**
     * 更新贴纸数据
     */
    @IASlot(executorID = 1)
    public void onPluginStickerInput(PluginEvent.PluginStickerInput pluginStickerInput) {

        if (!pluginStickerInput.isInput) {
            return;
        }

        PluginStickerInfo info = pluginStickerInput.info;
        if (mEditPluginView == null) {
            L.error(TAG, "onPluginStickerInput: mEditPluginView == null");
            return;
        }
        // Only a PluginStickerView takes the info; the target is released either way.
        if (mEditPluginView instanceof PluginStickerView) {
            PluginStickerView pluginStickerView = (PluginStickerView) mEditPluginView;
            pluginStickerView.setPluginStickerInfo(info);
        }
        stopInput();
    }

    @IASlot(executorID = 1)
    public void onPluginStickerMultilineSave(PluginEvent.PluginStickerMultilineSave pluginStickerSave) {
        // A null info returns without stopInput, so the target stays recorded.
        if (pluginStickerSave.mPluginStickerInfo == null) {
            return ;
        }

        if (mEditPluginView != null) {
            if (mEditPluginView instanceof  StickerView){
                StickerView pluginStickerView = (StickerView) mEditPluginView;
                pluginStickerView.setPluginStickerInfo(pluginStickerSave.mPluginStickerInfo);
            }
        }

        stopInput();
    }

    /**
     * 更新贴纸数据
     */
    @IASlot(executorID = 1)
    public void newGiftCountStickerEvent(StickerEventCallback callback) {
        if (mPluginDialogManager == null || mPluginLayout == null) {
            return;
        }

        if (callback.event.equals(StickerEventCallback.EVENT_CLICKED)) {

            GiftCountStickerBean giftCountStickerBean = GiftCountHelper.getUsingGiftCountBean();
            if (giftCountStickerBean == null) {
                return;
            }
            // Builds a fresh info from the current gift-count bean, with empty title and text, for
            // the count dialog.
            PluginStickerInfo stickerInfo = new PluginStickerInfo();
            stickerInfo.giftCountInfos = giftCountStickerBean.giftCountInfos;
            stickerInfo.title = "";
            stickerInfo.text = "";
            onClickGiftCountSticker(stickerInfo, mEditingGiftCountInfos);
        } else if (callback.event.equals(StickerEventCallback.EVENT_DRAG_START)) {
            mPluginLayout.setDeleteAreaVisibility(true);
        } else if (callback.event.equals(StickerEventCallback.EVENT_DRAG_END)) {

            mPluginLayout.setDeleteAreaVisibility(false);

            //更新该StickerView的数据
            String cx = callback.params.get(StickerEventCallback.KEY_CENTER_X);
            String cy = callback.params.get(StickerEventCallback.KEY_CENTER_Y);

            GiftCountStickerBean giftCountStickerBean = GiftCountHelper.getUsingGiftCountBean();
            if (giftCountStickerBean == null) {
                return;
            }

            // Dropped in the delete area: broadcasts the removal, tells the remove manager about
            // the rows, resets the current id to -1 and lowers the sticker count.
            if (inDeleteArea) {
                inDeleteArea = false;
                ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.REMOVE, giftCountStickerBean.filePath, null));
                GiftCountHelper.setUsingGiftCountBean(null);
                //有删除的才需要调用
                mGiftCountRemoveMgr.removeGiftCountServer(giftCountStickerBean.giftCountInfos);
                GiftCountHelper.setUsingGiftCountBean(null);
                StickerProperties.currentGiftCountId.set(-1);
                // Example: a count of 3 becomes 2.
                int currentStickerCount = StickerProperties.currentStickerCount.get();
                StickerProperties.currentStickerCount.set(--currentStickerCount);
            } else {

                // Stores the center as a fraction of the encode size, with width and height
                // swapped in landscape. Example: portrait width 720 and cx "360" give 0.5;
                // landscape height 1280 and cx "640" give 0.5.
                if (BeautyPanelManager.getInstance().isLandscape()) {
                    giftCountStickerBean.centerX = Float.valueOf(cx) / StickerSdkManager.getInstance().getIStickerSetting().getEncodeHeight();
                    giftCountStickerBean.centerY = Float.valueOf(cy) / StickerSdkManager.getInstance().getIStickerSetting().getEncodeWidth();
                } else {
                    giftCountStickerBean.centerX = Float.valueOf(cx) / StickerSdkManager.getInstance().getIStickerSetting().getEncodeWidth();
                    giftCountStickerBean.centerY = Float.valueOf(cy) / StickerSdkManager.getInstance().getIStickerSetting().getEncodeHeight();
                }
                GiftCountHelper.setUsingGiftCountBean(giftCountStickerBean);
            }

        } else if (callback.event.equals(StickerEventCallback.EVENT_TO_TOP_EDGE)) {
            mPluginLayout.setDeleteAreaSelect(true);
            inDeleteArea = true;
        } else if (callback.event.equals(StickerEventCallback.EVENT_LEAVE_TOP_EDGE)) {
            mPluginLayout.setDeleteAreaSelect(false);
            inDeleteArea = false;
        }
    }

    /**
     * Implemented by the owner to learn when text input ends and when gift-count editing starts
     * and stops.
     */
    public interface Callback {
        void stopInput(Object editPluginView);

        void startEditGiftCount();

        void stopEditGiftCount();
    }

    /**
     * Must be set before a drag ends in the delete area, since the removal path calls it.
     */
    public void setGiftCountRemoveMgr(GiftCountRemoveManager giftCountRemoveMgr) {
        mGiftCountRemoveMgr = giftCountRemoveMgr;
    }
}
