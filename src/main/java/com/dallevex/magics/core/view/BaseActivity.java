/*
 * Base activity that logs each lifecycle step under its class name and keeps itself on the event
 * bus from onCreate to onDestroy. It relays lifecycle, result, permission, intent, configuration,
 * focus and touch events to registered BaseActivityCallback objects. Each override calls super
 * first, except dispatchTouchEvent, where callbacks see the event before the activity dispatches
 * it. Subclasses can opt out of bus registration through needRegisterEventBus().
 */
package com.dallevex.magics.core.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.PermissionUtils;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <b>Description:<b></br>
 * 一些全局的Activity事件
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Copy-on-write list: each loop walks a snapshot, so a callback may add or remove callbacks
     * during dispatch without breaking the loop, and the change applies from the next event.
     * Registration order is dispatch order, and a callback added twice is called twice.
     */
    private CopyOnWriteArrayList<BaseActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    protected Context mContext;

    public BaseActivity() {
        super();
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so mContext is null inside constructors and field
        // initializers.
        mContext = this;
        KLog.info(getClassNameTAG(), "onCreate!");
        // Registration happens before the callbacks' onCreate, and only callbacks added before
        // this point receive onCreate at all.
        if (needRegisterEventBus()) {
            EventBusManager.register(this);
        }
        for (BaseActivityCallback callback : callbacks) {
            callback.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        KLog.info(getClassNameTAG(), "onSaveInstanceState!");
        for (BaseActivityCallback callback : callbacks) {
            callback.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        KLog.info(getClassNameTAG(), "onStart!");
        for (BaseActivityCallback callback : callbacks) {
            callback.onStart();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.info(getClassNameTAG(), "onResume!");
        for (BaseActivityCallback callback : callbacks) {
            callback.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KLog.info(getClassNameTAG(), "onPause!");
        for (BaseActivityCallback callback : callbacks) {
            callback.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        KLog.info(getClassNameTAG(), "onStop!");
        for (BaseActivityCallback callback : callbacks) {
            callback.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.info(getClassNameTAG(), "onDestroy!");
        // needRegisterEventBus() is asked again here, so an override must return the same value at
        // both points for registration and unregistration to match.
        if (needRegisterEventBus()) {
            EventBusManager.unRegister(this);
        }
        for (BaseActivityCallback callback : callbacks) {
            callback.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseActivityCallback callback : callbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (BaseActivityCallback callback : callbacks) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // The answer also goes to those waiting on the event bus (the picture picker, the voice check).
        EventBusManager.post(new PermissionUtils.PermissionEvent(requestCode, permissions, grantResults));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent before callbacks see it, so later getIntent() calls return
        // the newest one.
        setIntent(intent);
        for (BaseActivityCallback callback : callbacks) {
            callback.onNewIntent(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (BaseActivityCallback callback : callbacks) {
            callback.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Callbacks only observe; they cannot consume the event, and the return value comes from
        // super alone.
        for (BaseActivityCallback callback : callbacks) {
            callback.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        for (BaseActivityCallback callback : callbacks) {
            callback.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Callbacks are held strongly until removeBaseCallback, and remove() drops only the first
     * equal entry.
     */
    public void addBaseCallback(BaseActivityCallback callback) {
        callbacks.add(callback);
    }

    public void removeBaseCallback(BaseActivityCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Fully qualified class name, used as the log tag so each subclass logs under its own name.
     */
    public String getClassNameTAG() {
        return this.getClass().getName();
    }

    /**
     * Returning false skips both the register call in onCreate and the unregister call in
     * onDestroy.
     */
    protected boolean needRegisterEventBus() {
        return true;
    }
}
