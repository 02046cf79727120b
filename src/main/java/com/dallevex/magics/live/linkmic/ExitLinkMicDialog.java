/*
 * A full-screen confirmation dialog for leaving a voice or video link-mic session, which the user
 * cannot cancel. Confirming dismisses it and then passes the needFinishActivity flag given at
 * construction to the callback; the cancel button only dismisses it.
 */
package com.dallevex.magics.live.linkmic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.live.R;

public class ExitLinkMicDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;

    private boolean isVideoLink;
    private boolean needFinishActivity;
    private ExitLinkMicCallback exitLinkMicCallback;

    public interface ExitLinkMicCallback {

        void onExitLinkMic(boolean needFinishActivity);
    }

    /**
     * exitLinkMicCallback may be null, in which case confirm only closes the dialog.
     */
    public ExitLinkMicDialog(Context context, boolean isVideoLink, boolean needFinishActivity, ExitLinkMicCallback exitLinkMicCallback) {
        super(context);
        this.isVideoLink = isVideoLink;
        this.needFinishActivity = needFinishActivity;
        this.exitLinkMicCallback = exitLinkMicCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_exit_link_mic_dialog);

        // initView must run after setContentView, because binding looks up tv_content in the
        // window's view tree, which is empty before that.
        initView();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.windowAnimations = R.style.BottomDialog;
        getWindow().setAttributes(params);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // With cancelable off, neither the back key nor a touch outside closes the dialog, so only
        // the two buttons end it.
        setCancelable(false);
    }

    private void initView() {
        ButterKnife.bind(this);

        // The confirm text fills its placeholder with the video or voice label, chosen by
        // isVideoLink.
        mTvContent.setText(getContext().getString(R.string.exit_link_mic_confirm, getContext()
                .getString(isVideoLink ? R.string.video : R.string.voice)));
    }

    /**
     * This overrides Dialog.cancel, so the cancel button, and any other call to cancel, ends in a
     * plain dismiss.
     */
    @Override
    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // The dialog is dismissed before the callback runs, so whatever the callback does happens
        // with the dialog already closed.
        dismiss();
        if (null != exitLinkMicCallback) {
            exitLinkMicCallback.onExitLinkMic(needFinishActivity);
        }
    }

}
