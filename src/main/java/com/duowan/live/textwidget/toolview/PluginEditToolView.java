/*
 * Shows the sticker and text-widget editor as a separate window added through the WindowManager.
 * showView builds everything on first use and adds it as a focusable window: the layout, the
 * LivingStickerView and its PluginGameViewManager, a dialog manager and a close-system-dialog
 * receiver. Later calls only make it visible and resume the editor. onSaveFinish, onBack,
 * onBackPress and the receiver all call hide(). hide() can save the cache, tells the
 * IPluginEditTool owner and tears down through onDestroy. onDestroy drops mRootView, so the next
 * showView inflates and adds the window again.
 */
package com.duowan.live.textwidget.toolview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.ILifeCycle;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.textwidget.LivingStickerView;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IPluginDialogManager;
import com.duowan.live.textwidget.api.IPluginEditMgCallback;
import com.duowan.live.textwidget.manager.PluginGameViewManager;
import com.duowan.live.textwidget.manager.PluginToolDialogManager;
import com.dallevex.live.livefloating.utils.SystemUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Besides being the view that holds the inflated layout, this class is the callback target for the
 * edit manager and the game view manager. The game view manager is wired to it in
 * initPluginEditManager.
 */
public class PluginEditToolView extends RelativeLayout implements ILifeCycle, IPluginEditMgCallback,
        PluginGameViewManager.IPluginGameView {
    private static final String TAG = PluginEditToolView.class.getSimpleName();

    /*UI*/
    private int mLayoutId = R.layout.view_plugin_edit_tool;
    /**
     * Non-null only between addPluginView and onDestroy. showView uses null as the signal to
     * rebuild and re-add the window.
     */
    private View mRootView;
    /**
     * A new receiver is created on every init and unregistered in onDestroy. It holds this view
     * only weakly.
     */
    private CloseSystemDialogReceiver mCloseSystemDialogReceiver;

    protected IPluginDialogManager mDialogManager;

    /*config*/
    private Context mContext;
    private WindowManager mWindowManager;
    private int mLandscape = 0;//0:mPortrait;1:mLandscape

    /**
     * Owner told through onHide whenever hide runs. It may be null, which hide checks.
     */
    private IPluginEditTool mPluginEditTool;
    private PluginGameViewManager mPluginGameViewManager;

    /*Effect Imp*/
    private LivingStickerView mLivingStickerView;

    public PluginEditToolView(Context context, int landscape, IPluginEditTool pluginEditTool) {
        super(context);
        mContext = context;
        mLandscape = landscape;
        mPluginEditTool = pluginEditTool;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public int getIsLandscape() {
        return mLandscape;
    }

    public void setLandscape(int mLandscape) {
        this.mLandscape = mLandscape;
    }

    /**
     * Runs from addPluginView before the window is added. mRootView must be set before
     * initPluginEditManager, which looks the sticker view up inside it.
     */
    public void init() {
        // The layout is inflated into this view, so the copy from an earlier show goes first.
        removeAllViews();
        mRootView = UIUtils.inflate(mContext, mLayoutId, this, true);
        initPluginEditManager();

        //Receive KEYCODE_HOME 、KEYCODE_APP_SWITCH、goback
        mCloseSystemDialogReceiver = new CloseSystemDialogReceiver(this);
        // Registered on this view's context, which onDestroy also uses to unregister. That way the
        // same receiver and context pair is undone.
        mCloseSystemDialogReceiver.registerReceiver(getContext(), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    private void initPluginEditManager() {
        mLivingStickerView = mRootView.findViewById(R.id.living_sticker_view);

        // The manager is taken from the sticker view before onCreate and initTextWidget run. It is
        // then pointed back at this view so it can call onBackPress and
        // onGlobalLayoutPluginLayout.
        mPluginGameViewManager = mLivingStickerView.getPluginGameViewManager();
        mLivingStickerView.onCreate();
        mLivingStickerView.initTextWidget();
        mPluginGameViewManager.setiPluginGameView(this);

        mDialogManager = new PluginToolDialogManager(mContext);
    }

    /**
     * Order of teardown: stop broadcast delivery first, then destroy the editor and dialogs, then
     * detach the window. A broadcast arriving mid-teardown therefore cannot call hide again.
     */
    public void onDestroy() {
        if (mCloseSystemDialogReceiver != null) {
            mCloseSystemDialogReceiver.unregisterReceiver(getContext());
        }

        if (mLivingStickerView != null) {
            mLivingStickerView.onDestroy();
        }

        if (mDialogManager != null) {
            mDialogManager.onDestroy();
        }

        // removeView is only called for a view that still has a parent. A root that was never
        // attached or is already detached is just dropped.
        if (mRootView != null && mWindowManager != null) {
            if (mRootView.getParent() == null) {
                mRootView = null;
                return;
            }
            mWindowManager.removeView(mRootView);
            mRootView = null;
        }

        // Cleared so that addPluginView fetches the window service again on the next show.
        mWindowManager = null;

        return;
    }

    @Override
    public void onResume() {
        if (mLivingStickerView != null) {
            mLivingStickerView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mLivingStickerView != null) {
            mLivingStickerView.onPause();
        }
    }

    @Override
    public PluginEvent.PluginUpdate getPluginUpdateEvent(String plugin) {
        // Builds a fresh update event carrying the given plugin name; nothing is cached.
        return new PluginEvent.PluginUpdate(plugin);
    }

    @Override
    public void onSaveFinish() {
        // Uses hide(), which passes saveCache false, so no cache is written here. The analytics
        // event is reported after teardown.
        hide();
        Report.event("usr/click/stickysave/smallwindow", "系统/点击/保存贴纸/悬浮窗");
    }

    @Override
    public void onBack() {
        // Back from the edit manager is handled exactly like a finished save: hide and report.
        onSaveFinish();
    }

    /**
     * The first call inflates and adds the window; later calls while attached only set visibility.
     * The sticker view is resumed on every call.
     */
    public void showView() {
        if (mRootView == null) {
            addPluginView();
        }
        mRootView.setVisibility(View.VISIBLE);
        if (mLivingStickerView != null) {
            mLivingStickerView.onResume();
        }
    }

    private void addPluginView() {
        init();

        if (mWindowManager == null && mContext != null) {
            mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        final WindowManager.LayoutParams wmParams = SystemUtils.getFocusableWindowParams(-1, -1);
        // ADJUST_NOTHING stops the window from being resized or panned when the soft keyboard
        // opens.
        wmParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        // The service comes from the application context, so this window does not depend on an
        // activity's window token.
        mWindowManager.addView(mRootView, wmParams);
    }

    /**
     * The cache is saved first, while the game view manager is still alive, because onDestroy
     * tears down the sticker view that owns it. Saving only happens when requested.
     */
    public void hide(boolean saveCache) {
        if (saveCache && mPluginGameViewManager != null) {
            mPluginGameViewManager.saveCache();
        }

        if (mPluginEditTool != null) {
            mPluginEditTool.onHide();
        }

        onDestroy();
    }

    public void hide() {
        hide(false);
    }

    /**
     * Back is consumed on ACTION_UP only, and only forwarded to the game view manager. The
     * matching ACTION_DOWN and all other keys go to the normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // back button
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {//返回键
            if (mPluginGameViewManager != null) {
                mPluginGameViewManager.onBackPressed();
            }
            // Returns true even when the manager is null, so back never reaches the superclass
            // from here.
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPress() {
        // The sticker view handles back before hide destroys it.
        mLivingStickerView.onBackPress();
        hide();
    }

    @Override
    public void onGlobalLayoutPluginLayout() {
        //空实现
    }

    public interface IPluginEditTool {
        void onHide();
    }

    /**
     * Watches ACTION_CLOSE_SYSTEM_DIALOGS and hides the view for the listed reasons. The weak
     * reference keeps the registered receiver from holding the view alive.
     */
    public static class CloseSystemDialogReceiver extends BroadcastReceiver {
        private static final String TAG = CloseSystemDialogReceiver.class.getSimpleName();

        /**
         * Key of the intent extra that carries why system dialogs were closed.
         */
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
        private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
        private static final String SYSTEM_DIALOG_REASON_FS_GESTURE = "fs_gesture";

        private WeakReference<PluginEditToolView> mView;
        /**
         * Tracks registration so repeated register or unregister calls are no-ops. Android throws
         * IllegalArgumentException when unregistering a receiver that is not registered.
         */
        private AtomicBoolean mRegister = new AtomicBoolean(false);

        public CloseSystemDialogReceiver(PluginEditToolView view) {
            mView = new WeakReference<>(view);
        }

        public void registerReceiver(Context context, IntentFilter intentFilter) {
            synchronized (mRegister) {
                if (!mRegister.get()) {
                    context.registerReceiver(this, intentFilter);
                    mRegister.set(true);
                }
            }
        }

        public void unregisterReceiver(Context context) {
            synchronized (mRegister) {
                if (mRegister.get()) {
                    context.unregisterReceiver(this);
                    mRegister.set(false);
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // If the view has been collected, the receiver unregisters itself. Processing
            // continues, but the view lookup below is then null and nothing is hidden.
            if ((mView == null || mView.get() == null) && context != null)
                context.unregisterReceiver(this);
            String action = intent.getAction();
            if (action == null) return;

            L.info(TAG, "onReceive: action: " + action);
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                L.info(TAG, "onReceive: reason: " + reason);
                // Only these reasons hide the view. A missing extra gives a null reason, which
                // matches none of them, so the broadcast is ignored.
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)
                        || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)
                        || SYSTEM_DIALOG_REASON_LOCK.equals(reason)
                        || SYSTEM_DIALOG_REASON_ASSIST.equals(reason)
                        || SYSTEM_DIALOG_REASON_FS_GESTURE.equals(reason)) {
                    PluginEditToolView view = mView == null ? null : mView.get();
                    if (view != null) {
                        view.hide();
                    }
                }
            }
        }
    }

}
