/*
 * Dialogs are built through the nested Builder: its setters store values and return the builder
 * for chaining, create copies them onto a new alert, and show does the same and also displays it.
 */
package com.duowan.live.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message dialog with a title, a positive and a negative button. The click listener gets
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class LiveAlert extends AlertDialog {

    /**
     * Protected, so code outside the package and outside subclasses makes alerts through the
     * Builder.
     */
    protected LiveAlert(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositive;
        private CharSequence mNegative;
        /**
         * Defaults to true, so the back key dismisses the dialog unless cancelable(false) is
         * called.
         */
        private boolean mCancelable = true;
        private DialogInterface.OnClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Each resource-id overload resolves the string right away with the builder's context and
         * then delegates to its CharSequence setter.
         */
        public Builder title(int resId) {
            return title(mContext.getString(resId));
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder message(int resId) {
            return message(mContext.getString(resId));
        }

        public Builder message(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder positive(int resId) {
            return positive(mContext.getString(resId));
        }

        public Builder positive(CharSequence positive) {
            mPositive = positive;
            return this;
        }

        public Builder negative(int resId) {
            return negative(mContext.getString(resId));
        }

        public Builder negative(CharSequence negative) {
            mNegative = negative;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder onClickListener(DialogInterface.OnClickListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Each call builds a fresh dialog, so one builder can produce several alerts with the same
         * settings.
         */
        public LiveAlert create() {
            LiveAlert alert = new LiveAlert(mContext);
            alert.setTitle(mTitle);
            alert.setMessage(mMessage);
            alert.setCancelable(mCancelable);
            // A button is added only when its label was set: a builder given only a positive label
            // shows one button, and with neither label the dialog has no buttons.
            if (mPositive != null) {
                // Both buttons get the same listener; when none was set, a tap only dismisses the
                // dialog.
                alert.setButton(BUTTON_POSITIVE, mPositive, mListener);
            }
            if (mNegative != null) {
                alert.setButton(BUTTON_NEGATIVE, mNegative, mListener);
            }
            return alert;
        }

        /**
         * Returns the shown alert so that the caller can dismiss it later.
         */
        public LiveAlert show() {
            LiveAlert alert = create();
            alert.show();
            return alert;
        }
    }
}
