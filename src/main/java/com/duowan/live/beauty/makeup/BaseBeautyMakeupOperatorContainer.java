/*
 * Shows the makeup presets in a RecyclerView and applies the tapped preset to the stream, keeping
 * the selection, the strength bar and the reports in step. init inflates the subclass layout. Each
 * onResume finds the RecyclerView, lets the subclass build it through initRecyclerView and then
 * calls afterInit, so mAdapter and mRecyclerView are usable only after the first onResume. A tap
 * goes through onItemClick: when the id changes, it stores the new id in ChannelBeautyConfig and
 * posts a SetBeautyMakeupEvent carrying the old and new effect paths. Every tap then updates the
 * adapter selection and scroll position and restarts a 10-second timer for a second report.
 */
package com.duowan.live.beauty.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.BaseBeautySettingContainer;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.beauty.face.R;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.view.PointTextSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 美妆容器
 */
public abstract class BaseBeautyMakeupOperatorContainer extends BaseViewContainer implements BaseRecyclerAdapter.OnItemClick<BeautyMakeupConfigBean>, BaseBeautySettingContainer.TabCallback {
    private static final String TAG = BaseBeautyMakeupOperatorContainer.class.getSimpleName();

    protected RecyclerView mRecyclerView;
    protected View mView;
    protected BeautyMakeupAdapter mAdapter;
    /**
     * Starts empty, which matches none of the ids from getData, so the first tap on any preset
     * applies it.
     */
    protected String mCurrentMakeupId = "";
    /**
     * Set by subclasses and passed to the click report, where true is sent as "0".
     */
    protected boolean mIsLivePreviewMode;
    /**
     * Optional strength bar supplied by a subclass; onItemClick checks it for null before use.
     */
    protected PointTextSeekBar mPointTextSeekBar;

    public BaseBeautyMakeupOperatorContainer(Context context) {
        super(context);
    }

    public BaseBeautyMakeupOperatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyMakeupOperatorContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // In layout editor previews nothing is inflated and mView stays null.
        if (isInEditMode()) {
            return;
        }

        // With attachToRoot true the layout is added into this container, and inflate returns this
        // container, so later findViewById calls search the inflated children.
        mView = LayoutInflater.from(getContext()).inflate(getResourcesLayoutId(), this, true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers for ArkUtils events; onDestroy unregisters, so the two must stay paired.
        ArkUtils.register(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so initRecyclerView must tolerate repeated calls.
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        initRecyclerView();
        afterInit();
    }

    /**
     * Hook that runs after the RecyclerView is set up on each resume; empty by default.
     */
    protected void afterInit() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    protected abstract void initRecyclerView();

    protected abstract int getResourcesLayoutId();

    /**
     * Picks the list orientation in getRecyclerViewLayoutManager.
     */
    abstract boolean isLand();

    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext());
        // Vertical list in landscape, horizontal list in portrait.
        layoutManager.setOrientation(isLand() ? CenterLayoutManager.VERTICAL : CenterLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void onItemClick(BeautyMakeupConfigBean makeupBean, int position) {
        // The effect, the stored id, the bar and the callback change only when the id differs.
        // Tapping the current preset again still reselects the item, scrolls, reports and restarts
        // the timer.
        if (!mCurrentMakeupId.equals(makeupBean.getId())) {

            // Stored integer strength for the tapped id; it is divided by 100f for the event, so
            // 70 becomes 0.7f.
            int makeupProgress = ChannelBeautyConfig.beautyMakeupTypeProgess(makeupBean.getId());

            // The old path must be read before setBeautyMakeupType overwrites the stored id, or
            // the old and new paths would come out the same.
            String oldPath = MakeupConstants.getMakeupEffectPath(ChannelBeautyConfig.beautyMakeupType());
            ChannelBeautyConfig.setBeautyMakeupType(makeupBean.getId());
            ArkUtils.send(new BeautyStreamEvent.SetBeautyMakeupEvent(oldPath, makeupBean.getFilePath(),  makeupProgress / 100f)); //设置美妆

            mCurrentMakeupId = makeupBean.getId();

            if (mPointTextSeekBar != null) {
                mPointTextSeekBar.setProgress(makeupProgress);
                mPointTextSeekBar.showTextProgress();
                // The "none" preset hides the bar, because there is no strength to adjust.
                // INVISIBLE keeps its space, so the layout does not shift.
                mPointTextSeekBar.setVisibility(MakeupConstants.ID_MAKEUP_NONE.equals(makeupBean.getId()) ? View.INVISIBLE : View.VISIBLE);
            }

            if (settingCallback != null) {
                settingCallback.onMakeupSet(makeupBean);
            }

        }

        // Marks the tapped bean selected and clears every other bean, then redraws the list.
        mAdapter.updateClickState(makeupBean);
        int pos = getPos(makeupBean.getId());
        if (-1 != pos) {
            mRecyclerView.smoothScrollToPosition(pos);
        }

        BeautyMakeupReportHelp.reportMakeupEvent(makeupBean, mIsLivePreviewMode);

        // Removing and re-posting restarts the timer. Taps less than 10 seconds apart lead to a
        // single live report, which then reads whatever id is stored at that time.
        if (mReportRunnable != null) {
            ArkValue.gMainHandler.removeCallbacks(mReportRunnable);
            ArkValue.gMainHandler.postDelayed(mReportRunnable, 10 * 1000);
        }
    }

    /**
     * Linear search over the adapter data by id. It returns -1 for a null id or an id that is not
     * in the list.
     */
    public int getPos(String makeupId) {
        int pos = -1;
        L.debug(TAG, "getPos() called with start");
        if (makeupId == null) {
            return pos;
        }

        List<BeautyMakeupConfigBean> beautyMakeups = mAdapter.getDataList();
        for (int i = 0; i < beautyMakeups.size(); i++) {
            if (makeupId != null && makeupId.equals(beautyMakeups.get(i).getId())) {
                pos = i;
                L.debug(TAG, "getPos() called with: pos = [" + i + "]");
                break;
            }
        }
        return pos;
    }

    /**
     * Marks the item at once but scrolls 200 ms later. The position is looked up when the delayed
     * runnable runs.
     */
    protected void setItemSelected(final String makeupId) {
        mAdapter.setItemSelected(makeupId);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int pos = getPos(makeupId);
                if (-1 != pos) {
                    mRecyclerView.smoothScrollToPosition(pos);
                }
            }
        }, 200L);
    }

    @Override
    public void onSwitchBeautyTab(int tabIndex) {
        // Only the makeup tab reselects the stored preset; other tab indexes are ignored.
        if (tabIndex == BaseBeautySettingContainer.MAKEUP) {
            setItemSelected(ChannelBeautyConfig.beautyMakeupType());
        }
    }

    /**
     * The list order fixes the positions: "none" is always index 0. Each call builds a new list
     * holding the same static beans from MakeupConstants, so selection flags set on them are
     * shared.
     */
    protected List<BeautyMakeupConfigBean> getData() {
        List<BeautyMakeupConfigBean> datas = new ArrayList<>();

        datas.add(MakeupConstants.sMakeupNone);
        datas.add(MakeupConstants.sSweet);
        datas.add(MakeupConstants.sEuropamerica);
        datas.add(MakeupConstants.sIdou);
        datas.add(MakeupConstants.sVitality);
        datas.add(MakeupConstants.sNudeMakeup);
        datas.add(MakeupConstants.sCharm);

        return datas;
    }

    /**
     * Reports the stored preset once the 10-second delay set in onItemClick has passed.
     */
    private Runnable mReportRunnable = new Runnable() {
        @Override
        public void run() {
            BeautyMakeupReportHelp.reportMakeupLiveEvent();
        }
    };

    public void setSettingCallback(MakeupSettingCallback settingCallback) {
        this.settingCallback = settingCallback;
    }

    /**
     * Optional listener that is told of each applied change of preset; it may be null.
     */
    private MakeupSettingCallback settingCallback;
}
