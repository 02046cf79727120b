/*
 * Handles sticker events for a plugin layout, placing stickers into the PluginLayout under count
 * limits and building gift count stickers from a network tally request. onCreate and onResume
 * register this object with ArkUtils, and the @IASlot methods are its event handlers.
 * startAddDialog opens the add dialog and resets per-session state; add events then place, replace
 * or restyle stickers. mCurrentAddSticker tracks the last placed item so a later add can remove
 * it, and two flags coordinate the single in-flight tally request with dialog closing and other
 * adds. mTypeManager selects which limit rule and replacement behaviour apply.
 */
package com.duowan.live.textwidget.manager;

import android.view.View;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.textwidget.HUYA.GetLiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.GetLiveItemTallyRsp;
import com.duowan.live.textwidget.HUYA.ItemTallyRecord;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IPluginDialogManager;
import com.duowan.live.textwidget.api.ITabListener;
import com.duowan.live.textwidget.baseview.LBTextStrokeInputLayout;
import com.duowan.live.textwidget.giftcount.IGiftCounWupApi;
import com.duowan.live.textwidget.helper.GiftCountHelper;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerProperties;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.duowan.live.textwidget.report.GiftCountAPMCode;
import com.duowan.live.textwidget.utils.TextSizeUtils;
import com.duowan.live.textwidget.widget.GiftCountStickerView;
import com.duowan.live.textwidget.widget.PluginStickerView;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.ui.ToastApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.stat.NSStatUtil;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StickerAddManager {

    private static final String TAG = StickerAddManager.class.getSimpleName();

    private IPluginDialogManager mPluginDialogManager;
    private PluginLayout mPluginLayout;

    /**
     * Set true once an add actually proceeds, reset when the dialog opens, and reported through
     * AddStickerFinish when the dialog hides.
     */
    private boolean mIsAdd;
    private boolean mIsShowGiftCount;
    /**
     * True while a tally request is in flight; onAddGiftCountSticker returns without sending a
     * second request while it is set.
     */
    private boolean mGettingGiftCountInfo;
    /**
     * When true, the next tally response or error is dropped and the flag reset, so a closed
     * dialog or a newer add is not overwritten by a late reply.
     */
    private boolean mStopAddGiftCount;
    /**
     * Starts false, so startAddDialog ignores open events until setCanAdd(true) is called.
     */
    private boolean mIsCanAdd;
    private StickerAddListener mStickerAddListener;

    /**
     * Holds whatever addStickerItem or addPlugin returned, or a GiftCountStickerBean from
     * onDynamicStickerAdd; it is removed from the layout before a replacement is placed.
     */
    private Object mCurrentAddSticker;

    /**
     * 0 applies the camera limit to StickerProperties.currentStickerCount and replaces the current
     * sticker on add; 1 applies the game limit to the layout's own count and keeps existing
     * stickers.
     */
    private int mTypeManager;

    public void onCreate() {
        ArkUtils.register(this);
    }


    /**
     * Unregistering first lets this run after onCreate has already registered the object without
     * relying on register to handle a repeat.
     */
    public void onResume() {
        ArkUtils.unregister(this);
        ArkUtils.register(this);
    }


    public void onPause() {
        ArkUtils.unregister(this);
    }


    public void onDestroy() {
        // Clearing the layout makes a tally response that arrives later skip its layout changes,
        // which check mPluginLayout for null.
        this.mPluginLayout = null;
        ArkUtils.unregister(this);
    }

    public void setCanAdd(boolean canAdd) {
        mIsCanAdd = canAdd;
    }

    public StickerAddManager(PluginLayout pluginLayout, IPluginDialogManager pluginDialogManager, boolean showGiftCount) {
        this.mPluginLayout = pluginLayout;
        this.mPluginDialogManager = pluginDialogManager;
        this.mIsShowGiftCount = showGiftCount;
    }

    public void setStickerAddListener(StickerAddListener stickerAddListener) {
        this.mStickerAddListener = stickerAddListener;
    }

    public void setShowGiftCount(boolean isShowGiftCount) {
        this.mIsShowGiftCount = isShowGiftCount;
    }


    @IASlot(executorID = 1)
    public void startAddDialog(PluginEvent.OpenAddStickerDialog event) {
        // Every add session starts from a cleared current sticker, so the first add in a session
        // does not remove a sticker from an earlier session.
        if (!mIsCanAdd) {
            L.info(TAG, "!mIsCanAdd");
            return;
        }
        if (mStickerAddListener != null) {
            mStickerAddListener.startAddSticker();
        }
        mCurrentAddSticker = null;
        mIsAdd = false;
        mStopAddGiftCount = false;
        mPluginDialogManager.showStickerDialog(mIsShowGiftCount, new ITabListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onHide() {
                // Closing the dialog marks any pending tally request to be discarded and reports
                // whether this session added anything.
                mCurrentAddSticker = null;

                mStopAddGiftCount = true;

                if (mStickerAddListener != null && mIsCanAdd) {
                    mStickerAddListener.AddStickerFinish(mIsAdd);
                }
            }

            @Override
            public void onTabTextClick() {

            }

            @Override
            public void onTabImageClick() {

            }
        });

    }

    public void hideAddDialog() {
        mPluginDialogManager.hideStickerDialog();
    }

    @IASlot(executorID = 1)
    public void onPluginStickerAdd(PluginEvent.PluginStickerAdd event) {
        // Refreshed on every add so isSizeLimit sees the current value.
        boolean isUseGiftCount = GiftCountHelper.isUsingDynamicGiftCount();

        // The stored count is the layout's sticker count plus one while a dynamic gift count is in
        // use; for example, 3 stickers and an active dynamic gift count give 4.
        StickerProperties.currentStickerCount.set(mPluginLayout.getAllStickerSize() + (isUseGiftCount ? 1 : 0));
        PluginStickerInfo addSticker = event.mPluginStickerInfo;

        // Type 4 stickers never replace mCurrentAddSticker directly: an existing gift count view
        // is only restyled, and otherwise a network request builds the sticker later unless the
        // limit is hit or a dynamic gift count is active.
        if (addSticker.type == 4) {
            // 添加贴纸时如果已添加足以数显示 贴纸只更新样式
            if (updateGiftCountStyle(addSticker) == false) {
                // 达到贴纸数上限,不能添加新贴纸
                if (isSizeLimit() || isUseGiftCount) {
                    return;
                }

                mIsAdd = true;
                onAddGiftCountSticker(addSticker);
            }
        } else {
            // 选中贴纸后添加贴纸会替换到选中贴纸位置 不受数量限制.
            if ((mCurrentAddSticker == null || mTypeManager == 1) && isSizeLimit()) {
                return;
            }
            mIsAdd = true;

            // A tally request still in flight is told to drop its response, so it cannot later
            // replace the sticker placed here.
            if (mGettingGiftCountInfo) {
                mStopAddGiftCount = true;

            }
            // Only mode 0 removes the previous sticker, which makes each add in a session replace
            // the last one instead of stacking.
            if (mTypeManager == 0) {
                mPluginLayout.removeSticker(mCurrentAddSticker);
            }
            // If the replaced item was a dynamic gift count bean, the helper also drops its
            // dynamic gift count sticker.
            if (mCurrentAddSticker instanceof GiftCountStickerBean) {
                GiftCountHelper.removeDynamicGiftCountSticker();
            }
            if (addSticker.type == 0) {
                // Type 0 ignores the event's sticker data and places a default stroke text item
                // instead.
                addStrokeText();
            } else {
                if (addSticker.textSize <= 0) {
                    // A missing or non-positive size falls back to 12 dp converted to pixels.
                    addSticker.textSize = SystemUI.dpToPx(12.0f);
                }
                // Types 1 and 8 go through addStickerItem and all other types through addPlugin;
                // the returned item becomes the one a later add replaces.
                if (addSticker.type == 1 || addSticker.type == 8) {
                    mCurrentAddSticker = mPluginLayout.addStickerItem(addSticker);
                } else {
                    mCurrentAddSticker = mPluginLayout.addPlugin(addSticker);
                }
            }

            addSticker.first = 0;
        }

    }

    @IASlot(executorID = 1)
    public void onPluginStickerRemove(PluginEvent.PluginStickerRemove event) {
        // Children are scanned in order and only the first match is removed: PluginStickerView is
        // matched by imageFilePath and GiftCountStickerView by id, and children or events without
        // sticker info are skipped.
        for (int i = 0; i < mPluginLayout.getChildCount(); i++) {
            View child = mPluginLayout.getChildAt(i);
            if (child instanceof PluginStickerView) {
                PluginStickerInfo pluginInfo = ((PluginStickerView) child).getPluginStickerInfo();
                if (pluginInfo == null || (event.mPluginStickerInfo == null)) {
                    continue;
                }
                if (pluginInfo.imageFilePath.equals(event.mPluginStickerInfo.imageFilePath)) {
                    mPluginLayout.removeSticker(child);
                    return;
                }
            } else if (child instanceof GiftCountStickerView) {
                PluginStickerInfo pluginInfo = ((GiftCountStickerView) child).getPluginStickerInfo();
                if (event.mPluginStickerInfo == null || pluginInfo == null) {
                    continue;
                }
                if (pluginInfo.id == event.mPluginStickerInfo.id) {
                    mPluginLayout.removeSticker(child);
                    return;
                }
            }
        }
    }

    /**
     * Returns true and shows a toast when the limit is reached; any mode other than 0 or 1 is
     * never limited. For example, with a camera maximum of 5 and a stored count of 5, mode 0 shows
     * the limit toast and returns true.
     */
    private boolean isSizeLimit() {
        if (mTypeManager == 0) {
            int maxSticker = StickerProperties.cameraStickerMaxCount.get();
            if (StickerProperties.currentStickerCount.get() >= maxSticker) {
                String msg = String.format(ArkValue.gContext.getString(R.string.tips_for_sticker_limited), maxSticker);
                ToastUtil.showToast(msg);
                return true;
            }
        } else if (mTypeManager == 1) {
            int maxSticker = StickerProperties.gameStickerMaxCount.get();
            if (mPluginLayout.getAllStickerSize() >= maxSticker) {
                ToastApi toastApi = BaseApi.getToastApi();
                String msg = String.format(ArkValue.gContext.getString(R.string.tips_for_sticker_limited), maxSticker);
                // When the toast API exists and its showToast returns true, ToastUtil shows the
                // same text as well; otherwise the message goes through the dialog manager.
                if (toastApi != null ? toastApi.showToast(msg) : false) {
                    String msg2 = String.format(ArkValue.gContext.getString(R.string.tips_for_sticker_limited), maxSticker);
                    ToastUtil.showToast(msg2);
                } else {
                    mPluginDialogManager.showToast(msg);
                }
                return true;
            }
        }

        return false;
    }

    private void  addStrokeText() {
        // The text size from the default info is replaced with the one TextSizeUtils provides.
        PluginInfo defaultPluginInfo = LBTextStrokeInputLayout.getDefaultPluginInfo(true);
        defaultPluginInfo.textSize = TextSizeUtils.getTextSizePx();

        mCurrentAddSticker = mPluginLayout.addStickerItem(defaultPluginInfo);
    }

    /**
     * Returns true only when the layout already has a gift count view; that view keeps its own
     * info object, restyled from the new sticker, and the current gift count id moves to the new
     * sticker's id.
     */
    private boolean updateGiftCountStyle(PluginStickerInfo addSticker) {
        GiftCountStickerView pluginGiftCountView = mPluginLayout.findGiftCountStickerView();
        if (pluginGiftCountView != null) {
            PluginStickerInfo pluginStickerInfo = pluginGiftCountView.getPluginStickerInfo();

            // 更新数显贴纸的样式
            GiftCountHelper.updateStyle(pluginStickerInfo, addSticker);

            pluginGiftCountView.setPluginStickerInfo(pluginStickerInfo);
            StickerProperties.currentGiftCountId.set(addSticker.id);

            return true;
        }
        return false;
    }


    /**
     * A null argument means refresh the active dynamic gift count's records, as
     * onDynamicStickerAdd does. A non-null argument appends the records to that sticker and places
     * it in the layout, replacing the current sticker.
     */
    private void onAddGiftCountSticker(final PluginStickerInfo pluginStickerInfo) {
        if (mGettingGiftCountInfo) {
            L.info(TAG, "mGetingGiftCountInfo == true");
            return;
        }
        mGettingGiftCountInfo = true;
        GetLiveItemTallyReq req = new GetLiveItemTallyReq();
        req.tUserId = BaseApi.getUserId();
        req.lPid = LoginApi.getUid();
        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // where the layout is changed.
        NS.get(IGiftCounWupApi.class).getLiveItemTally(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetLiveItemTallyRsp>() {
                    @Override
                    public void onNext(GetLiveItemTallyRsp rsp) {
                        L.info(TAG, "getGiftCount " + rsp);
                        // The in-flight flag is cleared before the discard check, so a new request
                        // can start even when this reply is dropped.
                        mGettingGiftCountInfo = false;
                        if (mStopAddGiftCount) {
                            mStopAddGiftCount = false;
                            return;
                        }
                        // A non-zero return code shows the server message, or a fallback text with
                        // the code appended when that message is null or empty.
                        if (rsp.iReturnCode != 0) {
                            String msg = rsp.sMessage;
                            if (StringUtils.isNullOrEmpty(msg)) {
                                msg = ArkValue.gContext.getString(R.string.sticker_gift_count_get_fail) + " returnCode=" + rsp.iReturnCode;
                            }
                            showToast(msg);
                            return;
                        }
                        if (pluginStickerInfo == null) {
                            // 刷新动态数显的配置
                            if (GiftCountHelper.isUsingDynamicGiftCount()) {
                                GiftCountStickerBean bean = GiftCountHelper.getUsingGiftCountBean();
                                ArrayList<GiftCountInfo> listGiftCoutInfos = new ArrayList<>();
                                if (rsp.vRecords != null) {
                                    // Each record becomes a GiftCountInfo with saveStatus 1, and
                                    // the bean's list is replaced rather than appended to.
                                    for (ItemTallyRecord record : rsp.vRecords) {
                                        GiftCountInfo info = new GiftCountInfo();
                                        info.itemType = record.iItemType;
                                        info.title = record.sTitle;
                                        info.targetCount = record.iTargetValue;
                                        info.saveStatus = 1;
                                        listGiftCoutInfos.add(info);
                                    }
                                }

                                bean.giftCountInfos = listGiftCoutInfos;
                                GiftCountHelper.setUsingGiftCountBean(bean);

                                // Listeners are told the dynamic gift count data changed.
                                ArkUtils.send(new PluginEvent.StickerUpdateGiftCountInfo());
                            }
                            return;
                        }

                        // Records are appended, so entries already on the sticker are kept ahead
                        // of the new ones.
                        if (pluginStickerInfo.giftCountInfos == null) {
                            pluginStickerInfo.giftCountInfos = new ArrayList<>();
                        }

                        if (rsp.vRecords != null) {
                            for (ItemTallyRecord record : rsp.vRecords) {
                                GiftCountInfo info = new GiftCountInfo();
                                info.itemType = record.iItemType;
                                info.title = record.sTitle;
                                info.targetCount = record.iTargetValue;
                                info.saveStatus = 1;
                                pluginStickerInfo.giftCountInfos.add(info);
                            }
                        }

                        // With no records and an empty list, one default entry is added, so the
                        // list size becomes 1.
                        if (pluginStickerInfo.giftCountInfos.size() <= 0) {
                            pluginStickerInfo.giftCountInfos.add(new GiftCountInfo());
                        }
                        if (mPluginLayout != null) {
                            // The previously placed sticker is removed before the gift count
                            // sticker is added, so the new sticker takes its place.
                            mPluginLayout.removeSticker(mCurrentAddSticker);

                            mCurrentAddSticker = mPluginLayout.addPlugin(pluginStickerInfo);
                            StickerProperties.currentGiftCountId.set(pluginStickerInfo.id);
                        }

                        pluginStickerInfo.first = 0;
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "getGiftCount error " + e);
                        mGettingGiftCountInfo = false;
                        if (mStopAddGiftCount) {
                            mStopAddGiftCount = false;
                            return;
                        }

                        e = NSStatUtil.parseThrowable((DataException) e);
                        // A WupError's code is shown with the failure text; any other error shows
                        // the generic network retry message.
                        if (e instanceof WupError) {
                            showToast(ArkValue.gContext.getString(R.string.sticker_gift_count_get_fail) + " wupError=" + ((WupError) e).mCode);
                        } else {
                            showToast(R.string.network_error_retry);
                        }
                        // In the dynamic refresh case, listeners are notified even when the
                        // request fails.
                        if (pluginStickerInfo == null && GiftCountHelper.isUsingDynamicGiftCount()) {
                            ArkUtils.send(new PluginEvent.StickerUpdateGiftCountInfo());
                        }
                    }
                });
    }

    @IASlot(executorID = 1)
    public void onDynamicStickerAdd(PluginEvent.onDynamicStickerAdd event) {
        GiftCountStickerBean bean = (GiftCountStickerBean) event.stickerBean;

        // This check always uses the camera maximum, whatever mTypeManager is set to.
        int maxSticker = StickerProperties.cameraStickerMaxCount.get();
        if (StickerProperties.currentStickerCount.get() >= maxSticker) {
            ToastUtil.showToast(String.format(ArkValue.gContext.getString(R.string.tips_for_sticker_limited), StickerProperties.cameraStickerMaxCount.get()));
            return;
        }

        // A bad sticker folder is reported with the sticker's name and shows an error toast, and
        // nothing is added.
        if (!checkDynamicGiftCountStickerFile(bean.filePath)) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("name", bean.pasterName);
            Func.report(GiftCountAPMCode.Code.FILE_ERROR, extra);
            ToastUtil.get().setType(1).showToast(ArkValue.gContext.getString(R.string.sticker_dynamic_error));
            return;
        }
        StickerProperties.currentGiftCountId.set(bean.id);
        // 默认居中
        if (bean.centerX == 0 && bean.centerY == 0) {
            // Only a bean at exactly (0, 0) is moved to the centre; a bean at (0, 0.3) keeps its
            // position.
            bean.centerX = 0.5f;
            bean.centerY = 0.5f;
        }
        GiftCountHelper.setUsingGiftCountBean(bean);
        // The previous current item is removed unless it is a GiftCountStickerView, and the bean
        // then becomes current, so a later add removes its dynamic gift count sticker through
        // GiftCountHelper.
        if (!(mCurrentAddSticker instanceof GiftCountStickerView)) {
            mPluginLayout.removeSticker(mCurrentAddSticker);
        }

        mCurrentAddSticker = bean;
        // Passing null sends the tally request in refresh mode, which fills the bean's records and
        // notifies listeners.
        onAddGiftCountSticker(null);
    }

    /**
     * Accepts the path only if it is an existing directory with at least one entry whose name
     * contains ".lua". For example, a folder holding "main.lua" passes, and an empty folder or a
     * plain file fails; any exception is logged and returns false.
     */
    private boolean checkDynamicGiftCountStickerFile(String srcPath) {
        try {
            File file = new File(srcPath);
            if (!file.exists()) {
                return false;
            }
            if (!file.isDirectory()) {
                return false;
            }
            String[] files = file.list();
            if (files == null || files.length == 0) {
                return false;
            }
            for (String fileName : files) {
                if (fileName.contains(".lua")) {
                    return true;
                }
            }
        } catch (Exception e) {
            L.error(e.getMessage());
        }
        return false;
    }

    private void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    private void showToast(int msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Only 0 and 1 change limit and replacement behaviour; isSizeLimit applies no limit for any
     * other value.
     */
    public void setTypeManager(int typeManager) {
        mTypeManager = typeManager;
    }

    /**
     * startAddSticker fires when the add dialog opens; AddStickerFinish fires when it hides, with
     * whether an add went ahead, and only while adding is still allowed.
     */
    public interface StickerAddListener {
        void startAddSticker();

        void AddStickerFinish(boolean isAdd);
    }
}
