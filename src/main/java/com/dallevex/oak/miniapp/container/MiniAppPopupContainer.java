/*
 * A fragment that holds several mini app popups as child fragments, one for each mini app whose
 * show form is 2. create stores the list in the arguments, onCreate reads it back and
 * onViewCreated adds a popup for each non-null entry. Each child is tagged with its mini app's
 * fragment tag, so add skips an app already shown and remove finds the child by that same tag.
 */
package com.dallevex.oak.miniapp.container;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;

import java.util.ArrayList;

/**
 * 小程序弹框容器的实现类
 */
public final class MiniAppPopupContainer extends AbsMiniAppPopupContainer {

    private static final String KEY_ARGS_MINI_APP_INFO_LIST = "key_args_mini_app_info_list";

    private ArrayList<MiniAppInfo> mMiniAppInfoList = null;

    public static MiniAppPopupContainer create(ArrayList<MiniAppInfo> miniAppInfos) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_ARGS_MINI_APP_INFO_LIST, miniAppInfos);

        MiniAppPopupContainer fragment = new MiniAppPopupContainer();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mMiniAppInfoList = args.getParcelableArrayList(KEY_ARGS_MINI_APP_INFO_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mini_app_popup_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null list adds nothing. Null entries are skipped because addMiniAppPopup reads the
        // show form without a null check.
        if (mMiniAppInfoList != null) {
            for (MiniAppInfo miniAppInfo : mMiniAppInfoList) {
                if (miniAppInfo != null) {
                    addMiniAppPopup(miniAppInfo);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void addMiniAppPopup(MiniAppInfo miniAppInfo) {
        // 只处理展示形式为 2 的小程序
        if (2 != miniAppInfo.getShowForm()) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        if (fm == null) {
            return;
        }

        String tag =  miniAppInfo.getFragmentTag();
        // Looking up the tag first makes adding idempotent: calling it twice for the same app, or
        // again after the child was restored on recreation, still leaves a single popup.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = MiniAppPopupFragment.create(miniAppInfo);
            // commitAllowingStateLoss lets the add run even if the state of this fragment has
            // already been saved.
            fm.beginTransaction()
                .add(R.id.mini_app_list_container, fragment, tag)
                .commitAllowingStateLoss();
        }
    }

    @Override
    public void removeMiniAppPopup(MiniAppInfo miniAppInfo) {
        // The same show-form filter as in add applies, so apps that were never added are never
        // looked up.
        if (2 != miniAppInfo.getShowForm()) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        if (fm == null) {
            return;
        }
        // Removing an app that has no child fragment does nothing.
        Fragment fragment = fm.findFragmentByTag(miniAppInfo.getFragmentTag());
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
