/*
 * Fetches the OAID from an ASUS system service: supportOAID checks that the provider package is
 * installed, then doGet binds to its service and reports the identifier asynchronously. Success
 * and failure both reach the caller through the getter rather than as thrown exceptions, and the
 * connection unbinds itself after its first onServiceConnected.
 */
package com.dallevex.security.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.asus.msa.SupplementaryDID.IDidAidlInterface;
import com.dallevex.security.hydeviceid.LogBridge;
import com.dallevex.security.oaid.IDeviceId;
import com.dallevex.security.oaid.IGetter;
import com.dallevex.security.oaid.IOAIDGetter;

import java.lang.reflect.Method;

public class AsusDeviceIdImpl implements IDeviceId {
    private Context context;

    public AsusDeviceIdImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean supportOAID() {
        boolean installed = false;
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo("com.asus.msa.SupplementaryDID", 0);
            if (info != null) {
                installed = true;
            }
        } catch (Exception e) {
            // Package lookup throws when the package is absent; that case is logged through
            // LogBridge and reported as false.
            LogBridge.write(5, LogBridge.getStackTraceAsString(e));
        }

        return installed;
    }

    public void doGet(final IOAIDGetter getter) {
        Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));

        try {
             final ServiceConnection conn = new ServiceConnection() {
                public void onServiceConnected(ComponentName name, IBinder service) {
                    try {
                        // asInterface is found on the Stub and invoked by reflection as a static
                        // method, hence the null receiver.
                        Method asInterface = IDidAidlInterface.Stub.class.getDeclaredMethod("asInterface", IBinder.class);
                        IDidAidlInterface idai = (IDidAidlInterface)asInterface.invoke((Object)null, service);
                        if (idai == null) {
                            throw new RuntimeException("IDidAidlInterface is null");
                        } else {
                            String oaid = idai.getID();
                            // Null and empty IDs are both turned into errors, so on success the
                            // getter only sees a non-empty ID.
                            if (oaid == null || oaid.length() == 0) {
                                throw new RuntimeException("ASUS ID get failed");
                            }

                            // If this callback throws, the catch below also reports that exception
                            // through onOAIDGetError.
                            getter.onOAIDGetComplete(oaid);
                        }
                    } catch (Exception e) {
                        getter.onOAIDGetError(e);
                    } finally {
                        // Unbinding in finally releases the service after one read, whether the
                        // read succeeded or not.
                        AsusDeviceIdImpl.this.context.unbindService(this);
                    }

                }

                public void onServiceDisconnected(ComponentName name) {
                }
            };
            // A false result means no connection will arrive; the connection is unbound and the
            // failure thrown into the outer catch, which reports it.
            boolean bScucess = this.context.bindService(intent, conn, 1);
            if (!bScucess) {
                this.context.unbindService(conn);
                throw new RuntimeException("ASUS SupplementaryDIDService bind failed");
            }
        } catch (Exception e) {
            getter.onOAIDGetError(e);
        }

    }

    /**
     * Adapts the generic IGetter to the OAID callbacks so both listener types share one binding
     * path.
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
