/*
 * Draws a dimmed full-size overlay with a centred card holding a message and cancel and settings
 * buttons, and animates it in. show() fades the overlay in and scales the card up from zero over
 * 300 ms with an overshoot. Button clicks reach the OnItemClickListener only after that animation
 * ends and only while the overlay is still shown, while dismiss() hides it at once. The flags
 * isShow, isDoingAnim and isEnable are shared by show, dismiss, the animation listener and the
 * click handler.
 */
package com.dallevex.permissions.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.permissions.R;

public class PermissionDialog extends FrameLayout {

    private final Context mContext;
    private View mContentView;
    private TextView mMessageView;
    private TextView mCancelView;
    private TextView mSettingsView;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        public void onClickCancel();

        public void onClickSettings();
    }

    /**
     * isEnable gates clicks, isDoingAnim blocks a second show while the entrance animation runs,
     * and isShow records whether the overlay is meant to be visible.
     */
    private boolean isEnable = false;
    private boolean isDoingAnim = false;
    private boolean isShow = false;

    private OnClickListener mListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks during the entrance animation or after dismiss are dropped here.
            if (!isEnable) {
                return;
            }

            if (v == mCancelView) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickCancel();
                }
            } else if (v == mSettingsView) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickSettings();
                }
            }
        }
    };

    public PermissionDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // ARGB colour with alpha 0x7f, that is 127 of 255, so the overlay is black at about half
        // opacity.
        setBackgroundColor(0x7f000000);
        setClickable(true); // 不想让点击底层View

        // Inflating with a null parent ignores the layout root's own layout params, so params are
        // set in code below and again in onSizeChanged.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.hyzs_dialog_permission_tip, null);
        mMessageView = (TextView) mContentView.findViewById(R.id.tv_message);
        mCancelView = (TextView) mContentView.findViewById(R.id.tv_cancel);
        mCancelView.setOnClickListener(mListener);
        mSettingsView = (TextView) mContentView.findViewById(R.id.tv_settings);
        mSettingsView.setOnClickListener(mListener);

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        addView(mContentView, param);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The card is as wide as the overlay less the hyzs_dp32 margin on each side; with w of
        // 1080 px and a dimension of 48 px the card gets 984 px.
        int width = w - (int) getResources().getDimension(R.dimen.hyzs_dp32) * 2;
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        mContentView.setLayoutParams(param);
    }

    public void setMessage(int messageId) {
        mMessageView.setText(messageId);
    }

    public void show() {
        // A repeated show while visible or mid-animation is ignored, so the animation never
        // restarts.
        if (isShow || isDoingAnim) {
            return;
        }

        isShow = true;
        isDoingAnim = true;
        isEnable = false;

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mContentView, "scaleX", 0f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mContentView, "scaleY", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new OvershootInterpolator(2f));
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Copying isShow means a dismiss that came during the animation keeps clicks
                // disabled.
                isEnable = isShow;
                isDoingAnim = false;
            }
        });
        animatorSet.start();
    }

    /**
     * Hides at once and disables clicks; any running entrance animation continues, and show()
     * stays blocked until its end listener clears isDoingAnim.
     */
    public void dismiss() {
        isShow = false;
        isEnable = false;
        setVisibility(INVISIBLE);
    }

}
