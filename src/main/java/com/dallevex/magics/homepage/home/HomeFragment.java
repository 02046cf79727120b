/*
 * Shows the home tab's header, with search and scan buttons, above a refreshable list. Three
 * inputs control the visibility of the search button: the dynamic config when the view is created,
 * the login state, and later config-change events. Whichever input fires last decides. Clicks on
 * either button open a new screen from the hosting activity.
 */
package com.dallevex.magics.homepage.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.homepage.DynamicConfigHelper;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.feature.search.SubscribeSearchActivity;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zxing.CaptureActivity;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.liveList)
    RecyclerView liveList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before any use of search, scan, liveList or refreshLayout, since it is
        // what fills those fields from the inflated view.
        ButterKnife.bind(this, view);

        //动态配置未隐藏搜索入口时显示
        if (!DynamicConfigHelper.getInstance().isHideSearchEntrance()) {
            search.setVisibility(View.VISIBLE);
        }

        // Tied to the view lifecycle, so updates stop once the view is gone; a logged-in state
        // shows search even when the config check above left it hidden.
        ServiceCenter.getService(ILoginModule.class).getLoginState().observe(getViewLifecycleOwner(), new Observer<LoginState>() {
            @Override
            public void onChanged(LoginState loginState) {
                search.setVisibility(loginState.mIsLogin ? View.VISIBLE : View.GONE);
            }
        });
        return view;
    }

    @OnClick(R.id.search)
    public void search() {
        ViewUtil.setClickInterval(search);
        // getActivity returns null once the fragment is detached, so a late click does nothing.
        if (getActivity() != null) {
            SubscribeSearchActivity.startSubscribeSearchActivity(getActivity());
        }
    }

    @OnClick(R.id.scan)
    public void scan() {
        ViewUtil.setClickInterval(scan);
        if (getActivity() != null) {
            CaptureActivity.launch(getActivity());
        }
    }

    /**
     * Delivered on the main thread, so it can change the view's visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideSearchEntranceConfigChanged(DynamicConfigHelper.HideSearchEntryConfigChangedEvent event) {
        search.setVisibility(event.hideSearchEntrance ? View.GONE : View.VISIBLE);
    }

}
