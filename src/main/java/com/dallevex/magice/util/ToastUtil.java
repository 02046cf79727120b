/*
 * Shows app toasts through strategies that build and fill a custom view from a ToastInfo. Public
 * helpers resolve string resources through the app context, wrap the content in a ToastInfo
 * subtype and name a strategy class. showWithStrategy posts a ToastShowRunnable through
 * RuntimeInfo.runOnMainThread. When it runs, it gets a cached strategy, cancels the previous
 * toast, builds and shows a new one, and schedules its cancellation. The strategy cache, the weak
 * reference to the current toast and the single hide task are static and shared by every call.
 */
package com.dallevex.magice.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.magice.util.toastinfo.IconToastInfo;
import com.dallevex.magice.util.toastinfo.TitleToastInfo;
import com.dallevex.magice.util.toastinfo.ToastInfo;
import com.dallevex.magice.util.toaststrategy.BlackBgStrategy;
import com.dallevex.magice.util.toaststrategy.IShowToastStrategy;
import com.dallevex.magice.util.toaststrategy.NormalStrategy;
import com.dallevex.magice.util.toaststrategy.WithIconStrategy;
import com.dallevex.magice.util.toaststrategy.WithTitleStrategy;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DebugUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ToastUtil {
    private static String TAG = "ToastUtil";

    /**
     * Holds the last toast weakly, so cancelToast can reach it without keeping it alive; null
     * until the first toast is built.
     */
    private static WeakReference<Toast> sWeakToast;

    /**
     * Every toast is set to LENGTH_LONG, but the posted hide task also cancels it after
     * DURATION_CUSTOM, 3000 ms.
     */
    private static final int DURATION_SYSTEM = Toast.LENGTH_LONG;
    private static final int DURATION_CUSTOM = 3000;

    /**
     * One strategy instance per class, filled lazily by getStrategy, which is only called from
     * ToastShowRunnable.run.
     */
    private static Map<Class<? extends IShowToastStrategy>, IShowToastStrategy<? extends ToastInfo>> sStrategyMap
            = new HashMap<>();

    /**
     * A single shared instance, so removeCallbacks can drop the hide task still pending for the
     * previous toast.
     */
    private static final Runnable sToastHideRunnable = new Runnable() {
        @Override
        public void run() {
            cancelToast();
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // 系统默认弹窗
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 显示位置参数当前未被使用
     */
    public static void showToastCenter(int stringOutletId) {
        showToast(stringOutletId, true);
    }

    /**
     * 显示位置参数当前未被使用
     */
    public static void showToastCenter(String content) {
        showToast(content, true);
    }

    /**
     * 显示位置参数当前未被使用
     */
    public static void showToast(int stringOutletId, boolean inCenter) {
        String strTip = RuntimeInfo.getAppContext().getString(stringOutletId);
        showToast(strTip, inCenter);
    }

    public static void showToast(int stringOutletId) {
        String strTip = RuntimeInfo.getAppContext().getString(stringOutletId);
        showToast(strTip);
    }

    public static void showToast(String content) {
        showToast(content, false);
    }

    /**
     * 只有测试环境下才显示Toast
     */
    public static void showToastIfTestEnv(String str) {
        if (RuntimeInfo.mIsDebug) {
            showToast(str);
        }
    }

    public static void showToast(CharSequence content, boolean inCenter) {
        // Null or empty content returns before anything is posted, so a toast already showing
        // stays; the other show methods don't make this check.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ToastInfo toastInfo = new ToastInfo(content);
        showWithStrategy(NormalStrategy.class, toastInfo);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 自定义弹窗
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 带标题的Toast
     */
    public static void showToastWithTitle(int titleId, int msgId) {
        String strTitle = RuntimeInfo.getAppContext().getString(titleId);
        String strMsg = RuntimeInfo.getAppContext().getString(msgId);
        showToastWithTitle(strTitle, strMsg);
    }

    public static void showToastWithTitle(CharSequence title, CharSequence msg) {
        TitleToastInfo tileTitleToastInfo = new TitleToastInfo(title, msg);
        showWithStrategy(WithTitleStrategy.class, tileTitleToastInfo);
    }

    public static void showPositiveToast(int stringOutletId) {
        String strTip = RuntimeInfo.getAppContext().getString(stringOutletId);
        showPositiveToast(strTip);
    }

    public static void showPositiveToast(CharSequence msg) {
        // Positive and negative toasts share WithIconStrategy and differ only in the drawable
        // stored in the info.
        IconToastInfo iconToastInfo = new IconToastInfo(msg, R.drawable.ic_light_toast_positive);
        showWithStrategy(WithIconStrategy.class, iconToastInfo);
    }

    public static void showNegativeToast(int stringOutletId) {
        String strTip = RuntimeInfo.getAppContext().getString(stringOutletId);
        showNegativeToast(strTip);
    }

    public static void showNegativeToast(CharSequence msg) {
        IconToastInfo iconToastInfo = new IconToastInfo(msg, R.drawable.ic_light_toast_negative);
        showWithStrategy(WithIconStrategy.class, iconToastInfo);
    }

    public static void showBlackBgToast(CharSequence content) {
        ToastInfo toastInfo = new ToastInfo(content);
        showWithStrategy(BlackBgStrategy.class, toastInfo);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 弹窗实现
    ///////////////////////////////////////////////////////////////////////////
    public static <I extends ToastInfo> void showWithStrategy(Class<? extends IShowToastStrategy<I>> strategyClass, I info) {
        // Only posts the work; strategy lookup, view building and show all happen later, when the
        // runnable runs.
        RuntimeInfo.runOnMainThread(new ToastShowRunnable<>(strategyClass, info));
    }

    /**
     * Returns the cached instance or creates one with the class's public no-arg constructor. If
     * creation fails, the stack trace is printed, nothing is cached and null is returned, so the
     * next call tries again.
     */
    private static <I extends ToastInfo> IShowToastStrategy<I> getStrategy(Class<? extends IShowToastStrategy<I>> strategyClass) {
        IShowToastStrategy strategy = sStrategyMap.get(strategyClass);
        if (strategy == null) {
            try {
                strategy = strategyClass.newInstance();
                sStrategyMap.put(strategyClass, strategy);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return strategy;
    }

    /**
     * Carries the strategy class and content until the posted task runs, keeping the generic link
     * between strategy and info type.
     */
    private static class ToastShowRunnable<I extends ToastInfo, S extends Class<? extends IShowToastStrategy<I>>> implements Runnable {
        private S mStrategyClass;
        private I mToastInfo;

        public ToastShowRunnable(S strategyClass, I toastInfo) {
            mStrategyClass = strategyClass;
            mToastInfo = toastInfo;
        }

        @Override
        public void run() {
            IShowToastStrategy<I> strategy = getStrategy(mStrategyClass);
            if (strategy == null) {
                return;
            }

            // Cancels the previous toast and drops its pending hide first; otherwise the old task
            // could close the new toast early, e.g. a second toast shown 2000 ms after the first
            // would close after 1000 ms.
            if (sWeakToast != null) {
                cancelToast();
                RuntimeInfo.mMainHandler.removeCallbacks(sToastHideRunnable);
            }

            Toast toast = makeToast(strategy, mToastInfo);
            // Replaced before show, so a later cancelToast targets this toast even if show throws.
            sWeakToast = new WeakReference<>(toast);

            try {
                toast.show();
                // The hide task is scheduled only when show returned normally.
                RuntimeInfo.runOnMainThreadDelayed(sToastHideRunnable, DURATION_CUSTOM);
            } catch (Exception e) {
                DebugUtils.crashIfDebug(e, "show toast exception");
            }
        }

        private Toast makeToast(final IShowToastStrategy<I> strategy, I info) {
            KLog.info("ToastHandler", "makeToast " + info.mMsg);
            // The view is built with the application context, while the Toast itself uses the top
            // activity when one is on the stack.
            View view = strategy.getCustomView(RuntimeInfo.getAppContext());
            strategy.fillView(view, info);
            int duration = DURATION_SYSTEM;
            Toast toast;
            Context topActivity = RuntimeInfo.mStack.getTopActivity();
            if (topActivity == null) {
                topActivity = RuntimeInfo.getAppContext();
            }
            toast = new Toast(topActivity);
            // The internal handler is wrapped before the toast is shown; on API levels other than
            // 25 this does nothing.
            ToastHandler.hook(toast);
            toast.setView(view);
            toast.setDuration(duration);
            // The extra 14 px line spacing applies only when the strategy's root view is itself a
            // TextView.
            if (view instanceof TextView) {
                ((TextView) view).setLineSpacing(14, 1.0f);
            }

            return toast;
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // cancel toast
    ///////////////////////////////////////////////////////////////////////////
    public static void cancelToast() {
        // Before the first toast there is nothing to cancel; a toast already collected leaves
        // get() null and is skipped.
        if (sWeakToast == null) {
            return;
        }
        try {
            Toast toast = sWeakToast.get();
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            DebugUtils.crashIfDebug(e, "cancelToast error");
        }
    }

}
