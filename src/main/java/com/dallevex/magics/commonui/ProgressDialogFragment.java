/*
 * Progress dialog that static helpers show and remove by a string tag. The tag is prefixed so that
 * lookups in the activity's support fragment manager find only these dialogs. showProgress stores
 * the content and cancel flags as fragment arguments; onCreate reads them back and onViewCreated
 * applies them to the text view and the dialog. A cancel listener is attached directly to the
 * instance, fired from onCancel and dropped in onDestroy. dismiss and isShowing find the dialog by
 * the same prefixed tag.
 */
package com.dallevex.magics.commonui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.magics.core.view.BaseDialogFragment;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;

public class ProgressDialogFragment extends BaseDialogFragment {
    private static final String TAG = "ProgressDialogFragment:";

    private static final String KEY_CONTENT = "key_content";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_CANCELED_ON_TOUCH_OUT_SIDE = "canceledOnTouchOutside";
    private String mContent;
    private OnDialogCancelListener mListener;
    private boolean mCancelable;
    private boolean mCanceledOnTouchOutside;

    /**
     * Shorthand that lets touches outside the dialog cancel it.
     */
    public static void showProgress(String tag, FragmentActivity activity, String content, boolean cancelable, OnDialogCancelListener listener) {
        showProgress(tag, activity, content, cancelable, true, listener);
    }

    public static void showProgress(String tag, FragmentActivity activity, String content, boolean cancelable, boolean canceledOnTouchOutside, OnDialogCancelListener listener) {
        // Example: tag "upload" becomes "ProgressDialogFragment:upload".
        String realTag = TAG + tag;
        ProgressDialogFragment progressFragment = (ProgressDialogFragment)activity.getSupportFragmentManager().findFragmentByTag(realTag);
        if (progressFragment == null) {
            progressFragment = new ProgressDialogFragment();
            Bundle args = new Bundle();
            args.putString(KEY_CONTENT, content);
            args.putBoolean(KEY_CANCELABLE, cancelable);
            args.putBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE, canceledOnTouchOutside);
            progressFragment.setArguments(args);
        }else {
            if (shouldExecuteFragmentActions(activity)) {
                progressFragment.dismiss();
            }
        }

        // The listener is a plain field, not an argument, so it is not restored if the fragment is
        // recreated from saved state.
        progressFragment.mListener = listener;
        if (shouldExecuteFragmentActions(activity)) {
            progressFragment.show(activity.getSupportFragmentManager(), realTag);
        }
    }

    public static void dismiss(String tag, FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            KLog.debug(TAG, "dismiss, tag:%s, manager is null", tag);
            return;
        }

        String realTag = TAG + tag;
        Fragment dialogFragment = fragmentManager.findFragmentByTag(realTag);
        if (dialogFragment == null) {
            KLog.debug(TAG, "dismiss, tag:%s is dismissed", tag);
            return;
        }

        // Queued transactions are applied first, so the dialog is looked up again below instead of
        // reusing the earlier result.
        executePendingTransactionsSafely(TAG, fragmentManager, null);

        ProgressDialogFragment progressDialogFragment =
            (ProgressDialogFragment)activity.getSupportFragmentManager().findFragmentByTag(realTag);
        if (progressDialogFragment != null) {
            // The state-loss variant keeps a dismiss after the activity has saved its state from
            // throwing.
            progressDialogFragment.dismissAllowingStateLoss();
        }else {
            KLog.error(TAG, "dismiss dialog failure, dialog is null : %b", (progressDialogFragment == null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate. A fragment without arguments keeps false for
        // both flags and has no text.
        Bundle arguments = getArguments();
        if (arguments != null) {
            setContent(arguments.getString(KEY_CONTENT));
            mCancelable = arguments.getBoolean(KEY_CANCELABLE);
            mCanceledOnTouchOutside = arguments.getBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE);
        }

        // The style has to be set before the dialog is built, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Widget_ProgressDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_progress_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(mCancelable);
        TextView tvContent = (TextView)findViewById(R.id.text_content);
        // Content that FP.empty accepts hides the text view; any other content is shown in it.
        if (FP.empty(mContent)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(mContent);
        }

        getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
    }

    public void setContent(String content) {
        mContent = content;
    }

    /**
     * Runs when the dialog is cancelled by a back press or an outside touch, as the flags allow,
     * not when dismiss is called.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }

    public static boolean isShowing(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        String realTag = TAG + tag;
        ProgressDialogFragment progressFragment = (ProgressDialogFragment)activity.getSupportFragmentManager().findFragmentByTag(realTag);
        // isVisible also requires the fragment to be added, not hidden, and its view attached and
        // visible.
        return progressFragment != null && progressFragment.isVisible();
    }
}
