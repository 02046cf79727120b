/*
 * Shows the AI effect panel as a dialog that slides in from the right in landscape and from the
 * bottom in portrait. On view creation it picks one of two tab skins and builds the pager through
 * requestData. requestData may first show a lone "my" tab, then rebuilds the pager from
 * AIWidgetContext's tag list on the main handler, right away and again after the network request
 * succeeds or fails. TabPagerAdapter creates page containers on demand and caches them by position
 * in mTagViews; position 0 is the "my" container that drives the manage/delete mode. Two seek bars
 * send filter and makeup strength events and store progress per effect, and the flags they set
 * decide which reports fire on dismiss.
 */
package com.duowan.live.aiwidget.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.BaseSpecialEffectsContainer;
import com.duowan.live.aiwidget.AIWidgetReport;
import com.duowan.live.aiwidget.R;
import com.duowan.live.aiwidget.callback.ISpecialEffectsManageCallback;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.model.TagWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.aiwidget.widget.CustomViewPager;
import com.duowan.live.bean.LiveBeautyMakeups;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.SlidingTabLayout;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.dialog.BaseSupportDialogFragment;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.ui.LbTopSnackBar;
import com.dallevex.live.ui.utils.LbThemeUtil;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.live.view.PointTextSeekBar;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIWidgetDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener, ISpecialEffectsManageCallback, DialogInterface.OnKeyListener, PointTextSeekBar.SeekBarProgressListener, SpecialEffectsListContainer.IAiwidgetClick {

    /**
     * Used as the fragment tag in show and as the lookup key in getInstance, so both must keep the
     * same value.
     */
    public static String TAG = AIWidgetDialogFragment.class.getSimpleName();

    private SlidingTabLayout mTabLayout;
    private CustomViewPager mViewPager;
    /**
     * Set only by the pager's page-selected listener, so it stays null until a page-selected
     * callback arrives; the event slots check it before use.
     */
    private BaseSpecialEffectsContainer mCurrentTagView;
    private AiWidgetExtensionLayout mAiWidgetExtensionLayout;
    private FrameLayout mFlBackDelete;
    private TextView mTvDelete;
    /**
     * Assigned by the adapter when position 0 is instantiated; null until then, which is why the
     * back, delete and event paths check it.
     */
    private MySpecialEffectsContainer mMySpecialEffectsContainer;
    private ImageView mIvReset;
    private LinearLayout mLlTab;
    private ImageView mIvBack;
    private RelativeLayout mRlAiWidget;
    /**
     * Keyed by pager position. Entries outlive the adapter, so each new TabPagerAdapter built by
     * initData reuses the same container objects at the same positions.
     */
    private Map<Integer, BaseSpecialEffectsContainer> mTagViews = new HashMap<>();

    private Callback mCallback;

    /**
     * Returns the fragment already registered under TAG, or a new one that is not added until show
     * is called.
     */
    public static AIWidgetDialogFragment getInstance(FragmentManager fm) {
        AIWidgetDialogFragment dialogFragment = (AIWidgetDialogFragment) fm.findFragmentByTag(TAG);
        if (dialogFragment != null) {
            return dialogFragment;
        }
        dialogFragment = new AIWidgetDialogFragment();
        return dialogFragment;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Set to true before super.show, so a second show call made before the fragment is added still
     * returns early; hide, dismiss and onDismiss clear it, and initData does nothing while it is
     * false.
     */
    private boolean mShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    protected boolean isLandscape() {
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        return mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Routes key events to onKey, so the back key can leave manage mode before the dialog
        // handles it.
        getDialog().setOnKeyListener(this);
        return inflater.inflate(R.layout.hyzs_fragment_ai_widget, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean isLandscape = isLandscape();
        // The animation is fixed here for the orientation at creation; onConfigurationChanged
        // dismisses the dialog so the panel is never reused in another orientation.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = isLandscape ? R.style.hyzs_anim_right_slide_inout : R.style.hyzs_anim_bottom_slide_inout;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Landscape uses a full-screen window anchored right with the status bar hidden,
            // portrait a content-height window at the bottom; both use a transparent window
            // background so the layout's own drawable shows.
            if (isLandscape()) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                getDialog().getWindow().setGravity(Gravity.RIGHT);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                LbThemeUtil.setStatusBarVisibility(getDialog().getWindow(), false);
            } else {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the @IASlot methods below for events; onDestroyView unregisters them.
        ArkUtils.register(this);
        mLlTab = view.findViewById(R.id.ll_tab);
        SlidingTabLayout hyTabLayout = view.findViewById(R.id.tab_layout);
        SlidingTabLayout magicTabLayout = view.findViewById(R.id.tab_layout_magics);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvReset = (ImageView) findViewById(R.id.iv_reset);
        Drawable drawableBack = null;
        // The magics() flag selects the skin: which tab layout is visible, the panel background
        // and the back/reset icons. mTabLayout always points at the visible layout.
        if (BeautyPanelManager.getInstance().magics()) {
            magicTabLayout.setVisibility(View.VISIBLE);
            hyTabLayout.setVisibility(View.GONE);
            mTabLayout = magicTabLayout;
            drawableBack = ContextCompat.getDrawable(getContext(), R.drawable.magics_common_port_dialog_white_bg);
            mIvBack.setImageResource(R.drawable.magics_aiwidget_back_icon);
            mIvReset.setImageResource(R.drawable.magics_aiwidget_none);
        } else {
            magicTabLayout.setVisibility(View.GONE);
            hyTabLayout.setVisibility(View.VISIBLE);
            mTabLayout = hyTabLayout;
            drawableBack = ContextCompat.getDrawable(getContext(), R.drawable.hyzs_common_port_dialog_black_bg);
            mIvBack.setImageResource(R.drawable.hyzs_aiwidget_back_icon);
            mIvReset.setImageResource(R.drawable.hyzs_aiwidget_none);
        }
        mViewPager = (CustomViewPager) findViewById(R.id.view_pager);
        mTabLayout.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Nothing happens for a tab whose page has not been instantiated yet, since
                // mTagViews has no entry for it.
                BaseViewContainer viewContainer = mTagViews.get(position);
                if (viewContainer != null) {
                    viewContainer.requestData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mCurrentTagView in step with the visible page for the success and download
                // event handlers.
                BaseSpecialEffectsContainer viewContainer = mTagViews.get(position);
                mCurrentTagView = viewContainer;
                if (viewContainer != null) {
                    viewContainer.requestData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mIvReset.setOnClickListener(this);
        // The initData work is posted, so it runs after this method has assigned
        // mAiWidgetExtensionLayout and the other views.
        requestData();
        mAiWidgetExtensionLayout = (AiWidgetExtensionLayout) findViewById(R.id.sub_beauty_layout_aiwidget_extension);
        mFlBackDelete = (FrameLayout) findViewById(R.id.fl_back_delete);
        mIvBack.setOnClickListener(this);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);
        mTvDelete.setOnClickListener(this);
        mRlAiWidget = (RelativeLayout) findViewById(R.id.rl_ai_widget);
        mRlAiWidget.setOnClickListener(this);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_ai_widget);
        // Wires the two seek bars before the panel background is applied.
        initChangeBeautyMakeup();
        linearLayout.setBackground(drawableBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ArkUtils.unregister(this);
    }

    /**
     * The pager can be built up to three times: a placeholder "my" tab when nothing is cached,
     * then initData from cached data, then initData again after the network result. Failure also
     * rebuilds, so the cached list is still shown.
     */
    private void requestData() {
        if (FP.empty(AIWidgetContext.getInstance().getTagWidgetList())) {
            TagWidget myTagWidget = new TagWidget();
            myTagWidget.tagName = getString(R.string.hyzs_aiwidget_my);
            // tabId -1 and weight 0 mark the local "my" tag; getTagWidgetList builds the same
            // entry.
            myTagWidget.tabId = -1;
            myTagWidget.weight = 0;
            List<TagWidget> tagWidgetList = new ArrayList<>();
            tagWidgetList.add(myTagWidget);
            TabPagerAdapter adapter = new TabPagerAdapter(getActivity(), this);
            adapter.setTags(tagWidgetList);
            mViewPager.setAdapter(adapter);
            String[] tabsList = new String[1];
            tabsList[0] = myTagWidget.tagName;
            mTabLayout.setViewPager(mViewPager, tabsList);
            mTabLayout.setCurrentTab(0);
        }
        // Posting to the main handler keeps every rebuild on that handler's thread, whichever
        // thread the network callback runs on.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

        AIWidgetContext.getInstance().requestFromNet(new CallbackFun() {
            @Override
            public void onSuccess(Object data) {
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });

            }

            @Override
            public void onFail(int code, String msg) {
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });
    }

    private void initData() {
        // Skips the rebuild when the panel was hidden before a posted or network-triggered call
        // ran.
        if(!isShow()){
         return;
        }
        // A fresh adapter on each rebuild; pages come back from mTagViews, so list containers only
        // receive new effects.
        TabPagerAdapter adapter = new TabPagerAdapter(getActivity(), this);
        adapter.setTags(getTagWidgetList(AIWidgetContext.getInstance().getTagWidgetList()));
        mViewPager.setAdapter(adapter);
        // Titles and pages come from the same source list, so their counts match: three fetched
        // tags give four pages and four titles, "my" first.
        List<String> tabsList = getTagsNameList(AIWidgetContext.getInstance().getTagWidgetList());
        mTabLayout.setViewPager(mViewPager, tabsList.toArray(new String[tabsList.size()]));
        // Opens on the first fetched tag at index 1 when one exists; with no fetched tags it stays
        // on "my".
        if (tabsList.size() > 1) {
            mTabLayout.setCurrentTab(1);
        }
        if (mAiWidgetExtensionLayout != null) {
            // Looks up the effect in use by its id as a string key. The extension layout is
            // cleared when no effect is in use, the map is null, or the id is not in the map.
            AiWidget useAiWidget = AIWidgetContext.getInstance().getUseAIWidget();
            Map<String, AiWidget> aiWidgetMap = AIWidgetContext.getInstance().getTagWidgetArray();
            if (useAiWidget != null && aiWidgetMap != null) {
                AiWidget useAiWidgetEvent = aiWidgetMap.get(String.valueOf(useAiWidget.id));
                if (useAiWidgetEvent == null) {
                    mAiWidgetExtensionLayout.setExtensionLists(null, null);
                } else {
                    mAiWidgetExtensionLayout.setExtensionLists(useAiWidgetEvent, useAiWidgetEvent.aiWidgetExtensionBeans);
                    mAiWidgetExtensionLayout.setSelectAiWidget(useAiWidgetEvent);
                }
            } else {
                mAiWidgetExtensionLayout.setExtensionLists(null, null);
            }
        }
    }

    private View mChangeBeautyMakeup;
    private PointTextSeekBar mTsbBeautyFilter;
    private PointTextSeekBar mTsbBeautyMakeup;
    private TextView mTvFilter;
    private TextView mTvBeautyMakeup;
    /**
     * The last seek bar value divided by 100, so a progress of 70 becomes 0.7f.
     */
    private float mFloatProgress;
    /**
     * These flags are set by any onProgress call, are cleared when an effect is applied, cancelled
     * or reset, and are read by reportDismiss.
     */
    private boolean mIsChangeBeautyFilterProgress;
    private boolean mIsChangeBeautyMakeupProgress;

    private void initChangeBeautyMakeup() {
        mChangeBeautyMakeup = findViewById(R.id.sub_beauty_cs_change_beauty_makeup);
        mTsbBeautyFilter = (PointTextSeekBar) findViewById(R.id.sub_beauty_tsb_beauty_filter);
        mTsbBeautyMakeup = (PointTextSeekBar) findViewById(R.id.sub_beauty_tsb_beauty_makeup);
        mTvFilter = (TextView) findViewById(R.id.sub_beauty_tv_filter);
        mTvBeautyMakeup = (TextView) findViewById(R.id.sub_beauty_tv_makeup);
        mTsbBeautyFilter.setProgressListener(this);
        mTsbBeautyMakeup.setProgressListener(this);
        //设置默认刻度点
        mTsbBeautyMakeup.setPointProgress(50);
        mTsbBeautyFilter.setPointProgress(70);
        mChangeBeautyMakeup.setOnClickListener(this);
        // Both bars share the project's common color.
        int projectColor = BeautyPanelManager.getInstance().getProjectCommonColor();
        mTsbBeautyMakeup.setProgressColor(projectColor);
        mTsbBeautyFilter.setProgressColor(projectColor);
        updateChangeBeautyMakeup();
    }

    /**
     * 按当前特效显示滤镜/美妆调节条，并恢复保存的进度
     */
    private void updateChangeBeautyMakeup() {
        // Each bar and its label show only when the effect in use carries that adjustment.
        // Progress is restored only when an effect is in use, read under its id as a string;
        // otherwise the bars keep their current values.
        mTvBeautyMakeup.setVisibility(AIWidgetFileUtil.isUseEffectBeautyMakeup() ? View.VISIBLE : View.GONE);
        mTsbBeautyMakeup.setVisibility(AIWidgetFileUtil.isUseEffectBeautyMakeup() ? View.VISIBLE : View.GONE);
        mTvFilter.setVisibility(AIWidgetFileUtil.isUseEffectBeautyFilter() ? View.VISIBLE : View.GONE);
        mTsbBeautyFilter.setVisibility(AIWidgetFileUtil.isUseEffectBeautyFilter() ? View.VISIBLE : View.GONE);
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if(aiWidget!=null){
            int tsbBeautyFilterProgress = AiwidgetConfig.getEffectBeautyFilterProgress(String.valueOf(aiWidget.id));
            mTsbBeautyFilter.setProgress(tsbBeautyFilterProgress);
            int tsbBeautyMakeupProgress = AiwidgetConfig.getEffectBeautyMakeupProgress(String.valueOf(aiWidget.id));
            mTsbBeautyMakeup.setProgress(tsbBeautyMakeupProgress);
        }
    }

    /**
     * Returns a new list with the "my" tag first and then the fetched tags in order; a null
     * request gives a one-item list. The argument list is not modified.
     */
    private List<TagWidget> getTagWidgetList(List<TagWidget> request) {
        TagWidget myTagWidget = new TagWidget();
        myTagWidget.tagName = getString(R.string.hyzs_aiwidget_my);
        myTagWidget.tabId = -1;
        myTagWidget.weight = 0;
        List<TagWidget> tagWidgetList = new ArrayList<>();
        tagWidgetList.add(myTagWidget);
        if (request != null) {
            tagWidgetList.addAll(request);
        }
        return tagWidgetList;
    }

    /**
     * Builds titles parallel to getTagWidgetList: index 0 is "my" and index n is fetched tag n-1.
     */
    private List<String> getTagsNameList(List<TagWidget> request) {
        String myTag = getString(R.string.hyzs_aiwidget_my);
        List<String> tabsList = new ArrayList<>();
        tabsList.add(myTag);
        if (request != null) {
            for (TagWidget tagWidget : request) {
                tabsList.add(tagWidget.tagName);
            }
        }
        return tabsList;
    }

    /**
     * Ignored when the dialog is already added or shown, so the visible event is sent once per
     * show.
     */
    public void show(FragmentManager manager) {
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
        ArkUtils.send(new AIWidgetEvent.OnAIWidgetFragmentVisible(true));
    }

    @Override
    public void onClick(View v) {
        // Reset is refused while the callback reports the filter as blocked;
        // useAIWidgetFilter(true) also shows the warning.
        if (v.getId() == R.id.iv_reset) {
            //pk时不可以修改
            if (useAIWidgetFilter(true)) {
                return;
            }
            // Clears the effect through an event with empty values, forgets the in-use effect, and
            // has the face service restore the previous filter and makeup.
            ArkUtils.send(new AIWidgetEvent.SetAIWidget("", "", new AiWidgetExtraBean()));
            AIWidgetContext.getInstance().setUseAIWidget(null);
            IFaceService service = ServiceCenter.instance().getService(IFaceService.class);
            if (service != null) {
                service.setLastFilter();
                service.restoreBeautyMakeup();
            }
            // The current tab index is the key into mTagViews, because the keys are pager
            // positions.
            int currentTab = mTabLayout.getCurrentTab();
            BaseViewContainer container = mTagViews.get(currentTab);
            if (container != null) {
                container.requestData();
            }
            // Recomputes bar visibility against the cleared state. Clearing the flags afterwards
            // means a reset on its own triggers no report.
            updateChangeBeautyMakeup();
            mIsChangeBeautyFilterProgress = false;
            mIsChangeBeautyMakeupProgress = false;
            if (mAiWidgetExtensionLayout != null) {
                mAiWidgetExtensionLayout.setExtensionLists(null, null);
            }
        } else if (v.getId() == R.id.iv_back) {
            mLlTab.setVisibility(View.VISIBLE);
            mFlBackDelete.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.GONE);
            if (mMySpecialEffectsContainer != null) {
                mMySpecialEffectsContainer.onBackClick();
            }
            if (isLandscape()) {
                adjustViewPager(false);
            }
            mViewPager.setCanScroll(true);
            mTvDelete.setTextColor(getResources().getColor(R.color.hyzs_AiWidget_delete_uncheck_gray));
            mTvDelete.setText(R.string.hyzs_delete);
        } else if (v.getId() == R.id.tv_delete) {
            if (mMySpecialEffectsContainer != null) {
                mMySpecialEffectsContainer.onDeleteClick();
            }
        } else if (v.getId() == R.id.rl_ai_widget) {
            // A click on the rl_ai_widget view closes the panel through hide, so mShown is
            // cleared.
            hide();
        } else if (v.getId() == R.id.sub_beauty_cs_change_beauty_makeup) {
            // Clicks on the adjustment area close the panel only when both bars are hidden; with a
            // bar showing, the click is consumed.
            if (mTsbBeautyMakeup.getVisibility() == View.GONE && mTsbBeautyFilter.getVisibility() == View.GONE) {
                hide();
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled. Returning true keeps the dialog open while manage mode is
        // active.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return onBackPressed();
        }
        return false;
    }

    public boolean onBackPressed() {
        // Returns true only in manage mode, that is while the back/delete bar is visible and the
        // "my" container exists. Returning false lets the dialog's default back handling close it.
        if (mFlBackDelete.getVisibility() == View.VISIBLE && mMySpecialEffectsContainer != null) {
            mLlTab.setVisibility(View.VISIBLE);
            mTvDelete.setVisibility(View.GONE);
            mFlBackDelete.setVisibility(View.GONE);
            mMySpecialEffectsContainer.onBackClick();
            if (isLandscape()) {
                adjustViewPager(false);
            }
            mViewPager.setCanScroll(true);
            mTvDelete.setTextColor(getResources().getColor(R.color.hyzs_AiWidget_delete_uncheck_gray));
            mTvDelete.setText(R.string.hyzs_delete);
            return true;
        }
        return false;
    }

    /**
     * Ignored when the dialog is not added or not shown; mShown is cleared before dismissing.
     */
    public void hide() {
        if (!isAdded() || !mShown) {
            return;
        }

        mShown = false;
        dismiss();
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onManageClick() {
        mFlBackDelete.setVisibility(View.VISIBLE);
        mTvDelete.setVisibility(View.VISIBLE);
        mLlTab.setVisibility(View.GONE);
        if (isLandscape()) {
            adjustViewPager(true);
        }
        mViewPager.setCanScroll(false);
    }

    @Override
    public void dismiss() {
        // The state-loss variant avoids an exception when the dialog is dismissed after the
        // activity has saved its state.
        // When a dialog exists, onDismiss sends the visibility event and the report.
        boolean hasDialog = getDialog() != null;
        super.dismissAllowingStateLoss();
        mShown = false;
        // Without a dialog, onDismiss is not reached, so the visible event and the report are sent
        // here instead.
        if (!hasDialog) {
            ArkUtils.send(new AIWidgetEvent.OnAIWidgetFragmentVisible(false));
            reportDismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also clears mShown when the dialog closes by the back key or other dialog paths, so a
        // later show is not blocked.
        mShown = false;
        ArkUtils.send(new AIWidgetEvent.OnAIWidgetFragmentVisible(false));
        reportDismiss();
    }

    @Override
    public void onProgress(PointTextSeekBar seekBar, int progressValue, boolean isFromUser) {
        // The same scaled value drives either bar: a progress of 50 sends 0.5f as the filter value
        // or as every makeup strength.
        mFloatProgress = progressValue / 100.0f;
        if (R.id.sub_beauty_tsb_beauty_filter == seekBar.getId()) {
            //设置滤镜
            ArkUtils.send(new BeautyStreamEvent.SetCurrentFilterValueEvent(mFloatProgress));
            mIsChangeBeautyFilterProgress = true;
        } else if (R.id.sub_beauty_tsb_beauty_makeup == seekBar.getId()) {
            //设置美妆
            updateBeautyMakeupMap(mFloatProgress);
            mIsChangeBeautyMakeupProgress = true;
        }
        // Only user drags are stored. Changes reported with isFromUser false are applied and
        // flagged, but do not overwrite saved progress.
        if (isFromUser) {
            saveEffectProgress(seekBar.getId(), progressValue);
        }
    }

    private void updateBeautyMakeupMap(float floatProgress) {
        // Maps every makeup type from LiveBeautyMakeups to one strength: three types and 0.5f give
        // three entries, each 0.5f.
        List<Integer> beautyMakeupList = LiveBeautyMakeups.getBeautyMakeupList();
        Map<Integer, Float> beautyMakeupMap = new HashMap<>();
        for (Integer beautyMakeup : beautyMakeupList) {
            beautyMakeupMap.put(beautyMakeup, floatProgress);
        }
        ArkUtils.send(new BeautyStreamEvent.SetBeautyMakeupValueMapEvent(beautyMakeupMap));
    }

    private void saveEffectProgress(int id, int progresValue) {
        // Progress is stored under the in-use effect's id as a string; nothing is stored when no
        // effect is in use. updateChangeBeautyMakeup reads it back.
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if(aiWidget!=null){
            if (R.id.sub_beauty_tsb_beauty_filter == id) {
                AiwidgetConfig.setEffectBeautyFilterProgress(String.valueOf(aiWidget.id), progresValue);
            } else if (R.id.sub_beauty_tsb_beauty_makeup == id) {
                AiwidgetConfig.setEffectBeautyMakeupProgress(String.valueOf(aiWidget.id), progresValue);
            }
        }
    }

    @Override
    public void useAiwidget() {
        // Refreshes bars for the newly applied effect and clears the flags, so only later
        // adjustments are reported on dismiss.
        updateChangeBeautyMakeup();
        mTsbBeautyFilter.showTextProgress();
        mTsbBeautyMakeup.showTextProgress();
        mIsChangeBeautyFilterProgress = false;
        mIsChangeBeautyMakeupProgress = false;
    }

    @Override
    public void cancelAiwidget() {
        // Refreshes the bars after cancelling and clears the flags, as useAiwidget does.
        updateChangeBeautyMakeup();
        mIsChangeBeautyFilterProgress = false;
        mIsChangeBeautyMakeupProgress = false;
    }

    @Override
    public void useMyAiwidget() {
        // The "my" tab's apply and cancel share the list tab handling.
        useAiwidget();
    }

    @Override
    public void cancelMyAiwidget() {
        cancelAiwidget();
    }

    @Override
    public boolean useAIWidgetFilter(boolean refuse) {
        boolean isUseAIWidgetFilter = false;
        // Returns false when no callback is set. The warning shows for 3000 ms only when refuse is
        // true, the callback blocks, and the activity's content view is a ViewGroup.
        if (mCallback != null) {
            isUseAIWidgetFilter = mCallback.onUseAIWidgetFilter();
        }
        if (isUseAIWidgetFilter && refuse && getActivity().getWindow().getDecorView().findViewById(android.R.id.content) instanceof ViewGroup) {
            LbTopSnackBar.make(getActivity(), R.string.hyzs_beauty_effect_refuse_for_pk_lose, 3000).setType(LbTopSnackBar.SnackBarType.TYPE_WARNING).showToast();
        }
        return isUseAIWidgetFilter;
    }

    @Override
    public void onDeleteItemCheck(int count) {
        // A count of 0 shows the plain gray label; any other count uses the skin color and appends
        // it, so 2 shows the delete label followed by "(2)".
        if (count == 0) {
            mTvDelete.setTextColor(getResources().getColor(R.color.hyzs_AiWidget_delete_uncheck_gray));
            mTvDelete.setText(R.string.hyzs_delete);
        } else {
            int color = BeautyPanelManager.getInstance().magics() ? R.color.hyzs_color_1E6FFF : R.color.hyzs_color_ffa900;
            mTvDelete.setTextColor(getResources().getColor(color));
            mTvDelete.setText(getString(R.string.hyzs_delete) + "(" + count + ")");
        }
    }

    private void adjustViewPager(boolean isManage) {
        if (isManage) {
            // Manage mode fixes the pager at 255dp converted to pixels, at full width; leaving it
            // restores match-parent height only. The cast requires the pager's parent to be a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
            params.height = DensityUtil.dip2px(getActivity(), 255.0f);
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mViewPager.setLayoutParams(params);
            mViewPager.invalidate();
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            mViewPager.setLayoutParams(params);
            mViewPager.invalidate();
        }
    }

    @Override
    public void onJumpToNormalTab() {
        // getChildCount counts page views attached to the pager, not adapter pages. When more than
        // one is attached, this leaves manage mode and moves to page 1, the first fetched tag.
        if (mViewPager.getChildCount() > 1) {
            mTvDelete.setVisibility(View.GONE);
            mFlBackDelete.setVisibility(View.GONE);
            mLlTab.setVisibility(View.VISIBLE);
            if (isLandscape()) {
                adjustViewPager(false);
            }
            mViewPager.setCurrentItem(1);
            mViewPager.setCanScroll(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the panel on any configuration change, since the window layout and animation were
        // chosen for the old orientation.
        dismiss();
    }

    private void reportDismiss() {
        // Sends one report for each bar adjusted since the last apply, cancel or reset.
        if (mIsChangeBeautyMakeupProgress) {
            AIWidgetReport.reportEffectBeautyMakeup();
        }
        if (mIsChangeBeautyFilterProgress) {
            AIWidgetReport.reportEffectBeautyFilter();
        }
    }

    @IASlot(executorID = 1)
    public void setAIWidgetSuccess(AIWidgetEvent.SetAIWidgetSuccess setAIWidgetSuccess) {
        // Forwards the success to the visible page's container, if one is set.
        if (mCurrentTagView != null) {
            mCurrentTagView.setAIWidgetSuccess();
        }
    }

    @IASlot(executorID = 1)
    public void aiWidgetDownloaded(AIWidgetEvent.AIWidgetDownloaded aiWidgetDownloaded) {
        //下载成功刷新“我的”
        if (mMySpecialEffectsContainer != null && mMySpecialEffectsContainer == mCurrentTagView) {
            mMySpecialEffectsContainer.requestData();
        }
    }

    /**
     * Lets the host report whether effect changes are blocked; a true answer stops the reset
     * button.
     */
    public interface Callback {
        boolean onUseAIWidgetFilter();
    }

    /**
     * Uses the cached containers themselves as page objects, matched by identity in
     * isViewFromObject.
     */
    private class TabPagerAdapter extends PagerAdapter {

        private List<TagWidget> mTags = new ArrayList<>();
        private Context mContext;
        private SpecialEffectsListContainer.IAiwidgetClick iAiwidgetClick;

        public TabPagerAdapter(Context context, SpecialEffectsListContainer.IAiwidgetClick iAiwidgetClick) {
            mContext = context;
            this.iAiwidgetClick = iAiwidgetClick;
        }

        @Override
        public int getCount() {
            return mTags.size();
        }

        public void setTags(List<TagWidget> tags) {
            // Keeps the given list reference. It must be set before setAdapter, because getCount
            // reads it.
            this.mTags = tags;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view but leaves it in mTagViews for reuse.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseSpecialEffectsContainer view;

            // Position 0 is always the "my" container. It is created once and registered for
            // manage callbacks; the cast expects mTagViews to hold that type at key 0.
            if (position == 0) {
                mMySpecialEffectsContainer = (MySpecialEffectsContainer) mTagViews.get(position);
                if (mMySpecialEffectsContainer == null) {
                    mMySpecialEffectsContainer = new MySpecialEffectsContainer(mContext, mAiWidgetExtensionLayout);
                    mTagViews.put(position, mMySpecialEffectsContainer);
                    mMySpecialEffectsContainer.setManageCallback(AIWidgetDialogFragment.this);
                }
                view = mMySpecialEffectsContainer;
            } else {
                // Other positions get a list container, refilled on every instantiation because
                // the adapter's tags may have changed. Position n shows the tag at index n of
                // mTags, which is fetched tag n-1.
                BaseSpecialEffectsContainer baseViewContainer = mTagViews.get(position);
                if (baseViewContainer == null) {
                    baseViewContainer = new SpecialEffectsListContainer(mContext, mAiWidgetExtensionLayout);
                    mTagViews.put(position, baseViewContainer);
                }
                view = baseViewContainer;
                ((SpecialEffectsListContainer) view).setEffects(mTags.get(position).tagName, mTags.get(position).aiWidgets, iAiwidgetClick);
            }
            // A cached container may still be attached to the pager through the previous adapter,
            // and adding a view that has a parent throws, so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
