/*
 * Fetches the OAID from a Huawei service: supportOAID checks that the hosting package is
 * installed, and doGet binds to the service by action and package, reads the IDs once and unbinds.
 * Results and failures go to the getter callbacks instead of being thrown to the caller.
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
import com.uodis.opendevice.aidl.OpenDeviceIdentifierService;

public class HuaweiDeviceIdImpl implements IDeviceId {
    private Context context;

    public HuaweiDeviceIdImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean supportOAID() {
        boolean installed = false;
        try {
            // A missing package makes the lookup throw; that is logged and yields false.
            PackageInfo info = this.context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            if (info != null) {
                installed = true;
            }
        } catch (Exception e) {
            LogBridge.write(5, LogBridge.getStackTraceAsString(e));
        }

        return installed;
    }

    public void doGet(final IOAIDGetter getter) {
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");

        try {
            final ServiceConnection conn = new ServiceConnection() {
                public void onServiceConnected(ComponentName name, IBinder service) {
                    try {
                        // The binder is wrapped through the Stub directly, with no reflection, and
                        // getIDs supplies the identifier string.
                        OpenDeviceIdentifierService stub = OpenDeviceIdentifierService.Stub.asInterface(service);
                        String oaid = stub.getIDs();
                        // A null or empty value is treated as a failure, as is any exception from
                        // the remote call.
                        if (oaid == null || oaid.length() == 0) {
                            throw new RuntimeException("Huawei IDs get failed");
                        }

                        getter.onOAIDGetComplete(oaid);
                    } catch (Exception e) {
                        getter.onOAIDGetError(e);
                    } finally {
                        // Unbinds after the first connection callback on every path, so one bind
                        // yields one read.
                        HuaweiDeviceIdImpl.this.context.unbindService(this);
                    }

                }

                public void onServiceDisconnected(ComponentName name) {
                }
            };
            // On bind failure the connection is released, and the thrown exception is caught below
            // and passed to onOAIDGetError.
            boolean bScucess = this.context.bindService(intent, conn, 1);
            if (!bScucess) {
                this.context.unbindService(conn);
                throw new RuntimeException("Huawei OPENIDS_SERVICE bind failed");
            }
        } catch (Exception e) {
            getter.onOAIDGetError(e);
        }

    }

    /**
     * Forwards both IOAIDGetter callbacks to the IGetter, keeping a single fetch path.
     */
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
