/*
 * Runs an abstract tabbed beauty panel whose pages cover style, face beauty, optional makeup and
 * filters, and which all share one adjust seek bar, mSbAdjustValue. On each onResume, updateTab
 * computes the static tab indices from HD mode and style visibility. initView then builds the tab
 * names and pages from the subclass factory methods and opens the first page. Seek bar progress
 * goes to a style, face, filter or makeup handler, chosen by mCurrentPageId. Each handler stores
 * the value in ChannelBeautyConfig, sends a BeautyStreamEvent through ArkUtils and may pass it to
 * the presenter. Bus slots, registered in onCreate and unregistered in onDestroy, change the
 * selected item on the open page, and a press on the contrast view in preview mode turns the
 * effects off until release.
 */
package com.duowan.live.beauty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.bean.LiveBeautyMakeups;
import com.duowan.live.beauty.common.BeautyReportHelper;
import com.duowan.live.beauty.common.BeautySeekBarHelper;
import com.duowan.live.beauty.common.BeautyTouchSlideHelper;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.BeautyDataSupport;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.beauty.data.BeautyStyleBean;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.duowan.live.beauty.event.BeautyFilterEvent;
import com.duowan.live.beauty.event.BeautyStyleEvent;
import com.duowan.live.beauty.face.BaseBeautyFaceOperatorContainer;
import com.duowan.live.beauty.face.BaseBeautyOperatorContainer;
import com.duowan.live.beauty.face.R;
import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.filter.BeautyFilterUtil;
import com.duowan.live.beauty.filter.FilterSettingCallback;
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer;
import com.duowan.live.beauty.makeup.BeautyMakeupUtil;
import com.duowan.live.beauty.makeup.MakeupConstants;
import com.duowan.live.beauty.makeup.MakeupSettingCallback;
import com.duowan.live.beauty.presenter.BeautyPresenter;
import com.duowan.live.beauty.presenter.IBeautyInterface;
import com.duowan.live.beauty.style.BaseBeautyStyleContainer;
import com.duowan.live.beauty.style.BeautyStyleHelper;
import com.duowan.live.beauty.style.BeautyStyleManager;
import com.duowan.live.beauty.style.BeautyStyleSettingCallback;
import com.duowan.live.beauty.style.BeautyStyleSettingData;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.tabview.TabContainer;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.layout.AiWidgetCancelLayout;
import com.duowan.live.one.module.report.Report;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.ui.LbTopSnackBar;
import com.dallevex.live.utils.ClickViewDelayHelper;
import com.dallevex.live.view.PointTextSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseBeautySettingContainer extends BaseViewContainer<BeautyPresenter> implements
        View.OnClickListener, View.OnTouchListener, PointTextSeekBar.SeekBarProgressListener,
        AiWidgetCancelLayout.ICancelEffectClick,
        IBeautyInterface.IView, BeautyStyleSettingCallback, FilterSettingCallback,
        MakeupSettingCallback,
        BaseBeautyOperatorContainer.FaceSettingCallback {

    public static interface TabCallback {
        void onSwitchBeautyTab(int type);
    }

    private static final String TAG = "BaseBeautySettingContainer";

    /**
     * Index of the open page. It is -1 until the first switchPage and changes only in switchTitle.
     * The seek bar, touch and bus handlers compare it with the static tab indices to decide which
     * page an event belongs to.
     */
    public int mCurrentPageId = -1;

    /**
     * Overlay for the filter and makeup pages when the effect cannot be used; its update(int)
     * codes match cancelEffectClick (1 filter, 2 makeup). It is looked up at the end of initView,
     * after the first switchPage, which opens STYLE or BEAUTY, and neither of those pages touches
     * it.
     */
    private AiWidgetCancelLayout mLayoutCancelAiwidget;

    /**
     * filter name view tips
     */
    private TextView mTvTitleTips;
    /**
     * Hides the filter-name tip. onTouchEvent removes it and posts it again with a 1000 ms delay
     * after each swipe, so the tip stays up for one second after the last swipe, not after the
     * first.
     */
    private final Runnable mTitleFilterTipsDismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTvTitleTips != null) {
                mTvTitleTips.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Chooses between the preview page and the live room. Reports use it, and the contrast button
     * only works when it is true. initView reads it in onResume, so setLivePreviewMode has to be
     * called before the panel resumes.
     */
    protected boolean isLivePreviewMode;

    /**
     * Tab indices are static, so every instance shares them, and updateTab recomputes them on each
     * onResume. A value of -1 means the tab is absent, and the positions from onTabSelected are
     * matched against these values.
     */
    public static int BEAUTY;

    public static int FILTERS;

    public static int STYLE;
    public static int MAKEUP;

    public BaseBeautySettingContainer(Context context) {
        super(context);
    }

    public BaseBeautySettingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautySettingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Throttle window in milliseconds for style and makeup strength changes. A change that arrives
     * within 10 ms of the last accepted one is dropped.
     */
    private static final int STYLE_STRENGTH_FREQUENCY = 10;
    protected String mCurrentStyleID = "";
    protected String mLastStyleID = "";
    protected LiveBeautyKey mCurrentBeautyType = LiveBeautyKey.FACE_NONE;

    /**
     * Starts as the "filter_none" entry named with the original-face string. switchPage(FILTERS)
     * and onSwitchFilterType replace it, and it is the filter that slider changes are applied to.
     */
    protected LiveBeautyFilterConfigBean mCurrentFilterType = new LiveBeautyFilterConfigBean(ArkValue.gContext.getResources().getString(R.string.hyzs_original_face), "filter_none");

    /**
     * Last percent applied by onFilterItemValueChange.
     */
    private int mFilterProgress;

    /**
     * Time of the last accepted style or makeup change. The two throttles share it, so a makeup
     * change less than 10 ms after a style change is also dropped.
     */
    private long changeStyleProgressTime;

    /**
     * Saves only while the style page is open. The value is stored under the style id held in
     * ChannelBeautyConfig, not under mCurrentStyleID.
     */
    protected void saveBeautyStyleItemProgress(int itemProgress) {
        if (mCurrentPageId == STYLE) {
            ChannelBeautyConfig.setStyleProgress(ChannelBeautyConfig.getLastBeautyStyleId(), itemProgress);
        }
    }

    /**
     * Stores the chosen filter for the current game id first, then reads that filter's saved
     * percent for the same game. The percent goes through percentFilterToValue and is sent as a
     * single-filter event, so the stream gets the filter's stored strength rather than the
     * slider's current position.
     */
    protected void onFilterTypeSelected(LiveBeautyFilterConfigBean type) {
        ChannelBeautyConfig.setLastFilter(BeautyPanelManager.getInstance().getGameId(), type);
        float value = BeautyConfigManager.getInstance().percentFilterToValue(ChannelBeautyConfig.beautyFilterPercent(type.getId(), BeautyPanelManager.getInstance().getGameId()));
        ArkUtils.send(new BeautyStreamEvent.SetSingleFilterValueEvent(type, value));
        BeautyReportHelper.reportFilterEvent(type, isLivePreviewMode);
    }

    protected void onBeautyTypeSelected(LiveBeautyKey type) {
        BeautyReportHelper.reportBeautyEvent(type, isLivePreviewMode);
    }
    /**
     * Pages are added in the order style, face, makeup, filter, and a factory that returns null
     * leaves its page out. This order has to match the tab names built in initView and the indices
     * from updateTab. The makeup factory receives mSbAdjustValue, so the seek bar must be looked
     * up before this runs, as initView does.
     */
    protected ArrayList<View> getBeautyViewList(Context context) {
        ArrayList<View> views = new ArrayList<>();
        styleContainer = createStyleContainer(context);
        if (styleContainer != null) {
            views.add(styleContainer);
        }
        faceContainer = createFaceContainer(context);
        if (faceContainer != null) {
            views.add(faceContainer);
        }
        makeupContainer = createMakeupContainer(context, mSbAdjustValue, isLivePreviewMode);
        if (makeupContainer != null) {
            views.add(makeupContainer);
        }
        filterContainer = createFilterContainer(context);
        if (filterContainer != null) {
            views.add(filterContainer);
        }
        return views;
    }

    protected abstract BaseBeautyStyleContainer createStyleContainer(Context context);
    protected abstract BaseBeautyFaceOperatorContainer createFaceContainer(Context context);
    /**
     * The makeup page gets the shared seek bar and the preview flag.
     */
    protected abstract BaseBeautyMakeupOperatorContainer createMakeupContainer(Context context, View seekBar, boolean isLivePreviewMode);
    protected abstract BaseBeautyFilterOperatorContainer createFilterContainer(Context context);


    public void setLivePreviewMode(boolean livePreviewMode) {
        isLivePreviewMode = livePreviewMode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        L.debug(TAG, "onCreate: ");
        // Subscribes the @IASlot methods below to the ArkUtils bus. onDestroy unregisters them.
        ArkUtils.register(this);

    }

    @Override
    protected void init() {
        // The layout editor renders without inflation, which avoids the runtime singletons the
        // panel depends on.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(getBeautyLayoutResId(), this, true);
    }

    /**
     * Example: in HD mode with styles shown, STYLE=0, BEAUTY=1, MAKEUP=2, FILTERS=3. Outside HD
     * mode with styles hidden, STYLE=-1, BEAUTY=0, FILTERS=1 and MAKEUP=-1, so the makeup tab
     * exists only in HD mode.
     */
    private void updateTab(){
        if(BeautyConfigManager.getInstance().getIsHDMode()){
            STYLE = BeautyStyleHelper.isShowBeautyStyle() ? 0 : -1;
            BEAUTY = STYLE + 1;
            MAKEUP = BEAUTY + 1;
            FILTERS = MAKEUP + 1;
        }else {
            STYLE = BeautyStyleHelper.isShowBeautyStyle() ? 0 : -1;
            BEAUTY = STYLE + 1;
            FILTERS = BEAUTY + 1;
            MAKEUP = -1;
        }
    }

    protected abstract int getBeautyLayoutResId();

    @Override
    protected void onDestroy() {
        L.debug(TAG, "onDestroy: ");


        // If the contrast press is still held when the panel is destroyed, this puts the beauty,
        // filter and makeup effects back before the bus subscription ends.
        if (mBeautyContrastRuning) {
            stopBeautyContrast();
        }

        ArkUtils.unregister(this);
        // The presenter reports and uploads the panel's changes when it is destroyed.
        super.onDestroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        L.debug(TAG, "onAttachedToWindow: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        L.debug(TAG, "onResume: ");

        // updateTab runs before initView because initView, the tab listener and switchPage all
        // compare against the indices it sets.
        updateTab();
        initView();
    }

    /**
     * Runs on every onResume. It finds the views again, rebuilds the tab pages and the change map,
     * and opens the first page.
     */
    protected void initView() {

        mViewBeautyContrast = findViewById(R.id.iv_beauty_contrast);
        mViewBeautyContrast.setOnTouchListener(this);
        // The view is made INVISIBLE rather than GONE, so it keeps its place in the layout.
        if (BeautyPanelManager.getInstance().hideContrast()) {
            mViewBeautyContrast.setVisibility(View.INVISIBLE);
        }
        mTvTitleTips = (TextView) findViewById(R.id.tv_filter_tips);
        mSbAdjustValue = (PointTextSeekBar) findViewById(R.id.sb_adjust_value);
        mSbAdjustValue.setProgressListener(this);
        mSbAdjustValue.setProgressColor(BeautyPanelManager.getInstance().getProjectCommonColor());
        TabContainer beautyContainer = (TabContainer) findViewById(R.id.tc_beauty);
        mTcBeautyMagics = (TabContainer) findViewById(R.id.tc_beauty_magics);
        // When magics are enabled and the layout has a magics tab container, that container is
        // used and the standard one is hidden. If the magics container is missing, the code falls
        // back to the standard one.
        if (BeautyPanelManager.getInstance().magics() ) {
            if(mTcBeautyMagics != null){
                mTcBeautyMagics.setVisibility(VISIBLE);
                mTcBeauty = mTcBeautyMagics;
                beautyContainer.setVisibility(GONE);

            }else{
                beautyContainer.setVisibility(VISIBLE);
                mTcBeauty = beautyContainer;
            }

        } else {
            if(mTcBeautyMagics != null){
                mTcBeautyMagics.setVisibility(GONE);
            }
            beautyContainer.setVisibility(VISIBLE);
            mTcBeauty = beautyContainer;
        }
        // Example: in HD mode, landscape, with styles shown, the names are face, fine tuning,
        // makeup, filters. Outside HD mode they are style, face, filters. The count and order have
        // to match getBeautyViewList.
        List<String> tabNames = new ArrayList<>();
        boolean isHDMode = BeautyConfigManager.getInstance().getIsHDMode();
        if (BeautyStyleHelper.isShowBeautyStyle()) {
            if (!isHDMode) {
                tabNames.add(getContext().getString(R.string.hyzs_beauty_style));
            }  else {
                tabNames.add(getContext().getString(isLand() ? R.string.hyzs_beauty_face : R.string.hyzs_beauty_face_one_key));
            }
        }
        tabNames.add(getContext().getString(isHDMode ? R.string.hyzs_beauty_fine_tuning : R.string.hyzs_beauty_face));
        if (isHDMode) {
            tabNames.add(getContext().getString(R.string.hyzs_beauty_panel_makeup));
        }
        tabNames.add(getContext().getString(R.string.hyzs_beauty_filters));
        ArrayList<View> beautyViews = getBeautyViewList(getContext());
        mTcBeauty.setTabPage(tabNames, beautyViews);
        // Setting the offscreen limit to the tab count keeps every page alive while the user
        // switches tabs.
        mTcBeauty.setOffscreenPageLimit(tabNames.size());
        mTcBeauty.setListener(new TabContainer.Listener() {

            @Override
            public boolean onTabSelectBefore(int selectPosition, int willSelectPosition) {
                return false;
            }

            @Override
            public void onTabSelected(int position) {
                // Every tab change hides the cancel overlay first. The makeup branch of switchPage
                // and switchFilterPage show it again when their effect cannot be used.
                mLayoutCancelAiwidget.setVisibility(View.INVISIBLE);
                if (position == BEAUTY) {
                    switchPage(BEAUTY);
                    BeautyReportHelper.beautyTabReport(isLivePreviewMode);
                } else if (position == FILTERS) {
                    switchFilterPage();
                } else if (position == STYLE) {
                    switchPage(STYLE);
                }else if(position == MAKEUP){
                    switchPage(MAKEUP);
                }
            }
        });

        // A new change map is made each time initView runs. onBeautyItemValueChange fills it and
        // handBeautySettingBeforeFinish reports it on detach.
        mItemProgressChangeList = new HashMap<>();
        // These snapshots of the beauty and filter types on entry are what
        // handBeautySettingBeforeFinish compares against to detect that the user turned beauty
        // off.
        mPreBeautyType = getBeautyType();
        mPreFilterType = getFilterType();

        afterInit();
        // The panel opens on the style page when styles are shown, otherwise on the face page.
        switchPage(BeautyStyleHelper.isShowBeautyStyle() ? STYLE : BEAUTY);
        BeautyReportHelper.entrance(isLivePreviewMode);
        if (!isLivePreviewMode) {
            mViewBeautyContrast.setVisibility(View.INVISIBLE);
            if (!isLand()) {
                // In the live room in portrait, the right padding is set equal to the left
                // padding.
                mSbAdjustValue.setPadding(mSbAdjustValue.getPaddingLeft(), mSbAdjustValue.getPaddingTop(), mSbAdjustValue.getPaddingLeft(), mSbAdjustValue.getPaddingBottom());
            }
        }
        // The slide distance is a quarter of the display height in landscape and of its width in
        // portrait. For example, a 1080-pixel-wide portrait display gives 270 pixels. It is passed
        // to the slide helper with the system touch slop.
        int slideWidth = isLand() ? getResources().getDisplayMetrics().heightPixels / 4 : getResources().getDisplayMetrics().widthPixels / 4;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        touchSlideHelper = new BeautyTouchSlideHelper(slideWidth, slop);
        mLayoutCancelAiwidget = (AiWidgetCancelLayout) findViewById(R.id.sub_beauty_ly_cancel);
        mLayoutCancelAiwidget.setOnCancelEffectClick(this);
    }

    protected abstract void afterInit();

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.debug(TAG, "onDetachedFromWindow: ");
        //离开美颜面板
        if (mCurrentPageId == STYLE) {
            reportBeautyStyleLeft();
        }
        // Sends the per-item progress reports and the "beauty off" report collected during this
        // session.
        handBeautySettingBeforeFinish(isLivePreviewMode);
    }

    private BeautyTouchSlideHelper touchSlideHelper;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On the filter page the slide helper classifies every touch and the event is always
        // consumed. On the other pages only outside taps are handled, and the event then goes to
        // the superclass.
        if (mCurrentPageId == FILTERS) {
            // 1: tap, 2: slide to next filter, 3: slide to previous filter
            int ret = touchSlideHelper.onTouchEvent(event, isLand());
            if (ret == 1) {
                // A tap outside the beauty_container view dismisses the host dialog, but only when
                // a dialog has been set and ClickViewDelayHelper.enableClick3 allows it.
                if (isOutBeautyOpPanel(this, event)) {
                    if (dialogFragment != null) {
                        if (ClickViewDelayHelper.enableClick3()) {
                            dialogFragment.dismiss();
                        }
                    }
                }
            } else if (ret == 2) {
                BaseBeautyFilterOperatorContainer filterOperatorContainer = filterContainer;
                if (filterOperatorContainer != null) {
                    // Whatever nextFilter returns is named in the tip for one second. A null
                    // result leaves the tip as it was.
                    LiveBeautyFilterConfigBean next = filterOperatorContainer.nextFilter();
                    if (next != null) {
                        mTvTitleTips.setText(String.format(getResources().getString(R.string.hyzs_beauty_filter_set), next.getFilterName()));
                        mTvTitleTips.setVisibility(VISIBLE);
                        ArkValue.gMainHandler.removeCallbacks(mTitleFilterTipsDismissRunnable);
                        ArkValue.gMainHandler.postDelayed(mTitleFilterTipsDismissRunnable, 1000);
                    }
                }
            } else if (ret == 3) {
                BaseBeautyFilterOperatorContainer filterOperatorContainer = filterContainer;
                if (filterOperatorContainer != null) {
                    // Mirrors the next-filter branch, using preFilter for a slide in the opposite
                    // direction.
                    LiveBeautyFilterConfigBean last = filterOperatorContainer.preFilter();
                    if (last != null) {
                        mTvTitleTips.setText(String.format(getResources().getString(R.string.hyzs_beauty_filter_set), last.getFilterName()));
                        mTvTitleTips.setVisibility(VISIBLE);
                        ArkValue.gMainHandler.removeCallbacks(mTitleFilterTipsDismissRunnable);
                        ArkValue.gMainHandler.postDelayed(mTitleFilterTipsDismissRunnable, 1000);
                    }
                }
            }
            return true;
        } else {
            // On every other page a touch outside the panel content dismisses the dialog in the
            // same way.
            if (isOutBeautyOpPanel(this, event)) {
                if (dialogFragment != null) {
                    if (ClickViewDelayHelper.enableClick3()) {
                        dialogFragment.dismiss();
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public BeautyPresenter createPresenter() {
        return new BeautyPresenter(this);
    }

    /**
     * Updates mCurrentPageId, then sets up the shared seek bar and the page for the given tab. A
     * page id that matches no tab only changes mCurrentPageId.
     */
    protected void switchPage(int pageId) {
        // mCurrentPageId changes before the seek bar is reconfigured below, so any progress
        // callback raised by setProgress goes to the new page's handler.
        switchTitle(pageId);
        if (pageId == STYLE) {
            // Outside HD mode the style page never shows a strength slider.
            if(BeautyConfigManager.getInstance().getIsHDMode()){
                mCurrentStyleID = getStyleType();
                mBeautyStyleBean = BeautyStyleManager.getInstance().getBeautyStyleBean(mCurrentStyleID);
                switchPageStyleSeekBar(mCurrentStyleID, mBeautyStyleBean);
            }else {
                mSbAdjustValue.setVisibility(View.GONE);
            }
            styleContainer.onSwitchBeautyTab(pageId);
            showSwitchNewVersion();
            // Records the style id and strength on entering the style page. reportBeautyStyleLeft
            // compares against these values when the user leaves.
            mReportLeftStyleId = getStyleType();
            mReportLeftStyleStrength = getStyleTypeProgress(mReportLeftStyleId);
        } else if (pageId == BEAUTY) {
            faceContainer.onSwitchBeautyTab(pageId);
            mCurrentBeautyType = getBeautyType();
            switchPageFaceSeekBar(mCurrentBeautyType);

            showSwitchNewVersion();
            // Switching to the face page reports leaving the style page. reportBeautyStyleLeft
            // does nothing when styles are hidden.
            reportBeautyStyleLeft();
        } else if (pageId == FILTERS) {
            mCurrentFilterType = getFilterType();
            switchPageFilterSeekBar(mCurrentFilterType);
            filterContainer.onSwitchBeautyTab(pageId);
            hideSwitchNewVersion();
            reportBeautyStyleLeft();
        }else if(pageId == MAKEUP){
            // Puts the overlay in makeup mode and shows it only when makeup cannot be used.
            mLayoutCancelAiwidget.update(2);
            boolean canUseBeautyMakeup = BeautyMakeupUtil.canUseBeautyMakeup();
            mLayoutCancelAiwidget.setVisibility(!canUseBeautyMakeup ? VISIBLE : INVISIBLE);
            switchPageMakeupSeekBar();
            makeupContainer.onSwitchBeautyTab(pageId);
            hideSwitchNewVersion();
        }
    }


    /**
     * When the old beauty is disabled, both switch-version views are GONE. Otherwise both are
     * VISIBLE, so style and face pages show the switch row.
     */
    private void showSwitchNewVersion() {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_switch_version);
        if (layout != null) {
            layout.setVisibility(BeautyConfigManager.getInstance().isDisableOldBeauty() ? View.GONE : View.VISIBLE);
        }
        View view = findViewById(R.id.view_bg_switch_version);
        if (view != null) {
            view.setVisibility(!BeautyConfigManager.getInstance().isDisableOldBeauty() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Unlike showSwitchNewVersion, this leaves the switch row INVISIBLE, which keeps its space in
     * the layout, while the background view follows the same rule as before.
     */
    private void hideSwitchNewVersion() {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_switch_version);
        if (layout != null) {
            layout.setVisibility(BeautyConfigManager.getInstance().isDisableOldBeauty() ? View.GONE : View.INVISIBLE);
        }
        View view = findViewById(R.id.view_bg_switch_version);
        if (view != null) {
            view.setVisibility(!BeautyConfigManager.getInstance().isDisableOldBeauty() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * The slider is hidden for an empty id, the custom and none ids, or a missing bean, and shown
     * with a 0..100 range otherwise. When the bean is present, progress is still set and saved
     * even if the slider is hidden.
     */
    private void switchPageStyleSeekBar(String saveStyleId, BeautyStyleBean beautyStyleBean) {
        if (TextUtils.isEmpty(saveStyleId)) {
            mSbAdjustValue.setVisibility(View.GONE);
        } else if ("custom_style_id".equals(saveStyleId)) {
            mSbAdjustValue.setVisibility(View.GONE);
        } else if ("none_style_id".equals(saveStyleId)) {
            mSbAdjustValue.setVisibility(View.GONE);
        }else if (beautyStyleBean == null) {
            mSbAdjustValue.setVisibility(View.GONE);
        } else {
            mSbAdjustValue.setVisibility(View.VISIBLE);
            setStyleProgressRange();
        }
        if (beautyStyleBean != null) {
            int progress = getStyleTypeProgress(saveStyleId);
            // A negative saved progress means no strength has been stored for this style yet. For
            // example, a saved value of -1 with a bean strength of 60 puts the slider at 60 and
            // writes 60 back to the config.
            if (progress < 0) {
                progress = beautyStyleBean.getStrength();
            }

            // The point marker shows the style's own default strength.
            mSbAdjustValue.setPointProgress(beautyStyleBean.getStrength());
            mSbAdjustValue.showTextProgress();
            mSbAdjustValue.setProgress(progress);
            ChannelBeautyConfig.setStyleProgress(saveStyleId, progress);
        }
    }

    /**
     * Hides the slider for FACE_NONE and RESET. For any other item, the range, position and
     * default marker are set from the stored percent.
     */
    private void switchPageFaceSeekBar(LiveBeautyKey saveBeautyType) {
        if (saveBeautyType.equals(LiveBeautyKey.FACE_NONE) || saveBeautyType.equals(LiveBeautyKey.RESET)) {
            mSbAdjustValue.setVisibility(View.GONE);
        } else {
            // When the thin-face second type is active, that type replaces the requested one for
            // everything that follows.
            if (ChannelBeautyConfig.isShowThinFaceSecondType()) {
                saveBeautyType = ChannelBeautyConfig.beautyTypeThinFace();
            }
            int position;
            mSbAdjustValue.setVisibility(View.VISIBLE);
            // With the none style the slider always starts at 0, whatever is stored. The default
            // percent is still marked.
            if ("none_style_id".equals(mCurrentStyleID)) {
                setBeautyProgressRange(saveBeautyType);
                position = 0;
                mSbAdjustValue.setProgress(position);
                final int pointProgress = ChannelBeautyConfig.getDefaultBeautyPercent(saveBeautyType);
                mSbAdjustValue.setPointProgress(pointProgress);
                mSbAdjustValue.showTextProgress();
            } else {
                // In HD mode, thin face keeps the slider's current range and marker and only moves
                // it to the stored thin-face percent.
                if (BeautyConfigManager.getInstance().getIsHDMode() && saveBeautyType == LiveBeautyKey.THIN_FACE) {
                    int faceNoseProgress = ChannelBeautyConfig.beautyPercent(ChannelBeautyConfig.beautyTypeThinFace());
                    position = BeautySeekBarHelper.toDoubleProgress(saveBeautyType, faceNoseProgress);
                    mSbAdjustValue.setProgress(position);
                } else {
                    setBeautyProgressRange(saveBeautyType);
                    int itemProgress = getBeautyTypeProgress(saveBeautyType);
                    position = BeautySeekBarHelper.toDoubleProgress(saveBeautyType, itemProgress);
                    final int pointProgress = ChannelBeautyConfig.getDefaultBeautyPercent(saveBeautyType);
                    mSbAdjustValue.setPointProgress(pointProgress);
                    mSbAdjustValue.showTextProgress();
                    mSbAdjustValue.setProgress(position);
                }
            }
        }
    }

    /**
     * For "filter_none" the slider is hidden. Otherwise the slider shows the chosen filter's saved
     * percent for the current game on a 0..100 range, with that filter's default percent marked.
     * switchPage has just copied the filter into mCurrentFilterType, so both ids are the same.
     */
    private void switchPageFilterSeekBar(LiveBeautyFilterConfigBean saveFilterType) {
        if ("filter_none".equals(saveFilterType.getId())) {
            mSbAdjustValue.setVisibility(View.GONE);
        } else {
            mSbAdjustValue.setVisibility(View.VISIBLE);
            setFilterProgressRange();
            int progress = getFilterTypeProgress(saveFilterType.getId());
            final int pointProgress = ChannelBeautyConfig.getDefaultFilterPercent(mCurrentFilterType.getId());
            mSbAdjustValue.setPointProgress(pointProgress);
            mSbAdjustValue.showTextProgress();
            mSbAdjustValue.setProgress(progress);
        }
    }
    /**
     * Makeup always uses a 0..100 range with the default marker at 70. When makeup cannot be used,
     * the slider is INVISIBLE rather than GONE, and cancelEffectClick(2) shows it again.
     */
    private void switchPageMakeupSeekBar(){
        String saveItemId = ChannelBeautyConfig.beautyMakeupType();
        mSbAdjustValue.setPointProgress(70);
        mSbAdjustValue.setMin(0);
        mSbAdjustValue.setMax(100);
        if ("id_makeup_none".equals(saveItemId)) {
            mSbAdjustValue.setVisibility(View.GONE);
        } else {
            boolean canUseBeautyMakeup = BeautyMakeupUtil.canUseBeautyMakeup();
            mSbAdjustValue.setVisibility(!canUseBeautyMakeup ? INVISIBLE : View.VISIBLE);
            int progress = ChannelBeautyConfig.beautyMakeupTypeProgess(saveItemId);
            mSbAdjustValue.showTextProgress();
            mSbAdjustValue.setProgress(progress);
        }
    }

    @Override
    public void onProgress(PointTextSeekBar rangeSeekBar, int progress, boolean isFromUser) {
        // Passes true as fromUser whatever isFromUser says. onSeekBarProgressChanged does not read
        // the flag.
        onSeekBarProgressChanged(rangeSeekBar, progress, true);
    }

    /**
     * Routes the new slider value by mCurrentPageId. A page id that matches no tab is ignored.
     */
    protected void onSeekBarProgressChanged(PointTextSeekBar seekBar, int progress, boolean fromUser) {
        if (mCurrentPageId == STYLE) {
            onStyleItemValueChange(progress);
        } else if (mCurrentPageId == BEAUTY) {
            if (mCurrentBeautyType != LiveBeautyKey.THIN_BODY && "none_style_id".equals(mCurrentStyleID)) {
                //开启磨皮美白，需要撤销之前的参数
                resetBeautyWithoutThinBody();
            }
            int value = BeautySeekBarHelper.toSingleProgress(getBeautyType(), progress);
            onBeautyItemValueChange(value);
            // Changes to thin body leave the style alone. Any other beauty change passes true to
            // resetStyleToCustom, and filter changes pass false.
            if (mCurrentBeautyType != LiveBeautyKey.THIN_BODY)
                BeautyStyleHelper.resetStyleToCustom(true);
        } else if (mCurrentPageId == FILTERS) {
            onFilterItemValueChange(progress);
            BeautyStyleHelper.resetStyleToCustom(false);
        }else if(mCurrentPageId == MAKEUP){
            onBeautyMakeValueChange(progress);
        }
    }

    /**
     * Example: values arriving at 0, 5 and 12 ms are accepted, dropped and accepted, because only
     * gaps of at least 10 ms from the last accepted change get through.
     */
    private void onStyleItemValueChange(int progress) {
        if (System.currentTimeMillis() - changeStyleProgressTime < STYLE_STRENGTH_FREQUENCY) {
            return;
        }
        changeStyleProgressTime = System.currentTimeMillis();

        saveBeautyStyleItemProgress(progress);
        onBeautyStyleItemValueChange(progress);
    }

    private void onBeautyMakeValueChange(int progress) {

        if (System.currentTimeMillis() - changeStyleProgressTime < STYLE_STRENGTH_FREQUENCY) {
            return;
        }
        changeStyleProgressTime = System.currentTimeMillis();
        // The percent is saved for the selected makeup, then every key from LiveBeautyMakeups gets
        // the same intensity, progress / 100. For example, 70 becomes 0.7 for each key, sent as
        // one map event.
        ChannelBeautyConfig.setBeautyMakeupTypeProgess(ChannelBeautyConfig.beautyMakeupType(), progress);
        List<Integer> list = LiveBeautyMakeups.getBeautyMakeupList();
        Map<Integer , Float> maps  = new HashMap<>();
        for (Integer key :list){
            maps.put(key , progress/100f);
        }
        if(mBasePresenter != null){
            // The presenter is told about the makeup change with a null bean.
            mBasePresenter.onMakeupSet(null);
        }
        ArkUtils.send(new BeautyStreamEvent.SetBeautyMakeupValueMapEvent(maps));

    }

    /**
     * Exposure compensation is sent as the raw percent, while other items go through
     * percentToValue. The value is then recorded for the exit report, uploaded and stored in the
     * config.
     */
    private void onBeautyItemValueChange(int progress) {
        if (mCurrentBeautyType == LiveBeautyKey.EXPOSURE_COMPENSATION) {
            ArkUtils.send(new BeautyStreamEvent.SetExposureCompensationEvent(progress));
        } else {
            float value = BeautyConfigManager.getInstance().percentToValue(mCurrentBeautyType, progress);
            ArkUtils.send(new BeautyStreamEvent.SetSingleBeautyValueEvent(mCurrentBeautyType, value));
        }
        LiveBeautyKey type = getBeautyType();
        // FACE_NONE is never recorded. Each key keeps only its last percent, so a key changed many
        // times is reported once.
        if (type != LiveBeautyKey.FACE_NONE) {
            mItemProgressChangeList.put(type, progress);
        }
        if (mBasePresenter != null && mCurrentBeautyType != LiveBeautyKey.FACE_NONE) {
            mBasePresenter.uploadBeautyParam(mCurrentBeautyType, progress);
        }
        ChannelBeautyConfig.setBeautyPercent(mCurrentBeautyType, progress);
    }

    private void onFilterItemValueChange(int progress) {
        // The percent is converted with the single-argument percentFilterToValue and applied to
        // mCurrentFilterType.
        float value = BeautyConfigManager.getInstance().percentFilterToValue(progress);
        ArkUtils.send(new BeautyStreamEvent.SetSingleFilterValueEvent(mCurrentFilterType, value));
        mFilterProgress = progress;
        if (mBasePresenter != null) {
            mBasePresenter.onFilterSet(null);
        }

        // The percent is stored per filter id and per game id, so the same filter can have a
        // different strength in another game.
        ChannelBeautyConfig.setBeautyFilterPercent(mCurrentFilterType.getId(), progress, BeautyPanelManager.getInstance().getGameId());
    }

    private BeautyStyleBean mBeautyStyleBean;

    /**
     * Changes the cached style bean's strength in place, then lets BeautyStyleHelper expand it
     * into per-item beauty values. The presenter uploads those values.
     */
    private void onBeautyStyleItemValueChange(int progress) {
        if (mCurrentPageId != STYLE) {
            return;
        }

        if (mBeautyStyleBean != null) {
            mBeautyStyleBean.setStrength(progress);
            Map<LiveBeautyKey, Integer> map = BeautyStyleHelper.updateBeautyFaceStyle(mBeautyStyleBean, true);

            if (mBasePresenter != null) {
                mBasePresenter.uploadBeautyParams(map);
            }
        }
    }

    /**
     * Style strength always uses a 0..100 range.
     */
    protected void setStyleProgressRange() {
        mSbAdjustValue.setMin(0);
        mSbAdjustValue.setMax(100);
    }

    /**
     * Items with a double progress use -50..50 with 0 in the middle. All others use 0..100.
     */
    protected void setBeautyProgressRange(LiveBeautyKey saveBeautyType) {
        if (BeautyConfigManager.getInstance().hasDoubleProgress(saveBeautyType)) {
            mSbAdjustValue.setMin(-50);
            mSbAdjustValue.setMax(50);
        } else {
            mSbAdjustValue.setMin(0);
            mSbAdjustValue.setMax(100);
        }
    }

    protected void setFilterProgressRange() {
        mSbAdjustValue.setMin(0);
        mSbAdjustValue.setMax(100);
    }

    private LiveBeautyKey mPreBeautyType;
    private LiveBeautyFilterConfigBean mPreFilterType;

    /**
     * Latest percent per beauty item changed during this session. initView allocates it, and it is
     * null before then, which makes handBeautySettingBeforeFinish skip its work.
     */
    private Map<LiveBeautyKey, Integer> mItemProgressChangeList;

    private void handBeautySettingBeforeFinish(boolean isLivePreview) {
        if (mItemProgressChangeList == null) {
            return;
        }

        for (Map.Entry<LiveBeautyKey, Integer> entry : mItemProgressChangeList.entrySet()) {
            BeautyReportHelper.reportBeautyProgressChangeStatusEvent(entry.getKey(), entry.getValue(), isLivePreview);
        }

        // The "beauty off" event is sent only when the session ends on FACE_NONE and started on a
        // different type, with a different label for preview and live room.
        if (mPreBeautyType != mCurrentBeautyType && mCurrentBeautyType == LiveBeautyKey.FACE_NONE) {
            if (isLivePreview) {
                Report.event("Status/Preview/Beautify/Beauty/Off", "点击//预览页/美化/无");
            } else {
                Report.event("Status/Live2/More/Beautify/Beauty/Off", "点击/直播间/更多/美化设置/无");
            }
        }

    }

    private View mViewBeautyContrast;
    protected PointTextSeekBar mSbAdjustValue;
    protected BaseBeautyStyleContainer styleContainer;
    protected BaseBeautyFaceOperatorContainer faceContainer;
    protected BaseBeautyFilterOperatorContainer filterContainer;
    protected BaseBeautyMakeupOperatorContainer makeupContainer;
    private TabContainer mTcBeautyMagics;
    /**
     * The tab container in use: either the magics container or the standard one, as chosen in
     * initView.
     */
    private TabContainer mTcBeauty;

    /**
     * Host dialog that outside taps dismiss, set through setHostDialogFragment.
     * startBeautyContrast reads it without a null check, so it has to be set before the contrast
     * view can be pressed in preview mode.
     */
    protected DialogFragment dialogFragment;

    /**
     * Only updates mCurrentPageId. Asking for the page that is already open logs and leaves it
     * unchanged.
     */
    protected void switchTitle(int pageId) {
        if (mCurrentPageId == pageId) {
            L.info(TAG, "switchTitle same id return");
            return;
        }

        mCurrentPageId = pageId;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * After switchPage this overrides the slider's visibility. The slider is INVISIBLE rather than
     * GONE when the filter is "filter_none" or filters cannot be used, and the overlay switches to
     * filter mode.
     */
    private void switchFilterPage() {
        switchPage(FILTERS);
        mLayoutCancelAiwidget.update(1);
        boolean canUseFliter = BeautyFilterUtil.canUseFliter();
        mLayoutCancelAiwidget.setVisibility(!canUseFliter ? VISIBLE : INVISIBLE);
        boolean isFilterNone = "filter_none".equals(getFilterType().getId());
        boolean visible = !isFilterNone && canUseFliter;
        mSbAdjustValue.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        BeautyReportHelper.filterTabReport(isLivePreviewMode);
    }


    /**
     * The contrast view works only in preview mode. ACTION_DOWN schedules the start 10 ms later.
     * ACTION_UP or ACTION_CANCEL cancels a pending start and always calls stopBeautyContrast, so a
     * very short tap still re-sends the "effects on" events.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int vId = v.getId();
        int action = event.getAction();

        if (vId == R.id.iv_beauty_contrast) {
            if (!isLivePreviewMode) {
                return false;
            }
            if (action == MotionEvent.ACTION_DOWN) {
                ArkValue.gMainHandler.removeCallbacks(mBtnContrastLongPressCheckRunnable);
                ArkValue.gMainHandler.postDelayed(mBtnContrastLongPressCheckRunnable, 10);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                ArkValue.gMainHandler.removeCallbacks(mBtnContrastLongPressCheckRunnable);
                stopBeautyContrast();
            }
            return true;
        }

        return false;
    }

    /**
     * Sets the running flag before the activity check, so onDestroy still restores the effects if
     * the method returns early. It shows a 3000 ms tip, then turns contrast on, beauty and filter
     * off, and sets makeup intensity to 0 when makeup can be used.
     */
    private void startBeautyContrast() {
        mBeautyContrastRuning = true;
        if(dialogFragment.getActivity() == null){
            return;
        }
        Object view = dialogFragment.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if(view instanceof ViewGroup){
            LbTopSnackBar.make(dialogFragment.getActivity(), R.string.hyzs_beauty_contrast_tip, 3000).setType(LbTopSnackBar.SnackBarType.TYPE_NORMAL).showToast();
        }

        ArkUtils.send(new BeautyStreamEvent.BeautyContrast(true));
        ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(false));
        ArkUtils.send(new BeautyStreamEvent.SwitchFilter(false));
        if(BeautyMakeupUtil.canUseBeautyMakeup()){
            String makeupType = ChannelBeautyConfig.beautyMakeupType();
            ArkUtils.send(new BeautyStreamEvent.SetBeautyMakeupEvent("",MakeupConstants.getMakeupEffectPath(makeupType), 0.0F));
            L.info(TAG, "startBeautyContrast BeautyMakeup");
        }
    }

    /**
     * In HD mode with the none style, beauty and filter stay off. Otherwise beauty comes back
     * unless the type is FACE_NONE, and the filter comes back. In HD mode, makeup returns at its
     * saved percent / 100, so 80 gives 0.8.
     */
    private void stopBeautyContrast() {
        mBeautyContrastRuning = false;
        ArkUtils.send(new BeautyStreamEvent.BeautyContrast(false));
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            if (ChannelBeautyConfig.getLastBeautyStyleId().equals("none_style_id")) {
                ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(false));
                ArkUtils.send(new BeautyStreamEvent.SwitchFilter(false));
            } else {
                if (!mCurrentBeautyType.equals(LiveBeautyKey.FACE_NONE)) {
                    ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(true));
                }
                ArkUtils.send(new BeautyStreamEvent.SwitchFilter(true));
            }

            if(BeautyMakeupUtil.canUseBeautyMakeup()){
               String makeType =  ChannelBeautyConfig.beautyMakeupType();
               int progress = ChannelBeautyConfig.beautyMakeupTypeProgess(makeType);
               float beautyMakeupValue = (float) progress / 100;
               ArkUtils.send(new BeautyStreamEvent.SetBeautyMakeupEvent("",MakeupConstants.getMakeupEffectPath(makeType), beautyMakeupValue));
               L.info(TAG, "stopBeautyContrast BeautyMakeup");
            }
        } else {
            if (!mCurrentBeautyType.equals(LiveBeautyKey.FACE_NONE)) {
                ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(true));
            }
            ArkUtils.send(new BeautyStreamEvent.SwitchFilter(true));
        }
    }

    private boolean mBeautyContrastRuning;

    private final Runnable mBtnContrastLongPressCheckRunnable = new Runnable() {
        @Override
        public void run() {
            startBeautyContrast();
        }
    };


    /**
     * Runs only when the current beauty type is FACE_NONE. If the config holds a real type, beauty
     * is turned on and the manager's default type is adopted. For the isHuwaiLive game id, the
     * config's type is adopted instead.
     */
    @IASlot(executorID = 1)
    public void onUpdateCurrentBeautyType(BeautyStyleEvent.UpdateCurrentBeautyTypeEvent type) {
        ChannelBeautyConfig.getLastBeautyStyleId();
        if (mCurrentBeautyType.equals(LiveBeautyKey.FACE_NONE)) {
            if (ChannelBeautyConfig.beautyType() != LiveBeautyKey.FACE_NONE) {
                ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(true));
                mCurrentBeautyType = BeautyConfigManager.getInstance().defaultBeautyType();
            }
            if (BeautyChannelTypeHelper.isHuwaiLive(BeautyPanelManager.getInstance().getGameId())) {
                mCurrentBeautyType = getBeautyType();
            }
        }
    }

    /**
     * Reapplies every LiveBeautyKey from its stored percent, converted with percentToValue, in one
     * map event.
     */
    protected void recoverLastBeautyEnv() {
        LiveBeautyKey[] allBeautyTypes = LiveBeautyKey.values();
        Map<LiveBeautyKey, Float> beautyParam = new HashMap<>();
        for (LiveBeautyKey type : allBeautyTypes) {
            float value;
            int percent = getBeautyTypeProgress(type);
            value = BeautyConfigManager.getInstance().percentToValue(type, percent);
            beautyParam.put(type, value);
        }

        ArkUtils.send(new BeautyStreamEvent.SetBeautyValueMapEvent(beautyParam));
    }

    /**
     * Sets each key from onlyBeautyValues(false) to its zero percent, then stores, uploads and
     * sends all of them together. The name and the callers show this is how thin body is kept out
     * of the reset.
     */
    private void resetBeautyWithoutThinBody() {
        LiveBeautyKey[] beauties = LiveBeautyKey.onlyBeautyValues(false);
        Map<LiveBeautyKey, Float> map = new HashMap<>();
        for (LiveBeautyKey type : beauties) {
            int percent = BeautyConfigManager.getInstance().zeroPercent(type);

            ChannelBeautyConfig.setBeautyPercent(type, percent);
            if (mBasePresenter != null) {
                mBasePresenter.uploadBeautyParam(type, percent);
            }

            float value = BeautyConfigManager.getInstance().percentToValue(type, percent);
            map.put(type, value);
        }

        ArkUtils.send(new BeautyStreamEvent.SetBeautyValueMapEvent(map));
    }


    /**
     * Sets each key from onlyBeautyValues(true) back to its default percent, stores and uploads
     * each one, and sends one map event.
     */
    private void resetBeauty() {
        LiveBeautyKey[] beauties = LiveBeautyKey.onlyBeautyValues(true);
        Map<LiveBeautyKey, Float> map = new HashMap<>();
        for (LiveBeautyKey type : beauties) {
            int percent = BeautyConfigManager.getInstance().defaultPercent(type);

            float value = BeautyConfigManager.getInstance().percentToValue(type, percent);
            ChannelBeautyConfig.setBeautyPercent(type, percent);
            if (mBasePresenter != null) {
                mBasePresenter.uploadBeautyParam(type, percent);
            }
            map.put(type, value);
        }

        ArkUtils.send(new BeautyStreamEvent.SetBeautyValueMapEvent(map));
    }

    /**
     * Ignores the event when it is null, when the face page is not open, or when the type is
     * already selected.
     */
    @IASlot(executorID = 1)
    public void onSwitchBeautyType(BeautyFaceEvent.SwitchBeautyType event) {
        if (event == null) {
            return;
        }

        if (mCurrentPageId != BEAUTY) {
            return;
        }

        LiveBeautyKey beautyType = event.beautyType;
        if (mCurrentBeautyType == beautyType) {
            return;
        }

        LiveBeautyKey preBeautyType = mCurrentBeautyType;
        mCurrentBeautyType = beautyType;
        // FACE_NONE turns the beauty effect off and hides the slider. The stored percents stay as
        // they were.
        if (mCurrentBeautyType == LiveBeautyKey.FACE_NONE) {
            mSbAdjustValue.setVisibility(View.GONE);
            ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(false));
        }else if (mCurrentBeautyType == LiveBeautyKey.RESET) {
            // RESET turns beauty on and restores every item to its default.
            ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(true));
            mSbAdjustValue.setVisibility(View.GONE);
            resetBeauty();
        }
        else {
            mSbAdjustValue.setVisibility(View.VISIBLE);
            // Leaving FACE_NONE turns beauty on again and reapplies all stored values before the
            // slider is set up.
            if (preBeautyType == LiveBeautyKey.FACE_NONE) {
                ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(true));

                //recover
                recoverLastBeautyEnv();
            }

            int position;
            if ("none_style_id".equals(mCurrentStyleID)) {
                setBeautyProgressRange(mCurrentBeautyType);
                position = 0;
                mSbAdjustValue.setProgress(position);
                final int pointProgress = ChannelBeautyConfig.getDefaultBeautyPercent(mCurrentBeautyType);
                mSbAdjustValue.setPointProgress(pointProgress);
                mSbAdjustValue.showTextProgress();
            } else {
                setBeautyProgressRange(mCurrentBeautyType);
                int itemProgress = getBeautyTypeProgress(mCurrentBeautyType);
                position = BeautySeekBarHelper.toDoubleProgress(mCurrentBeautyType, itemProgress);
                mSbAdjustValue.setProgress(position);
                final int pointProgress = ChannelBeautyConfig.getDefaultBeautyPercent(mCurrentBeautyType);
                mSbAdjustValue.setPointProgress(pointProgress);
                mSbAdjustValue.showTextProgress();
            }
        }
        onBeautyTypeSelected(mCurrentBeautyType);
    }

    /**
     * Ignores the event when it is null, when the filter page is not open, or when the filter id
     * is already current.
     */
    @IASlot(executorID = 1)
    public void onSwitchFilterType(BeautyFilterEvent.SwitchFilterType event) {
        if (event == null) {
            return;
        }

        if (mCurrentPageId != FILTERS) {
            return;
        }

        if (mCurrentFilterType.getId().equals(event.filterConfigBean.getId())) {
            return;
        }

        mCurrentFilterType = event.filterConfigBean;
        // "filter_none" hides the slider and sets it to 0, but the selection is still stored,
        // applied and reported.
        if ("filter_none".equals(mCurrentFilterType.getId())) {
            mSbAdjustValue.setVisibility(View.GONE);
            mSbAdjustValue.setProgress(0);
            onFilterTypeSelected(mCurrentFilterType);
            BeautyStyleHelper.resetStyleToCustom(false);
        } else {
            // With the none style, beauty other than thin body is zeroed before the filter is
            // applied. In both branches the style is then marked custom.
            if ("none_style_id".equals(mCurrentStyleID)) {
                resetBeautyWithoutThinBody();
                BeautyStyleHelper.resetStyleToCustom(false);
            } else {
                BeautyStyleHelper.resetStyleToCustom(false);
            }
            mSbAdjustValue.setVisibility(View.VISIBLE);
            setFilterProgressRange();
            int progress = getFilterTypeProgress(mCurrentFilterType.getId());
            final int pointProgress = ChannelBeautyConfig.getDefaultFilterPercent(mCurrentFilterType.getId());
            mSbAdjustValue.setPointProgress(pointProgress);
            mSbAdjustValue.showTextProgress();
            mSbAdjustValue.setProgress(progress);
            onFilterTypeSelected(mCurrentFilterType);
        }
    }

    /**
     * Only records the previous id and sets the current one to "custom_style_id". The slider is
     * not changed.
     */
    @IASlot
    public void onSwitchStyleCustomType(BeautyStyleEvent.SwitchBeautyStyleCustomType event) {
        mLastStyleID = mCurrentStyleID;
        mCurrentStyleID = "custom_style_id";
    }


    /**
     * Ignored when the event or its bean is null, when the style page is not open, or outside HD
     * mode.
     */
    @IASlot(executorID = 1)
    public void onSwitchStyleType(BeautyStyleEvent.SwitchBeautyStyleType event) {
        if (event == null || event.beautyStyleBean == null) {
            return;
        }

        if (mCurrentPageId != STYLE) {
            return;
        }

        if (!BeautyConfigManager.getInstance().getIsHDMode()) {
            return;
        }

        mBeautyStyleBean = event.beautyStyleBean;
        boolean isChangeToBeauty = true;
        // The none style turns beauty and filter off before the duplicate-id check, so choosing it
        // again while it is already selected still sends those events.
        if ("none_style_id".equals(event.beautyStyleBean.getStyleId())) {
            ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(false));
            ArkUtils.send(new BeautyStreamEvent.SwitchFilter(false));
            isChangeToBeauty = false;
        }

        if (mCurrentStyleID.equals(event.beautyStyleBean.getStyleId())) {
            return;
        }

        mLastStyleID = mCurrentStyleID;
        mCurrentStyleID = event.beautyStyleBean.getStyleId();

        // The custom style hides the slider. The none style also stores FACE_NONE as the beauty
        // type, which onUpdateCurrentBeautyType and stopBeautyContrast then rely on.
        if ("custom_style_id".equals(mCurrentStyleID)) {
            mSbAdjustValue.setVisibility(View.GONE);
        } else if ("none_style_id".equals(mCurrentStyleID)) {
            mSbAdjustValue.setVisibility(View.GONE);
            ChannelBeautyConfig.setBeautyType(LiveBeautyKey.FACE_NONE);
        } else {
            mSbAdjustValue.setVisibility(View.VISIBLE);
            setStyleProgressRange();
            int progress = getStyleTypeProgress(mCurrentStyleID);
            // A negative stored strength falls back to the event bean's strength. The point marker
            // uses the manager's bean for the same id.
            if (progress < 0) {
                progress = event.beautyStyleBean.getStrength();
            }

            BeautyStyleBean updateBeautyStyle = BeautyStyleManager.getInstance().getBeautyStyleBean(mCurrentStyleID);
            if (updateBeautyStyle != null) {
                mSbAdjustValue.setPointProgress(updateBeautyStyle.getStrength());
            }
            mSbAdjustValue.setProgress(progress);
            mSbAdjustValue.showTextProgress();
        }

        // Every style except none, custom included, sends "beauty on" after the slider is set up.
        if (isChangeToBeauty) {
            ArkUtils.send(new BeautyStreamEvent.SwitchBeautyEvent(true));
        }

    }

    /**
     * Uses the filter stored for the current game. Without one, it uses "filter_none" for games
     * marked isUseFilterNone, otherwise the manager's default filter if isCanUseLastFilter accepts
     * its id, and "filter_none" in every other case.
     */
    protected LiveBeautyFilterConfigBean getFilterType() {
        LiveBeautyFilterConfigBean item = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
        if (item == null) {
            if(BeautyChannelTypeHelper.isUseFilterNone(BeautyPanelManager.getInstance().getGameId())){
                item = new LiveBeautyFilterConfigBean(ArkValue.gContext.getResources().getString(R.string.hyzs_original_face), "filter_none");
            } else if(BeautyFilterManager.getInstance().getDefaultFilter() != null && BeautyFilterManager.getInstance().isCanUseLastFilter(BeautyFilterManager.getInstance().getDefaultFilter().getId())){
                item = BeautyFilterManager.getInstance().getDefaultFilter();
            } else {
                item = new LiveBeautyFilterConfigBean(ArkValue.gContext.getResources().getString(R.string.hyzs_original_face), "filter_none");
            }
        }
        return item;
    }

    protected LiveBeautyKey getBeautyType() {
        return ChannelBeautyConfig.beautyType();
    }

    protected String getStyleType() {
        return ChannelBeautyConfig.getLastBeautyStyleId();
    }

    protected int getBeautyTypeProgress(LiveBeautyKey type) {
        return ChannelBeautyConfig.beautyPercent(type);
    }

    protected int getFilterTypeProgress(String typeId) {
        return ChannelBeautyConfig.beautyFilterPercent(typeId, BeautyPanelManager.getInstance().getGameId());
    }

    protected int getStyleTypeProgress(String type) {
        return ChannelBeautyConfig.getStyleProgress(type);
    }

    public void setHostDialogFragment(DialogFragment fragment) {
        dialogFragment = fragment;
    }

    /**
     * Compares the event coordinates, which are relative to this container, with
     * beauty_container's bounds, which are relative to that view's parent. Points exactly on an
     * edge count as inside.
     */
    public static boolean isOutBeautyOpPanel(BaseBeautySettingContainer container, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        View contentView = container.findViewById(R.id.beauty_container);
        int left = contentView.getLeft();
        int right = contentView.getRight();
        int top = contentView.getTop();
        int bottom = contentView.getBottom();

        if (x < left || x > right || y < top || y > bottom) {
            return true;
        }
        return false;
    }

    protected abstract boolean isLand();

    /**
     * Shows the slider again after the overlay's cancel action. For filters (1) nothing changes
     * when no filter or "filter_none" is stored. For makeup (2) the slider stays INVISIBLE when
     * "id_makeup_none" is selected.
     */
    @Override
    public void cancelEffectClick(int type) {
        // 1: filter, 2: makeup
        if (type == 1) {
            LiveBeautyFilterConfigBean filterItem = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
            if (filterItem == null || "filter_none".equals(filterItem.getId())) {
                return;
            }
            mSbAdjustValue.setVisibility(View.VISIBLE);
        }else if(type == 2){
            String makeType =  ChannelBeautyConfig.beautyMakeupType();
            mSbAdjustValue.setVisibility(makeType.equals("id_makeup_none") ? INVISIBLE: VISIBLE);
        }
    }

    /**
     * Style id and strength recorded when the style page was last opened, for comparison in
     * reportBeautyStyleLeft.
     */
    private String mReportLeftStyleId;
    private int mReportLeftStyleStrength;

    /**
     * Reports leaving the style page when the stored style id differs from the one recorded on
     * entry. In HD mode it also reports when the id is the same but the strength changed. Nothing
     * is reported when styles are hidden.
     */
    private void reportBeautyStyleLeft() {
        if (!BeautyStyleHelper.isShowBeautyStyle()) {
            return;
        }
        if (!getStyleType().equals(mReportLeftStyleId)) {
            BeautyDataSupport.reportStyleLeft(mBeautyStyleBean);
        } else {
            if (BeautyConfigManager.getInstance().getIsHDMode() && getStyleTypeProgress(mReportLeftStyleId) != mReportLeftStyleStrength) {
                BeautyDataSupport.reportStyleLeft(mBeautyStyleBean);
            }
        }
    }

    /**
     * Null data turns beauty off through the presenter. Otherwise the thin-face type is uploaded
     * first, and the beauty map is uploaded only when it is not null.
     */
    @Override
    public void onBeautyStyleSet(BeautyStyleSettingData beautyStyleSettingData) {
        if (mBasePresenter == null) {
            return;
        }

        if (beautyStyleSettingData == null) {
            mBasePresenter.switchBeauty(false);
        } else {
            mBasePresenter.uploadThinFaceType(beautyStyleSettingData.getThinFaceType());
            if (beautyStyleSettingData.getBeautyMap() == null) {
                return;
            }
            mBasePresenter.uploadBeautyParams(beautyStyleSettingData.getBeautyMap());
        }
    }

    @Override
    public void onFilterSet(LiveBeautyFilterConfigBean filterConfigBean) {
        if (mBasePresenter != null) {
            mBasePresenter.onFilterSet(filterConfigBean);
        }
    }

    @Override
    public void onMakeupSet(BeautyMakeupConfigBean beautyMakeupConfigBean) {
        if(mBasePresenter != null){
            mBasePresenter.onMakeupSet(beautyMakeupConfigBean);
        }
    }

    @Override
    public void switchBeauty(boolean isSwitch) {
        if (mBasePresenter != null) {
            mBasePresenter.switchBeauty(isSwitch);
        }
    }

    @Override
    public void onServerBeautyParamsRsp() {
       
    }

}
