/*
 * A DialogFragment base that adds lifecycle logging and presenter hooks run in onCreate and
 * onDestroy. It registers with the signal center from onStart until onStop unless turned off, and
 * it shows itself by committing with state loss allowed. It forwards dismiss events to an optional
 * listener, and it implements IScheduler on a main-thread Handler. Every delayed post carries this
 * fragment as its token, so onDestroy can remove all of them at once.
 */
package com.dallevex.magics.live.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.crash.ICrashReportApi;
import com.dallevex.live.common.api.ui.IScheduler;
import com.dallevex.mtp.logwrapper.KLog;

import java.lang.reflect.Field;

public class BaseSupportDialogFragment extends DialogFragment implements LifecycleOwner, IScheduler {
    private final static String TAG = "BaseSupportDialogFragment";
    private final static String BASE_CLASS_NAME = BaseSupportDialogFragment.class.getName();
    /**
     * Default true; it must be changed before onStart for the register and unregister calls to
     * match.
     */
    private boolean mRegisterSignalAuto = true;

    protected Handler mHandler = new Handler(Looper.getMainLooper());

    protected DialogFragmentEventWrapper dialogFragmentEventWrapper;

    /**
     * Returns null before the view exists or after it is destroyed; the cast to T is unchecked.
     */
    protected <T extends View> T findViewById(final int id) {
        if (null != getView()) {
            return (T) getView().findViewById(id);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter hook runs after the base onCreate and is paired with onDestroyPresenter in
        // onDestroy.
        onCreatePresenter();
        KLog.info(this, "onCreate");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe by reflection, the way
            // DialogFragment.show does, then commits allowing state loss. If either field is not
            // found, the exception is logged and DialogFragment.show adds the dialog instead.
            Field dismField = DialogFragment.class.getDeclaredField("mDismissed");
            dismField.setAccessible(true);

            Field showField = DialogFragment.class.getDeclaredField("mShownByMe");
            showField.setAccessible(true);

            dismField.set(this, false);
            showField.set(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            KLog.error(TAG, "show: " + e.getMessage());
            super.show(manager, tag);
        } catch (Exception e) {
            KLog.error(TAG, "show: " + e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        KLog.info(TAG, "onActivityCreated");
        try {
            // Exceptions from the base call are swallowed, logged and, when a crash-report API is
            // available, reported.
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
            KLog.error(TAG, e);
            if (BaseApi.getApi(ICrashReportApi.class) != null) {
                BaseApi.getApi(ICrashReportApi.class).postCatchedException(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.info(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mRegisterSignalAuto) {
            BaseApi.getSignalCenterApi().register(this);
        }
        KLog.info(TAG, "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.info(TAG, "onPause");
    }

    @Override
    public void onStop() {
        // Unregistering happens before super.onStop, the reverse order of onStart.
        if (mRegisterSignalAuto) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onStop();
        KLog.info(TAG, "onStop");
    }

    protected void setRegisterSignalAuto(boolean autoRegister) {
        this.mRegisterSignalAuto = autoRegister;
    }

    @Override
    public void onDestroy() {
        // Removes every runnable posted through runOnMainThreadDelay, since each carries this
        // fragment as its token.
        mHandler.removeCallbacksAndMessages(this);
        onDestroyPresenter();
        super.onDestroy();
        KLog.info(TAG, "onDestroy");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The wrapper exists only once setEventListener has been called.
        if ( dialogFragmentEventWrapper != null) {
            this.dialogFragmentEventWrapper.fireDismissEvent();
        }
    }

    protected void onCreatePresenter() {
    }

    protected void onDestroyPresenter() {
    }

    /**
     * 设置DialogFragment事件的回调接口对象
     *
     * @param evtListener
     */
    public void setEventListener(final IDialogFragmentEventListener evtListener) {
        // Created on first use; later calls replace the outer listener.
        if (dialogFragmentEventWrapper == null) {
            dialogFragmentEventWrapper = new DialogFragmentEventWrapper();
        }
        dialogFragmentEventWrapper.setOuterListener(evtListener);
    }

    /**
     * 用于管理DialogFragmentd消息事件的封装类。
     */
    public class DialogFragmentEventWrapper implements IDialogFragmentEventListener {
        private IDialogFragmentEventListener outerListener;
        /**
         * Passed on by fireDismissEvent; null until setDimissObjectData is called.
         */
        private Object dismissObjectData;

        /**
         * 设定外部的监听器
         *
         * @param evtListener 外部的监听器
         */
        public void setOuterListener(final IDialogFragmentEventListener evtListener) {
            this.outerListener = evtListener;
        }

        /**
         * 通知外部，Dialog的dismiss事件.
         */
        public void fireDismissEvent() {
            if (null != outerListener) {
                outerListener.onDismiss(dismissObjectData);
            }
        }

        @Override
        public void onDismiss(final Object data) {
            if (null != outerListener) {
                outerListener.onDismiss(data);
            }
        }

        public void setDimissObjectData(final Object data) {
            this.dismissObjectData = data;
        }
    }

    /********************实现scheduler的接口*************************************/
    @Override
    public void runOnMainThread(final Runnable run) {
        // A delay of 0 still posts to the handler, so the runnable never runs inline, even on the
        // main thread.
        runOnMainThreadDelay(run, 0);

    }

    @Override
    public void removeRunnable(final Runnable run) {
        // Removes the runnable by identity, whatever token it was posted with.
        if (null != mHandler && null != run) {
            mHandler.removeCallbacks(run);
        }
    }

    @Override
    public void runOnMainThreadDelay(final Runnable run,
                                     long delaymills) {
        // Negative delays are clamped to 0. For example, a 500ms delay is scheduled at
        // uptimeMillis() + 500 with this fragment as the token.
        if (delaymills < 0) {
            delaymills = 0;
        }
        if (null != mHandler) {
            mHandler.postAtTime(run, this, SystemClock.uptimeMillis() + delaymills);
        }
    }

    public interface IDialogFragmentEventListener {
        void onDismiss(Object data);
    }
}
