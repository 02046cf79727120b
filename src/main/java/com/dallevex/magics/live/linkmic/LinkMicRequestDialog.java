/*
 * Shows a dialog asking the user to accept or refuse a link-mic request, with the anchor's avatar
 * and name. initView chooses the text from two flags: isLinkMicApplyState picks the "application
 * passed" strings or the incoming "request" strings, and isVideoLink supplies the video or voice
 * word to either one. Refuse dismisses the dialog and notifies the callback. Accept only asks the
 * callback to check permissions and leaves the dialog open, so the caller must close it
 * afterwards.
 */
package com.dallevex.magics.live.linkmic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallevex.live.R;
import com.dallevex.magics.commonui.RoundImageView;

public class LinkMicRequestDialog extends Dialog {

    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.refuse)
    Button mBtnRefuse;
    @BindView(R.id.accept)
    Button mBtnAccept;

    String avatarUrl;
    String anchorName;
    boolean isVideoLink;
    int seatPos;
    boolean isLinkMicApplyState;
    LinkRequestCallback linkRequestCallback;

    public LinkMicRequestDialog(Context context, String avatarUrl, String anchorName,
            boolean isVideoLink, int seatPos, boolean isLinkMicApplyState, LinkRequestCallback linkRequestCallback) {
        super(context);
        this.avatarUrl = avatarUrl;
        this.anchorName = anchorName;
        this.isVideoLink = isVideoLink;
        this.seatPos = seatPos;
        this.isLinkMicApplyState = isLinkMicApplyState;
        this.linkRequestCallback = linkRequestCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_link_mic_request);
        initView();
        // The window fills the screen with a transparent background, so only the layout's own
        // content shows; setCancelable(false) stops back presses and outside taps from closing it,
        // leaving refuse or the caller to do so.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.windowAnimations = R.style.BottomDialog;
        getWindow().setAttributes(lp);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
    }

    private void initView() {
        // Must run before the fields below are read; binding a Dialog uses its window's decor
        // view, which holds the layout only after setContentView, so initView has to follow it.
        ButterKnife.bind(this);
        // A null or empty URL leaves the layout's own image; otherwise default_avatar shows until
        // Glide finishes loading.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(mIvAvatar).load(avatarUrl).placeholder(R.drawable.default_avatar).into(mIvAvatar);
        }
        if (!TextUtils.isEmpty(anchorName)) {
            mTvName.setText(anchorName);
        }
        // For example, isLinkMicApplyState true and isVideoLink false format
        // link_mic_application_passed with R.string.voice and use the apply-type button labels.
        if (isLinkMicApplyState) {
            mTvContent.setText(getContext().getString(R.string.link_mic_application_passed, getContext()
                    .getString(isVideoLink?R.string.video:R.string.voice)));
            mBtnRefuse.setText(getContext().getString(R.string.refuse_link_mic_apply_type));
            mBtnAccept.setText(getContext().getString(R.string.accept_link_mic_apply_type));
        } else {
            mTvContent.setText(getContext().getString(R.string.link_mic_request, getContext()
                    .getString(isVideoLink?R.string.video:R.string.voice)));
            mBtnRefuse.setText(getContext().getString(R.string.refuse_link_mic));
            mBtnAccept.setText(getContext().getString(R.string.accept_link_mic));
        }
    }

    @OnClick(R.id.refuse)
    public void refuse() {
        // The dialog is dismissed before the callback runs, unlike accept, which never dismisses
        // it.
        dismiss();
        if (linkRequestCallback != null) {
            linkRequestCallback.refuseLinkMicRequest();
        }
    }


    @OnClick(R.id.accept)
    public void accept() {
        if (linkRequestCallback != null) {
            linkRequestCallback.checkPermissionToAcceptLinkMicRequest();
        }
    }

    /**
     * Lets callers tell which of the two variants this dialog is showing.
     */
    public boolean isLinkMicApplyState() {
        return isLinkMicApplyState;
    }

    public interface LinkRequestCallback{
        void refuseLinkMicRequest();
        void checkPermissionToAcceptLinkMicRequest();
    }
}
