/*
 * Drives a list of beauty filters shown in a RecyclerView: when created it asks
 * BeautyFilterManager for the filter list, then marks and scrolls to the filter last saved for the
 * current game id and broadcasts it as a SwitchFilterType event. Subclasses supply the layout,
 * build mAdapter in initRecyclerView and provide the list through getData. The fetch result and
 * onResume can arrive in either order, so mIsFetchData records that the fetch has ended and
 * afterInit runs from whichever comes second. Item clicks, nextFilter and preFilter go through
 * onItemClick, which saves the choice via ChannelBeautyConfig and notifies the optional
 * FilterSettingCallback; tab switches only reselect the saved filter.
 */
package com.duowan.live.beauty.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.BaseBeautySettingContainer;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.event.BeautyFilterEvent;
import com.duowan.live.beauty.face.R;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseBeautyFilterOperatorContainer extends BaseViewContainer implements BaseRecyclerAdapter.OnItemClick<LiveBeautyFilterConfigBean>, BaseBeautySettingContainer.TabCallback {
    private static final String TAG = BaseBeautyFilterOperatorContainer.class.getSimpleName();

    protected View mView;
    protected BeautyFilterAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    private FilterSettingCallback settingCallback;
    /**
     * Set true once the filter request has ended, on success or failure; onResume checks it to run
     * afterInit when the result came before the recycler view was set up.
     */
    private boolean mIsFetchData;

    /**
     * Reads the saved filter for the current game id, selects it in the adapter and announces it;
     * a null saved filter lets the adapter pick a default. Uses mAdapter, and mRecyclerView 200 ms
     * later, so it must run after initRecyclerView.
     */
    protected void afterInit() {
        LiveBeautyFilterConfigBean config = getCurrentFilterType();
        setItemSelected(config);
        ArkUtils.send(new BeautyFilterEvent.SwitchFilterType(config));
    }

    public BaseBeautyFilterOperatorContainer(Context context) {
        super(context);
    }

    public BaseBeautyFilterOperatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyFilterOperatorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Skipped in the layout editor preview, where mView stays null.
        if (isInEditMode()) {
            return;
        }

        // Inflates the subclass layout into this container; onResume later searches mView for the
        // recycler view.
        mView = LayoutInflater.from(getContext()).inflate(getResourcesLayoutId(), this, true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registered with ArkUtils here and unregistered in onDestroy; the request callback holds
        // the container only weakly, so a pending request does not keep it alive.
        ArkUtils.register(this);
        BeautyFilterManager.getInstance().requestBeautyFilter(new WeakCallbackFun(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lookup and initRecyclerView run on every resume, not only the first.
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        initRecyclerView();
        // If the fetch ended before the adapter existed, the callback only set the flag, so
        // selection happens here instead.
        if (mIsFetchData) {
            afterInit();
        }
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

    protected abstract int getResourcesLayoutId();

    protected abstract void initRecyclerView();

    protected abstract List<LiveBeautyFilterConfigBean> getData();

    public abstract boolean isLand();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Landscape panels scroll vertically, portrait ones horizontally.
     */
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext());
        layoutManager.setOrientation(isLand() ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    /**
     * Saving under the game id makes this bean what getCurrentFilterType and
     * findCurrentItemPosition return next; the callback is optional.
     */
    protected void onItemSelected(LiveBeautyFilterConfigBean bean) {
        //保存滤镜配置
        ChannelBeautyConfig.setLastFilter(BeautyPanelManager.getInstance().getGameId(), bean);
        if (settingCallback != null) {
            settingCallback.onFilterSet(bean);
        }
    }

    /**
     * The event applies the filter, the adapter redraws the highlight, and saving the bean makes
     * it the starting point for the next nextFilter or preFilter call; the list then scrolls
     * smoothly to the item if its id is in the adapter. clickType is not used.
     */
    @Override
    public void onItemClick(LiveBeautyFilterConfigBean data, int clickType) {
        // 美颜选中
        ArkUtils.send(new BeautyFilterEvent.SwitchFilterType(data));
        // 美颜选中更新
        mAdapter.updateClickState(data);
        onItemSelected(data);

        int pos = getPos(data);
        if (-1 != pos) {
            mRecyclerView.smoothScrollToPosition(pos);
        }
    }

    /**
     * Linear search by id: returns -1 for a null bean, a bean with a null id, or an id not in the
     * adapter list, and the first index if ids repeat.
     */
    public int getPos(LiveBeautyFilterConfigBean bean) {
        L.debug(TAG, "getPos() called with start");
        if (bean == null) {
            return -1;
        }
        int pos = -1;
        List<LiveBeautyFilterConfigBean> filterConfigBeans = mAdapter.getDataList();
        for (int i = 0; i < filterConfigBeans.size(); i++) {
            if (bean.getId() != null && bean.getId().equals(filterConfigBeans.get(i).getId())) {
                pos = i;
                L.debug(TAG, "getPos() called with: pos = [" + pos + "]");
                break;
            }
        }
        return pos;
    }

    protected void setItemSelected(LiveBeautyFilterConfigBean bean) {
        mAdapter.setItemSelected(bean);
        // The scroll runs 200 ms after the adapter's notifyDataSetChanged; a null bean gives
        // position -1 and no scroll, even though the adapter selected a default.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int pos = getPos(bean);
                if (-1 != pos) {
                    mRecyclerView.smoothScrollToPosition(pos);
                }
            }
        }, 200);
    }

    protected LiveBeautyFilterConfigBean getCurrentFilterType() {
        //读取 滤镜 配置
        return ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
    }

    /**
     * Steps forward from the saved filter with wraparound: with 5 items and the saved one at index
     * 4, nextIndex is 0. Returns null and changes nothing when the saved filter is missing or not
     * in the list.
     */
    public LiveBeautyFilterConfigBean nextFilter() {
        final int index = findCurrentItemPosition();
        if (index >= 0) {
            final List<LiveBeautyFilterConfigBean> items = mAdapter.getDataList();
            int nextIndex = index == items.size() - 1 ? 0 : index + 1;

            LiveBeautyFilterConfigBean bean = items.get(nextIndex);
            onItemClick(bean, BaseRecyclerAdapter.CLICK_TYPE_ITEM);
            // Jumps straight to the item after onItemClick has started a smooth scroll to the same
            // position.
            mRecyclerView.scrollToPosition(nextIndex);
            return bean;
        }
        return null;
    }

    public LiveBeautyFilterConfigBean preFilter() {
        final int index = findCurrentItemPosition();
        if (index >= 0) {
            final List<LiveBeautyFilterConfigBean> items = mAdapter.getDataList();
            // Wraps backwards: index 0 with 5 items gives 5 - 1 = 4, while index 3 gives 2.
            int preIndex = index == 0 ? items.size() : index;
            preIndex = preIndex - 1;

            LiveBeautyFilterConfigBean bean = items.get(preIndex);
            onItemClick(bean, BaseRecyclerAdapter.CLICK_TYPE_ITEM);
            mRecyclerView.scrollToPosition(preIndex);
            return bean;
        }
        return null;
    }

    /**
     * The position comes from the saved filter, not from the adapter's selected flags, so it
     * matches what onItemSelected last stored; -1 when the list or saved filter is null or no id
     * matches.
     */
    private int findCurrentItemPosition() {
        List<LiveBeautyFilterConfigBean> items = mAdapter.getDataList();
        LiveBeautyFilterConfigBean selectedBean = getCurrentFilterType();
        if (items != null && selectedBean != null) {
            // Find current index.
            int currIndex = 0;
            for (LiveBeautyFilterConfigBean bean : items) {
                if (bean.getId().equals(selectedBean.getId())) {
                    return currIndex;
                }
                currIndex++;
            }
        }
        return -1;
    }

    @Override
    public void onSwitchBeautyTab(int position) {
        // Reselects the saved filter when the filters tab is shown, without sending an event or
        // saving anything.
        if (position == BaseBeautySettingContainer.FILTERS) {
            setItemSelected(ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId()));
        }
    }

    public void setSettingCallback(FilterSettingCallback settingCallback) {
        this.settingCallback = settingCallback;
    }

    /**
     * Request callback that reaches the container through a WeakReference; once the container has
     * been collected, results are only logged.
     */
    private static class WeakCallbackFun implements CallbackFun {
        private WeakReference<BaseBeautyFilterOperatorContainer> mContainer;

        public WeakCallbackFun(BaseBeautyFilterOperatorContainer container) {
            mContainer = new WeakReference<>(container);
        }

        @Override
        public void onSuccess(Object object) {
            BaseBeautyFilterOperatorContainer container = mContainer.get();
            if (container != null) {
                container.mIsFetchData = true;
                // The list is filled only if the adapter already exists; otherwise just the flag
                // is set and onResume runs afterInit after initRecyclerView.
                if (container.mAdapter != null) {
                    container.mAdapter.setDatas(container.getData());
                    container.afterInit();
                }
            }
            L.info(TAG, "onSuccess: ");
        }

        @Override
        public void onFail(int statusCode, String message) {
            BaseBeautyFilterOperatorContainer container = mContainer.get();
            if (container != null) {
                // Failure still sets the flag, so onResume selects the saved filter against
                // whatever list the adapter holds.
                container.mIsFetchData = true;
            }
            L.info(TAG, "onFail: code = " + statusCode + ", msg = " + message);
        }
    }
}
