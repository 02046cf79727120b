/*
 * Runs the editing screen for on-screen text and sticker overlays: it owns a PluginEditLayout,
 * opens every dialog through IPluginDialogManager, and drives a multi-step save. A save runs save
 * (theme or virtual conflict prompts) → saveImpl → onSaveClick (text check event) →
 * onCheckPluginRes → onSaveGiftCountSticker → server delete then add of tally records →
 * onSavePlugin, which renders a bitmap, persists the lists and notifies IPluginEditMgCallback.
 * Shared state carries the flow across async steps: mIsSaving blocks re-entry,
 * mDeleteGiftCountStickerInfo collects closed gift-count stickers until the next successful sync,
 * and the mEditing* fields hold a gift edit between two dialogs. init must run before the
 * presenter exists, and onDestroy nulls the layout, so every method copies it into a local and
 * returns when it is null.
 */
package com.duowan.live.textwidget.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.ISticker;
import com.duowan.live.bean.GiftEntity;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.textwidget.HUYA.GetLiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.GetLiveItemTallyRsp;
import com.duowan.live.textwidget.HUYA.ItemTallyRecord;
import com.duowan.live.textwidget.HUYA.LiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.LiveItemTallyRsp;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IAlertListener;
import com.duowan.live.textwidget.api.IGiftCountDialogListener;
import com.duowan.live.textwidget.api.IGiftListDialogListener;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.api.IPluginDialogManager;
import com.duowan.live.textwidget.api.IPluginEditMgCallback;
import com.duowan.live.textwidget.api.ITabListener;
import com.duowan.live.textwidget.api.ITextWidgetView;
import com.duowan.live.textwidget.baseview.LBTextStrokeInputLayout;
import com.duowan.live.textwidget.event.CheckPluginEvent;
import com.duowan.live.textwidget.event.CheckPluginResEvent;
import com.duowan.live.textwidget.event.StickerReport;
import com.duowan.live.textwidget.giftcount.IGiftCounWupApi;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.helper.PluginCacheHelper;
import com.duowan.live.textwidget.helper.PluginEditHelper;
import com.duowan.live.textwidget.helper.PluginSaveHelper;
import com.duowan.live.textwidget.helper.PluginTextCheck;
import com.duowan.live.textwidget.helper.StickerHelper;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerProperties;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.duowan.live.textwidget.plugin.PluginView;
import com.duowan.live.textwidget.utils.StickerBgUtils;
import com.duowan.live.textwidget.widget.GiftCountStickerView;
import com.duowan.live.textwidget.widget.StickerView;
import com.duowan.live.textwidget.wup.StickerRepositoryCenter;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.livefloating.manager.DisableOperationMonitor;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.ui.ToolToast;
import com.dallevex.live.utils.ClickViewDelayHelper;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.stat.NSStatUtil;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Serves as the layout's callback and the input dialogs' listener, so both call back into this
 * same instance. Async server and handler callbacks may arrive after onDestroy, which is why they
 * re-read the nulled fields or check isDestroyed before touching views.
 */
public class PluginEditManager implements ITextWidgetView, PluginEditLayout.IPluginEditLayoutCallback, IInputDialogListener{
    /**
     * Created in the constructor and set to null in onDestroy; callers outside this class must
     * treat it as nullable.
     */
    public PluginEditLayout mPluginEditLayout;
    private Context mContext;
    private static  final String TAG = "PluginEditView";
    /**
     * Taken from the last onGlobalLayoutPluginLayout call and forwarded as the saveEnabled
     * argument when initData auto-opens the sticker dialog.
     */
    private boolean mEnabled;
    /**
     * Passed to showStickerDialog so the dialog knows whether to offer the gift-count sticker.
     */
    private boolean mIsShowGiftCount;
    /**
     * When true, the save button is hidden while the sticker dialog is open and shown again from
     * the dialog's onHide.
     */
    private boolean mStickerShowHideMenu;
    /**
     * Re-entry guard for the whole save pipeline: set in saveImpl and cleared on the failure paths
     * (check failure, server errors, bitmap save exception).
     */
    private boolean mIsSaving;
    //用于礼物计数插件更新
    private List<PluginStickerInfo> mDeleteGiftCountStickerInfo = new ArrayList<>();
    //编辑礼物临时变量
    private GiftCountInfo mEditingItemInfo;
    /**
     * Sticker whose gift-count entry is being re-picked; set by selectGift, read by onSeleteGift,
     * cleared when the gift list dialog reports a selection or hides.
     */
    private PluginStickerInfo mEditingPluginStickerInfo;
    /**
     * Entry list of the gift-count sticker under edit; onSeleteGift uses it to build the exclusion
     * list, and onClickPlugin passes its current value when a gift-count sticker is tapped.
     */
    private List<GiftCountInfo> mEditingGiftCountInfos;
    /**
     * True while onAddGiftCountSticker waits for the server, so a second add request is ignored;
     * both response callbacks reset it.
     */
    private boolean mGetingGiftCountInfo = false;
    /**
     * Set first in onDestroy; async responses check it through isDestroyed and drop their results.
     */
    private boolean mDestroyed;
    private TextWidgetPresenter mPresenter;
    public boolean mIsInToolView;
    private IPluginDialogManager mPluginDialogManager;
    /**
     * Set in init; decides whether back presses save, which sticker limit applies, and whether an
     * empty layout auto-opens the sticker dialog.
     */
    private boolean mIsGame;
    private IPluginEditMgCallback mCallback;

    /**
     * The layout is built here, but its views exist only after init/initView. The two
     * setPluginEditCallback calls are separate overloads chosen by argument type, one for the
     * manager callback and one for the dialog manager.
     */
    public PluginEditManager(Context context, IPluginEditMgCallback callback,
                             IPluginDialogManager dialogManager, boolean isInToolView){
        mContext = context;
        mPluginEditLayout = new PluginEditLayout(this);
        setPluginEditCallback(callback);
        setPluginEditCallback(dialogManager);
        mIsInToolView = isInToolView;
    }

    /**
     * Returns 0 once onDestroy has released the layout.
     */
    public int getLayoutId() {
        if(mPluginEditLayout != null){
            return mPluginEditLayout.getLayoutId();
        }
        return 0;
    }

    public void setLayoutId(int id) {
        if(mPluginEditLayout != null){
            mPluginEditLayout.setLayoutId(id);
        }
    }

    public void setIsShowGiftCount(boolean show){
        mIsShowGiftCount = show;
    }

    public void setStickerShowHideMenu(boolean showHideMenu){
        mStickerShowHideMenu = showHideMenu;
    }

    public void setBackgroundColor(int color){
        if(mPluginEditLayout != null){
            mPluginEditLayout.setBackgroundColor(color);
        }
    }

    public void setBackgroundResource(int bgId){
        if(mPluginEditLayout != null){
            mPluginEditLayout.setBackgroundResource(bgId);
        }
    }

    public void setPluginEditCallback(IPluginEditMgCallback callback){
        this.mCallback = callback;
    }
    /**
     * When true, save shows the virtual-mode conflict dialog even if the sticker SDK reports that
     * virtual mode has not started.
     */
    private boolean mIsChannelSettingAutoVirtual;
    public void setChannelSettingAutoVirtual(boolean autoVitual){
        mIsChannelSettingAutoVirtual = autoVitual;
    }

    public void setPluginEditCallback(IPluginDialogManager dialogManager){
        mPluginDialogManager = dialogManager;
    }

    public void onNotchProperty(boolean hasNotch, int notchHeight){
        if(mPluginEditLayout != null){
            mPluginEditLayout.onNotchProperty(hasNotch, notchHeight);
        }
    }

    /**
     * Orientation is pushed to the layout before initView, so it is already set when views are
     * bound and when initView starts the sticker fetch.
     */
    public void init(View rootView, boolean isGame, int isLandscape) {
        mIsGame = isGame;
        setLandscape(isLandscape);
        initView(rootView, isGame);
    }

    /**
     * Binds views, then creates and starts the presenter, registers the text check and starts the
     * sticker catalogue fetch; the presenter must exist before onResume/onPause have any effect.
     */
    public void initView(View rootView, boolean isGame) {
        mPluginEditLayout.initView(rootView, isGame);

        mPresenter = new TextWidgetPresenter(this);
        mPresenter.onCreate();
        PluginTextCheck.register();
        // 拉取数据
        fetchStickerData(isGame);
    }

    public void onResume() {
        if(mPresenter != null){
            mPresenter.onResume();
        }
    }

    public void onPause() {
        if(mPresenter != null){
            mPresenter.onPause();
        }
    }

    /**
     * The field is cleared before the old layout's onDestroy runs, so any callback fired during
     * teardown sees null and returns. The presenter gets onPause before onDestroy, mirroring the
     * normal lifecycle order.
     */
    public void onDestroy(){
        mDestroyed = true;
        PluginEditLayout temp = mPluginEditLayout;
        mPluginEditLayout = null;
        if(temp != null){
            temp.onDestroy();
        }

        if(mPresenter != null){
            mPresenter.onPause();
            mPresenter.onDestroy();
        }
        mCallback = null;
        mPluginDialogManager = null;
    }

    /**
     * On success, only asks the dialog manager to refresh its sticker lists (the three lists are
     * not used here); failures are ignored, so the dialog keeps whatever data it had.
     */
    private void fetchStickerData(boolean game) {
        StickerHelper.getInstance().fetchStickerData(new StickerRepositoryCenter.StickercallBack() {
            @Override
            public void onSuccess(List<TabStickerInfo> ktvList, List<TabStickerInfo> cameraList, List<TabStickerInfo> gameList) {
                if (mPluginDialogManager != null) {
                    mPluginDialogManager.updateSticker();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        }, game);

    }

    public void setLandscape(int isLandscape) {
        if(mPluginEditLayout != null){
            mPluginEditLayout.setLandscape(isLandscape);
        }
    }

    /**
     * Falls back to 1 after destroy; the value also keys the per-orientation entries in Config and
     * PluginEditHelper.
     */
    public int getIsLandscape(){
        if(mPluginEditLayout != null){
            return mPluginEditLayout.getIsLandscape();
        }
        return  1;
    }

    /**
     * With unsaved changes, an alert asks first: the negative callback reports how many text
     * plugins are on screen and leaves through onBack without saving; the positive callback does
     * nothing, so the editor stays open.
     */
    @Override
    public void onBackPressed(){
        if(mPluginEditLayout != null && mPluginEditLayout.isSaveEnable()){
            IPluginDialogManager dialogManager = mPluginDialogManager;
            if(dialogManager == null){
                return;
            }
            dialogManager.showAlertView(null, ArkValue.gContext.getString(R.string.plugin_not_save), ArkValue.gContext.getString(R.string.cancel), ArkValue.gContext.getString(R.string.plugin_exit_now), true, new IAlertListener() {
                @Override
                public void onNegativeClick() {
                    PluginEditLayout pluginEditLayout = mPluginEditLayout;
                    if(pluginEditLayout != null && pluginEditLayout.getPluginLayout() != null
                            && pluginEditLayout.getPluginLayout().getPluginList() != null) {
                        int size = pluginEditLayout.getPluginLayout().getPluginList().size();
                        Report.event("Click/Live2/Plugin/ForcedReturn", "点击/直播间/控件/强制退出按钮的点击", String.valueOf(size));
                    }
                    IPluginEditMgCallback callback = mCallback;
                    if(callback != null){
                        callback.onBack();
                    }
                }
                @Override
                public void onPositiveClick() {

                }
            });
            return;
        }
        // In game mode, back with nothing pending still runs the full save pipeline; otherwise the
        // editor just reports that saving is finished.
        if (mIsGame) {
            save();
        } else {
            IPluginEditMgCallback callback = mCallback;
            if(callback == null){
                return;
            }
            callback.onSaveFinish();
        }
    }

    /**
     * A non-empty layout is not saved here: every text is joined into one string and sent as a
     * CheckPluginEvent, and the save resumes in onCheckPluginRes. For one PluginInfo text "Hi" and
     * one sticker titled "A" with text "B" and gift title "G", the string is "Hi,AB,G,". An empty
     * layout skips the check and goes straight to the gift-count step, which still removes server
     * records of closed gift stickers.
     */
    @Override
    public void onSaveClick(List<PluginInfo> pluginList, List<PluginStickerInfo> pluginStickerInfos){
        if(!pluginList.isEmpty() || !pluginStickerInfos.isEmpty()){
            //检测插件合规性
            StringBuilder sb = new StringBuilder();
            if(!pluginList.isEmpty()){
                for(PluginInfo pluginInfo : pluginList){
                    sb.append(pluginInfo.text).append(",");
                }
            }
            if(!pluginStickerInfos.isEmpty()){
                for(PluginStickerInfo pluginStickerInfo : pluginStickerInfos){
                    sb.append(pluginStickerInfo.title).append(pluginStickerInfo.text).append(",");
                    if(pluginStickerInfo.giftCountInfos != null){
                        for(GiftCountInfo giftCountInfo : pluginStickerInfo.giftCountInfos){
                            sb.append(giftCountInfo.title).append(",");
                        }
                    }
                }
            }
            CheckPluginEvent event = new CheckPluginEvent(sb.toString());
            ArkUtils.send(event);
            return;
        }
        onSaveGiftCountSticker();
    }

    /**
     * Throttled by ClickViewDelayHelper.enableClick, so rapid taps are dropped. Mode 1 preselects
     * the text tab and mode 2 the image tab; any other value leaves the tabs as they are.
     */
    @Override
    public void onStickerClick(int stickerMode, boolean saveEnabled) {
        if(!ClickViewDelayHelper.enableClick()){
            return;
        }
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(pluginEditLayout == null){
            return;
        }
        PluginLayout pluginLayout = pluginEditLayout.getPluginLayout();
        if(pluginLayout == null){
            return;
        }
        //默认选择按钮
        if(stickerMode == 1){
            pluginEditLayout.selectTabText();
        }else if(stickerMode == 2){
            pluginEditLayout.selectTabImage();
        }
        IPluginEditMgCallback callback = mCallback;
        IPluginDialogManager dialogManager = mPluginDialogManager;
        // The dialog opens only when both the callback and the dialog manager are alive, but the
        // save button is still hidden below either way when mStickerShowHideMenu is set.
        if(callback != null && dialogManager != null) {
            dialogManager.showStickerDialog(mIsShowGiftCount, new ITabListener() {
                @Override
                public void onTabTextClick() {
                    PluginEditLayout pluginEditLayout = mPluginEditLayout;
                    if(pluginEditLayout != null){
                        pluginEditLayout.selectTabText();
                    }
                }

                @Override
                public void onTabImageClick() {
                    PluginEditLayout pluginEditLayout = mPluginEditLayout;
                    if(pluginEditLayout != null){
                        pluginEditLayout.selectTabImage();
                    }
                }

                @Override
                public void onHide() {
                    PluginEditLayout pluginEditLayout = mPluginEditLayout;
                    if (pluginEditLayout != null){
                        // Restores the save button hidden by this method, then clears the tab
                        // selection.
                        if (mStickerShowHideMenu){
                            pluginEditLayout.setSaveVisible(true, 1);
                        }
                        pluginEditLayout.resetTabState();
                    }
                }

                @Override
                public void onSave() {
                    if (mPluginEditLayout != null) {
                        save();
                    }
                }
            });
        }
        if (mStickerShowHideMenu){
            pluginEditLayout.setSaveVisible(false, 2);
        }
    }

    /**
     * Resolves conflicts between overlays and the theme template or virtual mode before saving. An
     * empty layout skips all checks and Config writes. With the theme template on, saving goes
     * ahead at once unless a theme is actually in use. Otherwise saving goes ahead at once unless
     * the channel auto-virtual flag is set or virtual mode has started. In each dialog both
     * buttons still save; they differ only in the text-widget flag and whether theme or virtual
     * mode is switched off first.
     */
    public void save(){
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(pluginEditLayout == null){
            return;
        }
        PluginLayout pluginLayout = pluginEditLayout.getPluginLayout();
        if(pluginLayout == null){
            return;
        }
        Context context = mContext;
        if(context == null){
            return;
        }
        IPluginDialogManager dialogManager = mPluginDialogManager;
        if(dialogManager == null){
            return;
        }
        ISticker iSticker = StickerSdkManager.getInstance().getISticker();
        // A missing sticker SDK instance counts as virtual mode not started.
        boolean hasStartVirtual = iSticker != null ? StickerSdkManager.getInstance().getISticker().hasStartVirtual(): false;

        if(pluginLayout.getAllStickerSize() > 0){
            // All Config flags are keyed by user id and orientation, so portrait and landscape
            // keep separate settings.
            if (Config.getIsUsingThemeTemplate(LoginApi.getUid(), getIsLandscape())) {
                ISticker sticker = StickerSdkManager.getInstance().getISticker();
                boolean isUsingTheme = sticker != null ? sticker.isUsingTheme(): false;
                if (!isUsingTheme) {
                    Config.setIsUsingTextWidget(LoginApi.getUid(), getIsLandscape(), true);
                    saveImpl();
                } else {
                    dialogManager.showAlertView(null, mContext.getString(R.string.sticker_theme_conflict_tips)
                            , mContext.getString(R.string.use_sticker)
                            , mContext.getString(R.string.use_theme), true, 
                            new IAlertListener() {
                        @Override
                        public void onPositiveClick() {
                            // Choosing stickers turns the theme template off, sends
                            // closeRemoteRender, and then saves with the text widget marked in
                            // use.
                            Config.setIsUsingThemeTemplate(LoginApi.getUid(), getIsLandscape(), false);
                            ArkUtils.send(new PluginEvent.closeRemoteRender());
                            Config.setIsUsingTextWidget(LoginApi.getUid(), getIsLandscape(), true);
                            saveImpl();
                        }

                        @Override
                        public void onNegativeClick() {
                            // Keeping the theme still persists the layout, but records the text
                            // widget as not in use.
                            Config.setIsUsingTextWidget(LoginApi.getUid(), getIsLandscape(), false);
                            saveImpl();
                        }
                    });
                }
            } else if (!mIsChannelSettingAutoVirtual && !hasStartVirtual) {
                Config.setIsUsingTextWidget(LoginApi.getUid(), getIsLandscape(), true);
                saveImpl();
            } else {
                dialogManager.showAlertView(null, mContext.getString(R.string.sticker_virtual_conflict_tips)
                        , mContext.getString(R.string.use_sticker)
                        , mContext.getString(R.string.use_virtual), true, new IAlertListener() {
                    @Override
                    public void onPositiveClick() {
                        // Choosing stickers aborts virtual mode when the SDK is present, then
                        // saves with the widget marked in use.
                        if (StickerSdkManager.getInstance().getISticker() != null) {
                            StickerSdkManager.getInstance().getISticker().abortVirtual();
                        }
                        Config.setIsUsingTextWidget(LoginApi.getUid(), getIsLandscape(), true);
                        saveImpl();
                    }

                    @Override
                    public void onNegativeClick() {
                        Config.setIsUsingTextWidget(LoginApi.getUid(), getIsLandscape(), false);
                        saveImpl();
                    }
                });
            }
        } else {
            saveImpl();
        }
    }


    /**
     * Applies the click throttle and the mIsSaving guard, then hands the layout's current lists to
     * onSaveClick. The guard is raised before the null checks.
     */
    public void saveImpl(){
        if(!ClickViewDelayHelper.enableClick()){
            return;
        }
        if(mIsSaving){
            L.error(TAG, "save: mIsSaving");
            return;
        }
        mIsSaving = true;
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(pluginEditLayout == null){
            return;
        }
        PluginLayout pluginLayout = pluginEditLayout.getPluginLayout();
        if(pluginLayout == null){
            return;
        }
        onSaveClick(pluginLayout.getPluginList(),pluginLayout.getPluginStickerList());
    }

    /**
     * Writes the unsaved lists to PluginCacheHelper, which onGlobalLayoutPluginLayout later offers
     * to restore. It reads mPluginEditLayout without a null check, so it must be called before
     * onDestroy.
     */
    public void saveCache() {
        PluginLayout pluginLayout = mPluginEditLayout.getPluginLayout();
        if(pluginLayout == null){
            return;
        }
        PluginCacheHelper.getInstance().saveCachePluginList(pluginLayout.getPluginList());
        PluginCacheHelper.getInstance().saveCachePluginStickerList(pluginLayout.getPluginStickerList());
    }

    /**
     * Loads lists into the layout. enableSave is true only for a restored draft, which makes the
     * draft count as unsaved for onBackPressed. An empty non-game layout auto-opens the sticker
     * dialog on the image tab.
     */
    public void initData(List<PluginInfo> pluginList, List<PluginStickerInfo> pluginStickerInfos, boolean enableSave){
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(pluginEditLayout == null){
            return;
        }
        PluginLayout pluginLayout = pluginEditLayout.getPluginLayout();
        if(pluginLayout == null){
            return;
        }
        pluginLayout.setPluginList(pluginList, pluginStickerInfos, true);
        if(enableSave){
            pluginEditLayout.setSaveEnabel(true);
        }
        if(pluginLayout.getAllStickerSize() == 0 && !mIsGame){
            onStickerClick(2, mEnabled);
        }
        //更新礼物计数状态
        StickerView stickerView = pluginEditLayout.findGiftCountStickerView();
        if (stickerView != null){
            updateGiftCountStickerForServer();
        }
    }

    /**
     * When neither cache list exists, loads the saved lists for this orientation. Otherwise the
     * user is asked: positive restores the cache with save enabled, negative loads the saved
     * lists, and both clear the cache. The callback is notified right away, before the user
     * answers. If a cache exists but there is no dialog manager, nothing is loaded.
     */
    @Override
    public void onGlobalLayoutPluginLayout(boolean enabled) {
        mEnabled = enabled;
        List<PluginInfo> pluginInfos = PluginCacheHelper.getInstance().getCachePluginList();
        List<PluginStickerInfo> stickerInfos = PluginCacheHelper.getInstance().getCachePluginStickerList();
        if (pluginInfos == null && stickerInfos == null) {
            initData(PluginEditHelper.getSavePluginList(getIsLandscape()),
                    PluginEditHelper.getSavePluginStickerList(getIsLandscape()), false);
        } else {
            IPluginDialogManager dialogManager = mPluginDialogManager;
            if(dialogManager != null) {
                dialogManager.showAlertView(null, ArkValue.gContext.getString(R.string.sticker_cache_read_tips),
                        ArkValue.gContext.getString(R.string.sticker_cache_read_tips_positive),
                        ArkValue.gContext.getString(R.string.sticker_cache_read_tips_negative), false,
                        new IAlertListener() {
                            @Override
                            public void onPositiveClick() {
                                // The cache is read again here, not taken from the locals above,
                                // and it is cleared only after initData has consumed it.
                                initData(PluginCacheHelper.getInstance().getCachePluginList(),
                                        PluginCacheHelper.getInstance().getCachePluginStickerList(), true);
                                PluginCacheHelper.getInstance().clearCache();
                            }
                            @Override
                            public void onNegativeClick() {
                                initData(PluginEditHelper.getSavePluginList(getIsLandscape()),
                                        PluginEditHelper.getSavePluginStickerList(getIsLandscape()), false);
                                PluginCacheHelper.getInstance().clearCache();
                            }
                        });
            }
        }
        IPluginEditMgCallback callback = mCallback;
        if(callback != null){
            callback.onGlobalLayoutPluginLayout();
        }
    }

    /**
     * Uses the separate enableClick3 throttle; the save button stays hidden until the dialog
     * reports hideDialog back to this listener.
     */
    private void showInputDialog(PluginInfo info){
        if(!ClickViewDelayHelper.enableClick3()){
            return;
        }
        IPluginDialogManager dialogManager = mPluginDialogManager;
        if(dialogManager != null){
            dialogManager.showTextStyleInputDialog(info, this);
        }
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(pluginEditLayout != null){
            pluginEditLayout.setSaveVisible(false, 3);
        }
    }

    private void showStickerInputDialog(PluginStickerInfo info) {
        if(!ClickViewDelayHelper.enableClick3()){
            return;
        }
        IPluginDialogManager dialogManager = mPluginDialogManager;
        if(dialogManager != null){
            dialogManager.showStickerInputDialog(info, this);
        }

        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(pluginEditLayout != null){
            pluginEditLayout.setSaveVisible(false, 4);
        }
    }

    /**
     * Needs both the dialog manager and the layout, because the layout's game flag is passed to
     * the dialog; the save button is hidden only when the dialog actually opens.
     */
    private void showNoticeStickerInputDialog(PluginStickerInfo pluginStickerInfo) {
        if(!ClickViewDelayHelper.enableClick3()){
            return;
        }
        IPluginDialogManager dialogManager = mPluginDialogManager;
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(dialogManager == null || pluginEditLayout == null){
            return;
        }
        dialogManager.showNoticeStickerInputDialog(pluginStickerInfo, this, pluginEditLayout.isGame());
        pluginEditLayout.setSaveVisible(false, 5);
    }

    /**
     * Unlike the other editors, this one is not throttled and leaves the save button visible.
     */
    private void showStickerMultiline(PluginStickerInfo pluginStickerInfo) {
        IPluginDialogManager dialogManager = mPluginDialogManager;
        if(dialogManager == null){
            return;
        }
        dialogManager.showStickerMultiline(pluginStickerInfo, this);
    }
    /**
     * Shows nothing while StickerBgUtils reports the sticker background. Outside game mode, or in
     * game mode while DisableOperationMonitor reports the application running, an ArkToast is
     * posted 250 ms later; otherwise ToolToast shows it at once.
     */
    private void showSaveTip(){
        if(StickerBgUtils.isShowStcikerBg()){
            return;
        }
        final int resId = R.string.plugin_text_add_success;
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if (pluginEditLayout == null || !pluginEditLayout.isGame()
                || DisableOperationMonitor.getInstance().isApplicationRunning()) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ArkToast.show(resId);
                }
            };
            ArkValue.gMainHandler.postDelayed(runnable, 250L);
        } 
        else {
            ToolToast.show(resId, true);
        }
    }
    /**
     * Turns the local gift-count state into server changes. A gift-count sticker whose list is
     * empty or whose first entry has no positive itemType is removed first. New entries (not
     * saved, not deleted) go to addRecords; saved entries of closed stickers, then saved entries
     * marked deleted on the current sticker, go to vRecords. Entries that were deleted before ever
     * being saved are dropped. Example: current [saved A, new B, saved+deleted C] plus closed
     * sticker [saved D] gives add [B] and delete [D, C].
     */
    private void onSaveGiftCountSticker() {
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(pluginEditLayout == null){
            return;
        }
        StickerView stickerView = pluginEditLayout.findGiftCountStickerView();
        PluginStickerInfo giftPluginStickerInfo = null;
        if(stickerView != null){
            giftPluginStickerInfo = stickerView.getPluginStickerInfo();
            // Removing the view here means the later list read in onSavePlugin no longer contains
            // this sticker.
            if(FP.empty(giftPluginStickerInfo.giftCountInfos) || !(giftPluginStickerInfo.giftCountInfos.get(0).itemType > 0)){
                pluginEditLayout.removeSticker((View) stickerView);
                giftPluginStickerInfo = null;
            }
        }
        //如果插件被删除了,清空礼物计数数据
        final ArrayList<ItemTallyRecord> addRecords = new ArrayList<>();
        final ArrayList<ItemTallyRecord> vRecords = new ArrayList<>();
        //新添加的礼物计数数据
        if(giftPluginStickerInfo != null) {
            for (GiftCountInfo giftInfo : giftPluginStickerInfo.giftCountInfos) {
                if (!giftInfo.isStatusDelete() && !giftInfo.isStatusSaved()) {
                    // Records carry only type, target and title; count and both times are sent as
                    // 0.
                    ItemTallyRecord record = new ItemTallyRecord();
                    record.iItemType = giftInfo.itemType;
                    record.iItemCount = 0;
                    record.iTargetValue = giftInfo.targetCount;
                    record.sTitle = giftInfo.title;
                    record.lAddTime = 0;
                    record.lfinishTime = 0;
                    addRecords.add(record);
                }
            }
        }

        if (!FP.empty(mDeleteGiftCountStickerInfo)) {
            for (PluginStickerInfo deletePluginStickerInfo : mDeleteGiftCountStickerInfo) {
                if (deletePluginStickerInfo.giftCountInfos == null) {
                    continue;
                }
                for (GiftCountInfo giftInfo : deletePluginStickerInfo.giftCountInfos) {
                    if (giftInfo.isStatusSaved()) {
                        ItemTallyRecord record = new ItemTallyRecord();
                        record.iItemType = giftInfo.itemType;
                        record.iItemCount = 0;
                        record.iTargetValue = giftInfo.targetCount;
                        record.sTitle = giftInfo.title;
                        record.lAddTime = 0;
                        record.lfinishTime = 0;
                        vRecords.add(record);
                    }
                }
            }
        }
        //如果被标记为删除的添加到删除列表里
        if (giftPluginStickerInfo != null) {
            for (GiftCountInfo giftInfo : giftPluginStickerInfo.giftCountInfos) {
                if (giftInfo.isStatusSaved() && giftInfo.isStatusDelete()) {
                    ItemTallyRecord record = new ItemTallyRecord();
                    record.iItemType = giftInfo.itemType;
                    record.iItemCount = 0;
                    record.iTargetValue = giftInfo.targetCount;
                    record.sTitle = giftInfo.title;
                    record.lAddTime = 0;
                    record.lfinishTime = 0;
                    vRecords.add(record);
                }
            }
        }
        // Nothing to sync: local statuses are settled and the layout is persisted at once.
        if(FP.empty(addRecords) && FP.empty(vRecords)){
            updateGiftCountStatus();
            onSavePlugin();
        }else{
            updateServerGiftCount(addRecords, vRecords);
        }
    }

    /**
     * Mirrors a successful sync locally: the delete backlog is emptied, deleted entries are
     * removed, and new entries are marked saved. It assumes the gift-count sticker's entry list is
     * non-null.
     */
    private void updateGiftCountStatus() {
        //更新礼物计数保存状态
        mDeleteGiftCountStickerInfo.clear();
        PluginEditLayout pluginEditLayout = this.mPluginEditLayout;
        if(pluginEditLayout == null){
            return;
        }
        StickerView stickerView = pluginEditLayout.findGiftCountStickerView();
        if(stickerView != null){
            ListIterator<GiftCountInfo> giftCountInfo = stickerView.getPluginStickerInfo().giftCountInfos.listIterator();
            while (giftCountInfo.hasNext()){
                GiftCountInfo giftInfo = giftCountInfo.next();
                if (giftInfo.isStatusDelete()) {
                    giftCountInfo.remove();
                } else if (!giftInfo.isStatusSaved()) {
                    giftInfo.setStatusSave(true);
                }
            }
        }
    }

    /**
     * Deletes run first, and additions are sent only after the delete succeeds, so a failed delete
     * leaves both lists unsent.
     */
    private void updateServerGiftCount(final ArrayList<ItemTallyRecord> addRecords, ArrayList<ItemTallyRecord> vRecords) {
        if(FP.empty(vRecords)){
            updateServerGiftCountAddItem(addRecords);
        }else{
            updateServerGiftCountDelItem(addRecords, vRecords);
        }
    }

    /**
     * Runs on the io scheduler and returns to the main thread. A non-zero return code shows the
     * server message, or a fallback text with the code, and releases mIsSaving.
     */
    private void updateServerGiftCountDelItem(final ArrayList<ItemTallyRecord> addRecords, ArrayList<ItemTallyRecord> vRecords) {
        LiveItemTallyReq req = new LiveItemTallyReq();
        req.tUserId = BaseApi.getUserId();
        req.lPid = LoginApi.getUid();
        req.vRecords = vRecords;

        L.info(TAG, "delLiveItemTally req=" + req);
        NS.get(IGiftCounWupApi.class).delLiveItemTally(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<LiveItemTallyRsp>() {
            @Override
            public void onNext(LiveItemTallyRsp response) {
                L.info(TAG, "delLiveItemTally response " + response);
                if (response.iReturnCode == 0) {
                    updateServerGiftCountAddItem(addRecords);
                } else {
                    String message = response.sMessage;
                    if (StringUtils.isNullOrEmpty(response.sMessage)) {
                        message = mContext.getString(R.string.sticker_gift_count_save_fail) + " returnCode=" + response.iReturnCode;
                    }
                    showToast(message);
                    mIsSaving = false;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.error(TAG, "delLiveItemTally error " + throwable);
                // The error is cast to DataException before parsing; a WupError cause shows its
                // code, and anything else counts as a network error.
                Throwable cause = NSStatUtil.parseThrowable((DataException) throwable);
                if (cause instanceof WupError) {
                    showToast(mContext.getString(R.string.sticker_gift_count_save_fail) + " wupError=" + ((WupError) cause).mCode);
                } else {
                    showToast(R.string.network_error_retry);
                }
                mIsSaving = false;
            }
        });
    }

    /**
     * An empty list finishes the save directly. Otherwise this request type's callbacks are posted
     * to the main handler before views or state are touched; on success the local statuses are
     * updated, the layout is persisted, and the added records are reported.
     */
    private void updateServerGiftCountAddItem(final ArrayList<ItemTallyRecord> addRecords) {
        if(FP.empty(addRecords)){
            updateGiftCountStatus();
            onSavePlugin();
            return;
        }
        LiveItemTallyReq req = new LiveItemTallyReq();
        req.tUserId = BaseApi.getUserId();
        req.lPid = LoginApi.getUid();
        req.vRecords = addRecords;

        L.info(TAG, "addLiveItemTally req=" + req);
        new IGiftCounWupApi.addLiveItemTallyWup(req){
            @Override
            public void onResponse(final LiveItemTallyRsp response, boolean cache) {
                L.info(TAG, "addLiveItemTally " + response);
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.iReturnCode == 0) {
                            updateGiftCountStatus();
                            onSavePlugin();
                            StickerReport.reportAddItemTally(addRecords);
                        } else {
                            String message = response.sMessage;
                            if (StringUtils.isNullOrEmpty(response.sMessage)) {
                                message = mContext.getString(R.string.sticker_gift_count_save_fail) + " returnCode=" + response.iReturnCode;
                            }
                            showToast(message);
                            mIsSaving = false;
                        }
                    }
                });
            }

            @Override
            public LiveItemTallyRsp onReadResponse(NetworkResponse networkResponse) throws VolleyError {
                // Adds no behaviour; parsing is left to the superclass.
                return super.onReadResponse(networkResponse);
            }

            @Override
            public void onError(final VolleyError error) {
                L.error(TAG, "addLiveItemTally error " + error);
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error instanceof com.duowan.auk.http.v2.wup.WupError) {
                            showToast(mContext.getString(R.string.sticker_gift_count_save_fail) + " wupError=" + ((com.duowan.auk.http.v2.wup.WupError) error).mCode);
                        } else {
                            showToast(R.string.network_error_retry);
                        }
                        mIsSaving = false;
                    }
                });
            }
        }.execute();
    }

    /**
     * Persists the layout. When empty, the saved data for this orientation is cleared and an
     * update event with an empty path is sent. Otherwise overlays are drawn into a bitmap, and 50
     * ms later the bitmap is written to a file whose path is stored with both lists and sent in
     * the update event. A null bitmap ends the run silently; an exception shows an error and
     * releases mIsSaving.
     */
    private void onSavePlugin(){
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(pluginEditLayout == null){
            return;
        }
        final PluginLayout pluginLayout = pluginEditLayout.getPluginLayout();
        if(pluginLayout == null){
            return;
        }
        List<PluginInfo> pluginList = pluginLayout.getPluginList();
        List<PluginStickerInfo> pluginStickers = pluginLayout.getPluginStickerList();
        if(pluginList.isEmpty() && pluginStickers.isEmpty()){
            L.info(TAG, "onSavePlugin:清空");
            PluginEditHelper.clearPluginData(getIsLandscape());
            showSaveTip();
            final IPluginEditMgCallback callback = mCallback;
            if(callback != null) {
                ArkUtils.send(callback.getPluginUpdateEvent(""));
                callback.onSaveFinish();
            }
            return;
        }
        pluginLayout.setPluginOnBitmap();
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = pluginLayout.getPluginBitmap(true);
                if (bitmap == null) {
                    return;
                }
                try {
                    String savePath = PluginSaveHelper.savePluginBitmap(mContext, bitmap, getIsLandscape());
                    PluginEditHelper.savePluginList(pluginLayout.getPluginList(), savePath, getIsLandscape());
                    PluginEditHelper.savePluginStickerList(pluginLayout.getPluginStickerList(), savePath, getIsLandscape());
                    L.info(TAG, "onSavePlugin:%s", savePath);
                    showSaveTip();

                    final IPluginEditMgCallback callback = mCallback;
                    if(callback != null) {
                        ArkUtils.send(callback.getPluginUpdateEvent(savePath));
                        callback.onSaveFinish();
                    }
                } catch (Exception e) {
                    L.error(e.getMessage());
                    showToast(R.string.plugin_text_add_error);
                    mIsSaving = false;
                }
            }
        }, 50L);

    }

    /**
     * Hands the PluginInfo to the layout's text input mode; onPluginStickerAdd uses this for type
     * 0.
     */
    @Override
    public void enterInput(PluginInfo info) {
        PluginEditLayout pluginEditLayout = mPluginEditLayout;
        if(pluginEditLayout != null){
            pluginEditLayout.enterInput(info);
        }
    }

    /**
     * Returns true when a tap opened an editor. Plain PluginViews open the text style dialog;
     * sticker types 1 and 5, 2, 4 and 6 each open their own editor; any other type returns false.
     */
    @Override
    public boolean onClickPlugin(View view) {
        if(view instanceof PluginView){
            showInputDialog(((PluginView) view).getPluginInfo());
            return true;
        }else{
            if(view instanceof StickerView){
                PluginStickerInfo stickerInfo = ((StickerView) view).getPluginStickerInfo();
                if(stickerInfo.type == 1 || stickerInfo.type == 5){
                    //文字插件和Sticker
                    showStickerInputDialog(stickerInfo);
                    return true;
                }else if(stickerInfo.type == 2){
                    //公告
                    showNoticeStickerInputDialog(stickerInfo);
                    return true;
                }else if(stickerInfo.type == 4){
                    // Passes whatever mEditingGiftCountInfos holds right now as the exclusion
                    // list, and hides the save button until the dialog's hideDialog.
                    onClickGiftCountSticker(stickerInfo, mEditingGiftCountInfos);
                    PluginEditLayout pluginEditLayout = mPluginEditLayout;
                    if (pluginEditLayout != null) {
                        pluginEditLayout.setSaveVisible(false, 6);
                    }
                    return true;
                }else if(stickerInfo.type == 6){
                    //换行文字插件
                    showStickerMultiline(stickerInfo);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When the gift-count dialog closes after selectGift has recorded an entry, the gift picker
     * opens instead of showing the save button again. deleteSticker removes the layout's current
     * edit view rather than looking up the passed info.
     */
    private void onClickGiftCountSticker(PluginStickerInfo pluginStickerInfo, List<GiftCountInfo> excludeGiftInfos) {
        if(!ClickViewDelayHelper.enableClick3()){
            return;
        }
        IPluginDialogManager dialogManager = mPluginDialogManager;
        if(dialogManager != null){
            dialogManager.onClickGiftCountSticker(pluginStickerInfo, excludeGiftInfos, new IGiftCountDialogListener() {
                @Override
                public void hideDialog() {
                    if(mEditingItemInfo != null){
                        onSeleteGift();
                    }else {
                        PluginEditLayout pluginEditLayout = mPluginEditLayout;
                        if (pluginEditLayout != null) {
                            pluginEditLayout.setSaveVisible(true, 7);
                        }
                    }
                }

                @Override
                public void selectGift(PluginStickerInfo pluginStickerInfo, GiftCountInfo giftCountInfo, List<GiftCountInfo> excludeGiftInfos) {
                    mEditingPluginStickerInfo = pluginStickerInfo;
                    mEditingItemInfo = giftCountInfo;
                    mEditingGiftCountInfos = excludeGiftInfos;
                }

                @Override
                public void deleteSticker(PluginStickerInfo pluginStickerInfo) {
                    PluginEditLayout pluginEditLayout = mPluginEditLayout;
                    if(pluginEditLayout != null){
                        pluginEditLayout.removeSticker(pluginEditLayout.getEditPluginView());
                    }
                }
            });
        }

    }

    /**
     * Collects the item types of the other live entries so the picker can exclude them; the edited
     * entry's own type is passed separately as the current choice. Example: types [5, 7, 9] with 9
     * deleted, editing 5, gives the list [7].
     */
    private void onSeleteGift() {
        if(mEditingItemInfo != null && mEditingPluginStickerInfo != null && mEditingGiftCountInfos != null){
            ArrayList<Integer> itemTypeList = new ArrayList<>();
            for(GiftCountInfo giftInfo : mEditingGiftCountInfos){
                if(!giftInfo.isStatusDelete() && giftInfo.itemType != mEditingItemInfo.itemType){
                    itemTypeList.add(giftInfo.itemType);
                }
            }
            IPluginDialogManager dialogManager = mPluginDialogManager;
            if(dialogManager != null){
                dialogManager.showGiftListDialog(itemTypeList, mEditingItemInfo.itemType, new IGiftListDialogListener() {
                    @Override
                    public void onGiftSelected(GiftEntity giftEntity) {
                        // The selection overwrites the entry's itemType in place, reopens the
                        // gift-count dialog with the same sticker, then clears the edit state.
                        if(mEditingPluginStickerInfo != null){
                            mEditingItemInfo.itemType = giftEntity.id;
                            onClickGiftCountSticker(mEditingPluginStickerInfo, mEditingGiftCountInfos);
                            mEditingItemInfo = null;
                            mEditingPluginStickerInfo = null;
                            mEditingGiftCountInfos = null;
                        }
                    }

                    @Override
                    public void onHideDialog() {
                        // Closing the picker without a choice also reopens the gift-count dialog,
                        // leaving the entry unchanged.
                        if(mEditingPluginStickerInfo != null){
                            onClickGiftCountSticker(mEditingPluginStickerInfo, mEditingGiftCountInfos);
                        }
                        mEditingItemInfo = null;
                        mEditingPluginStickerInfo = null;
                        mEditingGiftCountInfos = null;
                    }
                });
            }
        }
    }

    /**
     * Closed gift-count stickers (type 4) are kept so the next save deletes their saved records on
     * the server; updateGiftCountStatus empties this list after a successful sync.
     */
    @Override
    public void onClosePlugin(PluginInfo pluginInfo) {
        if(pluginInfo instanceof PluginStickerInfo){
            PluginStickerInfo stickerInfo = (PluginStickerInfo) pluginInfo;
            if(stickerInfo.type == 4) {
                mDeleteGiftCountStickerInfo.add(stickerInfo);
            }
        }
    }

    /**
     * Continues the save once the text check result arrives. After destroy the result is dropped.
     * A failure flagged as an error shows the network message, any other failure shows the content
     * message, and both release mIsSaving.
     */
    @Override
    public void onCheckPluginRes(CheckPluginResEvent event){
        if (isDestroyed()) {
            return;
        }
        if(event.isFail){
            if(event.isError){
                showToast(R.string.network_error_retry);
            }else{
                showToast(R.string.plugin_text_add_error);
            }
            mIsSaving = false;
        }else{
            onSaveGiftCountSticker();
        }
    }

    private boolean isDestroyed() {
        return mDestroyed;
    }

    /**
     * Applies edited sticker text to the layout and marks the layout unsaved.
     */
    @Override
    public void onPluginStickerInput(PluginStickerInfo pluginStickerInfo) {
        PluginEditLayout pluginEditLayout = this.mPluginEditLayout;
        if(pluginEditLayout != null){
            pluginEditLayout.enterStickerInput(pluginStickerInfo);
            pluginEditLayout.setSaveEnabel(true);
        }
    }

    /**
     * Enforces the per-mode sticker limit, except for gift-count stickers (type 4). Example: limit
     * 10 with 10 stickers on screen rejects a type-1 add, with a toast only when toastEnable is
     * set, while a type-4 add continues. Type 0 opens the text input instead of adding a sticker;
     * type 4 is refused in game mode.
     */
    @Override
    public void onPluginStickerAdd(PluginStickerInfo pluginStickerInfo, boolean toastEnable) {
        PluginEditLayout pluginEditLayout = this.mPluginEditLayout;
        if(pluginEditLayout == null){
            return;
        }
        PluginLayout pluginLayout = pluginEditLayout.getPluginLayout();
        if(pluginLayout == null){
            return;
        }
        // The limit comes from StickerProperties and is unboxed in the comparison below.
        Integer limitCount = mIsGame? StickerProperties.gameStickerMaxCount.get() : StickerProperties.cameraStickerMaxCount.get();
        // 礼物不受个数限制
        if (pluginLayout.getAllStickerSize() >= limitCount && pluginStickerInfo.type != 4) {
            if (toastEnable) {
                showToast(String.format(mContext.getString(R.string.tips_for_sticker_limited), limitCount));
            }
            return;
        }
        if(pluginStickerInfo.type == 0){
            //文字插件
            pluginEditLayout.clearEditPluginView();
            // A default text plugin is opened in input mode; the 16dp size is written onto the
            // incoming sticker info, not onto this new PluginInfo.
            PluginInfo pluginInfo = LBTextStrokeInputLayout.getDefaultPluginInfo(false);
            pluginStickerInfo.textSize = SystemUI.dpToPx(16.0F);
            enterInput(pluginInfo);
            pluginEditLayout.setSaveEnabel(true);
        }
        else if (pluginStickerInfo.type == 4) {
            if (pluginEditLayout.isGame()) {
                ToastUtil.showToast(R.string.tips_for_not_support, true);
            } else {
                onAddGiftCountSticker(pluginStickerInfo);
            }
        }
        else{
            //sticker插件
            pluginEditLayout.addPlugin(pluginStickerInfo);
            // first is reset after the layout has taken the info, here and in the server path of
            // onAddGiftCountSticker.
            pluginStickerInfo.first = 0;
            pluginEditLayout.setSaveEnabel(true);
        }
    }

    @Override
    public void onPluginStickerMultilineSave(PluginStickerInfo pluginStickerInfo) {
        PluginEditLayout pluginEditLayout = this.mPluginEditLayout;
        if(pluginEditLayout != null){
            pluginEditLayout.setStickerMultiline(pluginStickerInfo);
        }
    }

    /**
     * Replaces the gift-count sticker's entries with the server's records, all marked saved
     * (saveStatus 1). The return code is not checked here, and errors are only logged, so the
     * sticker keeps its old entries on failure.
     */
    private void updateGiftCountStickerForServer() {
        GetLiveItemTallyReq req = new GetLiveItemTallyReq();
        req.tUserId = BaseApi.getUserId();
        req.lPid = LoginApi.getUid();
        NS.get(IGiftCounWupApi.class).getLiveItemTally(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<GetLiveItemTallyRsp>() {
            @Override
            public void onNext(GetLiveItemTallyRsp response) {
                L.info(TAG, "updateGiftCountStickerForServer " + response);
                if (isDestroyed()) {
                    return;
                }
                PluginEditLayout pluginEditLayout = mPluginEditLayout;
                if(pluginEditLayout == null){
                    return;
                }
                GiftCountStickerView stickerView = pluginEditLayout.findGiftCountStickerView();
                if(stickerView != null){
                    PluginStickerInfo pluginStickerInfo = stickerView.getPluginStickerInfo();
                    if(pluginStickerInfo.giftCountInfos == null){
                        pluginStickerInfo.giftCountInfos = new ArrayList<>();
                    }
                    pluginStickerInfo.giftCountInfos.clear();
                    if(response.vRecords != null){
                        for(ItemTallyRecord record : response.vRecords){
                            GiftCountInfo giftInfo = new GiftCountInfo();
                            giftInfo.itemType = record.iItemType;
                            giftInfo.title = record.sTitle;
                            giftInfo.targetCount = record.iTargetValue;
                            giftInfo.saveStatus = 1;
                            pluginStickerInfo.giftCountInfos.add(giftInfo);
                        }
                    }
                    stickerView.setPluginStickerInfo(pluginStickerInfo);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.error(TAG, "updateGiftCountStickerForServer error " + throwable);
            }
        });
    }

    /**
     * Called by the input dialogs when they close; restores the save button they hid.
     */
    @Override
    public void hideDialog() {
        PluginEditLayout pluginEditLayout = this.mPluginEditLayout;
        if(pluginEditLayout != null){
            pluginEditLayout.setSaveVisible(true, 8);
        }
    }

    /**
     * Only one gift-count sticker exists at a time: if one is on screen, its appearance fields are
     * copied from the new info while its entries stay as they are. A fetch already in flight makes
     * this call a no-op.
     */
    private void onAddGiftCountSticker(final PluginStickerInfo pluginStickerInfo) {
        if(mGetingGiftCountInfo){
            L.info(TAG, "mGetingGiftCountInfo == true");
            return;
        }
        PluginEditLayout pluginEditLayout = this.mPluginEditLayout;
        if(pluginEditLayout == null){
            return;
        }
        GiftCountStickerView stickerView = pluginEditLayout.findGiftCountStickerView();
        if(stickerView != null){
            PluginStickerInfo pluginStickerInfoOld = stickerView.getPluginStickerInfo();
            pluginStickerInfoOld.stickerImagename = pluginStickerInfo.stickerImagename;
            pluginStickerInfoOld.imageFilePath = pluginStickerInfo.imageFilePath;
            pluginStickerInfoOld.finishImagename = pluginStickerInfo.finishImagename;
            pluginStickerInfoOld.finishImageFilePath = pluginStickerInfo.finishImageFilePath;
            pluginStickerInfoOld.setTextColor(pluginStickerInfo.getTextColor());
            pluginStickerInfoOld.leftMargin = pluginStickerInfo.leftMargin;
            pluginStickerInfoOld.topMargin = pluginStickerInfo.topMargin;
            pluginStickerInfoOld.rightMargin = pluginStickerInfo.rightMargin;
            pluginStickerInfoOld.bottomMargin = pluginStickerInfo.bottomMargin;
            pluginStickerInfoOld.imageWidth = pluginStickerInfo.imageWidth;
            pluginStickerInfoOld.imageHeight = pluginStickerInfo.imageHeight;
            pluginStickerInfoOld.progressBgColor = pluginStickerInfo.progressBgColor;
            stickerView.setPluginStickerInfo(pluginStickerInfoOld);
            pluginEditLayout.setSaveEnabel(true);
            return;
        }

        // If closed stickers still hold saved records that are not yet deleted on the server, the
        // new sticker starts with one blank entry rather than with server records that the next
        // save would delete. This path assumes the incoming info already has an entry list.
        if (!FP.empty(mDeleteGiftCountStickerInfo)) {
            boolean hasSavedGiftCount = false;
            for (PluginStickerInfo deletePluginStickerInfo : mDeleteGiftCountStickerInfo) {
                if (deletePluginStickerInfo.giftCountInfos == null) {
                    continue;
                }
                for (GiftCountInfo giftCountinfo : deletePluginStickerInfo.giftCountInfos) {
                    if (giftCountinfo.isStatusSaved()) {
                        hasSavedGiftCount = true;
                        break;
                    }
                }
                if (hasSavedGiftCount) {
                    break;
                }
            }
            if (hasSavedGiftCount) {
                //还有已删除但未同步到服务器的礼物计数时，添加空的礼物计数
                pluginStickerInfo.giftCountInfos.add(new GiftCountInfo());
                pluginEditLayout.addPlugin(pluginStickerInfo);
                pluginEditLayout.setSaveEnabel(true);
                return;
            }
        }

        // Otherwise the server's records become the new sticker's saved entries.
        mGetingGiftCountInfo = true;
        GetLiveItemTallyReq req = new GetLiveItemTallyReq();
        req.tUserId = BaseApi.getUserId();
        req.lPid = LoginApi.getUid();
        NS.get(IGiftCounWupApi.class).getLiveItemTally(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<GetLiveItemTallyRsp>() {
            @Override
            public void onNext(GetLiveItemTallyRsp response) {
                mGetingGiftCountInfo = false;
                L.info(TAG, "getGiftCount " + response);
                if (response.iReturnCode != 0) {
                    String message = response.sMessage;
                    if (StringUtils.isNullOrEmpty(message)) {
                        message = ArkValue.gContext.getString(R.string.sticker_gift_count_get_fail) + " returnCode=" + response.iReturnCode;
                    }
                    showToast(message);
                    return;
                }
                if(pluginStickerInfo.giftCountInfos == null){
                    pluginStickerInfo.giftCountInfos = new ArrayList<>();
                }
                if(response.vRecords != null){
                    for(ItemTallyRecord record : response.vRecords){
                        GiftCountInfo giftInfo = new GiftCountInfo();
                        giftInfo.itemType = record.iItemType;
                        giftInfo.title = record.sTitle;
                        giftInfo.targetCount = record.iTargetValue;
                        giftInfo.saveStatus = 1;
                        pluginStickerInfo.giftCountInfos.add(giftInfo);
                    }
                }

                // With no records, one blank entry is added; if it is still unchosen at save time
                // (itemType not positive), onSaveGiftCountSticker removes the sticker.
                if (pluginStickerInfo.giftCountInfos.size() <= 0) {
                    pluginStickerInfo.giftCountInfos.add(new GiftCountInfo());
                }

                PluginEditLayout pluginEditLayout = mPluginEditLayout;
                if(pluginEditLayout != null){
                    pluginEditLayout.addPlugin(pluginStickerInfo);
                    pluginEditLayout.setSaveEnabel(true);
                }
                pluginStickerInfo.first = 0;
            }

            @Override
            public void onError(Throwable throwable) {
                mGetingGiftCountInfo = false;
                L.error(TAG, "getGiftCount error " + throwable);
                Throwable cause = NSStatUtil.parseThrowable((DataException) throwable);
                if (cause instanceof WupError) {
                    showToast(ArkValue.gContext.getString(R.string.sticker_gift_count_get_fail) + " wupError=" + ((WupError) cause).mCode);
                } else {
                    showToast(R.string.network_error_retry);
                }
            }
        });
    }

    /**
     * Goes through the dialog manager, so after onDestroy toasts are dropped without an error.
     */
    public void showToast(String msg) {
        IPluginDialogManager dialogManager = mPluginDialogManager;
        if(dialogManager != null){
            dialogManager.showToast(msg);
        }
    }

    /**
     * Resolves the string id with mContext before delegating to the String overload.
     */
    public void showToast(int strId) {
        Context context = mContext;
        if(context != null){
            showToast(context.getString(strId));
        }
    }

    /**
     * Reports false once the layout has been released, so nothing counts as unsaved after destroy.
     */
    public boolean isSaveEnable() {
        PluginEditLayout pluginEditLayout = this.mPluginEditLayout;
        if(pluginEditLayout != null){
            return pluginEditLayout.isSaveEnable();
        }
        return false;
    }

    public void setSaveEnabel(boolean enable) {
        PluginEditLayout pluginEditLayout = this.mPluginEditLayout;
        if(pluginEditLayout != null){
            pluginEditLayout.setSaveEnabel(enable);
        }
    }
}
