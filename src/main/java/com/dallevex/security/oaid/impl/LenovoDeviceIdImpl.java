/*
 * Fetches a device identifier from a Lenovo service: supportOAID checks that the service package
 * is installed, and doGet binds to the service class by explicit name, reads the ID once through
 * an interface obtained by reflection, then unbinds. All outcomes reach the caller through the
 * getter callbacks.
 */
package com.dallevex.security.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.dallevex.security.hydeviceid.LogBridge;
import com.dallevex.security.oaid.IDeviceId;
import com.dallevex.security.oaid.IGetter;
import com.dallevex.security.oaid.IOAIDGetter;
import com.zui.deviceidservice.IDeviceidInterface;

import java.lang.reflect.Method;

public class LenovoDeviceIdImpl implements IDeviceId {
    private Context context;

    public LenovoDeviceIdImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean supportOAID() {
        boolean installed = false;
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo("com.zui.deviceidservice", 0);
            if (info != null) {
                installed = true;
            }
        } catch (Exception e) {
            // Lookup of an absent package throws; the exception is logged and false returned.
            LogBridge.write(5, LogBridge.getStackTraceAsString(e));
        }

        return installed;
    }
    public void doGet(final IOAIDGetter getter) {
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");

        try {
            final ServiceConnection conn = new ServiceConnection() {
                public void onServiceConnected(ComponentName name, IBinder service) {
                    try {
                        // The static asInterface is fetched by reflection and invoked with no
                        // receiver; a null result is turned into an error.
                        Method asInterface = IDeviceidInterface.Stub.class.getDeclaredMethod("asInterface", IBinder.class);
                        IDeviceidInterface idi = (IDeviceidInterface)asInterface.invoke((Object)null, service);
                        if (idi == null) {
                            throw new RuntimeException("IDeviceidInterface is null");
                        } else {
                            // The ID comes from the interface method a; null or empty counts as
                            // failure.
                            String oaid = idi.a();
                            if (oaid == null || oaid.length() == 0) {
                                throw new RuntimeException("Lenovo deviceId get failed");
                            }

                            // An exception from this success callback is caught below and also
                            // reported as an error.
                            getter.onOAIDGetComplete(oaid);
                        }
                    } catch (Exception e) {
                        getter.onOAIDGetError(e);
                    } finally {
                        // Unbinding in finally ends the connection after this single read on every
                        // path.
                        LenovoDeviceIdImpl.this.context.unbindService(this);
                    }

                }

                public void onServiceDisconnected(ComponentName name) {
                }
            };
            // Here a bind failure is reported directly instead of thrown, so the outer catch only
            // sees exceptions from bindService or unbindService themselves.
            boolean bScucess = this.context.bindService(intent, conn, 1);
            if (!bScucess) {
                this.context.unbindService(conn);
                getter.onOAIDGetError(new RuntimeException("Lenovo DeviceidService bind failed"));
            }
        } catch (Exception e) {
            getter.onOAIDGetError(e);
        }

    }

    /**
     * Wraps the IGetter so its two callbacks receive the result and the error unchanged.
     */
    @Override
    public void doGet(final IGetter getter) {
        doGet(new IOAIDGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                getter.onDeviceIdGetComplete(result);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                getter.onDeviceIdGetError(error);
            }
        });
    }
}
