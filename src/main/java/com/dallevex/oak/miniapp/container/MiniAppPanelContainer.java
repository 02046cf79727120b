/*
 * A fragment that hosts one mini app as a child MiniAppFragment and relays loading state to an
 * optional OnMiniAppLoadListener. create stores the mini app info and the React URI in the
 * arguments, and onCreate reads them back. onViewCreated adds the child, building it from the info
 * when both are present. The child is handed this container; showLoading, showContent and
 * showError forward to the listener, while the size, position, alpha and visibility setters do
 * nothing here and getPosition returns fixed values.
 */
package com.dallevex.oak.miniapp.container;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.container.internal.MiniAppFragment;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

/**
 * 小程序面板容器类
 */
@SuppressWarnings("unused")
public final class MiniAppPanelContainer extends AbsMiniAppPanelContainer {

    private static final String TAG = "MiniAppPanelContainer";
    private static final String KEY_ARGS_REACT_URI = "key_args_react_uri";
    private static final String KEY_ARGS_MINI_APP_INFO = "key_args_mini_app_info";

    private Uri mReactUri = null;
    private MiniAppInfo mMiniAppInfo = null;

    /**
     * Values go into the argument bundle rather than straight into fields so they are still there
     * when the system recreates the fragment.
     */
    public static MiniAppPanelContainer create(MiniAppInfo miniAppInfo, Uri uri) {
        MiniAppPanelContainer fragment = new MiniAppPanelContainer();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARGS_REACT_URI, uri);
        args.putParcelable(KEY_ARGS_MINI_APP_INFO, miniAppInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both fields stay null, and onViewCreated later reports a creation
        // error.
        if (args != null) {
            mReactUri = args.getParcelable(KEY_ARGS_REACT_URI);
            mMiniAppInfo = args.getParcelable(KEY_ARGS_MINI_APP_INFO);
        }
        // The listener comes from a setter, so it may still be null here; each notification is
        // skipped when no listener is present.
        if (mOnMiniAppLoadListener != null) {
            mOnMiniAppLoadListener.onMiniAppLoadStarted();
        }
    }

    @Override
    public MiniAppInfo getMiniAppInfo() {
        return mMiniAppInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mini_app_panel_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mOnMiniAppLoadListener != null) {
            mOnMiniAppLoadListener.onMiniAppLoadStarted();
        }

        // After recreation the fragment manager restores the child itself, so an existing
        // MiniAppFragment is only reattached to this container and no second one is built.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.mini_app_container);
        if (fragment instanceof MiniAppFragment) {
            ((MiniAppFragment) fragment).setMiniAppContainer(this);
            return;
        }
        // The info takes precedence over the URI. If no child was found and neither value is set,
        // fragment is still null and the failure goes out through showError.
        if (mMiniAppInfo != null) {
            fragment = MiniAppFragment.newFragment(null, mMiniAppInfo);
        } else if (mReactUri != null) {
            fragment = MiniAppFragment.newFragment(mReactUri, null);
        }
        if (fragment == null) {
            HyExtLogger.error(TAG, "create mini-app fragment failed");
            showError("create mini-app fragment failed");
            return;
        }
        // This check keeps a second child out of the container slot. commitAllowingStateLoss lets
        // the add run even after state has been saved, at the cost of it not being part of that
        // saved state.
        if (getChildFragmentManager().findFragmentById(R.id.mini_app_container) == null) {
            if (fragment instanceof MiniAppFragment) {
                ((MiniAppFragment) fragment).setMiniAppContainer(this);
            }
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.mini_app_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void notifyVisibilityChange(boolean isVisible) {
        if (isVisible) {
            onContainerVisibleToUser();
        } else {
            onContainerInVisibleToUser();
        }
    }

    @Override
    public void setAppContainerVisible(boolean visible) {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void setSize(int width, int height) {

    }

    @Override
    public void setPosition(int x, int y, boolean isRelative, long duration) {

    }

    @Override
    public void setAlpha(double alpha, boolean isRelative, long duration) {

    }

    @Override
    public int[] getPosition() {
        // Fixed result: 0 in the first two slots and -1 in the last two.
        return new int[] {0, 0, -1, -1};
    }

    @Override
    public int getScreenWidth() {
        return 0;
    }

    @Override
    public int getScreenHeight() {
        return 0;
    }

    @Override
    public void showLoading() {
        if (mOnMiniAppLoadListener != null) {
            mOnMiniAppLoadListener.onMiniAppLoadStarted();
        }
    }

    @Override
    public void showContent() {
        // The base class's onMiniAppContentLoaded runs before the listener hears that loading
        // finished.
        onMiniAppContentLoaded();
        if (mOnMiniAppLoadListener != null) {
            mOnMiniAppLoadListener.onMiniAppLoadFinished();
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (mOnMiniAppLoadListener != null) {
            mOnMiniAppLoadListener.onMiniAppLoadFailed(errorMsg);
        }
    }
}
