/*
 * Hosts a web view inside a fragment and switches its screen between loading, error and content
 * states, with a thin progress bar driven by page-load callbacks. onCreateView reads the arguments
 * and builds the web view reflectively from the class registered for the business type.
 * onViewCreated then finds the containers, fills the loading and error views from the registered
 * creator, attaches the web view and starts the first load of either an HTML string or the URL.
 * Load events arrive through an AIDL stub, update the shared flags mIsError and mHideBar and the
 * progress bar, and are then passed on to optional outside listeners. onDestroyView tears the web
 * view down so the next onCreateView builds a fresh one.
 */
package com.dallevex.hybrid.webview.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.R;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.hybrid.webview.utils.WebToast;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Constructor;
import java.util.Map;

public class HYWebFragment extends WebBaseFragment implements IHYWebFragment, IWebViewLoadListener, ITitleListener, IUpdateHistoryListener {
    private static final String TAG = "HYWebFragment";
    private static final int URL_PARAM_ENABEL_FLAG = 1;//布尔类型，为1表示开启，为0表示关闭
    private static final int URL_PARAM_DISABLE_FLAG = 0;//布尔类型，为1表示开启，为0表示关闭
    /**
     * Null before onCreateView, after onDestroyView, and for good if reflective creation fails;
     * the public methods check it before use.
     */
    protected HYWebView mWeb;
    //base params
    private View mRootView;
    private FrameLayout mWebContainer;
    private ViewGroup mLoadingContainer;
    private ViewGroup mErrorContainer;
    private ProgressBar mProgressBar;
    /**
     * Pending task that hides the progress bar after progress reaches 100; kept so a later
     * progress value or view destruction can cancel it.
     */
    private Runnable mHideProgressBarTask;
    private IWebViewLoadListener mLoadListener;
    private ITitleListener mTitleListener;
    private IUpdateHistoryListener mUpdateHistoryListener;
    private Bundle mRouterParams;
    private Bundle mConfigParams;
    /**
     * Filled from the "url" argument; starts empty, so with no arguments the first load is given
     * an empty URL.
     */
    private String mOriginalUrl = "";
    /**
     * HTML from the arguments; when non-empty it wins over the URL on the first load, and loadUrl
     * clears it so later loads use URLs.
     */
    private String mHtmlString;
    /**
     * Key taken from the URL, or the SDK default when the URL yields none; it selects both the web
     * view class and the state view creator.
     */
    private String mBusiType;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Lets onVisibleToUser skip the refresh the first time, when onViewCreated has just started
     * the initial load.
     */
    private boolean mFirstVisible = true;

    private final UIConfig mUIConfig = new UIConfig();
    private Map<String, Object> mExtraData;
    private static final long HIDE_PRO_BAR_DELAY = 50;
    /**
     * Set by onReceivedError and cleared by onPageStarted; onPageFinished reads it so an error
     * screen is not replaced by content.
     */
    private boolean mIsError = false;
    /**
     * While true, onPageStarted and onProgressChanged leave the progress bar alone, until
     * updateProgressBarVisibility(true) lifts it.
     */
    private boolean mHideBar = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so setup runs only when mRootView is null: the first time, or
        // after onDestroyView has cleared it.
        if (mRootView == null) {
            // Arguments must be read first because tryCreateWebView needs mBusiType.
            initArgs();
            mWeb = tryCreateWebView();
            if (null != mWeb) {
                // Extra data may have been set before the web view existed, so it is handed over
                // here.
                mWeb.setExtraData(mExtraData);
                mRootView = inflater.inflate(R.layout.fragment_hyweb, container, false);
            } else {
                // On failure an error layout is still returned, a toast is shown and the host
                // activity is finished; onViewCreated then skips setup because mWeb is null.
                mRootView = inflater.inflate(R.layout.fragment_hyweb_error, container, false);
                WebToast.show(getActivity(), R.string.load_web_error);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mWeb) {
            // Detach the web view from its container before destroying it, but only if it is still
            // in this container.
            if (mWebContainer != null && mWeb.getParent() == mWebContainer) {
                mWebContainer.removeView(mWeb);
            }
            mWeb.destroy();
            if (null != mHideProgressBarTask) {
                // Cancel any pending hide task so it cannot run against a destroyed view.
                removeRunOnMainThread(mHideProgressBarTask);
                mHideProgressBarTask = null;
            }
            // The progress bar belonged to the destroyed web view, so a new one is built later.
            mProgressBar = null;
            mWeb = null;
            // Clearing mRootView makes a later onCreateView build a new web view and layout.
            mRootView = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebLog.info(TAG, "onViewCreated");
        if (null != mWeb) {
            initView(view);
            initialLoad();
        }
    }

    private void initialLoad() {
        // A non-empty HTML string is loaded instead of the URL on the first load.
        if (!FP.empty(mHtmlString)) {
            loadHtmlString(mHtmlString);
        } else {
            loadUrl(mOriginalUrl);
        }
    }

    public void updateProgressBarVisibility(boolean visible) {
        // Hiding also removes the current bar at once; showing only lets the next page start or
        // progress update use the bar again.
        mHideBar = !visible;
        if (!visible) {
            if (null != mProgressBar && mProgressBar.getVisibility() != View.GONE) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    private void initArgs() {
        mConfigParams = getArguments();
        if (null != mConfigParams) {
            mHtmlString = mConfigParams.getString("htmlString", "");
            mOriginalUrl = mConfigParams.getString("url", "");
            // Parses the UI options later read through showLoading, showProgressBar and
            // refreshOnVisible from the URL and the bundle.
            mUIConfig.parse(mOriginalUrl, mConfigParams);
            mBusiType = UrlHelper.getBusi(mOriginalUrl);
            if (FP.empty(mBusiType)) {
                mBusiType = OAKWebSdk.getDefaultBusiType();
            }
        }
    }

    public void refresh() {
        if (null != mWeb) {
            mWeb.refresh();
        }
    }

    private void initView(View root) {
        // Containers must be found before the listeners and state view creators use them, and the
        // web view is attached last.
        findView(root);
        initListeners();
        createLoadingView();
        createErrorView();
        setupWebView();
    }

    private void initListeners() {
        if (null != mErrorContainer) {
            // Tapping the error view reloads the page through refresh.
            mErrorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
    }

    public String getOriginalUrl() {
        return mOriginalUrl;
    }

    private void findView(View root) {
        mWebContainer = root.findViewById(R.id.container_web_view);
        mLoadingContainer = mRootView.findViewById(R.id.hy_web_loading_container);
        mErrorContainer = mRootView.findViewById(R.id.hy_web_error_container);
    }

    private void setupWebView() {
        // A view that still has a parent cannot be added to another one, so it is detached from
        // any earlier parent first.
        if (mWeb.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWeb.getParent()).removeView(mWeb);
        }
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebContainer.addView(mWeb, lp);
        mWeb.setRouterParams(mRouterParams);
        // Each callback is routed to this fragment's own handler, which updates the UI and then
        // forwards to mLoadListener; the favicon is passed as null.
        mWeb.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onPageStarted(String url) throws RemoteException {
                HYWebFragment.this.onPageStarted(url, null);
            }

            @Override
            public void onDomContentLoaded(String url) throws RemoteException {
                HYWebFragment.this.onDomContentLoaded(url);
            }

            @Override
            public void onProgressChanged(int newProgress) throws RemoteException {
                HYWebFragment.this.onProgressChanged(newProgress);
            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                HYWebFragment.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException {
                HYWebFragment.this.onReceivedError(errorCode, description, failingUrl);
            }
        });
        mWeb.setTitleLisenter(this);
        mWeb.setUpdateHistoryListener(this);
        // Wide viewport with overview mode fits the page to the screen width; zoom gestures are
        // enabled while the on-screen zoom buttons are hidden.
        mWeb.getSettings().setUseWideViewPort(true);
        mWeb.getSettings().setLoadWithOverviewMode(true);
        mWeb.getSettings().setBuiltInZoomControls(true);
        mWeb.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        WebLog.debug(TAG, "onPageStarted, url = %s", url);
        // A new load clears any earlier error.
        mIsError = false;
        if (!mHideBar) {
            // When the config turns the progress bar off, showProgress(false) removes any existing
            // bar.
            showProgress(mUIConfig.showProgressBar());
        }
        if (mLoadListener != null) {
            mLoadListener.onPageStarted(url, favicon);
        }
    }

    @Override
    public void onDomContentLoaded(String url) {
        WebLog.debug(TAG, "onDomContentLoaded, url = %s", url);
        // Content is shown as soon as the DOM is ready, before the page has fully finished
        // loading.
        showContent();

        if (mLoadListener != null) {
            mLoadListener.onDomContentLoaded(url);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        WebLog.debug(TAG, "onProgressChanged, new progress = %s", newProgress);
        // Progress 0 is ignored, and nothing happens without a bar or while the bar is blocked.
        if (null != mProgressBar && newProgress > 0 && !mHideBar) {
            mProgressBar.setProgress(newProgress);
            // At 100 the bar is hidden 50 ms later through a task, so a following value below 100
            // can cancel it: 100 schedules the hide, 30 arriving within 50 ms removes the task and
            // keeps the bar visible.
            if (newProgress == 100) { // load finish
                mHideProgressBarTask = new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                    }
                };
                runOnUiThreadDelayed(mHideProgressBarTask, HIDE_PRO_BAR_DELAY);
            } else {
                if (null != mHideProgressBarTask) {
                    removeRunOnMainThread(mHideProgressBarTask);
                    mHideProgressBarTask = null;
                }
                if (mProgressBar.getVisibility() != View.VISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }
        if (mLoadListener != null) {
            mLoadListener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onPageFinished(String url) {
        WebLog.debug(TAG, "onPageFinished, url = %s", url);
        // Content is shown unless an error occurred while the loading screen is enabled: after an
        // error with showLoading true the error screen stays, and with showLoading false content
        // is shown anyway.
        if (!mIsError || !mUIConfig.showLoading()) {
            showContent();
        }
        if (mLoadListener != null) {
            mLoadListener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        WebLog.debug(TAG, "onReceivedError, errorCode = %s, desc = %s, url = %s", errorCode, description, failingUrl);
        // Set before showError so that a following onPageFinished keeps the error screen.
        mIsError = true;
        showError();
        if (mLoadListener != null) {
            mLoadListener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    private void showProgress(boolean showProgress) {
        // Removing the bar and dropping the reference makes onProgressChanged do nothing until a
        // later page start creates a new bar.
        if (!showProgress) {
            //close progress
            if (null != mProgressBar) {
                mWeb.removeView(mProgressBar);
            }
            mProgressBar = null;
        } else {
            // An existing bar is reused and only reset to the starting value.
            if (mProgressBar != null) {
                fakeProgress();
                return;
            }
            //show progress
            mProgressBar = new ProgressBar(mWeb.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            // The bar is full width and 8 pixels tall and is added as a child of the web view
            // itself, which is why onDestroyView drops it together with the web view.
            mProgressBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.hy_web_progress, null);
            mProgressBar.setProgressDrawable(drawable);
            fakeProgress();
            mWeb.addView(mProgressBar);
        }
    }

    private void fakeProgress() {
        if (mProgressBar != null) {
            // Starting at 10 makes the bar visible before the first real progress value arrives.
            mProgressBar.setProgress(10);
        }
    }

    private void hideProgressBar() {
        // Hides only a visible bar, and clears the task reference once it has run.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
            mHideProgressBarTask = null;
        }
    }

    private HYWebView tryCreateWebView() {
        HYWebView webView = null;
        try {
            // The registered class must be an HYWebView subclass with a public constructor taking
            // a Context; any exception on the way (missing class, missing constructor, failed
            // cast) is logged and null is returned.
            Class<?> clazz = OAKWebSdk.getWebViewClass(mBusiType);
            Constructor<?> constructor = clazz.getConstructor(Context.class);
            webView = (HYWebView) constructor.newInstance(getActivity());
        } catch (Exception e) {
            WebLog.error(TAG, "create web view error", e);
        }
        return webView;
    }

    public void runOnUiThread(Runnable runnable) {
        // A zero delay still posts, so the runnable runs later even when called on the main
        // thread.
        runOnUiThreadDelayed(runnable, 0);
    }

    public void runOnUiThreadDelayed(Runnable runnable, long delayInMillis) {
        // Null runnables are ignored.
        if (null == runnable) {
            return;
        }
        mHandler.postDelayed(runnable, delayInMillis);
    }

    public void removeRunOnMainThread(Runnable runnable) {
        // Removes every pending post of this runnable from mHandler.
        mHandler.removeCallbacks(runnable);
    }

    public void loadHtmlString(String htmlString) {
        if (null != mWeb) {
            mWeb.loadDataWithBaseURL(htmlString);
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        WebLog.debug(TAG, "onVisibleToUser");
        // When the config asks for it, every return to visibility reloads the page, except the
        // first one.
        if (mUIConfig.refreshOnVisible()) {
            if (!mFirstVisible) {
                refresh();
            }
        }
        // Cleared even when refresh-on-visible is off, so turning it on later still skips only the
        // first visibility.
        mFirstVisible = false;
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
        WebLog.debug(TAG, "onInvisibleToUser");
    }

    @Override
    public void setLoadListener(IWebViewLoadListener loadListener) {
        mLoadListener = loadListener;
    }

    @Override
    public void show(FragmentManager manager, int containerResId) {
        if (null == manager) {
            return;
        }
        // Already added and visible, so there is nothing to do.
        if (isAdded() && isVisible()) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        // An added but hidden fragment is shown; otherwise it is added into the container under
        // the tag "HYWebFragment".
        if (isAdded()) {
            ft.show(this);
        } else {
            ft.add(containerResId, this, "HYWebFragment");
        }
        // commitAllowingStateLoss lets the transaction run after the host's state is saved, at the
        // price that it may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void hide(FragmentManager manager) {
        // Only an added, visible fragment is hidden.
        if (isAdded() && isVisible()) {
            manager.beginTransaction()
                    .hide(this)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void remove(FragmentManager manager) {
        if (isAdded()) {
            manager.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Each of these three methods leaves exactly one of the three containers visible.
     */
    private void showContent() {
        WebLog.debug(TAG, "showContent");
        mWebContainer.setVisibility(View.VISIBLE);
        mLoadingContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
    }

    private void showLoading() {
        WebLog.debug(TAG, "showLoading");
        mLoadingContainer.setVisibility(View.VISIBLE);
        mWebContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
    }

    private void showError() {
        WebLog.debug(TAG, "showError");
        mErrorContainer.setVisibility(View.VISIBLE);
        mWebContainer.setVisibility(View.GONE);
        mLoadingContainer.setVisibility(View.GONE);
    }

    private void createLoadingView() {
        // Without a creator for the business type the loading container keeps what the layout
        // gives it.
        IWebStateViewCreator creator = OAKWebSdk.getStateViewCreator(mBusiType);
        if (null != creator) {
            creator.createLoadingView(mLoadingContainer);
        }
    }

    private void createErrorView() {
        IWebStateViewCreator creator = OAKWebSdk.getStateViewCreator(mBusiType);
        if (null != creator) {
            creator.createErrorView(mErrorContainer);
        }
    }

    public void loadUrl(String url) {
        if (null != mWeb) {
            // The loading screen is shown before the load; it is replaced by content at DOM ready
            // or page finish, or by the error screen.
            if (mUIConfig.showLoading()) {
                showLoading();
            }
            // Clearing the HTML string means any later load uses URLs.
            mHtmlString = null;
            mWeb.loadUrl(url);
        }
    }

    /**
     * !!!!!!!可能会有安全问题
     */
    protected void addJavascriptInterface(Object object, String name) {
        if (null != mWeb) {
            mWeb.addJavascriptInterface(object, name);
        }
    }

    public String getUrl() {
        // Returns an empty string while there is no web view.
        return null != mWeb ? mWeb.getUrl() : "";
    }

    public String getTitle() {
        return null != mWeb ? mWeb.getTitle() : "";
    }

    public Bundle getRouterParams() {
        return mRouterParams;
    }

    public void setRouterParams(Bundle routerParams) {
        mRouterParams = routerParams;
    }

    public void setExtraData(Map<String, Object> data) {
        // Kept here too so it can be handed to a web view created later.
        mExtraData = data;
        if (null != mWeb) {
            mWeb.setExtraData(data);
        }
    }

    public Map<String, Object> getExtraData() {
        // Prefers the live web view's data over the stored copy.
        return null != mWeb ? mWeb.getExtraData() : mExtraData;
    }

    public void setTitleListener(ITitleListener titleListener) {
        mTitleListener = titleListener;
    }

    public HYWebView getWebView() {
        return mWeb;
    }

    @Override
    public void onReceivedTitle(final String title) {
        // setupWebView registers this fragment as the title listener; titles are passed on only
        // when an outside listener is set.
        if (null != mTitleListener) {
            mTitleListener.onReceivedTitle(title);
        }
    }

    @Override
    public void doUpdateVisitedHistory(final String url, final boolean isReload) {
        // setupWebView registers this fragment as the history listener; history updates are passed
        // on only when an outside listener is set.
        if (null != mUpdateHistoryListener) {
            mUpdateHistoryListener.doUpdateVisitedHistory(url, isReload);
        }
    }

    public void setUpdateHistoryListener(IUpdateHistoryListener updateHistoryListener) {
        mUpdateHistoryListener = updateHistoryListener;
    }
}
