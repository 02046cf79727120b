/*
 * Hosts one mini app as a child fragment inside a popup overlay, and lets callers move, resize,
 * fade and show or hide the overlay's content container. create() stores the app info in the
 * fragment arguments, and onCreate reads it back. onViewCreated then measures the root view,
 * registers the listeners and starts a controller whose callbacks add or remove the
 * MiniAppFragment. The measured root size and on-screen offset feed getScreenWidth,
 * getScreenHeight and getPosition, as well as a debounced layout-changed event posted on EventBus.
 * Visibility changes of the content container schedule a delayed show report, and onDestroyView
 * undoes the registrations and stops the controller.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.dallevex.oak.miniapp.utils.OAKMiniAppThreadManager;
import com.dallevex.oak.miniapp.utils.SystemUiUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.concurrent.atomic.AtomicInteger;

public class MiniAppPopupFragment extends BaseMiniAppContainer implements IMiniAppPopupFragment {

    private static final String KEY_ARGS_MINI_APP_INFO = "args_mini_app_info";

    private static final String TAG = "MiniAppPopupFragment";

    /**
     * Read from the arguments in onCreate; it may stay null when no arguments were set, and then
     * no container key is built and no child fragment is created.
     */
    private MiniAppInfo mMiniAppInfo = null;

    /**
     * The inner container that holds the child fragment; setPosition, setSize, setAlpha and
     * setAppContainerVisible act on this view, not on the root.
     */
    private View mMiniAppContainer = null;

    /**
     * Width and height of the root view as last measured, not of the device screen; both stay 0
     * until a non-empty layout has been seen.
     */
    private int mMaxContainerWidth = 0;

    private int mMaxContainerHeight = 0;

    /**
     * Left and top of the root view on screen, with the status bar height removed when that keeps
     * the top non-negative.
     */
    private int[] mContainerPosition = new int[]{0, 0};

    /**
     * Kept so that a later setAlpha call can cancel a running fade before it starts its own.
     */
    private ObjectAnimator mAlphaAnimator;

    /**
     * No code here assigns it, so it stays true, and onResume and onPause always add and remove
     * the size listener.
     */
    private boolean mIsNeedAwareSizeChange = true;

    private OnBlankAreaClickListener mOnBlankAreaClickListener = null;

    /**
     * Reads orientation and size when it runs, not when it is posted, so a debounced post reports
     * the latest values.
     */
    private final Runnable mPostLayoutChangedEvent = () -> EventBus.getDefault().post(
        createOnLayoutChangedEvent(getOrientation(), getScreenWidth(), getScreenHeight()));

    private MiniAppPopupController mMiniAppPopupController = null;

    private int mLastOrientation = 0;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The last visibility seen from the content container; it starts as INVISIBLE so the first
     * VISIBLE change schedules a report.
     */
    private AtomicInteger mVisibility = new AtomicInteger(View.INVISIBLE);

    private Runnable mReportTask = new Runnable() {
        @Override
        public void run() {
            doReportVisible();
        }
    };

    /**
     * Passes the app info through the arguments Bundle so that a fragment recreated by the system
     * with these arguments finds it again in onCreate.
     */
    public static MiniAppPopupFragment create(MiniAppInfo appInfo) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_ARGS_MINI_APP_INFO, appInfo);
        MiniAppPopupFragment fragment = new MiniAppPopupFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mMiniAppInfo = arguments.getParcelable(KEY_ARGS_MINI_APP_INFO);
        }
        // Seeds the orientation that onConfigurationChanged compares against.
        mLastOrientation = getResources().getConfiguration().orientation;
    }

    @Override
    public MiniAppInfo getMiniAppInfo() {
        return mMiniAppInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_miniapp_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Later casts and all view setters depend on this view being set here, after the layout
        // has been inflated.
        mMiniAppContainer = findViewById(R.id.miniapp_popup_content_container);

        if (view != null) {
            // Size and location are only valid once the root has been laid out, so the capture
            // waits for a non-zero size if needed.
            measureView(view, () -> obtainSize(view));
        }

        // Wires the root click only if a listener was set before the view was created; a listener
        // set later is notified only when this already happened.
        setListener(mOnBlankAreaClickListener);

        registerListener();

        // The controller is created after the listeners are registered; its callbacks are where
        // the child fragment is actually added or removed.
        mMiniAppPopupController = new MiniAppPopupController(mMiniAppInfo);
        mMiniAppPopupController.onCreate();
        mMiniAppPopupController.tryRunMiniApp(new MiniAppPopupController.OnRunnerCallback() {
            @Override
            public void onAdd() {

                // The callback can arrive after the host activity is finishing or destroyed, when
                // a fragment transaction no longer makes sense.
                if (isActivityDestroy()) {
                    return;
                }

                doCreateMiniAppFragment();
            }

            @Override
            public void onRemove() {

                if (isActivityDestroy()) {
                    return;
                }

                doDestroyMiniAppFragment();
            }

            @Override
            public void onError(String errMsg) {
                showError(errMsg);
            }
        });
    }

    /**
     * True when there is no activity, or when it is destroyed or finishing.
     */
    private boolean isActivityDestroy() {
        Activity activity = getActivity();
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    private void doCreateMiniAppFragment() {

        HyExtLogger.debug(TAG, "doCreateMiniAppFragment");

        // A MiniAppFragment already in the container, for example one restored by the child
        // fragment manager, is only re-bound to this container, with touch interception turned on.
        // No new fragment is added and the create report is not sent again.
        Fragment appFragment = getChildFragmentManager().findFragmentById(R.id.miniapp_popup_content_container);
        if (appFragment instanceof MiniAppFragment) {
            MiniAppFragment miniAppFragment = (MiniAppFragment) appFragment;
            miniAppFragment.setMiniAppContainer(this);
            miniAppFragment.setInterceptTouchEvent(true);
            return;
        }

        if (mMiniAppInfo != null) {
            appFragment = MiniAppFragment.newFragment(null, mMiniAppInfo);
        }

        // Reached when the app info is null and the container is empty, or when newFragment gave
        // no fragment.
        if (appFragment == null) {
            HyExtLogger.error(TAG, "create mini app fragment failed");
            showError(null);
            return;
        }

        // The container is queried again, so a fragment of another type occupying it is not
        // replaced. The commit allows state loss because the controller callback can arrive after
        // the state has been saved.
        if (getChildFragmentManager().findFragmentById(R.id.miniapp_popup_content_container) == null) {
            if (appFragment instanceof MiniAppFragment) {
                MiniAppFragment miniAppFragment = (MiniAppFragment) appFragment;
                miniAppFragment.setMiniAppContainer(this);
                miniAppFragment.setInterceptTouchEvent(true);
                getChildFragmentManager().beginTransaction().add(R.id.miniapp_popup_content_container, appFragment).commitAllowingStateLoss();
                doReportCreate();
            }
        }
    }

    private void doDestroyMiniAppFragment() {
        HyExtLogger.debug(TAG, "doDestroyMiniAppFragment");
        Fragment appFragment = getChildFragmentManager().findFragmentById(R.id.miniapp_popup_content_container);
        if (appFragment instanceof MiniAppFragment) {
            getChildFragmentManager().beginTransaction().remove(appFragment).commitAllowingStateLoss();
        }

        // Cancels a pending show report and resets the stored visibility, so that the next VISIBLE
        // change counts as new and schedules a fresh report.
        mHandler.removeCallbacks(mReportTask);
        mVisibility.set(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors registerListener from onViewCreated, so the manager and EventBus stop
        // referencing this fragment once its view is gone.
        unregisterListener();
        mHandler.removeCallbacks(mReportTask);
        mVisibility.set(View.INVISIBLE);
        if (mMiniAppPopupController != null) {
            // The field is cleared after onDestroy, so a second onDestroyView cannot stop the
            // controller twice.
            mMiniAppPopupController.onDestroy();
            mMiniAppPopupController = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size listener is attached only while the fragment is resumed; the cast expects the
        // inflated root layout to be a SizeAwareFrameLayout.
        if (getView() != null && mIsNeedAwareSizeChange) {
            ((SizeAwareFrameLayout) getView()).addOnSizeChangeListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getView() != null && mIsNeedAwareSizeChange) {
            ((SizeAwareFrameLayout) getView()).removeOnSizeChangeListener(this);
        }
    }

    @Override
    public void setVisible(boolean isVisible) {

    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        onContainerVisibleToUser();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        onContainerInVisibleToUser();
    }

    @Override
    public void onClick(View v) {
        if (null != mOnBlankAreaClickListener) {
            mOnBlankAreaClickListener.onBlankAreaClick(this);
        }
    }

    @Override
    public void showLoading() {
        HyExtLogger.debug(TAG, "showLoading");

    }

    @Override
    public void showContent() {
        HyExtLogger.debug(TAG, "showContent");
        // The event is posted first so that the mini app learns its container size once its
        // content is ready.
        postLayoutChangedEvent();
        onMiniAppContentLoaded();
    }

    @Override
    public void showError(String message) {
        HyExtLogger.error(TAG, "showError\n%s", message);
    }

    @Override
    public int getScreenWidth() {
        // Returns the measured root width, which is 0 before the first layout.
        return mMaxContainerWidth;
    }

    @Override
    public int getScreenHeight() {
        return mMaxContainerHeight;
    }

    @Override
    public int[] getPosition() {
        // Returns left, top, right and bottom. For example, a top-left of (0, 120) and a size of
        // 1080 by 600 give [0, 120, 1080, 720].
        return new int[]{
            mContainerPosition[0],
            mContainerPosition[1],
            mContainerPosition[0] + mMaxContainerWidth,
            mContainerPosition[1] + mMaxContainerHeight
        };
    }

    @Override
    public void setAppContainerVisible(boolean visible) {
        if (mMiniAppContainer == null) {
            return;
        }
        mMiniAppContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any orientation change hides the app container. mLastOrientation starts at the
        // orientation seen in onCreate, so only a real orientation change hides it.
        if (newConfig.orientation != mLastOrientation) {
            HyExtLogger.info(TAG, "onConfigurationChanged,hide the container old=%s,new=%s",
                mLastOrientation, newConfig.orientation);
            setAppContainerVisible(false);
        }

        mLastOrientation = newConfig.orientation;
    }

    private void printLocation(View v) {
        Rect visibility = new Rect();
        v.getLocalVisibleRect(visibility);
        HyExtLogger.info(TAG, "view=%s", v);
        HyExtLogger.info(TAG, "visibility=%d,alpha=%f,rect=%s",
            v.getVisibility(), v.getAlpha(), visibility);
    }

    @Override
    public void setPosition(int x, int y, boolean anim, long duration) {
        HyExtLogger.info(TAG, "setPosition x=%d,y=%d,anim=%b,dur=%d", x, y, anim, duration);

        if (anim) {
            // X and Y are animated by two separate animators with the same duration, each from the
            // container's current coordinate to the target.
            ObjectAnimator.ofFloat(mMiniAppContainer, View.X,
                mMiniAppContainer.getX(), x).setDuration(duration).start();
            ObjectAnimator.ofFloat(mMiniAppContainer, View.Y,
                mMiniAppContainer.getY(), y).setDuration(duration).start();
        } else {
            // The values are absolute view coordinates within the parent, not offsets from the
            // current position.
            mMiniAppContainer.setX(x);
            mMiniAppContainer.setY(y);
        }
    }

    @Override
    public void setSize(int width, int height) {
        HyExtLogger.info(TAG, "setSize w=%d,h=%d", width, height);

        // Existing layout params are reused so that their other fields, such as gravity or
        // margins, are kept; FrameLayout params are created only when there are none.
        ViewGroup.LayoutParams lp = mMiniAppContainer.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        mMiniAppContainer.setLayoutParams(lp);
    }

    // 设置透明度
    @Override
    public void setAlpha(final double dstAlpha, boolean anim, long duration) {
        if (mMiniAppContainer == null) {
            HyExtLogger.error(TAG, "setAlpha but mMiniAppContainer=null");
            return;
        }
        HyExtLogger.info(TAG, "setAlpha cur=%f,dst=%f,animate=%b,dur=%d",
            mMiniAppContainer.getAlpha(), dstAlpha, anim, duration);

        // Listeners are removed before cancel, so the old animation's end callback cannot hide the
        // container during the new fade.
        if (mAlphaAnimator != null) {
            mAlphaAnimator.removeAllListeners();
            mAlphaAnimator.cancel();
        }

        if (!anim) {
            mMiniAppContainer.setAlpha((float) dstAlpha);
            // 没有动画，直接显示/隐藏
            if (dstAlpha < 0.001f) {
                this.mMiniAppContainer.setVisibility(View.INVISIBLE);
            } else {
                this.mMiniAppContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Starts from the current alpha, so a fade that was interrupted continues from where
            // the cancelled one stopped.
            mAlphaAnimator = ObjectAnimator.ofFloat(
                mMiniAppContainer, View.ALPHA, mMiniAppContainer.getAlpha(), (float) dstAlpha);
            mAlphaAnimator.setDuration(duration);

            mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    HyExtLogger.info(TAG, "onAnimationStart =" + animation);
                    // 需要显示，在动画开始时就显示，防止动画闪屏
                    if (mMiniAppContainer != null && mMiniAppContainer.getVisibility() != View.VISIBLE) {
                        HyExtLogger.info(TAG, "onAnimationStart set VISIBLE=" + animation);
                        mMiniAppContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    HyExtLogger.info(TAG, "onAnimationEnd =" + animation);
                    // 需要隐藏，在动画结束后再隐藏
                    if (mMiniAppContainer != null && mMiniAppContainer.getAlpha() < 0.001f) {
                        if (mMiniAppContainer.getVisibility() != View.INVISIBLE) {
                            HyExtLogger.info(TAG, "onAnimationEnd set INVISIBLE=" + animation);
                            mMiniAppContainer.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            HyExtLogger.info(TAG, "start animator =" + mAlphaAnimator);
            mAlphaAnimator.start();

            // Makes the container visible if it is still not visible after start, in case the
            // start callback did not set it.
            if (mMiniAppContainer != null && mMiniAppContainer.getVisibility() != View.VISIBLE) {
                HyExtLogger.info(TAG, "after Animation.start [MUST NOT RUN]" + mAlphaAnimator);
                mMiniAppContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Only acts while the fragment is visible to the user and the size actually differs. For
        // example, a rotation from 1080x600 to 600x1080 updates the stored size and location and
        // posts an event.
        if (this.isVisibleToUser() &&
            (mMaxContainerWidth != w || mMaxContainerHeight != h)) {
            HyExtLogger.info(TAG, "onSizeChanged, trigger on layout change,old=[%s-%s],new=[%s-%s]",
                oldW, oldH, w, h);
            mMaxContainerWidth = w;
            mMaxContainerHeight = h;
            View rootView = getView();
            if (rootView != null) {
                obtainLocation(rootView);
            }
            // 原生触发的onsize
            postLayoutChangedEvent();
        }
    }

    private void registerListener() {
        // The cast expects the layout's content container to be a VisibilityAwareFrameLayout.
        if (mMiniAppContainer != null) {
            ((VisibilityAwareFrameLayout) mMiniAppContainer).addOnVisibilityChangeListener(this);
        }

        MiniAppContainerKey key = generateAppKey();
        if (key != null) {
            // Registers under a key built from the app info, so the manager can find this
            // container for a given app.
            MiniAppContainerManager.getInstance().registerMiniAppContainer(key, this);
        }

        // Required for onTriggerLayoutChangeListener to receive events; the unregister call in
        // onDestroyView must pair with this.
        EventBus.getDefault().register(this);
    }

    private void unregisterListener() {
        if (mMiniAppContainer != null) {
            ((VisibilityAwareFrameLayout) mMiniAppContainer).removeOnVisibilityChangeListener(this);
        }

        MiniAppContainerKey key = generateAppKey();
        if (key != null) {
            MiniAppContainerManager.getInstance().unregisterMiniAppContainer(key, this);
        }

        EventBus.getDefault().unregister(this);
    }

    // 通知小程序
    private void notifyOnLayoutChanged(MiniAppPopupFragment container) {
        if (container == null || container.getView() == null) {
            return;
        }
        View target = container.getView();
        if (target != null) {
            measureView(target, () -> {
                obtainSize(target);

                postLayoutChangedEvent();
            });
        }
    }

    private void postLayoutChangedEvent() {
        // Debounces the event: each call drops the pending post and schedules a new one 50 ms
        // later. Three calls within 50 ms therefore produce one event, with the values read when
        // it runs.
        OAKMiniAppThreadManager.getMainHandler().removeCallbacks(mPostLayoutChangedEvent);
        OAKMiniAppThreadManager.getMainHandler().postDelayed(mPostLayoutChangedEvent, 50);
    }

    private HyExtEvent.MiniAppContainerLayoutChanged createOnLayoutChangedEvent(String orientation, int width, int height) {
        HyExtLogger.info(TAG, "createOnLayoutChangedEvent %s-%s-%s", orientation, width, height);
        // The final flag is true only when the orientation string is "landscape".
        return new HyExtEvent.MiniAppContainerLayoutChanged(mMiniAppInfo,
            orientation, width, height, "landscape".equals(orientation));
    }

    @Subscribe
    public void onTriggerLayoutChangeListener(HyExtEvent.TriggerMiniAppContainerLayoutChangeListener event) {
        // The event is broadcast on EventBus, so events meant for other mini apps are ignored.
        if (!event.isMatch(mMiniAppInfo)) {
            return;
        }
        // A stored size is used only when both dimensions are non-zero; otherwise the root is
        // measured first, so the event never reports an unmeasured 0 size when a layout is still
        // coming.
        if (mMaxContainerWidth != 0 && mMaxContainerHeight != 0) {
            HyExtLogger.info(TAG, "onTriggerLayoutChangeListener, trigger on layout change when layout had finished %s-%s",
                mMaxContainerWidth, mMaxContainerHeight);
            // 初始化触发通知
            postLayoutChangedEvent();
        } else {
            HyExtLogger.info(TAG, "onTriggerLayoutChangeListener, trigger on layout change when not layout finished %s-%s",
                mMaxContainerWidth, mMaxContainerHeight);
            View rootView = getView();
            if (rootView != null) {
                measureView(rootView, () -> {
                    obtainSize(rootView);
                    postLayoutChangedEvent();
                });
            }
        }
    }

    private void obtainSize(View target) {
        mMaxContainerWidth = target.getWidth();
        mMaxContainerHeight = target.getHeight();
        // Location is refreshed together with the size, so getPosition stays consistent with
        // getScreenWidth and getScreenHeight.
        obtainLocation(target);
    }

    private void obtainLocation(View target) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // 系统的location是相对于整个屏幕,需要减去状态栏高度,转换为相对于内容部分
        int y = location[1] - SystemUiUtils.getStatusBarHeight();
        // A negative result means the view is not below the status bar, and the raw screen y is
        // kept. For example, a screen y of 300 with an 80 px bar gives 220, while 50 stays 50.
        if (y >= 0) {
            location[1] = y;
        }

        mContainerPosition = location;
    }

    private boolean isSysLandscape() {
        return getActivity() != null
            && getActivity().getResources() != null
            && getActivity().getResources().getConfiguration() != null
            && getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private String getOrientation() {
        // Maps the platform constants to the strings sent in the layout event; any other value,
        // including undefined, becomes "ORIENTATION_UNDEFINED".
        switch (getOrientationSafely()) {
            case Configuration.ORIENTATION_PORTRAIT:
                return "portrait";
            case Configuration.ORIENTATION_LANDSCAPE:
                return "landscape";
            default:
                return "ORIENTATION_UNDEFINED";
        }
    }

    @Override
    public void setOnBlankAreaClickListener(OnBlankAreaClickListener listener) {
        // Only stores the listener; the root click is wired in onViewCreated, so the listener
        // should be set before the view is created.
        this.mOnBlankAreaClickListener = listener;
    }

    private void setListener(OnBlankAreaClickListener listener) {
        View view = getView();

        if (view != null && listener != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onVisibilityChanged(int visible) {
        HyExtLogger.info(TAG, "onVisibilityChanged old=%s,new=%s", mVisibility.get(), visible);
        // A repeated value does not restart the timer. Any real change cancels a pending report,
        // and only a change to VISIBLE schedules one after 500 ms, so content that is shown and
        // then hidden within 500 ms is never reported.
        if (mVisibility.get() != visible) {
            mHandler.removeCallbacks(mReportTask);
            if (visible == View.VISIBLE) {
                mHandler.postDelayed(mReportTask, 500);
            }
        }
        mVisibility.set(visible);
    }

    private void doReportVisible() {
        MiniAppProxy.getReport().report("sys/pageshow/ext/panelshow", mMiniAppInfo);
    }

    private static synchronized void runOnPreDraw(final View target, final Runnable action) {
        // The listener returns true even while waiting, so the frame is still drawn; the action
        // runs on the first pre-draw where width or height is non-zero, and the listener then
        // removes itself.
        target.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = target.getWidth();
                int height = target.getHeight();
                // It keeps waiting only when both dimensions are 0; a view with one non-zero
                // dimension counts as laid out.
                if (width == 0 && height == 0) {
                    HyExtLogger.error(TAG, "wait onPreDraw2 until target size is not 0");
                    return true;
                }

                target.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    private static synchronized void measureView(View target, Runnable action) {
        int width = target.getWidth();
        int height = target.getHeight();
        // A view with a non-zero size runs the action at once on the calling thread; otherwise the
        // action is deferred to the first pre-draw pass with a size.
        if (width == 0 && height == 0) {
            HyExtLogger.error(TAG, "wait onPreDraw1 until target size is not 0");
            runOnPreDraw(target, action);
        } else {
            action.run();
        }
    }

    private void doReportCreate() {
        // Sent once for each newly added child fragment, from doCreateMiniAppFragment.
        MiniAppProxy.getReport().report("sys/pageshow/ext_list", mMiniAppInfo);
        MiniAppProxy.getReport().report("sys/startup/ext/interactive", mMiniAppInfo);
    }

    private MiniAppContainerKey generateAppKey() {
        // Returns null without app info, and then registerListener and unregisterListener skip the
        // container manager.
        return mMiniAppInfo == null ? null : new MiniAppContainerKey(mMiniAppInfo);
    }
}
