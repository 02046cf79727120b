/*
 * Gives fragments view and resource lookups that keep working when the fragment has no view or no
 * host activity, and orientation reads go through the same resource fallback.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

public abstract class BaseFragment extends ParentFragment {

    public final <T extends View> T findViewById(int resId) {
        View root = getView();
        if (root != null) {
            return root.findViewById(resId);
        } else {
            return null;
        }
    }

    /**
     * Falls back to the application's resources while detached, because the fragment's own
     * getResources() throws when no context is attached.
     */
    public Resources getResourceSafely() {
        if (getActivity() != null) {
            return getResources();
        } else {
            return MiniAppProxy.getApplicationContext().getResources();
        }
    }

    protected int getOrientationSafely() {
        final Resources res = getResourceSafely();
        final Configuration configuration = res.getConfiguration();
        return (configuration != null) ? configuration.orientation : 0;
    }
}
