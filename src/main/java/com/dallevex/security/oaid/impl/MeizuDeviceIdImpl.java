/*
 * Reads the OAID from a Meizu content provider rather than a bound service: supportOAID checks
 * that the provider authority resolves, and doGet queries it synchronously and reports the value
 * through the getter. The cursor is closed on both the success and the failure path.
 */
package com.dallevex.security.oaid.impl;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.dallevex.security.hydeviceid.LogBridge;
import com.dallevex.security.oaid.IDeviceId;
import com.dallevex.security.oaid.IGetter;
import com.dallevex.security.oaid.IOAIDGetter;

import java.util.Objects;

public class MeizuDeviceIdImpl implements IDeviceId {
    private Context context;

    public MeizuDeviceIdImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean supportOAID() {
        boolean installed = false;

        try {
            // resolveContentProvider returns null for an unknown authority, which leaves the
            // result false.
            ProviderInfo info = this.context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0);
            if (info != null) {
                installed = true;
            }
        } catch (Exception e) {
            LogBridge.write(5, LogBridge.getStackTraceAsString(e));
        }

        return installed;
    }

    public void doGet(final IOAIDGetter getter) {
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");

        try {
            // The query runs on the calling thread, so doGet blocks until the provider answers.
            Cursor provider = this.context.getContentResolver().query(uri, (String[])null, (String)null, new String[]{"oaid"}, (String)null);

            try {
                // A null cursor becomes a NullPointerException here, so it is reported through
                // onOAIDGetError like other failures.
                Objects.requireNonNull(provider);
                provider.moveToFirst();
                String oaid = null;
                // Reads the value column of the first row; a missing column leaves oaid null,
                // which the next check turns into an error.
                int columnIndex = provider.getColumnIndex("value");
                if (columnIndex >= 0) {
                    oaid = provider.getString(columnIndex);
                }

                if (oaid == null || oaid.length() == 0) {
                    throw new RuntimeException("OAID query failed");
                }

                getter.onOAIDGetComplete(oaid);
            } catch (Throwable t) {
                // On failure the cursor is closed before rethrowing, and any close error is
                // attached as suppressed so the original cause is kept.
                if (provider != null) {
                    try {
                        provider.close();
                    } catch (Throwable closeError) {
                        t.addSuppressed(closeError);
                    }
                }

                throw t;
            }

            if (provider != null) {
                provider.close();
            }
        } catch (Exception e) {
            getter.onOAIDGetError(e);
        }

    }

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
