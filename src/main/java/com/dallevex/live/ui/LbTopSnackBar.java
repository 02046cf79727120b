/*
 * Shows a banner that slides down from the top of the screen by adding its own view to the
 * WindowManager. The banner is either tied to an activity's window token or, in background mode,
 * added as an overlay window only when the overlay permission check passes. A static make builds
 * the instance and inflates the view, and chained setters configure it. showToast then adds the
 * view at y equal to minus its height and animates y to 0. A delayed runnable (unless permanent)
 * or the close icon calls hideToast, which animates y back up and ends in dealWithHide to detach
 * the view and notify the listener. Showing and hiding must run on the main thread, and while
 * shown the bar receives app background callbacks to fade an overlay window out and in.
 */
package com.dallevex.live.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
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
import com.dallevex.anchor.live.common.ui.R;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.utils.system.StatusBarHelper;
import com.dallevex.permissions.AndPermissions;

import java.lang.ref.WeakReference;
import java.util.List;

public class LbTopSnackBar implements IActivityLifecycleApi.OnAppBackgroundCallback{
    private static final String TAG = "TopSnackBar";

    private String mContent;//显示内容

    private WeakReference<Activity> mActivity;//当前弹窗的Activity
    private boolean mEnableFullScreen = false;//是否支持全面屏（顶部是否包含状态栏的高度）

    private ValueAnimator mEnterAnimator;//入场动画
    private ValueAnimator mExitAnimator;//离场动画

    /**
     * Set when the duration passed in equals DURATION_PERMANENT; the bar then stays until
     * hideToast is called some other way.
     */
    private boolean isPermanent = false;
    private static int DEFAULT_DURATION = 5000;
    /**
     * Auto-hide delay in milliseconds; stays at the 5000 default when the constructor gets a
     * non-positive duration other than DURATION_PERMANENT.
     */
    private int mDuration = DEFAULT_DURATION;

    /**
     * TYPE_NORMAL gives blue colours; any other type gives red, both for the background in
     * handleDefViewWork and for the action button drawable in setAction.
     */
    private SnackBarType mType = SnackBarType.TYPE_NORMAL;

    /**
     * Lets only the first hideToast after a successful showToast run the exit path; later calls
     * return false.
     */
    private boolean isShowing = false;
    /**
     * When false, hideToast removes the view at once without the slide-up animation.
     */
    private boolean enableHideAnim = true;
    private boolean isHideStatusBar = true;

    //布局相关参数
    private static final int HEIGHT_DP = 42;
    /**
     * Banner height in pixels: 42dp, plus the status bar height in full-screen mode; also the
     * starting negative y offset of the window.
     */
    private int mToastHeight;
    private TextView mTvToast;
    private FrameLayout mView;
    private RelativeLayout mContainer;
    private TextView mTvAction;
    private ImageView mIvClose;
    /**
     * Controls only the close icon's visibility; INVISIBLE still keeps its space in the layout.
     */
    private boolean enableClose = false;


    /**
     * Duration value that makes the bar permanent; any other value of 0 or below falls back to
     * DEFAULT_DURATION.
     */
    public static int DURATION_PERMANENT = -1;
    private static int OVERLAY_TYPE = Build.VERSION.SDK_INT>=Build.VERSION_CODES.O?
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY:
            (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M?
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR:WindowManager.LayoutParams.TYPE_TOAST);//高于6.0

    private SnackBarListener mListener;

    private int activityCount = 0;
    private Application.ActivityLifecycleCallbacks mLifecycleCallback;

    /**
     * When false, the window gets NOT_FOCUSABLE and NOT_TOUCH_MODAL flags, so touches outside the
     * bar go to the windows beneath it.
     */
    private boolean isTouchModal = false;
    /**
     * In background mode no activity token is used, and the window is added only after the overlay
     * permission check.
     */
    private boolean isNeedShowInBackground;

    /**
     * Custom layout resource; a value of 0 or below means the default text, action and close
     * layout is used.
     */
    private int resLayoutId = -1;

    /**
     * Content and layout id are stored before init because init reads resLayoutId to decide
     * whether to swap in the custom layout. Example: duration 3000 sets mDuration to 3000,
     * duration 0 keeps 5000, and duration -1 makes the bar permanent.
     */
    private LbTopSnackBar(Activity activity, boolean enableFullScreen, String content, int duration, int layoutId) {
        this.mContent = content;
        this.resLayoutId = layoutId;
        init(activity, enableFullScreen);
        if (duration == DURATION_PERMANENT) {
            this.isPermanent = true;
        } else if(duration>0) {
            this.mDuration = duration;
        }
    }

    /**
     * Resolves the text through the application-wide context and builds a full-screen bar with the
     * default layout.
     */
    public static LbTopSnackBar make(Activity activity, int textRes, int duration) {
        String msg = ArkValue.gContext.getText(textRes).toString();
        return new LbTopSnackBar(activity, true, msg, duration, -1);
    }

    /**
     * 支持在后台显示弹窗
     * @param isNeedShowInBackground    是否支持后台显示
     */
    public static LbTopSnackBar make(boolean isNeedShowInBackground, String msg, int duration) {
        // In background mode the bar is built with no activity and relies on the overlay
        // permission. Otherwise it binds to the current active activity, which is null when the
        // lifecycle API is unavailable.
        LbTopSnackBar topSnackBar = null;
        IActivityLifecycleApi lifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        Activity activity = lifecycleApi == null?null:lifecycleApi.getCurrentActiveActivity();
        if(isNeedShowInBackground) {
            topSnackBar = new LbTopSnackBar(null, true, msg, duration, -1);
        } else {
            topSnackBar = new LbTopSnackBar(activity, true, msg, duration, -1);
        }
        topSnackBar.setNeedShowInBackground(isNeedShowInBackground);
        return topSnackBar;
    }

    public static LbTopSnackBar make(Activity activity, String msg, int duration) {
        return new LbTopSnackBar(activity, true, msg, duration, -1);
    }

    /**
     * Same as the text-resource variant, but the caller chooses whether the status bar height is
     * added.
     */
    public static LbTopSnackBar make(Activity activity, int textRes, int duration, boolean enableFullScreen) {
        String msg = ArkValue.gContext.getText(textRes).toString();
        return new LbTopSnackBar(activity, enableFullScreen, msg, duration, -1);
    }

    /**
     * Builds a bar from a custom layout with empty text; init replaces the container's children
     * with that layout.
     */
    public static LbTopSnackBar make(Activity activity, int duration, boolean enableFullScreen, int layoutId) {
        return new LbTopSnackBar(activity, enableFullScreen, "", duration, layoutId);
    }

    /**
     * Inflates the default banner with the application context and holds the activity only weakly,
     * so the bar does not keep it alive. It then swaps in a custom layout if one is set and, in
     * full-screen mode, stretches the container under the status bar.
     */
    private void init(Activity activity, boolean enableFullScreen) {
        if(isNeedShowInBackground && activity == null) {
            L.error(TAG, "init: activity is null");
            return;
        }
        mView = (FrameLayout) LayoutInflater.from(ArkValue.gContext).inflate(R.layout.hyzs_live_beauty_top_snackbar, null);
        mContainer = mView.findViewById(R.id.rl_toast_container);
        mTvToast = mView.findViewById(R.id.tv_toast);
        mTvAction = mView.findViewById(R.id.tv_action);
        mIvClose = mView.findViewById(R.id.iv_close);
        // A null activity still gives a non-null WeakReference, so later code has to check
        // mActivity.get() rather than mActivity.
        mActivity = new WeakReference<>(activity);
        this.mEnableFullScreen = enableFullScreen;

        // Base height in pixels; the enter animation starts the window this far above the top
        // edge.
        mToastHeight = SystemUI.dpToPx(42);

        // Replaces every child of the container with the custom layout; the full-screen sizing
        // below still applies to the container.
        if (resLayoutId > 0) {
            handleCustomViewWork();
        }
        if(mEnableFullScreen) {//支持全面屏
            // Falls back to the application context when no activity was given, as in background
            // mode.
            Context context = activity;
            if(context == null) {
                context = ArkValue.gContext;
            }
            int orientation = context.getResources().getConfiguration().orientation;//获取屏幕方向
            int statusHeight = StatusBarHelper.getStatusBarHeight(context);//获取状态栏高度
            // Example: at density 3, 42dp is 126px; with a 72px status bar the container becomes
            // 198px tall with 72px top padding. The content then sits below the status bar while
            // the background fills behind it.
            mToastHeight += statusHeight;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContainer.getLayoutParams();
            params.height = mToastHeight ;
            // -1 is MATCH_PARENT.
            params.width = -1;
            mContainer.setLayoutParams(params);
            mContainer.setPadding(0,statusHeight,0,0);//添加额外内边距，也可当作padding（自动填充背景）
        }
    }

    /**
     * 显示弹窗
     * @return 是否显示成功
     */
    public boolean showToast() {
        L.info(TAG, "show snack bar");
        // An activity-bound bar returns false when its activity has been collected or the app
        // process is not in the foreground; background bars skip both checks.
        if(!isNeedShowInBackground) {
            if (mActivity == null || mActivity.get() == null) {
                L.error(TAG, "showToast: activity is null");
                return false;
            }
            if(isBackground(ArkValue.gContext)) {
                return false;
            }
        }
        // The WindowManager and view calls below must run on the main thread, so calls from other
        // threads return false before any state changes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error(TAG, "TopSnackBar must use in UIThread");
            return false;
        }
        // Set before the add and rolled back if the add is rejected.
        isShowing = true;
        if(mListener != null) {
            // Asks the listener to make the status bar transparent so the banner can draw behind
            // it.
            mListener.changeStatusBarColor(ArkValue.gContext.getResources().getColor(R.color.hyzs_transparent));
        }
        int colorRes = mType == SnackBarType.TYPE_NORMAL ? R.color.hyzs_toast_blue : R.color.hyzs_toast_red;
        // Returns false, without throwing, when the permission check, the activity state check or
        // the window token check rejects the add.
        if(!addToWindowManager(mView)) {
            isShowing = false;
            return false;
        }
        // Default content is filled in only for the built-in layout; a custom layout keeps
        // whatever it inflated.
        if(resLayoutId <= 0) {
            handleDefViewWork(colorRes);
        }
        // Reads back the params set by addToWindowManager, so the animation starts from y =
        // -mToastHeight.
        enterAnim(mView, (WindowManager.LayoutParams) mView.getLayoutParams(),getWindowManager());
        // Registers for background callbacks; dealWithHide, or hideToast's missing-activity
        // branch, unregisters it.
        if(BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).addBackgroundStateCallback(this);
        }
        // The delayed hide runs on the container's handler; if the bar was already hidden,
        // isShowing is false and that later call just returns false.
        if (!isPermanent) {
            mContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideToast();
                }
            }, mDuration);
        }
        return true;
    }

    /**
     * Builds window params for a full-width banner pinned to the top and adds the view; returns
     * false instead of throwing when a precondition fails.
     */
    private boolean addToWindowManager(View view) {
        if(isNeedShowInBackground) {
            boolean b = AndPermissions.get().overlay().check();
            if(!b) {
                return false;
            }
        } else {
            if(mActivity.get() == null || mActivity.get().isFinishing() || mActivity.get().isDestroyed()) {
                L.error(TAG, "addToWindowManager: activity is null or activity is destroyed");
                return false;
            }
            // The decor view's token stays null until the activity window is attached, for example
            // when this runs too early in activity setup, so the call returns false and the caller
            // can retry later.
            IBinder windowToken = mActivity.get().getWindow().getDecorView().getWindowToken();
            if(windowToken == null) {
                L.error(TAG, "addToWindowManager: activity window token is null;suggest show toast delay");
                return false;
            }
        }
        WindowManager windowManager = getWindowManager();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = getWindowType();
        if(!isNeedShowInBackground) {
            // The activity token ties the panel window to that activity's window.
            lp.token = mActivity.get().getWindow().getDecorView().getWindowToken();
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Starts the window fully above the screen; enterAnim later moves y to 0.
        lp.y = -mToastHeight;
        lp.gravity = Gravity.TOP;//将view放置在容器的顶部
        // LAYOUT_IN_SCREEN and LAYOUT_NO_LIMITS let the window extend into the status bar area, so
        // the negative y offset and the status bar padding take effect.
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (!isTouchModal) {
            lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        windowManager.addView(view, lp);//将view添加到容器布局中
        return true;
    }

    private void handleCustomViewWork() {
        if(resLayoutId <= 0) {
            return;
        }
        if(mView == null) {
            return;
        }
        // Inflated with the container as parent so it gets the right layout params, but not
        // attached; it is added explicitly below so that it fills the container.
        View customContainerView =  LayoutInflater.from(mView.getContext()).inflate(resLayoutId, mContainer, false);
        if(customContainerView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer.removeAllViews();
        mContainer.addView(customContainerView, layoutParams);
    }

    /**
     * Colours, text and close icon state are applied at show time, so setters called between make
     * and showToast take effect.
     */
    private void handleDefViewWork(int colorRes) {
        mContainer.setBackgroundColor(ArkValue.gContext.getResources().getColor(colorRes));
        mTvToast.setText(mContent);
        mTvToast.setBackgroundColor(ArkValue.gContext.getResources().getColor(colorRes));
        mIvClose.setVisibility(enableClose?View.VISIBLE:View.INVISIBLE);
        // The close icon runs the same hide path as the timed hide.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideToast();
            }
        });
    }

    private void removeFromWindowManager(View view) {
        // Skips a view that is not attached to a window, since WindowManager.removeView throws for
        // such a view and several hide paths can reach this point.
        if (!view.isAttachedToWindow()) {
            return;
        }
        ((WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
    }

    /**
     * 隐藏弹窗
     * @return 是否隐藏成功
     */
    public boolean hideToast() {
        L.info(TAG, "hide snack bar");
        if(!isNeedShowInBackground) {
            // An activity-bound bar whose activity was collected is torn down at once without
            // animation, and the call returns false.
            if (mActivity == null || mActivity.get() == null) {
                L.error(TAG, "hideToast : activity is null");
                removeFromWindowManager(mView);
                if(BaseApi.getApi(IActivityLifecycleApi.class) != null) {
                    BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
                }
                return false;
            }
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error(TAG, "TopSnackBar must use in UIThread");
            return false;
        }
        // Returns false for repeated calls and for a bar that never showed.
        if (!isShowing) {
            return false;
        }
        isShowing = false;
        // Stops an enter animation still in progress so it cannot move the window back down during
        // the exit.
        if(mEnterAnimator!=null) {
            mEnterAnimator.cancel();
            mEnterAnimator.removeAllUpdateListeners();
            mEnterAnimator = null;
        }
        if (enableHideAnim) {
            exitAnim(mView, (WindowManager.LayoutParams) mView.getLayoutParams(),getWindowManager());
            // If exitAnim left no animator, the view is removed right away and the call reports
            // false.
            if(mExitAnimator == null) {
                dealWithHide();
                return false;
            }
        } else {
            dealWithHide();
        }
        return true;
    }

    /**
     * 离场动画执行完处理
     */
    private void dealWithHide() {
        mView.setVisibility(View.GONE);
        if(mListener != null) {
            mListener.onSnackBarHide();
        }
        // Runs once per hide, either from the end of the exit animation or directly. It removes
        // the view and then unregisters the background callback, so no fade updates reach a
        // detached view.
        removeFromWindowManager(mView);
        if(BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
        }
    }

    public LbTopSnackBar setListener(SnackBarListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Call this before setAction and showToast, because both read the type when they run.
     */
    public LbTopSnackBar setType(SnackBarType type) {
        mType = type;
        return this;
    }

    /**
     * Resolves the string through the application context and delegates to the String overload.
     */
    public LbTopSnackBar setAction(int actionText, OnActionClickListener listener) {
        setAction(ArkValue.gContext.getResources().getString(actionText), listener);
        return this;
    }

    /**
     * Shows the action button. The click listener receives this bar so it can call hideToast; with
     * a null listener, clicks do nothing.
     */
    public LbTopSnackBar setAction(String text, final OnActionClickListener actionClickListener) {
        if (mTvAction != null) {
            mTvAction.setVisibility(View.VISIBLE);
            mTvAction.setText(text);
            mTvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionClickListener != null) {
                        actionClickListener.onClick(LbTopSnackBar.this, v);
                    }
                }
            });
            if (mType == SnackBarType.TYPE_NORMAL) {
                mTvAction.setBackground(ArkValue.gContext.getDrawable(R.drawable.hyzs_live_beauty_shape_btn_toast));
            } else {
                mTvAction.setBackground(ArkValue.gContext.getDrawable(R.drawable.hyzs_live_beauty_shape_btn_toast_red));
            }
        }
        return this;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public LbTopSnackBar setHideStatusBarWhenHide(boolean isHideStatusBarWhenHide) {
        this.isHideStatusBar = isHideStatusBarWhenHide;
        return this;
    }

    public LbTopSnackBar enableHideAnim(boolean enableHideAnim) {
        this.enableHideAnim = enableHideAnim;
        return this;
    }

    public LbTopSnackBar enableClose(boolean enableClose) {
        this.enableClose = enableClose;
        return this;
    }

    /**
     * Read only when the window is added, so it must be set before showToast.
     */
    public LbTopSnackBar setTouchModal(boolean isTouchModal) {
        this.isTouchModal = isTouchModal;
        return this;
    }

    /**
     * 设置后台模式
     */
    public void setNeedShowInBackground(boolean isBackground) {
        // Must be set before showToast, because showToast, addToWindowManager, hideToast and the
        // animation listeners all branch on it.
        this.isNeedShowInBackground = isBackground;
    }

    /**
     * 顶部弹窗栏入场动画
     */
    private void enterAnim(final View view, final WindowManager.LayoutParams lp, final WindowManager windowManager) {
        // Animates lp.y from its current value (-mToastHeight) to 0 over 300 ms, after a 300 ms
        // delay, pushing each step to the WindowManager.
        mEnterAnimator = ValueAnimator.ofInt(lp.y, 0);
        mEnterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames are skipped, and the window left where it is, once an activity-bound
                // bar's activity is gone or finishing.
                if(!isNeedShowInBackground) {
                    if (mActivity.get() == null
                            || mActivity.get().isDestroyed()
                            || mActivity.get().isFinishing()) {
                        L.error(TAG, "enterAnim: activity is null or has been destroyed");
                        return;
                    }
                }
                lp.y = (int) animation.getAnimatedValue();
                windowManager.updateViewLayout(view, lp);
            }
        });
        mEnterAnimator.setDuration(300);
        mEnterAnimator.setStartDelay(300);
        mEnterAnimator.start();
    }

    /**
     * 顶部弹窗栏出场动画
     */
    private void exitAnim(final View view, final WindowManager.LayoutParams lp, final WindowManager windowManager) {
        if(lp == null || view == null) {
            return;
        }
        // Slides from the current y up to minus the measured view height, which may differ from
        // mToastHeight once the view is laid out.
        mExitAnimator = ValueAnimator.ofInt(lp.y, -view.getHeight());
        mExitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(!isNeedShowInBackground) {
                    if (mActivity.get() == null
                            || mActivity.get().isDestroyed()
                            || mActivity.get().isFinishing()) {
                        L.error(TAG, "exitAnim: activity is null or has been destroyed");
                        return;
                    }
                }
                lp.y = (int) animation.getAnimatedValue();
                windowManager.updateViewLayout(view, lp);
            }
        });
        // Scales 300 ms by the distance still to travel, so a partly entered bar leaves faster.
        // Example: height 198 and y = -99 gives 300 * 99 / 198 = 150 ms; a fully shown bar at y =
        // 0 takes the full 300 ms.
        long duration = view.getHeight() == 0 ? 300 : (300 * (view.getHeight() + lp.y)) / view.getHeight();
        mExitAnimator.setDuration(duration);
        mExitAnimator.start();
        // At the end it strips every listener from the animator before removing the view.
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
        // Uses the application context's WindowManager for both modes; the token in the params
        // ties the window to an activity when needed.
        return (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 获取系统弹窗的类型
     * 6.0以上需要权限
     */
    private int getWindowType() {
        // With the overlay permission the window is a system overlay that can appear over other
        // apps; without it, it is an application panel that needs the activity token. Below
        // Android 6.0 the toast type is used.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            return AndPermissions.get().overlay().check()?WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY:WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        } else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            return AndPermissions.get().overlay().check()?WindowManager.LayoutParams.TYPE_SYSTEM_ERROR:WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        }
        return WindowManager.LayoutParams.TYPE_TOAST;
    }

    @Override
    public void onAppBackgroundCallback(boolean isBackground) {
        if(isNeedShowInBackground) {
            return;
        }
        if(mView == null) {
            return;
        }
        if(mActivity.get() == null || mActivity.get().isDestroyed() || mActivity.get().isFinishing()) {
            return;
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mView.getLayoutParams();
        if(layoutParams.type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
            return;
        }
        if (isBackground) {
            layoutParams.alpha = 0;
            getWindowManager().updateViewLayout(mView, layoutParams);
        } else {
            layoutParams.alpha = 1;
            getWindowManager().updateViewLayout(mView, layoutParams);
        }
    }

    /**
     * 判断应用是否处在后台（可当作可见性判断）
     */
    private boolean isBackground(Context context) {
        // Counts the app as foreground only when a process named exactly like the package has
        // IMPORTANCE_FOREGROUND; a null process list counts as background.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if(appProcesses == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                //"前台"
                return false;
            }
        }
        return true;
    }

    /**
     * Any type other than TYPE_NORMAL gets the red colour and the red button drawable.
     */
    public enum SnackBarType {
        TYPE_NORMAL,
        TYPE_WARNING,
    }

    public interface OnActionClickListener {
        void onClick(LbTopSnackBar bar, View v);
    }

    /**
     * onSnackBarHide is called from dealWithHide before the view is removed; changeStatusBarColor
     * is called in showToast with a transparent colour.
     */
    public interface SnackBarListener {
        void onSnackBarHide();
        void changeStatusBarColor(int color);
    }

}
