/*
 * Identifies a mini app for the cache library by its ext uuid and ext type, and gives each such
 * pair its own sandbox folder under the app's external files directory. Keys built from different
 * ExtMain or endpoint objects with the same uuid and type are equal and share a sandbox.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.GlobalKey;

import java.io.File;
import java.util.Objects;

public class ExtMainGlobalKey implements GlobalKey<ExtMain> {

    private static final String EXT_SANDBOX_DIR = "ext_sandbox";

    private final ExtMain mExtMain;
    private final ExtComEndpoint mExtComEndpoint;
    private final String mExtUuid;
    private final String mExtType;

    public static ExtMainGlobalKey create(final ExtMain extMain, final ExtComEndpoint extComEndpoint) {
        return new ExtMainGlobalKey(extMain, extComEndpoint);
    }

    private ExtMainGlobalKey(final ExtMain extMain, final ExtComEndpoint extComEndpoint) {
        mExtMain = extMain;
        mExtComEndpoint = extComEndpoint;

        // Reads both ids once, at creation; a null ExtMain or endpoint throws NullPointerException
        // here.
        mExtUuid = mExtMain.getExtUuid();
        mExtType = mExtComEndpoint.getExtType();
    }

    @Override
    public String getSandboxDirectory() {
        // Example: uuid "abc" and type "app_panel" give the path
        // external-files-dir/ext_sandbox/abc/app_panel.
        return new File(MiniAppProxy.getApplicationContext().getExternalFilesDir(null), EXT_SANDBOX_DIR + File.separator + mExtUuid + File.separator + mExtType).getAbsolutePath();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExtMainGlobalKey that = (ExtMainGlobalKey) o;
        return mExtUuid.equals(that.mExtUuid) &&
                mExtType.equals(that.mExtType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mExtUuid, mExtType);
    }
}
