/*
 * Base for fragments that show live lists in a pull-to-refresh RecyclerView. onCreate builds the
 * adapter; onCreateView inflates the layout, binds the views, registers the refresh and load-more
 * callbacks and posts an automatic refresh. It then observes the login module's user info, storing
 * each value and calling the subclass's refreshListData; a RefreshLiveListEvent triggers the same
 * reload. Adapter taps use the stored user info to open either the live stream or the channel
 * screen.
 */
package com.dallevex.magics.mint.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.duowan.Thor.GetUserInfoRsp;
import com.dallevex.live.R2;
import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.core.view.data.RequestResultListener;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.live.event.RefreshLiveListEvent;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.data.LiveListChannelItem;
import com.dallevex.magics.mint.data.LiveListItem;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class LiveListBaseFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        RequestResultListener, LiveListAdapter.LiveItemListener {

    protected LiveListAdapter mAdapter;
    @BindView(R2.id.liveList)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout layout;
    protected View root;
    private Unbinder unbinder;

    public static final int MODE_REFRESH = 1;
    public static final int MODE_LOAD = 2;

    GetUserInfoRsp userInfoRsp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the same adapter is kept when the view is
        // destroyed and created again.
        mAdapter = new LiveListAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses override getLayoutId to supply the layout; the base value 0 is not a usable
        // layout id.
        root = inflater.inflate(getLayoutId(), container, false);
        initUI();
        initData();
        return root;
    }

    protected void initUI() {
        // Binding must come after inflation and before the listeners are set, since layout is null
        // until then.
        unbinder = ButterKnife.bind(this, root);
        layout.setOnLoadMoreListener(this);
        layout.setOnRefreshListener(this);
        // Posted so the refresh starts on a later main-thread pass, after onCreateView has
        // returned the view.
        layout.post(() -> layout.autoRefresh());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views once the view is gone. Clearing unbinder makes a
        // repeated onDestroyView skip the unbind, which would otherwise throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void initData() {
        // The observer is tied to the view's lifecycle, so it belongs to the current view. Each
        // new user info value replaces the stored one before the list reloads.
        ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().observe(getViewLifecycleOwner(), userInfoRsp1 -> {
            this.userInfoRsp = userInfoRsp1;
            refreshListData();
        });

    }

    protected abstract void refreshListData();

    @Override
    public void onClickMore(LiveListChannelItem data) {
        // userInfoRsp is passed on as it is and may still be null if no user info has arrived yet.
        LiveListChannelActivity.startLiveListChannelActivity(getActivity(), data.mChannelId, data.mChannelName,
                data.mCompanyName, data.mIntroduce, userInfoRsp);
    }

    @Override
    public void onClickItem(LiveListItem data) {
        // Once the fragment is detached getActivity returns null, so the tap is ignored.
        if (getActivity() != null) {
            ServiceCenter.getService(ILiveModule.class).toLiveStream(getActivity(), data.taskInfo, userInfoRsp);
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * Handled on the main thread. Any RefreshLiveListEvent reloads the list in the same way as a
     * user info change.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChangeCompany(RefreshLiveListEvent event) {
        refreshListData();
    }
}
