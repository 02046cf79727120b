/*
 * Shows a dialog with a circular progress ring, a message and one button, and finds any existing
 * instance by a fixed tag. Callers get an instance with getInstance, call show, then push progress
 * with updateProgress. Values sent before the view exists are held in mInitProgress and
 * mInitMaxProgress and applied when onViewCreated builds the views. The button dismisses the
 * dialog and then tells ButtonClickCallback. A cancel by the user reaches OnDialogStateListener,
 * and setFailed hides the ring and shows an error text in its place.
 */
package com.dallevex.magics.live.fragment;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BaseDialogFragment;
import com.dallevex.live.R;
import com.dallevex.magics.live.widget.CircleProgressBar;
import com.dallevex.mtp.utils.ThreadUtils;

/**
 * 通用圈型进度条弹窗，可以设置文案及按钮文字。
 * 用户可以监听按钮点击事件
 */
public class CircleProgressDialogFragment extends BaseDialogFragment {
    /**
     * Serves as the fragment tag that getInstance looks up and show registers under, and also as
     * the log tag.
     */
    private static final String TAG = "CircleProgressDialogFragment";

    private CircleProgressBar mCircleProgressBar;
    private TextView mContent;
    private TextView mButton;

    private ButtonClickCallback mButtonClickCallback = null;
    private OnDialogStateListener mOnDialogStateListener = null;

    /**
     * Progress held until the bar exists. If updateProgress is not called before the view is made,
     * the ring starts at 0 of 100.
     */
    private int mInitProgress = 0;
    private int mInitMaxProgress = 100;

    private static final String KEY_CONTENT_TEXT = "content_text";
    private static final String KEY_BUTTON_TEXT = "button_text";
    private static final String KEY_IS_CANCELED = "is_canceled";

    /**
     * Returns the fragment already registered under TAG if there is one, unchanged, so the texts
     * and touch-outside flag given here apply only to a newly made instance. Keeping them in the
     * arguments bundle lets them survive recreation of the fragment.
     */
    public static CircleProgressDialogFragment getInstance(FragmentManager fm, String contentText, String buttonText, boolean isCanceledOnTouchOutside) {
        CircleProgressDialogFragment circleProgressDialogFragment = (CircleProgressDialogFragment) fm.findFragmentByTag(TAG);

        if(circleProgressDialogFragment == null) {
            circleProgressDialogFragment = new CircleProgressDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putString(KEY_CONTENT_TEXT, contentText);
            bundle.putString(KEY_BUTTON_TEXT, buttonText);
            bundle.putBoolean(KEY_IS_CANCELED, isCanceledOnTouchOutside);

            circleProgressDialogFragment.setArguments(bundle);
        }

        return circleProgressDialogFragment;
    }

    public void show(FragmentManager fm) {
        super.show(fm, TAG);
    }

    /**
     * Before onViewCreated the bar is null, so the values are stored and applied there. After that
     * they go straight to the bar, and invalidate forces a redraw. Example: updateProgress(30,
     * 100) before show makes the ring appear at 30 of 100.
     */
    public void updateProgress(int progress, int maxProgress) {
        if(mCircleProgressBar != null) {
            mCircleProgressBar.setProgress(progress);
            mCircleProgressBar.setMaxProgress(maxProgress);
            mCircleProgressBar.invalidate();
        } else {
            mInitProgress = progress;
            mInitMaxProgress = maxProgress;
        }
    }

    /**
     * 对于使用者来说，这里是留给调用者设置点击事件的地方
     * @param listener
     */
    public void setButtonClickCallback(ButtonClickCallback listener) {
        mButtonClickCallback = listener;
    }

    /**
     * 这里是留给调用者设置状态监听的地方，目前有onCancel事件
     * @param listener
     */
    public void setStateListener(OnDialogStateListener listener) {
        mOnDialogStateListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size comes from two dimension resources, read through the global application
        // context rather than the fragment's own.
        if (null != getDialog().getWindow()) {
            int width = ArkValue.gContext.getResources().getDimensionPixelOffset(R.dimen.dp270);
            int height = ArkValue.gContext.getResources().getDimensionPixelOffset(R.dimen.dp230);

            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_progress_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);

        String contentText = "";
        String buttonText = "";
        boolean isCanceledOnTouchOutside = false;
        // Without arguments the texts stay empty and touch-outside cancel stays off. A missing
        // string key yields null, which TextView shows as empty text.
        Bundle bundle = getArguments();
        if(bundle != null) {
            contentText = bundle.getString(KEY_CONTENT_TEXT);
            buttonText = bundle.getString(KEY_BUTTON_TEXT);
            isCanceledOnTouchOutside = bundle.getBoolean(KEY_IS_CANCELED, false);
        }

        if(getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        }

        mCircleProgressBar = (CircleProgressBar) findViewById(R.id.circle_progress_bar);
        mCircleProgressBar.setProgress(mInitProgress);
        mCircleProgressBar.setMaxProgress(mInitMaxProgress);

        mContent = (TextView) findViewById(R.id.content);
        mContent.setText(contentText);

        mButton = (TextView) findViewById(R.id.button);
        mButton.setText(buttonText);
        // Dismisses first and then calls back. With no callback set, the button only closes the
        // dialog.
        mButton.setOnClickListener(v -> {
            dismissSafely();
            if (null != mButtonClickCallback) {
                mButtonClickCallback.onClick();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * dismissAllowingStateLoss does not fail when the host's state is already saved. Any other
     * throwable is logged and swallowed, so callers can dismiss at any point.
     */
    public void dismissSafely() {
        try {
            dismissAllowingStateLoss();
        } catch (Throwable e) {
            L.warn(TAG, e.toString());
        }
    }

    /**
     * Does nothing unless the dialog is visible, so a failure reported after dismissal is dropped.
     * The view changes are posted to the main thread, which lets worker threads report a failure.
     * INVISIBLE keeps the ring's space in the layout.
     */
    public void setFailed(String failedText) {
        if (!isVisible()) {
            return;
        }

        final String finalFailedText = failedText;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCircleProgressBar.setVisibility(View.INVISIBLE);
                mContent.setText(finalFailedText);
            }
        });
    }

    /**
     * A dialog cancel happens on a back press or, if allowed, an outside touch. The button's
     * dismissSafely is not a cancel, so the listener hears only cancels by the user.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnDialogStateListener != null)
            mOnDialogStateListener.onCancel();
    }

    public interface ButtonClickCallback {
        /**
         * 为调用者提供按钮点击事件的处理
         */
        void onClick();
    }

    public interface OnDialogStateListener {
        /**
         * 为调用者提供监听onCancel事件的接口
         */
        void onCancel();
    }
}
