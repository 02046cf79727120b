package com.dallevex.hybrid.react;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import java.util.Map;

/**
 * Opens a page from its link: the rn* query parameters name the bundle (see
 * HYRNAppBundleConfig.createWithUri); a link with no rnmodule that names a ".bundle" file is
 * served by a development server.
 */
public final class HYReactRouter {
    public static Fragment createFragmentWithUri(Uri uri, Bundle routerParams, Map<String, Object> extra, Map<String, Object> extParams) {
        if (uri == null) {
            return null;
        }
        String moduleName = ReactUriHelper.readString(uri, "rnmodule");
        String path = uri.getPath();
        HYRNBridge bridge = moduleName == null && path != null && path.endsWith(".bundle")
                ? HYRNBridgeManager.getInstance().bridgeWithDevUri(uri, extParams)
                : HYRNBridgeManager.getInstance().bridgeWithUri(uri, extParams);
        if (bridge == null) {
            return null;
        }
        bridge.setExtParams(extParams);
        bridge.setExtra(extra);
        return HYReactFragment.create(bridge, moduleName, ReactUriHelper.readString(uri, "rnentry"), routerParams);
    }
}
