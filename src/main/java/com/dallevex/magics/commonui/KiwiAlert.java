/*
 * Builds and shows a themed alert dialog with an optional title, message, up to three text buttons
 * and a custom content area, all taken from the layout that getLayoutId picks. The nested Builder
 * collects texts, emphasis flags, listeners and window options. Its create method picks the dialog
 * class from the type, constructs it (which inflates the layout and binds the views and click
 * handlers), then pushes each setting onto the views. All three buttons report to one shared
 * OnClickListener using the standard button constants, and each click also calls dismiss. The two
 * color fields are static and shared, so emphasize uses the colors loaded by the most recently
 * constructed dialog.
 */
package com.dallevex.magics.commonui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.rom.RomPreference;
import com.dallevex.mtp.logwrapper.KLog;

public class KiwiAlert extends Dialog {
    private static final String TAG = KiwiAlert.class.getSimpleName();

    /**
     * These views are bound once in initCommonView, from ids that any layout returned by
     * getLayoutId has to define.
     */
    private TextView mTitle;
    private TextView mMessage;
    private TextView mButtonNegative;
    private TextView mButtonNeutral;
    private TextView mButtonPositive;
    private FrameLayout mCustomView;

    /**
     * One listener is shared by all three buttons, and the which argument tells them apart. When
     * it is null, a click only dismisses.
     */
    private OnClickListener mListener;

    /**
     * Holds the context passed to the constructor, so dismiss can check whether it is a finishing
     * Activity and show can pass it to DialogHelper.
     */
    private Context mContext;

    /**
     * These colors are static and overwritten by every constructor call, so they hold the colors
     * resolved from the latest dialog's context, and emphasize reads them.
     */
    private static int EMPHASIZE_COLOR;
    private static int NORMAL_COLOR;

    protected KiwiAlert(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The order matters: the layout comes first so that findViewById in initCommonView finds the
     * views, and initListener needs those views to be non-null. Because getLayoutId and initView
     * are called from here, a subclass's overrides run before that subclass's own field
     * initializers and constructor body.
     */
    protected KiwiAlert(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.mContext = context;
        EMPHASIZE_COLOR = context.getResources().getColor(R.color.emphasize_color);
        NORMAL_COLOR = context.getResources().getColor(R.color.color_666666);
        setContentView(getLayoutId());
        initCommonView();
        initView();
        initListener();
    }

    @Override
    public void show() {
        DialogHelper.applySystemVisibility(this, mContext);
        // Any exception from the platform show is logged and swallowed, so callers never see it
        // and the dialog simply stays hidden.
        try {
            super.show();
        } catch (Exception e) {
            KLog.error(TAG, "show dialog error, msg = %s", e.getMessage());
        }
    }

    /**
     * Subclasses override this to supply another layout, which still needs every id looked up in
     * initCommonView, or initListener throws on a null view.
     */
    protected int getLayoutId() {
        return R.layout.kiwi_alert;
    }

    /**
     * This empty hook for subclasses runs after the common views are bound and before the click
     * listeners are attached.
     */
    protected void initView() {

    }

    private void initCommonView() {
        mTitle = findViewById(R.id.title);
        mMessage = findViewById(R.id.message);
        mButtonNegative = findViewById(R.id.button_negative);
        mButtonNeutral = findViewById(R.id.button_neutral);
        mButtonPositive = findViewById(R.id.button_positive);
        mCustomView = findViewById(R.id.custom_view);
    }

    private void initListener() {
        // The negative and neutral buttons notify the listener first and then dismiss.
        mButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(KiwiAlert.this, BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });
        mButtonNeutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(KiwiAlert.this, BUTTON_NEUTRAL);
                }
                dismiss();
            }
        });
        // The positive button does the reverse: it dismisses first, so its listener runs after
        // dismiss has already been requested.
        mButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.onClick(KiwiAlert.this, BUTTON_POSITIVE);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // When the owning Activity is already finishing, dismiss is skipped and only logged.
        // Otherwise any exception from the platform dismiss is caught and logged instead of
        // propagating.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            KLog.error(TAG, getContext() + " is finishing, can't dismiss");
        } else {
            try {
                super.dismiss();
            } catch (Exception e) {
                KLog.error(TAG, "exception when dismiss: %s", e);
            }
        }
    }

    public TextView getMessage() {
        return mMessage;
    }

    protected View getNegativeView() {
        return mButtonNegative;
    }

    protected View getNeutralView() {
        return mButtonNeutral;
    }

    protected View getPositiveView() {
        return mButtonPositive;
    }

    /**
     * A null view is ignored. True switches to the emphasis color with fake bold; false restores
     * the normal color and clears fake bold.
     */
    public static void emphasize(TextView view, boolean emphasize) {
        if (view == null) {
            return;
        }
        if (emphasize) {
            view.setTextColor(EMPHASIZE_COLOR);
            view.getPaint().setFakeBoldText(true);
        } else {
            view.setTextColor(NORMAL_COLOR);
            view.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * A null title hides the view, while any non-null text, even an empty one, shows it.
     * setMessage and the three button setters below follow the same rule.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    protected void setTitleViewVisibility(int visibility) {
        mTitle.setVisibility(visibility);
    }

    public void setMessage(CharSequence msg) {
        mMessage.setText(msg);
        mMessage.setVisibility(msg == null ? View.GONE : View.VISIBLE);
    }

    public void setNegative(CharSequence txt) {
        mButtonNegative.setText(txt);
        mButtonNegative.setVisibility(txt == null ? View.GONE : View.VISIBLE);
    }

    public void setNeutral(CharSequence txt) {
        mButtonNeutral.setText(txt);
        mButtonNeutral.setVisibility(txt == null ? View.GONE : View.VISIBLE);
    }

    public void setPositive(CharSequence txt) {
        mButtonPositive.setText(txt);
        mButtonPositive.setVisibility(txt == null ? View.GONE : View.VISIBLE);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * This replaces any earlier custom view, stretches the new one to fill the container and makes
     * the container visible. A view that already has a parent makes addView throw.
     */
    public void setCustomView(View view) {
        mCustomView.removeAllViews();
        mCustomView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCustomView.setVisibility(View.VISIBLE);
    }

    /**
     * Example: on SDK 19 to 22 this returns TYPE_TOAST; on 23 it also returns TYPE_TOAST unless
     * the ROM type matches the compared string, which gives TYPE_PHONE. SDK 24 and 25 match
     * neither inner branch and keep TYPE_PHONE, as does anything below 19, and 26 or higher
     * returns TYPE_APPLICATION_OVERLAY.
     */
    public static int getFloatingType() {
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                String currentRomType = RomPreference.getMobileRomType();
                if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.M) && ("xiaomi".equals(currentRomType))) {
                    type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        }
        return type;
    }

    public static class Builder {
        /**
         * LONG_MESSAGE is the type value that selects KiwiLongMessageAlert in create. The
         * orientation flags below double as type values, with 0 giving a plain KiwiAlert and 1
         * giving VerticalButtonDialog.
         */
        public static final int LONG_MESSAGE = 2;

        /**
         * flag of button orientation, set to horizontal
         */
        public static final int BUTTON_ORIENTATION_HORIZONTAL = 0;

        /**
         * flag of button orientation, set to vertical
         */
        public static final int BUTTON_ORIENTATION_VERTICAL = 1;

        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mNegative;
        private CharSequence mNeutral;
        private CharSequence mPositive;
        private MovementMethod mMovementMethod;

        /**
         * Both default to true, so unless told otherwise the dialog can be cancelled with back and
         * by touching outside it.
         */
        private boolean mCancelable = true;
        private boolean mTouchOutsideCancel = true;

        /**
         * Only the positive button is emphasized by default.
         */
        private boolean mEmphasizePositive = true;
        private boolean mEmphasizeNegative = false;
        private boolean mEmphasizeNeutral = false;

        private OnClickListener mListener;
        private OnDismissListener mDismissListener;
        private OnCancelListener mCancelListener;

        private View mCustomView;

        /**
         * create picks the dialog class from mType; 0, 1 and 2 are recognised, and any other value
         * falls back to a plain KiwiAlert.
         */
        private int mType;
        /**
         * When true, create gives the window the type from getFloatingType in place of the
         * non-Activity fallback.
         */
        private boolean mIsFloatingType;


        public Builder(@Nullable Context context, int type) {
            // A null context falls back to the application context, which is not an Activity, so
            // create will give the window TYPE_SYSTEM_ALERT unless floatingType was set.
            mContext = context == null ? RuntimeInfo.getAppContext() : context;
            this.mType = type;
        }

        public Builder(@NonNull Context context) {
            this(context, 0);
        }

        /**
         * The string-resource overloads resolve the text immediately through mContext, not when
         * the dialog is created.
         */
        public Builder title(@StringRes int titleId) {
            return title(mContext.getString(titleId));
        }

        public Builder title(CharSequence title) {
            mTitle = title;

            return this;
        }

        public Builder message(@StringRes int msgId) {
            return message(mContext.getString(msgId));
        }

        public Builder message(CharSequence msg) {
            mMessage = msg;

            return this;
        }

        public Builder negative(@StringRes int txtId) {
            return negative(txtId, false);
        }

        public Builder negative(@StringRes int txtId, boolean emphasize) {
            return negative(mContext.getString(txtId), emphasize);
        }

        public Builder movementMethod(MovementMethod  movementMethod){
            mMovementMethod = movementMethod;
            return this;
        }

        public Builder negative(CharSequence txt) {
            return negative(txt, false);
        }

        public Builder negative(CharSequence txt, boolean emphasize) {
            mNegative = txt;
            mEmphasizeNegative = emphasize;

            return this;
        }

        public Builder neutral(@StringRes int txtId) {
            return neutral(txtId, false);
        }

        public Builder neutral(@StringRes int txtId, boolean emphasize) {
            return neutral(mContext.getString(txtId), emphasize);
        }

        public Builder neutral(CharSequence txt) {
            return neutral(txt, false);
        }

        public Builder neutral(CharSequence txt, boolean emphasize) {
            mNeutral = txt;
            mEmphasizeNeutral = emphasize;

            return this;
        }

        /**
         * Unlike negative and neutral, the positive overloads without an emphasis flag default to
         * emphasized.
         */
        public Builder positive(@StringRes int txtId) {
            return positive(mContext.getString(txtId), true);
        }

        public Builder positive(@StringRes int txtId, boolean emphasize) {
            return positive(mContext.getString(txtId), emphasize);
        }

        public Builder positive(CharSequence txt) {
            return positive(txt, true);
        }

        public Builder positive(CharSequence txt, boolean emphasize) {
            mPositive = txt;
            mEmphasizePositive = emphasize;

            return this;
        }

        public Builder onClickListener(OnClickListener listener) {
            mListener = listener;

            return this;
        }

        public Builder onCancelListener(OnCancelListener listener) {
            mCancelListener = listener;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            mDismissListener = listener;
            return this;
        }

        public Builder customView(View customView) {
            mCustomView = customView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            mCancelable = cancelable;

            return this;
        }

        public Builder touchOutsideCancel(boolean touchOutsideCancel) {
            mTouchOutsideCancel = touchOutsideCancel;

            return this;
        }

        public Builder floatingType(boolean isFloatingType) {
            mIsFloatingType = isFloatingType;
            return this;
        }

        /**
         * create builds a fresh dialog on every call from the current Builder state, so one
         * Builder can produce several independent dialogs.
         */
        public KiwiAlert create() {
            KiwiAlert dialog;
            switch (mType) {
                case 0:
                    // Example: new Builder(ctx, LONG_MESSAGE) reaches case 2 and inflates the
                    // long-message layout through that subclass's getLayoutId.
                    dialog = new KiwiAlert(mContext, R.style.Theme_Dialog_Alert_Kiwi);
                    break;
                case 1:
                    dialog = new VerticalButtonDialog(mContext, R.style.Theme_Dialog_Alert_Kiwi);
                    break;
                case 2:
                    dialog = new KiwiLongMessageAlert(mContext, R.style.Theme_Dialog_Alert_Kiwi);
                    break;
                default://普通 title button
                    dialog = new KiwiAlert(mContext, R.style.Theme_Dialog_Alert_Kiwi);
                    break;
            }

            // A null text hides the matching view directly, and a non-null text goes through the
            // dialog's setter, which also makes the view visible.
            if (mTitle == null) {
                dialog.setTitleViewVisibility(View.GONE);
            } else {
                dialog.setTitle(mTitle);
            }

            if (mMessage == null) {
                dialog.getMessage().setVisibility(View.GONE);
            } else {
                dialog.setMessage(mMessage);
            }
            if (mNegative == null) {
                dialog.getNegativeView().setVisibility(View.GONE);
            } else {
                dialog.setNegative(mNegative);
            }
            if (mNeutral == null) {
                dialog.getNeutralView().setVisibility(View.GONE);
            } else {
                dialog.setNeutral(mNeutral);
            }
            if (mPositive == null) {
                dialog.getPositiveView().setVisibility(View.GONE);
            } else {
                dialog.setPositive(mPositive);
            }
            if (mMovementMethod != null) {
                dialog.getMessage().setMovementMethod(mMovementMethod);
            }

            // Being nested, the Builder can read the dialog's private button fields. Every button
            // is styled on each create, so a false flag sets the normal look explicitly.
            emphasize(dialog.mButtonPositive, mEmphasizePositive);
            emphasize(dialog.mButtonNegative, mEmphasizeNegative);
            emphasize(dialog.mButtonNeutral, mEmphasizeNeutral);

            dialog.setOnClickListener(mListener);

            dialog.setOnCancelListener(mCancelListener);
            dialog.setOnDismissListener(mDismissListener);

            // setCancelable runs last because the platform's setCanceledOnTouchOutside(true) also
            // turns cancelable on, and cancelable(false) must still win.
            dialog.setCanceledOnTouchOutside(mTouchOutsideCancel);
            dialog.setCancelable(mCancelable);

            if (mCustomView != null) {
                dialog.setCustomView(mCustomView);
            }

            if (dialog.getWindow() != null) {
                // A floating request takes precedence. Otherwise a non-Activity context, which
                // cannot supply an activity window, gets TYPE_SYSTEM_ALERT, and an Activity keeps
                // the default window type.
                if (mIsFloatingType) {
                    KLog.info(TAG, "isFloatingType");
                    dialog.getWindow().setType(getFloatingType());
                } else if (!(mContext instanceof Activity)) {
                    KLog.info(TAG, "is not activity");
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            } else {
                KLog.debug(TAG, "window is null");
            }

            return dialog;
        }

        /**
         * This applies the same configuration as create, but it builds a LoginPicCodeDialog
         * whatever mType is, and it leaves touch-outside cancel at the platform default.
         */
        public LoginPicCodeDialog createPicCodeDialog() {
            KiwiAlert dialog = new LoginPicCodeDialog(mContext, R.style.Theme_Dialog_Alert_Kiwi);
            if (mTitle == null) {
                dialog.setTitleViewVisibility(View.GONE);
            } else {
                dialog.setTitle(mTitle);
            }

            if (mMessage == null) {
                dialog.getMessage().setVisibility(View.GONE);
            } else {
                dialog.setMessage(mMessage);
            }
            if (mNegative == null) {
                dialog.getNegativeView().setVisibility(View.GONE);
            } else {
                dialog.setNegative(mNegative);
            }
            if (mNeutral == null) {
                dialog.getNeutralView().setVisibility(View.GONE);
            } else {
                dialog.setNeutral(mNeutral);
            }
            if (mPositive == null) {
                dialog.getPositiveView().setVisibility(View.GONE);
            } else {
                dialog.setPositive(mPositive);
            }
            if (mMovementMethod != null) {
                dialog.getMessage().setMovementMethod(mMovementMethod);
            }

            emphasize(dialog.mButtonPositive, mEmphasizePositive);
            emphasize(dialog.mButtonNegative, mEmphasizeNegative);
            emphasize(dialog.mButtonNeutral, mEmphasizeNeutral);

            dialog.setOnClickListener(mListener);

            dialog.setOnCancelListener(mCancelListener);
            dialog.setOnDismissListener(mDismissListener);

            dialog.setCancelable(mCancelable);

            if (mCustomView != null) {
                dialog.setCustomView(mCustomView);
            }

            if (dialog.getWindow() != null) {
                if (mIsFloatingType) {
                    KLog.info(TAG, "isFloatingType");
                    dialog.getWindow().setType(getFloatingType());
                } else if (!(mContext instanceof Activity)) {
                    KLog.info(TAG, "is not activity");
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            } else {
                KLog.debug(TAG, "window is null");
            }

            // The cast succeeds because the instance was constructed as a LoginPicCodeDialog
            // above.
            return (LoginPicCodeDialog) dialog;
        }

        /**
         * When the context is a finishing Activity, the dialog is built but returned unshown, so
         * callers still get a non-null dialog.
         */
        public KiwiAlert show() {
            KiwiAlert dialog = create();

            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                return dialog;
            }

            dialog.show();

            return dialog;
        }


    }

}
