/*
 * Shows a banner at the top of the screen as its own WindowManager window. Either the window is
 * tied to an activity's window token, or, for background bars, it is a system overlay that needs
 * the overlay permission. A make factory inflates the layout and sizes it in init, and chainable
 * setters adjust it. showToast adds the window, fills in the content, slides the bar down from
 * above and schedules the auto-hide. hideToast either removes the window directly or slides it out
 * first, and dealWithHide does the shared cleanup. While shown, the bar is registered for app
 * background callbacks. Show and hide must run on the main looper.
 */
package com.dallevex.live.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.common.ui.R;
import com.dallevex.live.utils.system.StatusBarHelper;
import com.dallevex.permissions.AndPermissions;

import java.lang.ref.WeakReference;
import java.util.List;

public class TopSnackBar implements IActivityLifecycleApi.OnAppBackgroundCallback {

    private static final String TAG = "TopSnackBar";

    /**
     * Fixed once from the SDK level. getWindowType uses it only on M and N when the overlay
     * permission is granted.
     */
    private static int OVERLAY_TYPE =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR : WindowManager.LayoutParams.TYPE_TOAST);

    private static final int HEIGHT_DP = 42;
    /**
     * Kept when the requested duration is neither DURATION_PERMANENT nor positive, so a duration
     * of 0 hides the bar after 5000 ms.
     */
    private static int DEFAULT_DURATION = 5 * 1000;
    /**
     * Passing this value as the duration sets isPermanent, so no auto-hide is posted.
     */
    public static int DURATION_PERMANENT = -1;

    private ValueAnimator mEnterAnimator;
    private ValueAnimator mExitAnimator;

    private TextView mTvToast;
    private TextView mTvAction;
    private ImageView mIvClose;
    private FrameLayout mView;
    private RelativeLayout mContainer;
    private WeakReference<Activity> mActivity;
    /**
     * Optional token from setWindowToken. When set, it replaces the activity decor view's token
     * for foreground windows.
     */
    private IBinder mWindowToken;
    private boolean isNeedShowInBackground;
    /**
     * Content height in pixels: 42 dp, plus the status bar height in full-screen mode. Its
     * negative is also the starting y offset of the window, which places the bar off screen.
     */
    private int mToastHeight;
    private boolean mEnableFullScreen = false;
    private boolean isPermanent = false;
    private int mDuration = DEFAULT_DURATION;
    private SnackBarType mType = SnackBarType.TYPE_NORMAL;
    private SnackBarListener mListener;
    /**
     * Set before the window is added and reset if adding fails. hideToast does nothing while it is
     * false, so repeated hides are ignored.
     */
    private boolean isShowing = false;
    private boolean enableHideAnim = true;
    private boolean isHideStatusBar = true;
    private boolean enableClose = false;
    private int activityCount = 0;
    /**
     * When false, the window gets the not-touch-modal and not-focusable flags, so touches outside
     * the bar and key input reach the windows beneath.
     */
    private boolean isTouchModal = false;

    //自定义布局（id），不大于0时使用默认布局
    private int resLayoutId = -1;
    //默认布局上的文本信息
    private String mContent;

    private Application.ActivityLifecycleCallbacks mLifecycleCallback;//监听各activity声明周期

    /**
     * Posted on the container for mDuration ms after showing. dealWithHide removes it, so an early
     * hide leaves no pending callback.
     */
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideToast();
        }
    };

    /**
     * Content and layout id are stored before init, because init reads resLayoutId to decide
     * whether to swap in the custom layout.
     */
    private TopSnackBar(Activity activity, boolean enableFullScreen, String content, int duration, int resLayoutIds) {
        mContent = content;
        resLayoutId = resLayoutIds;

        init(activity, enableFullScreen);

        // Any non-positive duration other than DURATION_PERMANENT keeps the 5000 ms default.
        if (duration == TopSnackBar.DURATION_PERMANENT) {
            isPermanent = true;
        } else if (duration > 0) {
            mDuration = duration;
        }
    }

    public static TopSnackBar make(Activity activity, int content, int duration) {
        String contentStr = ArkValue.gContext.getText(content).toString();

        return new TopSnackBar(activity, true, contentStr, duration, -1);
    }


    /**
     * Looks up the active activity itself. For background bars the activity is dropped and the
     * flag is set after construction, so the window is later added as an overlay without a token.
     */
    public static TopSnackBar make(boolean isNeedShowInBackground, String content, int duration) {
        Activity activity = null;

        IActivityLifecycleApi iActivityLifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);

        if (iActivityLifecycleApi != null) {
            activity = iActivityLifecycleApi.getCurrentActiveActivity();
        }

        TopSnackBar topSnackBar = new TopSnackBar(isNeedShowInBackground ? null : activity, true, content, duration, -1);
        topSnackBar.setNeedShowInBackground(isNeedShowInBackground);
        return topSnackBar;
    }

    public static TopSnackBar make(Activity activity, String content, int duration) {

        return new TopSnackBar(activity, true, content, duration, -1);
    }

    public static TopSnackBar make(Activity activity, int content, int duration, boolean enableFullScreen) {
        String contentStr = ArkValue.gContext.getText(content).toString();

        return new TopSnackBar(activity, enableFullScreen, contentStr, duration, -1);
    }

    //返回自定自布局的ToastSnack
    public static TopSnackBar make(Activity activity, int duration, boolean enableFullScreen, int resourceLayoutId) {
        // The content is empty because the custom layout replaces the default text views; callers
        // reach its views through getView.
        return new TopSnackBar(activity, enableFullScreen, "", duration, resourceLayoutId);
    }

    private void init(Activity activity, boolean enableFullScreen) {
        if (isNeedShowInBackground && activity == null) {
            L.error(TAG, "init: activity is null");
            return;
        }

        // Inflated from the application context with no parent. The root window therefore gets its
        // layout params only when it is added to the WindowManager.
        mView = (FrameLayout) LayoutInflater.from(ArkValue.gContext)
                .inflate(R.layout.hyzs_top_snackbar, null);
        mContainer = mView.findViewById(R.id.rl_toast_container);
        mTvToast = mView.findViewById(R.id.tv_toast);
        mTvAction = mView.findViewById(R.id.tv_action);
        mIvClose = mView.findViewById(R.id.iv_close);

        // Held weakly so a bar does not keep its activity alive; later uses check get() before
        // touching the activity.
        mActivity = new WeakReference<>(activity);
        mEnableFullScreen = enableFullScreen;
        mToastHeight = SystemUI.dpToPx(HEIGHT_DP);

        if (resLayoutId > 0) {
            handleCustomViewWork();
        }

        // Full-screen mode grows the container by the status bar height and pads its top by the
        // same amount, so the bar's colour reaches under the status bar while the text sits below
        // it. For example, if dpToPx gives 126 px and the status bar is 72 px, the container
        // becomes 198 px tall with 72 px of top padding.
        if (mEnableFullScreen) {
            // With no activity, the application context supplies the resources and status bar
            // height.
            Context context = activity;
            if (activity == null) {
                context = ArkValue.gContext;
            }

            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();

            int orientation = configuration.orientation;
            int statusHeight = StatusBarHelper.getStatusBarHeight(context);

            mToastHeight += statusHeight;

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContainer.getLayoutParams();
            lp.height = mToastHeight;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;

            mContainer.setLayoutParams(lp);
            mContainer.setPadding(0, statusHeight, 0, 0);
        }
    }

    public boolean showToast() {
        L.info(TAG, "show snack bar");

        // Foreground bars need a live activity and an app in the foreground; background bars skip
        // both checks.
        if (!isNeedShowInBackground) {
            if (mActivity == null || mActivity.get() == null) {
                L.error(TAG, "showToast: activity is null");
                return false;
            }

            if (isBackground(ArkValue.gContext)) {
                return false;
            }
        }

        // The window and view calls below must run on the main thread, so calls from other threads
        // get false.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error(TAG, "TopSnackBar must use in UIThread");

            return false;
        }

        isShowing = true;

        // Asks the host to make its status bar transparent while the bar is showing.
        if (mListener != null) {
            mListener.changeStatusBarColor(ArkValue.gContext.getResources().getColor(R.color.hyzs_transparent));
        }

        int bgId;

        if (mType == SnackBarType.TYPE_NORMAL) {
            bgId = R.color.hyzs_toast_blue;
        } else {
            bgId = R.color.hyzs_toast_red;
        }

        // When adding the window fails, isShowing is reset so that a later hideToast stays a
        // no-op.
        if (!addToWindowManager(mView)) {
            isShowing = false;
            return false;
        }

        // Custom layouts get only the background colour. The default layout also gets its text,
        // its close button and the same colour on the text view.
        if (resLayoutId <= 0) {
            handleDefViewWork(bgId);
        } else {
            mContainer.setBackgroundColor(ArkValue.gContext.getResources().getColor(bgId));
        }

        // The window was added at y = -mToastHeight, so this slides it down to y = 0.
        enterAnim(mView, (WindowManager.LayoutParams) mView.getLayoutParams());

        // Registered here and unregistered in dealWithHide, so background changes only matter
        // while the bar is shown.
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).addBackgroundStateCallback(this);
        }

        if (!isPermanent) {
            mContainer.postDelayed(mHideRunnable, mDuration);
        }

        return true;
    }

    /**
     * Returns false before touching the WindowManager in three cases: a background bar lacks the
     * overlay permission, the activity is gone or finishing, or its decor view has no token yet
     * because its window is not attached.
     */
    private boolean addToWindowManager(View view) {
        if (isNeedShowInBackground) {
            if (!AndPermissions.get().overlay().check()) {
                return false;
            }
        } else {
            boolean isContextActive = mActivity.get() != null && !mActivity.get().isFinishing() && !mActivity.get().isDestroyed();

            if (!isContextActive) {
                L.error(TAG, "addToWindowManager: activity is null or activity is destroyed");

                return false;
            }

            IBinder iBinder = mActivity.get().getWindow().getDecorView().getWindowToken();

            if (iBinder == null) {
                L.error(TAG, "addToWindowManager: activity window token is null;suggest show toast delay");
                return false;
            }
        }

        // The application context's WindowManager is used for both kinds of bar; foreground
        // windows are tied to the activity through the token set below.
        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = getWindowType();

        // Background bars get no token and depend on the overlay window type instead.
        if (!isNeedShowInBackground) {
            if (mWindowToken != null) {
                layoutParams.token = mWindowToken;
            } else {
                layoutParams.token = mActivity.get().getWindow().getDecorView().getWindowToken();
            }
        }

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT ;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Starts the bar just above the top edge; enterAnim animates y from this value.
        layoutParams.y = -mToastHeight;
        layoutParams.gravity = Gravity.TOP;
        // Lets the window lay out over the status bar area and outside the screen bounds, which
        // the negative y offset needs.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN;

        if (!isTouchModal) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }

        // addView can throw, for example on a bad token or a missing permission; the failure is
        // logged and reported as false.
        try {
            windowManager.addView(view, layoutParams);
        } catch (Exception e) {
            L.error(TAG, "addToWindowManager error", e);
            return false;
        }

        return true;

    }

    /**
     * Replaces the container's default children with the inflated custom layout, which fills it.
     * The default text, action and close views stay referenced but are no longer attached.
     */
    private void handleCustomViewWork() {
        if (resLayoutId <= 0) {
            return;
        }

        FrameLayout commonView = mView;
        if (commonView == null) {
            return;
        }

        Context context = commonView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Inflated against mContainer without attaching it, then added explicitly with
        // match-parent params.
        View view = inflater.inflate(resLayoutId, mContainer, false);
        if (view == null) {
            return;
        }

        mContainer.removeAllViews();
        mContainer.addView(view, contentLayoutParams);
    }

    /**
     * Searches the container, which holds the inflated layout when a custom layout was given.
     */
    public View getView(int id) {
        return mContainer.findViewById(id);
    }

    private void handleDefViewWork(int bgId) {
        mContainer.setBackgroundColor(ArkValue.gContext.getResources().getColor(bgId));

        mTvToast.setText(mContent);
        mTvToast.setBackgroundColor(ArkValue.gContext.getResources().getColor(bgId));

        // INVISIBLE keeps the icon's space, so the text layout does not shift when the close
        // button is hidden.
        mIvClose.setVisibility(enableClose ? View.VISIBLE : View.INVISIBLE);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideToast();
            }
        });

    }

    /**
     * Skips views that were never added or are already removed, so repeated cleanup does nothing.
     */
    private void removeFromWindowManager(View view) {
        if (!view.isAttachedToWindow()) {
            return;
        }

        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.removeView(view);
    }

    /**
     * Returns true when hiding started or finished. Returns false when the bar was not showing,
     * the call is off the main thread, a foreground bar's activity is gone, or no exit animation
     * ran.
     */
    public boolean hideToast() {
        L.info(TAG, "hide snack bar");

        // When a foreground bar's activity has been collected, the window is removed and the
        // callback unregistered right away, without any animation or listener notification.
        if (!isNeedShowInBackground) {
            if (mActivity == null || mActivity.get() == null) {
                L.error(TAG, "hideToast : activity is null");

                removeFromWindowManager(mView);

                if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
                    BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
                }

                return false;
            }
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error(TAG, "TopSnackBar must use in UIThread");
            return false;
        }

        if (!isShowing) {
            return false;
        }

        isShowing = false;

        // Cancels a running or delayed slide-in so it cannot move the window back down while it
        // exits.
        if (mEnterAnimator != null) {
            mEnterAnimator.cancel();
            mEnterAnimator.removeAllUpdateListeners();
            mEnterAnimator = null;
        }

        if (!enableHideAnim) {
            dealWithHide();

            return true;
        } else {
            exitAnim(mView, (WindowManager.LayoutParams) mView.getLayoutParams());

            // When an animator is running, dealWithHide runs from its end listener instead.
            if (mExitAnimator == null) {
                dealWithHide();

                return false;
            }

            return true;
        }
    }

    /**
     * Cleanup shared by the hide paths: it hides the view, notifies the listener, cancels the
     * pending auto-hide, removes the window and unregisters the background callback.
     */
    private void dealWithHide() {
        mView.setVisibility(View.GONE);

        if (mListener != null) {
            mListener.onSnackBarHide();
        }

        mContainer.removeCallbacks(mHideRunnable);
        removeFromWindowManager(mView);

        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
        }
    }

    public TopSnackBar setListener(SnackBarListener listener) {
        mListener = listener;
        return this;
    }

    public TopSnackBar setType(SnackBarType type) {
        mType = type;
        return this;
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    public TopSnackBar setAction(int text, OnActionClickListener l) {
        Resources resources = ArkValue.gContext.getResources();
        String actionText = resources.getString(text);

        setAction(actionText, l);

        return this;
    }

    /**
     * Styles the action button to match mType at the time of the call, so setType must come before
     * setAction for the colours to match the bar's background.
     */
    public TopSnackBar setAction(String content, final OnActionClickListener actionClickListener) {

        if (mTvAction != null) {
            mTvAction.setVisibility(View.VISIBLE);

            mTvAction.setText(content);

            mTvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionClickListener != null) {
                        actionClickListener.onClick(TopSnackBar.this, v);
                    }
                }
            });

            if (mType == SnackBarType.TYPE_NORMAL) {
                mTvAction.setBackground(ArkValue.gContext.getDrawable(R.drawable.hyzs_shape_btn_toast));
                mTvAction.setTextColor(ArkValue.gContext.getResources().getColor(R.color.hyzs_toast_blue));
            } else {
                mTvAction.setBackground(ArkValue.gContext.getDrawable(R.drawable.hyzs_shape_btn_toast_red));
                mTvAction.setTextColor(ArkValue.gContext.getResources().getColor(R.color.hyzs_toast_red));
            }
        }

        return this;
    }

    public boolean isShowing() {

        return isShowing;
    }

    /**
     * 设置隐藏时是否隐藏状态栏
     */
    public TopSnackBar setHideStatusBarWhenHide(boolean hideStatusBarWhenHide) {
        isHideStatusBar = hideStatusBarWhenHide;

        return this;
    }

    /**
     * 设置是否开启消失时候的动画
     */
    public TopSnackBar enableHideAnim(boolean enableHideAnim) {
        this.enableHideAnim = enableHideAnim;

        return this;
    }

    public TopSnackBar enableClose(boolean enableClose) {
        this.enableClose = enableClose;

        return this;
    }

    public TopSnackBar setTouchModal(boolean touchModal) {
        isTouchModal = touchModal;
        return this;
    }

    public TopSnackBar setWindowToken(IBinder windowToken) {
        mWindowToken = windowToken;
        return this;
    }

    public void setNeedShowInBackground(boolean needShowInBackground) {
        isNeedShowInBackground = needShowInBackground;
    }

    /**
     * Host callbacks: changeStatusBarColor receives transparent when the bar is shown, and
     * onSnackBarHide runs on each completed cleanup in dealWithHide.
     */
    public interface SnackBarListener {
        void changeStatusBarColor(int color);

        void onSnackBarHide();
    }

    public interface OnActionClickListener {
        void onClick(TopSnackBar topSnackBar, View view);
    }

    public enum SnackBarType {
        TYPE_NORMAL,
        TYPE_WARNING;
    }

    /**
     * Animates the window's y from its current offset to 0 over 300 ms, after a 300 ms delay, and
     * pushes each value to the WindowManager. Frames are skipped while a foreground bar's activity
     * is gone, destroyed or finishing.
     */
    private void enterAnim(View view, WindowManager.LayoutParams lp) {
        mEnterAnimator = ValueAnimator.ofInt(lp.y, 0);

        mEnterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!isNeedShowInBackground) {
                    if (mActivity.get() == null || mActivity.get().isDestroyed() || mActivity.get().isFinishing()) {
                        L.error(TAG, "enterAnim: activity is null or has been destroyed");
                        return;
                    }
                }

                lp.y = (int) animation.getAnimatedValue();

                updateViewLayout(view, lp);
            }

        });

        mEnterAnimator.setDuration(300);
        mEnterAnimator.setStartDelay(300);
        mEnterAnimator.start();
    }

    private void exitAnim(final View view, final WindowManager.LayoutParams lp) {
        if (lp == null || view == null) {
            return;
        }

        // Slides from wherever y currently is, which may be mid-entry, up to the view's full
        // height above the top.
        mExitAnimator = ValueAnimator.ofInt(lp.y, -view.getHeight());

        mExitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!isNeedShowInBackground) {
                    if (mActivity.get() == null || mActivity.get().isDestroyed() || mActivity.get().isFinishing()) {
                        L.error(TAG, "exitAnim: activity is null or has been destroyed");

                        return;
                    }
                }

                lp.y = (int) animation.getAnimatedValue();
                updateViewLayout(view, lp);
            }
        });

        // The duration scales with the part still visible. With a height of 126 and y = -63, (126
        // - 63) * 300 / 126 = 150 ms. A zero height falls back to 300 ms, which also avoids
        // dividing by zero.
        long duration = view.getHeight() == 0 ? 300 : ((view.getHeight() + lp.y) * 300 / view.getHeight());
        mExitAnimator.setDuration(duration);
        mExitAnimator.start();

        // Runs when the animation ends, including by cancel; it detaches all listeners so the hide
        // completes once through dealWithHide.
        mExitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                mExitAnimator.cancel();
                mExitAnimator.removeAllUpdateListeners();
                mExitAnimator.removeAllListeners();

                dealWithHide();
            }
        });
    }

    private WindowManager getWindowManager() {
        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);

        return windowManager;
    }

    /**
     * Below M the type is always TYPE_TOAST. On M and later, an overlay type is used when the
     * overlay permission is granted; otherwise an application panel is used, which needs an
     * activity token.
     */
    private int getWindowType() {
        int windowType = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = AndPermissions.get().overlay().check() ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : windowType;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            windowType = AndPermissions.get().overlay().check() ? OVERLAY_TYPE : windowType;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
        }

        return windowType;
    }

    /**
     * Only foreground bars whose window is an application overlay react. Alpha 0 hides the bar
     * while the app is in the background and alpha 1 restores it; panel and toast windows are left
     * unchanged.
     */
    @Override
    public void onAppBackgroundCallback(boolean isAppBackground) {

        if (isNeedShowInBackground) {
            return;
        }

        if (mView == null) {
            return;
        }

        if (mActivity.get() == null || mActivity.get().isDestroyed() || mActivity.get().isFinishing()) {
            return;
        }

        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) mView.getLayoutParams();

        if (lp.type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
            return;
        }

        if (isAppBackground) {
            lp.alpha = 0f;
        } else {
            lp.alpha = 1f;
        }

        updateViewLayout(mView, lp);
    }

    /**
     * Exceptions from updateViewLayout, such as one for a view that is no longer attached, are
     * logged instead of thrown, so an animation frame cannot crash the caller.
     */
    private void updateViewLayout(View view, final ViewGroup.LayoutParams lp) {
        try {
            WindowManager windowManager = getWindowManager();

            if (windowManager == null) {
                return;
            }

            windowManager.updateViewLayout(view, lp);
        } catch (Exception e) {
            L.error(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Counts the app as in the background unless a running process named after the package has
     * foreground importance. A null process list also counts as background, which makes showToast
     * refuse foreground bars.
     */
    private boolean isBackground(final Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();

        if (appProcesses == null) {
            return true;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return false;
            }
        }

        return true;
    }
}
