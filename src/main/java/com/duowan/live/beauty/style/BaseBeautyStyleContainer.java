/*
 * Shows the available beauty styles in a RecyclerView and applies the one the user picks. getData
 * chooses a JSON style list by HD mode and game id, and getBeautyStyleData turns it into beans,
 * marking the one whose id matches the stored last style id. onResume depends on init having
 * inflated mView; it then finds the list, builds the adapter once and scrolls to the current
 * style. A click flows through onItemClick into BeautyStyleAdapter.setItemSelected and then
 * onItemSelected, which applies the style, saves its id and broadcasts events. The container is
 * registered with ArkUtils between onCreate and onDestroy, so OnBeautyStyleToCustomEvent only
 * fires in that window.
 */
package com.duowan.live.beauty.style;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.beautify.view.BeautyCustomStyleGuidePop;
import com.duowan.live.beauty.BaseBeautySettingContainer;
import com.duowan.live.beauty.common.BeautyReportHelper;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyStyleBean;
import com.duowan.live.beauty.event.BeautyStyleEvent;
import com.duowan.live.beauty.face.R;
import com.duowan.live.beauty.filter.BeautyFilterUtil;
import com.duowan.live.beauty.process.BeautyFilterFactory;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.helper.BeautyChannelTypeConstant;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.ToastUtil;
import com.google.gson.Gson;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.proxy.BeautySreProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 美颜样式相关view
 */
public abstract class BaseBeautyStyleContainer extends BaseViewContainer implements BaseRecyclerAdapter.OnItemClick<BeautyStyleBean>, BaseBeautySettingContainer.TabCallback {
    private static final String TAG = "BeautyStyleHelper";

    protected BeautyStyleAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * Last style that was applied or marked selected; onItemSelected compares ids against it to
     * skip re-applying the same style.
     */
    private BeautyStyleBean mLastBeautyStyleBean;
    View mView;
    /**
     * Set as a side effect of getBeautyStyleData to the selected custom or server entry; the
     * selected none entry is never stored here. It drives the first scroll and seeds the adapter's
     * current bean.
     */
    private BeautyStyleBean mCurrentBeautyStyleBean;
    private BeautyCustomStyleGuidePop mBeautyCustomStyleGuidePop;
    /**
     * Horizontal gap per item side, computed in setItemOffset; it stays 0 until that has run,
     * which also makes the tip popup offset 0.
     */
    private int mFinalItemSpace;
    /**
     * Kept so a repeated setItemOffset can remove the old decoration first; otherwise the offsets
     * would stack on each resume.
     */
    private RecyclerView.ItemDecoration mItemDecoration;
    private boolean mIsLivePreviewMode;
    private BeautyStyleSettingCallback mSettingCallback;
    /**
     * Stays -1 until the first posted tab-switch runnable runs; showCustomStyleTips compares it
     * with BaseBeautySettingContainer.BEAUTY.
     */
    private int mLastTabId = -1;

    public BaseBeautyStyleContainer(Context context) {
        super(context);
    }

    public BaseBeautyStyleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyStyleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout inflated in init; onResume looks up R.id.recycler_view in it, so the layout must
     * contain that id.
     */
    protected abstract int getResourcesLayoutId();

    /**
     * True switches the list to vertical and skips both the item spacing and the custom-style
     * tips.
     */
    abstract boolean isLand();

    /**
     * Called from onResume after initRecyclerView. After a 200 ms delay it scrolls only when
     * getPos finds mCurrentBeautyStyleBean in the adapter list, so a null or missing bean (-1)
     * leaves the scroll position alone.
     */
    protected void afterInit() {
        //进入页面默认滑动到当前美颜样式
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int pos = getPos(mCurrentBeautyStyleBean);
                if (-1 != pos) {
                    mRecyclerView.smoothScrollToPosition(pos);
                }
            }
        }, 200);
    }

    @Override
    protected void init() {
        // In the layout editor nothing is inflated and mView stays null.
        if (isInEditMode()) {
            return;
        }
        mView = LayoutInflater.from(getContext()).inflate(getResourcesLayoutId(), this, true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registration lets the @IASlot handler below receive events; onDestroy undoes it.
        ArkUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the layout manager, animator and spacing are reapplied each time,
        // while the adapter is only created on the first call.
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        initRecyclerView();
        afterInit();
    }

    @Override
    protected void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Moves the selection to the custom entry: index 1 in HD mode, where the none entry comes
     * first, and 0 otherwise, matching the order getBeautyStyleData builds. It does not apply any
     * style; it only updates the selection, the scroll position and the stored id.
     */
    @IASlot(executorID = 1)
    public void OnBeautyStyleToCustomEvent(BeautyStyleEvent.BeautyStyleToCustomEvent event) {
        if (mAdapter != null) {
            if (BeautyConfigManager.getInstance().getIsHDMode()) {
                if (mAdapter.getDataList() == null || mAdapter.getDataList().get(1) == null) {
                    return;
                }
                mLastBeautyStyleBean = getData().get(1);
                mAdapter.updateClickStateCustom(1);
                mRecyclerView.smoothScrollToPosition(1);
                ChannelBeautyConfig.setLastBeautyStyleId(mLastBeautyStyleBean.getStyleId());
            } else {
                if (mAdapter.getDataList() == null || mAdapter.getDataList().get(0) == null) {
                    return;
                }
                mLastBeautyStyleBean = getData().get(0);
                mAdapter.updateClickStateCustom(0);
                mRecyclerView.smoothScrollToPosition(0);
                ChannelBeautyConfig.setLastBeautyStyleId(mLastBeautyStyleBean.getStyleId());
            }

        }
    }

    /**
     * 选择美颜样式
     */
    protected void onItemSelected(BeautyStyleBean beautyStyleBean) {
        if (mLastBeautyStyleBean != null && mLastBeautyStyleBean.getStyleId().equals(beautyStyleBean.getStyleId())) {
            return;
        }
        mLastBeautyStyleBean = beautyStyleBean;
        if (beautyStyleBean.isCustomStyle()) {
            BeautyStyleBean customStyleBean = ChannelBeautyConfig.getCustomBeautyStyle();
            if (customStyleBean != null) {
                L.info(TAG, "-------use custom style-------");
                customStyleBean.setStrength(100);
                BeautyStyleSettingData data = BeautyStyleHelper.setBeautyStyle(customStyleBean, false);
                if (mSettingCallback != null) {
                    mSettingCallback.onBeautyStyleSet(data);
                }
            } else {
                L.info(TAG, "-------ChannelBeautyConfig.getCustomBeautyStyle == null-------");
            }

        } else {
            if ("none_style_id".equals(beautyStyleBean.getStyleId())) {//无样式
                ChannelBeautyConfig.setBeautyType(LiveBeautyKey.FACE_NONE);
                LiveBeautyFilterConfigBean filterConfigBean = new LiveBeautyFilterConfigBean();
                filterConfigBean.setId("filter_none");
                filterConfigBean.setFilePath(BeautyFilterFactory.beautyTypeToBKFilterType(LiveBeautyKey.FILTER_NONE));
                ChannelBeautyConfig.setLastFilter(BeautyPanelManager.getInstance().getGameId(), filterConfigBean);
                if (mSettingCallback != null) {
                    mSettingCallback.onBeautyStyleSet(null);
                }
            } else {
                //获取历史滑动位置
                int strength = ChannelBeautyConfig.getStyleProgress(beautyStyleBean.getStyleId());
                beautyStyleBean.setStrength(strength < 0 ? beautyStyleBean.getStrength() : strength);
                BeautyStyleSettingData data = BeautyStyleHelper.setBeautyStyle(beautyStyleBean, true);
                if (mSettingCallback != null) {
                    mSettingCallback.onBeautyStyleSet(data);
                }
                // In HD mode the change-style toast appears at most once, because its flag is
                // cleared right after it is shown.
                if (ChannelBeautyConfig.getIsShowTipChangeStyle() && BeautyConfigManager.getInstance().getIsHDMode()) {
                    ArkToast.show(R.string.hyzs_beauty_show_tip_change_style);
                    ChannelBeautyConfig.setIsShowTipChangeStyle(false);
                }
            }
        }
        ChannelBeautyConfig.setLastBeautyStyleId(beautyStyleBean.getStyleId());
        ArkUtils.send(new BeautyStyleEvent.UpdateCurrentBeautyTypeEvent());
        ArkUtils.send(new BeautyStyleEvent.SwitchBeautyStyleType(beautyStyleBean));
        BeautyReportHelper.reportStyleSelect(beautyStyleBean, mIsLivePreviewMode);
    }

    protected void initRecyclerView() {
        // The adapter and its data are built only once, so selection flags survive later resumes.
        // getData also sets mCurrentBeautyStyleBean, which the check below relies on.
        if (mAdapter == null) {
            mAdapter = new BeautyStyleAdapter();
            mAdapter.setOnItemClick(this);
            List<BeautyStyleBean> beautyStyleDatas = getData();
            mAdapter.setDatas(beautyStyleDatas);
        }
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        // Change animations are turned off and then the animator is removed entirely, so
        // notifyDataSetChanged rebinds rows without animating them.
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        if (mCurrentBeautyStyleBean != null) {
            mAdapter.setCurrentBeautyStyleBean(mCurrentBeautyStyleBean);
            ArkUtils.send(new BeautyStyleEvent.UpdateCurrentBeautyTypeEvent());
        }

        // Posted so the first child has been laid out and has a width when the spacing is
        // measured.
        post(new Runnable() {
            @Override
            public void run() {
                setItemOffset();
            }
        });
    }

    /**
     * Portrait only, and it does nothing if no child is laid out yet. It sizes gaps so that about
     * 5.5 items fit across the screen: each item has a gap on both sides, which gives 11 gaps.
     */
    private void setItemOffset() {
        if (isLand()) {
            return;
        }
        if (mRecyclerView.getChildCount() == 0) {
            return;
        }
        View childView = mRecyclerView.getChildAt(0);
        int childWidth = childView.getWidth();
        L.info(TAG, "childWidth " + childWidth);

        int screenWidth = ArkValue.gContext.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px screen with 150 px items gives (1080 - 825) / 11 = 23 px; the
        // result is never below 6 dp.
        int itemSpace = (screenWidth - (int) (childWidth * 5.5)) / 11;
        if (itemSpace < SystemUI.dpToPx(6)) {
            itemSpace = SystemUI.dpToPx(6);
        }
        mFinalItemSpace = itemSpace;
        if (mItemDecoration != null) {
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                outRect.left = mFinalItemSpace;
                outRect.right = mFinalItemSpace;
                if (pos == 0) {
                    // The first item's left gap is 10 dp smaller, which can make it negative when
                    // the gap is below 10 dp.
                    outRect.left = outRect.left - SystemUI.dpToPx(10);
                }
            }
        };
        mRecyclerView.addItemDecoration(mItemDecoration);
    }

    private RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext());
        // Vertical in landscape, horizontal in portrait.
        centerLayoutManager.setOrientation(isLand() ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        return centerLayoutManager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * When filters are unavailable, the none style is refused with a toast before any state
     * changes. Otherwise the adapter flags are updated first, then the style is applied, then the
     * list scrolls to it.
     */
    @Override
    public void onItemClick(BeautyStyleBean data, int position) {
        if (!BeautyFilterUtil.canUseFliter() && "none_style_id".equals(data.getStyleId())) {
            ToastUtil.showToast(R.string.hyzs_ai_widget_not_support_fliter_none);
            return;
        }
        mAdapter.setItemSelected(data);
        onItemSelected(data);
        int pos = getPos(data);
        if (-1 != pos) {
            mRecyclerView.smoothScrollToPosition(pos);
        }
    }

    /**
     * Linear search by equals over the adapter list; returns -1 for null or an absent bean. It
     * requires mAdapter to exist.
     */
    public int getPos(BeautyStyleBean beautyStyleBean) {
        if (beautyStyleBean == null) {
            return -1;
        }
        List<BeautyStyleBean> dataList = mAdapter.getDataList();
        for (int pos = 0; pos < dataList.size(); pos++) {
            if (beautyStyleBean.equals(dataList.get(pos))) {
                L.debug(TAG, "getPos() called with: pos = [" + pos + "]");
                return pos;
            }
        }
        return -1;
    }

    /**
     * Saves the custom style on every tab switch. The posted runnable runs showCustomStyleTips
     * before storing tabId, so the tips check sees the tab id from the previous switch.
     */
    @Override
    public void onSwitchBeautyTab(int tabId) {
        BeautyStyleHelper.saveCustomStyle();
        L.info(TAG, "onSwitchBeautyTab is style  and saveCustomStyle in other style");
        post(new Runnable() {
            @Override
            public void run() {
                showCustomStyleTips();
                mLastTabId = tabId;
            }
        });
    }

    private void updataSelect() {
        LiveBeautyKey beautyKey = ChannelBeautyConfig.beautyType();
        String selectId = null;
        LiveBeautyFilterConfigBean bean = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
        if (beautyKey.equals(LiveBeautyKey.FACE_NONE) && bean != null && bean.getId().equals("filter_none")) {
            selectId = "none_style_id";
        }
        if (selectId == null) {
            if (!beautyKey.equals(LiveBeautyKey.FACE_NONE) && ChannelBeautyConfig.getLastBeautyStyleId().equals("none_style_id")) {
                selectId = "";
            }
        }
        if (selectId == null) {
            return;
        }
        ChannelBeautyConfig.setLastBeautyStyleId(selectId);
        BeautyStyleBean styleBean = new BeautyStyleBean();
        styleBean.setStyleId(selectId);
        mLastBeautyStyleBean = styleBean;
        mAdapter.setItemSelected(styleBean);
    }

    /**
     * 非高清模式且竖屏时展示自定义样式引导提示, 每种提示仅展示一次
     */
    private void showCustomStyleTips() {
        // Each tip flag is cleared as soon as its own conditions hold. The second tip also
        // requires mLastTabId to be the beauty tab. If either tip qualifies, a single popup is
        // shown.
        boolean isFirstTipCustomStyle = ChannelBeautyConfig.getIsShowTipCustomStyle();
        boolean isFirstTipCustomStyle2 = ChannelBeautyConfig.getIsShowTipCustomStyle2();
        boolean isHDMode = BeautyConfigManager.getInstance().getIsHDMode();
        boolean isShowBeautyStyle = BeautyStyleHelper.isShowBeautyStyle();
        boolean isInBeautyTab = mLastTabId == BaseBeautySettingContainer.BEAUTY;
        boolean isShow = false;
        if (isFirstTipCustomStyle && !isHDMode) {
            if (!isLand() && isShowBeautyStyle) {
                ChannelBeautyConfig.setIsShowTipCustomStyle(false);
                isShow = true;
            }
        }
        if (isFirstTipCustomStyle2 && !isHDMode) {
            if (!isLand() && isShowBeautyStyle && isInBeautyTab) {
                ChannelBeautyConfig.setIsShowTipCustomStyle2(false);
                isShow = true;
            }
        }
        if (isShow) {
            // Any open popup is dismissed and any pending auto-dismiss is cancelled before the new
            // one is shown, so the popup stays up for a full 3000 ms from the latest show.
            if (mBeautyCustomStyleGuidePop != null) {
                mBeautyCustomStyleGuidePop.dismiss();
            }
            mBeautyCustomStyleGuidePop = new BeautyCustomStyleGuidePop(getContext());
            mBeautyCustomStyleGuidePop.show(this, mFinalItemSpace / 2);
            removeCallbacks(mShowTipRunnable);
            postDelayed(mShowTipRunnable, 3000);
        }
    }

    /**
     * Kept as a field so removeCallbacks can cancel the same instance that postDelayed scheduled.
     */
    private Runnable mShowTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBeautyCustomStyleGuidePop != null) {
                mBeautyCustomStyleGuidePop.dismiss();
            }
        }
    };

    /**
     * Only passed on to BeautyReportHelper.reportStyleSelect.
     */
    public void setLivePreviewMode(boolean isLivePreviewMode) {
        mIsLivePreviewMode = isLivePreviewMode;
    }

    private List<BeautyStyleBean> getData() {
        // HD mode reads "beautyStyleConfig"; otherwise the food game id reads "foodStyleList" and
        // any other game reads "genericStyleList". An empty result yields only the built-in
        // entries.
        String beautyStyleConfig = BeautyConfigManager.getInstance().getIsHDMode() ?
                BeautySreProxy.getInstance().getBeautySreProxy().getSREString("beautyStyleConfig", "") :
                BeautyChannelTypeConstant.FOOD_GAME_ID == BeautyPanelManager.getInstance().getGameId()
                        ? BeautySreProxy.getInstance().getBeautySreProxy().getSREString("foodStyleList", "")
                        : BeautySreProxy.getInstance().getBeautySreProxy().getSREString("genericStyleList", "");
        return getBeautyStyleData(beautyStyleConfig);
    }

    /**
     * With no stored id, the custom entry is treated as selected. Null Gson results are skipped.
     * If a JSONException occurs, entries parsed before it are kept and the rest are dropped. For
     * example, in HD mode with [A, B] and a stored id of B, the list is none, custom, A, B, with B
     * selected and stored as current.
     */
    private List<BeautyStyleBean> getBeautyStyleData(String beautyConfigStr) {
        String lastBeautyStyleId = ChannelBeautyConfig.getLastBeautyStyleId();
        L.info(TAG, "lastBeautyStyle id:" + lastBeautyStyleId);
        if (TextUtils.isEmpty(lastBeautyStyleId)) {
            lastBeautyStyleId = "custom_style_id";
        }
        Gson gson = new Gson();
        List<BeautyStyleBean> style = new ArrayList<>();
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            //高清模式下顺序为: 无样式-自定义-后台下发的美颜样式
            BeautyStyleBean noneStyleBean = new BeautyStyleBean();
            noneStyleBean.setStyleId("none_style_id");
            noneStyleBean.setSelected(lastBeautyStyleId.equals("none_style_id"));
            noneStyleBean.setStyleName(getResources().getString(R.string.hyzs_beauty_none_style_title));
            style.add(noneStyleBean);
        }
        BeautyStyleBean customStyleBean = new BeautyStyleBean();
        customStyleBean.setCustomStyle(true);
        customStyleBean.setStyleId("custom_style_id");
        customStyleBean.setSelected(lastBeautyStyleId.equals("custom_style_id"));
        customStyleBean.setStyleName(getResources().getString(R.string.hyzs_beauty_custom_style_title));
        if (customStyleBean.isSelected()) {
            mCurrentBeautyStyleBean = customStyleBean;
        }
        style.add(customStyleBean);
        if (!TextUtils.isEmpty(beautyConfigStr)) {
            try {
                JSONArray beautyStyles = new JSONArray(beautyConfigStr);
                if (beautyStyles.length() > 0) {
                    for (int i = 0; i < beautyStyles.length(); i++) {
                        BeautyStyleBean beautyStyle = gson.fromJson(beautyStyles.getString(i), BeautyStyleBean.class);
                        if (beautyStyle != null) {
                            beautyStyle.setSelected(beautyStyle.getStyleId().equals(lastBeautyStyleId));
                            if (beautyStyle.isSelected()) {
                                mCurrentBeautyStyleBean = beautyStyle;
                            }
                            style.add(beautyStyle);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return style;
    }

    /**
     * The callback receives the setting data after each applied style, or null for the none style.
     */
    public void setSettingCallback(BeautyStyleSettingCallback settingCallback) {
        mSettingCallback = settingCallback;
    }
}
