/*
 * Drives one cell of a row of single-character password fields, where every cell in the row shares
 * one list of holders and its own index in it. Each cell is a ViewGroup with the EditText as child
 * 0 and a background view as child 1. Focus is kept on the earliest empty cell of the gap before
 * it. Typing moves focus to the next empty cell, and delete on an empty cell clears the cell
 * before it. The callback hears every change, the moment all cells are filled, and the first
 * delete after that. The row shows a normal or an error state through text and background colors.
 */
package com.dallevex.magics.commonui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.IntDef;

import com.dallevex.magice.util.RuntimeInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class PasswordHolder {

    private static final long DEL_TIME_GAP = 100;
    /**
     * Static, so the delete throttle is shared by every holder, not kept per cell.
     */
    private static long mPreviousDelKeyTime = 0;
    public static final int PASSWORD_STATE_NORMAL = 0;
    public static final int PASSWORD_STATE_ERROR = 1;

    @IntDef({PASSWORD_STATE_NORMAL, PASSWORD_STATE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PasswordState{}


    /**
     * Read from the application context when the holder is built; the setters replace them, but
     * the new colors only show on the next setState or edit.
     */
    private int mNormalBgColor = RuntimeInfo.getAppContext().getResources().getColor(R.color.password_bg_normal);
    private int mErrorBgColor = RuntimeInfo.getAppContext().getResources().getColor(R.color.password_bg_error);
    private int mHasTextBgColor = RuntimeInfo.getAppContext().getResources().getColor(R.color.password_bg_hastext);

    public EditText editText;
    public View bgView;
    private ArrayList<PasswordHolder> mPasswordHolders;
    InputMethodManager mInputMethodManager;
    private IPasswordCallback mPasswordCallback;
    /**
     * Set when the joined text fills every cell; cleared, with onNotFillPassword, on the next
     * delete key-down.
     */
    boolean isFillPassword;

    private int mState;
    /**
     * Position of this holder in mPasswordHolders, used to find the cells before and after it.
     */
    private int index;

    public interface IPasswordCallback {
        void onPasswordChange();//密码变化

        void onFillPassword(String password); //密码填满

        void onNotFillPassword(); //密码不满
    }

    /**
     * The list is only read by the listeners, so it may still be filling while the holders are
     * built, as long as each index matches the holder's place in it.
     */
    public PasswordHolder(View view, final int index, ArrayList<PasswordHolder> passwordHolders, IPasswordCallback passwordCallback) {
        mPasswordHolders = passwordHolders;
        mPasswordCallback = passwordCallback;
        mInputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.index = index;

        ViewGroup viewGroup = (ViewGroup) view;
        editText = (EditText) viewGroup.getChildAt(0);
        bgView = viewGroup.getChildAt(1);

        // Tapping an empty cell after other empty cells sends focus back. With four cells, cell 0
        // filled and cells 1 and 2 empty, focusing cell 3 moves focus to cell 1 and forces the
        // keyboard open.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    PasswordHolder previousFocus = getPreviousNeedFocus();
                    if (previousFocus != null) {
                        previousFocus.editText.requestFocus();
                        mInputMethodManager.showSoftInput(previousFocus.editText, InputMethodManager.SHOW_FORCED);
                    }
                }

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called on every edit, including clears, before the fill check.
                mPasswordCallback.onPasswordChange();
                if (editText.getText().length() > 0) {
                    bgView.setBackgroundColor(mHasTextBgColor);
                    String password = getAllPassword();
                    // The joined length equals the cell count when each cell holds one character;
                    // with 4 cells, 4 characters.
                    if (password.length() == mPasswordHolders.size()) {
                        isFillPassword = true;
                        mPasswordCallback.onFillPassword(password);
                    }

                    // The first empty cell after this one, skipping filled ones; when none is
                    // left, focus stays here.
                    PasswordHolder nextNeedFocus = getNextNeedFocus();
                    if (nextNeedFocus != null) {
                        nextNeedFocus.editText.requestFocus();
                    }
                } else {

                    // Clearing a cell in the error state resets every cell to normal, and each
                    // cell repaints from its own text.
                    switch (mState) {
                        case PASSWORD_STATE_NORMAL:
                            bgView.setBackgroundColor(mNormalBgColor);
                            break;
                        case PASSWORD_STATE_ERROR:
                            for (PasswordHolder passwordHolder : mPasswordHolders) {
                                passwordHolder.setState(PASSWORD_STATE_NORMAL);
                            }
                            break;

                    }

                    PasswordHolder previousNeedFocus = getPreviousNeedFocus();
                    if (previousNeedFocus != null) {
                        previousNeedFocus.editText.requestFocus();
                    } else if (!editText.hasFocus()) {
                        editText.post(new Runnable() {
                            @Override
                            public void run() {
                                editText.requestFocus();
                            }
                        });
                    }

                }
            }
        });

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // A delete key-up is consumed without counting as a delete.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // This runs before the throttle, so even a throttled delete reports that the
                    // password is no longer full.
                    if (isFillPassword) {
                        isFillPassword = false;
                        mPasswordCallback.onNotFillPassword();
                    }

                    // Any delete key-down within DEL_TIME_GAP ms of the last accepted one is
                    // consumed. Delete key-ups are consumed above and never count as a delete.
                    if (System.currentTimeMillis() - mPreviousDelKeyTime <= DEL_TIME_GAP) {
                        return true;
                    } else {
                        mPreviousDelKeyTime = System.currentTimeMillis();
                    }
                }

                // Delete on an empty cell clears the cell before it. That cell's watcher then sees
                // an empty field, repaints, and takes focus back. The key is consumed, so in cell
                // 0 it does nothing.
                if (editText.hasFocus() && keyCode == KeyEvent.KEYCODE_DEL && editText.getText().length() == 0) {
                    if (index > 0) {
                        PasswordHolder previousPasswordHolder = mPasswordHolders.get(index - 1);
                        if (previousPasswordHolder.editText.getText().length() > 0) {
                            previousPasswordHolder.editText.setText("");
                        }
                    }
                    return true;
                }

                // Other keys, and delete on a cell that has text, go to the EditText's own
                // handling.
                return false;
            }
        });

        setState(PASSWORD_STATE_NORMAL);

    }

    /**
     * Null when this cell has text. Otherwise walks back through the unbroken run of empty cells
     * just before this one and returns the earliest of them, or null when the cell before is
     * filled or this is cell 0.
     */
    private PasswordHolder getPreviousNeedFocus() {
        if (editText.getText().length() > 0) {
            return null;
        }
        PasswordHolder previousPasswordHolder = null;
        for (int i = index - 1; i >= 0; i--) {
            PasswordHolder passwordHolder = mPasswordHolders.get(i);
            if (passwordHolder.editText.getText().length() == 0) {
                previousPasswordHolder = passwordHolder;
            } else {
                break;
            }
        }
        return previousPasswordHolder;
    }

    /**
     * The first empty cell after this one, or null.
     */
    private PasswordHolder getNextNeedFocus() {
        for (int i = index + 1; i < mPasswordHolders.size(); i++) {
            PasswordHolder passwordHolder = mPasswordHolders.get(i);
            if (passwordHolder.editText.getText().length() == 0) {
                return passwordHolder;
            }
        }
        return null;
    }


    /**
     * In the normal state the text uses mHasTextBgColor and the background depends on whether the
     * cell has text; the error state paints both in mErrorBgColor.
     */
    public void setState(@PasswordState int state){
        mState = state;
        switch (mState) {
            case PASSWORD_STATE_NORMAL:
                editText.setTextColor(mHasTextBgColor);
                if (editText.getText().length() > 0) {
                    bgView.setBackgroundColor(mHasTextBgColor);
                } else {
                    bgView.setBackgroundColor(mNormalBgColor);
                }
                break;
            case PASSWORD_STATE_ERROR:
                editText.setTextColor(mErrorBgColor);
                bgView.setBackgroundColor(mErrorBgColor);
                break;

        }
    }

    public void setNormalBgColor(int color) {
        mNormalBgColor = color;
    }

    public void setErrorBgColor(int color) {
        mErrorBgColor = color;
    }

    public void setHasTextBgColor(int color) {
        mHasTextBgColor = color;
    }

    /**
     * Returns the cell to the normal state, which repaints it with the current colors.
     */
    public void updateTextColor() {
        setState(PASSWORD_STATE_NORMAL);
    }

    /**
     * Joins every cell's text in list order; an empty cell adds nothing, so the length counts only
     * filled characters.
     */
    private String getAllPassword() {
        String password = "";
        for (PasswordHolder passwordHolder : mPasswordHolders) {
            password += passwordHolder.editText.getText();
        }
        return password;
    }

}
