/*
 * Base dialog fragment that logs its lifecycle steps and registers itself with the signal center
 * between onStart and onStop. It runs presenter hooks at create and destroy. It posts runnables to
 * a main-thread Handler tagged with this fragment, so onDestroy can drop them all in one call.
 * Dismissals reach an outer listener through a wrapper that is created on first use and can carry
 * a payload. show adds the fragment with state loss allowed instead of the stock commit.
 */
package com.dallevex.live.beauty.base.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.crash.ICrashReportApi;
import com.dallevex.live.common.api.ui.IScheduler;

import java.lang.reflect.Field;

/**
 * 对Fragment进行封装，主要是规范化其生命周期
 */
public class BaseSupportDialogFragment extends DialogFragment implements LifecycleOwner, IScheduler {
    private final static String TAG = "BaseSupportDialogFragment";
    private static final String BASE_CLASS_NAME = BaseSupportDialogFragment.class.getName();

    /**
     * Every post made through runOnMainThreadDelay uses this fragment as the token, which is what
     * lets onDestroy remove them in one call; runnables posted to mHandler directly without that
     * token are not removed there.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    protected DialogFragmentEventWrapper dialogFragmentEventWrapper;
    /**
     * Read in both onStart and onStop, so register and unregister pair up only if the value stays
     * the same between those two calls.
     */
    private boolean mRegisterSignalAuto = true;

    /**
     * Finds a view by its {@code id} in this fragment's view.
     *
     * @param id the id of the view to find
     * @return The view if found, or null if there is no fragment view.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(@IdRes int id) {
        // Returns null before a view has been created or after it is gone; the cast is unchecked,
        // so a wrong T fails at the caller with ClassCastException.
        return getView() != null ? (T) getView().findViewById(id) : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass has handled saved state, and is paired with onDestroyPresenter
        // in onDestroy.
        onCreatePresenter();
        L.info(TAG, "onCreate");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Sets the same two DialogFragment flags that show normally sets, but commits with
        // commitAllowingStateLoss so showing after the host saved its state does not throw; if a
        // field lookup or access fails, the error is logged and the dialog is not added.
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            dismissed.set(this, false);
            shownByMe.set(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            L.error(TAG, "show: " + e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        L.info(TAG, "onActivityCreated");
        // A failure in the superclass step is logged and, when a crash API is registered, reported
        // to it rather than propagated.
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
            L.error(TAG, e);
            if (BaseApi.getApi(ICrashReportApi.class) != null) {
                BaseApi.getApi(ICrashReportApi.class).postCatchedException(e);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        L.info(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mRegisterSignalAuto) {
            BaseApi.getSignalCenterApi().register(this);
        }
        L.info(TAG, "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        L.info(TAG, "onPause");
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop mirrors onStart, which registers after super.onStart.
        if (mRegisterSignalAuto) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onStop();
        L.info(TAG, "onStop");
    }

    protected void setRegisterSignalAuto(boolean registerSignalAuto) {
        mRegisterSignalAuto = registerSignalAuto;
    }

    @Override
    public void onDestroy() {
        // Drops every runnable and message posted with this fragment as token before the presenter
        // hook runs, so none of them fires after destruction.
        mHandler.removeCallbacksAndMessages(this);
        onDestroyPresenter();
        super.onDestroy();
        L.info(TAG, "onDestroy");
    }

    public interface IDialogFragmentEventListener {
        public void onDismiss(Object object);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without a prior setEventListener the wrapper is null and dismissal notifies no one.
        if (dialogFragmentEventWrapper != null) {
            dialogFragmentEventWrapper.fireDismissEvent();
        }
    }

    /**
     * Sits between the dialog and the outer listener: fireDismissEvent sends the stored payload,
     * while onDismiss(Object) forwards whatever object it is given.
     */
    public class DialogFragmentEventWrapper implements IDialogFragmentEventListener {

        private IDialogFragmentEventListener outerListener;

        private Object dismissObjectData;// 为了在dismissObjectData中传入数据

        public void setOuterListener(IDialogFragmentEventListener outerListener) {
            this.outerListener = outerListener;
        }

        public void fireDismissEvent(){
            if(outerListener != null){
                outerListener.onDismiss(dismissObjectData);
            }
        }

        @Override
        public void onDismiss(Object object) {
            if(outerListener != null){
                outerListener.onDismiss(object);
            }
        }

        public void setDimissObjectData(final Object dimissobjectData){
            dismissObjectData = dimissobjectData;
        }

    }

    public void setEventListener(IDialogFragmentEventListener listener){
        // Created on the first call and reused, so a later call replaces the listener but keeps
        // any payload already stored.
        if(dialogFragmentEventWrapper == null){
            dialogFragmentEventWrapper = new DialogFragmentEventWrapper();
        }
        dialogFragmentEventWrapper.setOuterListener(listener);
    }

    protected void onCreatePresenter() {

    }

    protected void onDestroyPresenter() { }

    @Override
    public void runOnMainThread(Runnable runnable) {
        runOnMainThreadDelay(runnable, 0);
    }

    @Override
    public void removeRunnable(final Runnable runnable) {
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void runOnMainThreadDelay(final Runnable runnable, final long delay) {
        // A zero or negative delay posts at the current uptime, so the runnable still goes through
        // the queue behind messages already due rather than running inline; with delay 500 at
        // uptime 10000 it is due at 10500.
        if (delay <= 0) {
            if (mHandler != null) {
                mHandler.postAtTime(runnable, this, SystemClock.uptimeMillis());
            }
            return;
        }
        if (mHandler != null) {
            mHandler.postAtTime(runnable, this, (SystemClock.uptimeMillis() + delay));
        }
    }
}
