/*
 * Builds a modal alert in code: a dimmed full-size frame with a centered white panel, 280dp wide,
 * holding a title, a message and a row of negative and positive buttons. The setters fill the
 * texts and hide any view whose text is empty. Button taps go to the OnButtonClickListener, while
 * back or a tap outside the panel goes through cancel(), which does nothing unless
 * setCancelable(true) was called.
 */
package com.dallevex.live.livefloating.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.live.one.util.SystemUI;

/**
 * An alert shown as an overlay window over other apps: title, message, and positive and negative
 * buttons; a button with no title is hidden. When cancelable, back or a tap outside cancels it.
 */
public class LiveAlertView extends FrameLayout {

    public interface OnButtonClickListener {
        void onPositiveButtonClick(View view);

        void onNegativeButtonClick(View view);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private final TextView mTitle;
    private final TextView mMessage;
    private final TextView mPositive;
    private final TextView mNegative;
    private final LinearLayout mPanel;
    private boolean mCancelable;
    private OnButtonClickListener mButtonListener;
    private OnCancelListener mCancelListener;

    public LiveAlertView(Context context) {
        super(context);
        // Half-transparent black fills the whole frame and dims what lies behind the panel.
        setBackgroundColor(0x80000000);
        // Lets the view take focus, so key events such as back reach dispatchKeyEvent.
        setFocusableInTouchMode(true);

        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        int padding = SystemUI.dpToPx(16);
        mPanel.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(SystemUI.dpToPx(8));
        mPanel.setBackground(bg);
        // A clickable panel consumes its own touches, so only touches outside it reach this
        // frame's onTouchEvent and count as cancel taps.
        mPanel.setClickable(true);
        addView(mPanel, new LayoutParams(SystemUI.dpToPx(280), LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTitle = text(context, 17, Color.BLACK);
        mMessage = text(context, 14, Color.DKGRAY);
        mPanel.addView(mTitle);
        mPanel.addView(mMessage);

        LinearLayout buttons = new LinearLayout(context);
        // The buttons are packed to the end with the negative one added first, so the positive
        // button sits at the far end.
        buttons.setGravity(Gravity.END);
        mNegative = text(context, 15, Color.GRAY);
        mPositive = text(context, 15, 0xFF1E88E5);
        buttons.addView(mNegative);
        buttons.addView(mPositive);
        mPanel.addView(buttons);

        // The listener is read at click time, so it can be set or replaced after construction;
        // with none set, a click does nothing.
        mPositive.setOnClickListener(v -> {
            if (mButtonListener != null) {
                mButtonListener.onPositiveButtonClick(v);
            }
        });
        mNegative.setOnClickListener(v -> {
            if (mButtonListener != null) {
                mButtonListener.onNegativeButtonClick(v);
            }
        });
    }

    private static TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        int padding = SystemUI.dpToPx(8);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setTitle(String title) {
        show(mTitle, title);
    }

    public void setMessage(String message) {
        show(mMessage, message);
    }

    public void setPositiveTitle(String title) {
        show(mPositive, title);
    }

    public void setNegativeTitle(String title) {
        show(mNegative, title);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // Null and empty text both hide the view with GONE, which also frees its space. For
        // example, setNegativeTitle("") leaves an alert with a single button.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mButtonListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        mCancelListener = listener;
    }

    /**
     * Returns whether the event was used: false when the alert is not cancelable, so callers pass
     * the event on. Cancelling only notifies the listener; nothing here removes the view.
     */
    private boolean cancel() {
        if (!mCancelable) {
            return false;
        }
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_UP of the back key cancels; its down and every other key go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && cancel()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && cancel()) {
            return true;
        }
        // Returning true in both paths claims each gesture from its down, which the frame needs
        // before it is sent the later up at all. Touches outside the panel are therefore not
        // passed on to other views.
        return true;
    }
}
