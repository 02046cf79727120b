/*
 * Checks whether a module's dynamically delivered resources are loaded and, if not, starts an
 * async load through the dynamicres library, reporting the result through callbacks. Both the sync
 * check and the async load go by the tag's enum name. A null tag crashes debug builds and
 * otherwise yields false, or returns without ever calling back. goToLive loads the LiveCommonSdk
 * module either silently or, when given a Context, through gotoTarget, which shows a progress
 * dialog if the context is an Activity. In gotoTarget each call's dialog is shared by its cancel,
 * progress and result callbacks through a one-element array, while mLoadingFragment holds the most
 * recent dialog.
 */
package com.dallevex.magics.live.dynamicres;

import android.app.Activity;
import android.content.Context;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.api.DynamicResModuleTag;
import com.dallevex.api.IDynamicResInterceptor;
import com.dallevex.dynamicres.api.callback.InterceptorCallback;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;
import com.dallevex.dynamicres.impl.intercept.DynamicResHandlerHelper;
import com.dallevex.live.R;
import com.dallevex.magics.live.fragment.CircleProgressDialogFragment;
import com.dallevex.oak.componentkit.service.AbsXService;

public class DynamicResInterceptor extends AbsXService implements IDynamicResInterceptor {

    private final static String TAG = "DynamicResInterceptor";

    /**
     * 不传moduleTag 返回false
     *
     * @return true 已经加载成功，false 没有加载成功
     */
    @Override
    public boolean IsModuleDynamicResLoadedSuccess(DynamicResModuleTag moduleTag) {
        //不传moduleTag 返回false
        L.info(TAG, "onInterceptSync interceptModuleTag:%s", moduleTag);
        if (moduleTag == null) {
            ArkUtils.crashIfDebug("onInterceptSync error! interceptModuleTag == null");
            return false;
        }
        // The tag's enum name selects the handler, and its checkModuleIsLoad result is returned
        // unchanged.
        boolean isLoadSuccess = DynamicResHandlerHelper.getDynamicResHandlerByTag(moduleTag.name()).checkModuleIsLoad();
        if (isLoadSuccess) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onInterceptAsync(DynamicResModuleTag moduleTag, String s, final InterceptorCallback
            resultCallBack, InterceptorProgressCallback progressCallback) {
        L.info(TAG, "onInterceptAsync interceptModuleTag:%s", moduleTag);
        // With a null tag neither callback is invoked, so a caller waiting on the result gets
        // nothing.
        if (moduleTag == null) {
            ArkUtils.crashIfDebug("onInterceptAsync error! interceptModuleTag == null");
            return;
        }

        // When already loaded the callback runs synchronously with true and no load is started.
        if (com.dallevex.dynamicres.api.DynamicResInterceptor.IsModuleDynamicResLoadedSuccess(moduleTag.name())) {
            if (resultCallBack != null) {
                resultCallBack.onCallback(true);
            }
        } else {
            // The wrapper only forwards the result, so a null resultCallBack is tolerated.
            com.dallevex.dynamicres.api.DynamicResInterceptor.onInterceptAsync(moduleTag.name(), new com.dallevex.dynamicres.api.callback.InterceptorCallback() {
                @Override
                public void onCallback(boolean success) {
                    if (resultCallBack != null) {
                        resultCallBack.onCallback(success);
                    }
                }
            }, progressCallback);
        }
    }

    @Override
    public void onInterceptAsync(DynamicResModuleTag moduleTag, String s, InterceptorCallback callback) {
        // Same as the four-argument form with no progress reporting.
        onInterceptAsync(moduleTag, s, callback, null);
    }

    @Override
    public void goToLive(final com.dallevex.api.InterceptorCallback<Boolean> callback) {
        // When already loaded it reports true at once; otherwise it loads with a progress callback
        // that does nothing.
        if (IsModuleDynamicResLoadedSuccess(DynamicResModuleTag.LiveCommonSdk)) {
            if (callback != null) {
                callback.onCallback(true);
            }
        } else {
            onInterceptAsync(DynamicResModuleTag.LiveCommonSdk, "", new com.dallevex.dynamicres.api.callback.InterceptorCallback() {
                @Override
                public void onCallback(boolean success) {
                    L.info(TAG, "gotoTarget isSuccess:%s", success);
                    if (success) {
                        if (callback != null) {
                            callback.onCallback(true);
                        }
                    } else {
                        if (callback != null) {
                            callback.onCallback(false);
                        }
                        L.error(TAG, "gotoTarget error");
                    }
                }
            }, new com.dallevex.dynamicres.api.callback.InterceptorProgressCallback() {
                @Override
                public void onProgress(int i) {

                }
            });
        }
    }

    @Override
    public void goToLive(com.dallevex.api.InterceptorCallback<Boolean> callback, Context context) {
        // This variant shows a progress dialog while loading when the context is an Activity.
        gotoTarget(callback, context, DynamicResModuleTag.LiveCommonSdk);
    }

    /**
     * Cleared on cancel or result only if it still refers to that call's dialog, so an older call
     * finishing cannot clear a newer call's dialog.
     */
    private CircleProgressDialogFragment mLoadingFragment;

    /**
     * Shows a progress dialog while loading. Each call keeps its own dialog for the cancel and
     * result callbacks; the field holds the most recently shown one.
     */
    private void gotoTarget(final com.dallevex.api.InterceptorCallback<Boolean> toTargetCallback, Context context, DynamicResModuleTag moduleTag) {

        // When already loaded the callback gets true and no dialog is shown.
        if (IsModuleDynamicResLoadedSuccess(moduleTag)) {
            if (toTargetCallback != null) {
                toTargetCallback.onCallback(true);
            }
        } else {
            // One slot shared by this call's callbacks; null means the dialog was cancelled or the
            // load has finished.
            final CircleProgressDialogFragment[] loading = new CircleProgressDialogFragment[1];
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                mLoadingFragment = CircleProgressDialogFragment.getInstance(activity.getFragmentManager(),
                        context.getResources().getString(R.string.dynamicso_process_title),
                        context.getResources().getString(R.string.dynamicso_process_btn),
                        true);
                loading[0] = mLoadingFragment;
                mLoadingFragment.show(activity.getFragmentManager());
                if (mLoadingFragment != null) {
                    mLoadingFragment.setStateListener(new CircleProgressDialogFragment.OnDialogStateListener() {
                        @Override
                        public void onCancel() {
                            // After a cancel the load keeps running, but its result is not
                            // forwarded, because the result callback only acts while this call's
                            // dialog is still set.
                            if (mLoadingFragment == loading[0]) {
                                mLoadingFragment = null;
                            }
                            loading[0] = null;
                            L.info(TAG, "gotoTarget dialog onCancel");
                        }
                    });
                }
            } else {
                // A non-Activity context ends the call here: no load is started and
                // toTargetCallback is never called.
                L.error(TAG, "createLoadingDialogFragment return null");
                return;
            }

            onInterceptAsync(moduleTag, "", new com.dallevex.dynamicres.api.callback.InterceptorCallback() {
                @Override
                public void onCallback(boolean success) {
                    L.info(TAG, "gotoTarget isSuccess:%s", success);
                    // The dialog is dismissed before the result is forwarded, and clearing the
                    // slot makes any later progress calls for this load do nothing.
                    if (loading[0] != null) {
                        loading[0].dismissSafely();
                        if (mLoadingFragment == loading[0]) {
                            mLoadingFragment = null;
                        }
                        loading[0] = null;
                        if (success) {
                            if (toTargetCallback != null) {
                                toTargetCallback.onCallback(true);
                            }
                        } else {
                            if (toTargetCallback != null) {
                                toTargetCallback.onCallback(false);
                            }
                            L.error(TAG, "gotoTarget error");
                        }
                    }
                }
            }, new com.dallevex.dynamicres.api.callback.InterceptorProgressCallback() {
                @Override
                public void onProgress(int progress) {
                    if (loading[0] != null) {
                        // Progress is shown out of 100, so a value of 40 fills 40 of 100.
                        loading[0].updateProgress(progress, 100);
                    }
                }
            });
        }
    }
}
