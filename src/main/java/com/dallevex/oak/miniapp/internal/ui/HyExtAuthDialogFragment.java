/*
 * A bottom-aligned, non-cancelable dialog that asks whether a mini app may read the user's account
 * information and reports the answer through AuthCallback. Callers obtain an instance with get(),
 * which reuses the fragment already registered under FRAGMENT_TAG, then set a callback and call
 * show(). SHOWING_CACHE is a static map shared by every instance, keyed by fragment manager. It
 * blocks a second show on the same manager until the view is destroyed or showing throws. The
 * fragment is retained across configuration changes, so its app info and callback outlive the
 * activity that showed it.
 */
package com.dallevex.oak.miniapp.internal.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HyExtAuthDialogFragment extends DialogFragment {

    private static final String TAG                = "HyExtAuthDialogFragment";
    /**
     * The tag the fragment is added under, and the one get() looks up to reuse an existing
     * instance.
     */
    private static final String FRAGMENT_TAG       = "HyExtAuthDialogFragment";

    /**
     * Keyed by FragmentManager.toString(). An entry means show() has already asked that manager to
     * show the dialog. It is set in show() and removed in onDestroyView() or when showing fails.
     */
    private static final Map<String, Boolean> SHOWING_CACHE = new HashMap<>(3);

    /**
     * Stored by show() even when the show is skipped; onViewCreated reads its ext name for the
     * hint text.
     */
    private MiniAppInfo mMiniAppInfo;

    /**
     * Cleared after either button runs it, so a callback that is set once serves at most one
     * choice.
     */
    private AuthCallback mAuthCallback = null;

    /**
     * Returns null for a null, destroyed or finishing activity. Otherwise it returns the fragment
     * already attached under FRAGMENT_TAG, or a new unattached one. This lock is on the class,
     * while show() locks the instance.
     */
    public static synchronized HyExtAuthDialogFragment get(Activity activity) {
        if (isActivityDestroy(activity)) {
            HyExtLogger.error(TAG, "try get when activity is destroyed or finishing");
            return null;
        }

        FragmentManager fragmentManager  = activity.getFragmentManager();
        HyExtAuthDialogFragment fragment = null;
        if (fragmentManager != null) {
            fragment = (HyExtAuthDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        }

        if (fragment == null) {
            fragment = new HyExtAuthDialogFragment();
        }
        return fragment;
    }

    public synchronized void show(Activity activity, MiniAppInfo miniAppInfo) {
        if (isActivityDestroy(activity)) {
            HyExtLogger.error(TAG, "try show when activity is destroyed or finishing");
            return;
        }
        mMiniAppInfo = miniAppInfo;

        FragmentManager fragmentManager = activity.getFragmentManager();
        // Showing needs all three: the fragment is not yet added, a manager exists, and no cache
        // entry exists for it. The entry is written before the show, so a repeated call made
        // before the dialog appears is turned away.
        if (!isAdded() && fragmentManager != null &&
            !SHOWING_CACHE.containsKey(fragmentManager.toString())) {
            // With cancel disabled, back presses and outside touches do not close the dialog,
            // leaving the two buttons as the user's way out.
            setCancelable(false);
            SHOWING_CACHE.put(fragmentManager.toString(), true);
            showSafely(fragmentManager, FRAGMENT_TAG);
        } else {
            HyExtLogger.debug(TAG, "try to show when already added");
        }
    }

    private static synchronized boolean isActivityDestroy(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public void setAuthCallback(AuthCallback authCallback) {
        mAuthCallback = authCallback;
    }

    /**
     * super.show commits a fragment transaction, which can throw, for example after the activity's
     * state has been saved. Dropping the cache entry on failure lets a later show() on this
     * manager try again.
     */
    private void showSafely(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            HyExtLogger.error(TAG, "%s", e);
            SHOWING_CACHE.remove(fragmentManager.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept through a rotation, so the app info and callback that show() was given stay.
        setRetainInstance(true);
        setStyle(STYLE_NORMAL, R.style.Widget_Dialog_OAKMiniApp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The dialog already exists here because DialogFragment creates it before asking for the
        // content view; its window is pinned to the bottom centre.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        // attachToRoot is false because DialogFragment installs the returned view as the dialog
        // content itself.
        return inflater.inflate(R.layout.fragment_hyext_auth, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        view.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, and the field is cleared afterwards, so a
                // second quick tap finds no callback to run.
                dismiss();
                if (mAuthCallback != null) {
                    mAuthCallback.onRefuse();
                    mAuthCallback = null;
                }
            }
        });

        view.findViewById(R.id.btn_consent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mAuthCallback != null) {
                    mAuthCallback.onConsent();
                    mAuthCallback = null;
                }
            }
        });

        String name = null;
        if (mMiniAppInfo != null) {
            name = mMiniAppInfo.getExtName();
        }
        HyExtLogger.info(TAG, "show auth dialog for %s", name);

        // When the app info or its name is missing, the hint shows the literal text null where the
        // name would be.
        String           hint = String.format(Locale.CHINA, "是否允许 %s 获取你的虎牙账号信息，包括：",
                                              name);
        final TextView tvHint = (TextView) view.findViewById(R.id.tv_ext_info);
        tvHint.setText(hint);
    }

    @Override
    public void onDestroyView() {
        // On a rotation the kept fragment closes its old dialog here, and that dialog's dismiss
        // message would otherwise remove the fragment once the new dialog is up.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();

        Activity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            if (fragmentManager != null) {
                // Removing this manager's entry lets a later show() display the dialog again.
                SHOWING_CACHE.remove(fragmentManager.toString());
            }
        }
    }

    @Override
    public synchronized void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Receives the user's choice after dismiss() has been called; for each callback that is set,
     * at most one of the two methods runs.
     */
    public interface AuthCallback {

        void onRefuse();

        void onConsent();
    }
}
