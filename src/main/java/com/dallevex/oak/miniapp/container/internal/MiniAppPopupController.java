/*
 * Decides whether a mini-app popup is added or removed. It acts first on the show flag in the
 * app's icon info, then on later show-flag events from EventBus. tryRunMiniApp stores the runner
 * callback and applies the initial flag. Events whose uuid matches this app are posted to the main
 * handler and applied the same way. onDestroy unregisters and clears the callback, so any flag
 * arriving afterwards does nothing.
 */
package com.dallevex.oak.miniapp.container.internal;

import com.duowan.MidExtQuery.ExtTypeIconInfo;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.utils.OAKMiniAppThreadManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MiniAppPopupController {

    private static final String TAG = "MiniAppPopupPresenter";

    private MiniAppInfo mMiniAppInfo = null;

    private OnRunnerCallback mRunnerCallback = null;

    public interface OnRunnerCallback {
        void onAdd();
        void onRemove();
        void onError(String reason);
    }

    MiniAppPopupController(MiniAppInfo miniAppInfo) {
        mMiniAppInfo = miniAppInfo;
    }

    public void onCreate() {
        // Without registration, onMiniAppStatusNotice never fires and only the initial flag from
        // tryRunMiniApp takes effect.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mRunnerCallback = null;
    }

    void tryRunMiniApp(OnRunnerCallback runner) {

        ExtTypeIconInfo iconInfo = null;
        if (mMiniAppInfo != null) {
            iconInfo = mMiniAppInfo.getExtTypeIconInfo();
        }

        if (iconInfo == null) {
            // The runner is not stored here, so later events still reach only whatever callback an
            // earlier call stored, if any.
            runner.onError("ExtTypeIconInfo is null");
            return;
        }

        mRunnerCallback = runner;

        onTryRunMiniApp(iconInfo.showFlag);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onMiniAppStatusNotice(final HyExtEvent.MiniAppPopupShowFlag event) {
        // Drops events with no uuid or with another mini-app's uuid.
        if (event.extUuid == null || mMiniAppInfo == null || !event.extUuid.equals(mMiniAppInfo.getExtUuid())) {
            return;
        }

        // Events arrive on a background thread; this moves the callback invocation onto the main
        // handler.
        OAKMiniAppThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                onTryRunMiniApp(event.showFlag);
            }
        });
    }

    // Show flags 0 and 1 remove the popup, 2 and 3 add it; other values are ignored.
    private void onTryRunMiniApp(int flag) {
        HyExtLogger.debug(TAG, "onTryRunMiniApp %s", flag);

        if (flag == 0 || flag == 1) {
            if (mRunnerCallback != null) {
                HyExtLogger.debug(TAG, "onTryRunMiniApp remove");
                mRunnerCallback.onRemove();
            }
        } else if (flag == 2 || flag == 3) {
            if (mRunnerCallback != null) {
                HyExtLogger.debug(TAG, "onTryRunMiniApp add");
                mRunnerCallback.onAdd();
            }
        }
    }
}
