/*
 * Lazily created singleton that tracks the binding to a live tool service. startLiveToolService
 * binds through ArkValue.gContext with BIND_AUTO_CREATE and starts DisableOperationMonitor when
 * the bind request succeeds. The private ServiceConnection stores the binder and forwards events
 * to an optional client connection. getServiceBinder hands that binder back cast to the requested
 * type. A disconnect and stopLiveToolService both clear the flag and the binder and stop the
 * monitor.
 */
package com.dallevex.live.livefloating.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;

public class ToolServiceManager {

    private static final String TAG = "ToolServiceManager";

    private boolean mLiveToolServiceStarted = false; //是否启动了直播间工具service

    /**
     * The volatile field and double-checked locking in getInstance make concurrent first calls
     * create a single instance.
     */
    private static volatile ToolServiceManager sInstance;
    private IBinder mBinder;
    private ServiceConnection mConnection4Client;
    private boolean isLiving;

    public static ToolServiceManager getInstance(Context applicationContext) {
        if (sInstance == null) {
            synchronized (ToolServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new ToolServiceManager(applicationContext);
                }
            }
        }
        return sInstance;
    }


    private ToolServiceManager(Context context) {

    }

    public void setIsLiving(boolean isLiving) {
        this.isLiving = isLiving;
    }

    /**
     * 是否启动了直播工具服务
     */
    public boolean isLiveToolServiceStarted() {
        return mLiveToolServiceStarted;
    }

    /**
     * 开启直播Service
     */
    public ToolServiceManager startLiveToolService(Intent serviceIntent) {
        if (mLiveToolServiceStarted) {
            L.info(TAG, "tool service has already started.");
        } else {
            // The flag reflects whether bindService accepted the request, not whether it has
            // connected, so getServiceBinder can still return null until onServiceConnected runs.
            mLiveToolServiceStarted =
                    ArkValue.gContext.bindService(serviceIntent,
                            mServiceConnection, Context.BIND_AUTO_CREATE);
            if (mLiveToolServiceStarted) {
                DisableOperationMonitor.getInstance().startMonitor();
            }
        }
        return this;
    }

    /**
     * Only events that arrive after this is set are forwarded, so it belongs before
     * startLiveToolService. Returning this allows chaining with that call.
     */
    public ToolServiceManager setConnection4Client(ServiceConnection connection) {
        mConnection4Client = connection;
        return this;
    }

    /**
     * 停止直播Service
     */
    public void stopLiveToolService() {
        L.info(TAG, "stopLiveToolService...%s", mLiveToolServiceStarted);
        // The flag is cleared before unbinding so a repeat call does nothing. unbindService does
        // not trigger onServiceDisconnected, so the binder is cleared here and the client
        // connection is kept.
        if (mLiveToolServiceStarted) {
            mLiveToolServiceStarted = false;
            mBinder = null;
            ArkValue.gContext.unbindService(mServiceConnection);
            DisableOperationMonitor.getInstance().stopMonitor();
        }
    }

    /**
     * 获取绑定Service后的交互接口
     */
    public <S> S getServiceBinder(Class<S> interfaceClz) {
        // Null before the first connection and after a disconnect or stopLiveToolService.
        if (mBinder == null) {
            return null;
        }
        // The cast is unchecked, and interfaceClz serves only to infer S, so a binder that does
        // not implement S fails with a ClassCastException at the caller.
        return (S) mBinder;
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            L.info(TAG, "onServiceConnected:" + isLiving);

            mBinder = service;
            if (mConnection4Client != null) {
                mConnection4Client.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            L.info(TAG, "onServiceDisconnected");
            // Unbinds only while still marked started, because stopLiveToolService clears the flag
            // before its own unbind.
            if (mLiveToolServiceStarted) {
                ArkValue.gContext.unbindService(mServiceConnection);
            }
            mLiveToolServiceStarted = false;
            isLiving = false;
            mBinder = null;

            // The client is told of the disconnect and then dropped, so it has to be set again
            // before the next start to get callbacks.
            if (mConnection4Client != null) {
                mConnection4Client.onServiceDisconnected(name);
                mConnection4Client = null;
            }

            DisableOperationMonitor.getInstance().stopMonitor();
        }
    };

}
