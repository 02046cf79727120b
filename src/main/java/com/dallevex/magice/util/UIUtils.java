/*
 * Holds small view helpers for the soft keyboard, a copy-to-clipboard button and a seconds-to-text
 * date format. The keyboard helpers do nothing for a null view.
 */
package com.dallevex.magice.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UIUtils {

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Hiding goes through the view's window token, so the view must be attached for the call
        // to reach a window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A click on the button copies the text to the clipboard and shows the toast. */
    public static void setCopyBtn(final Context context, View copyBtn, final String text, final String toast) {
        copyBtn.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // The clip is given a null label, and the toast shows only when a clipboard
                // service was found.
                cm.setPrimaryClip(ClipData.newPlainText(null, text));
                ToastUtil.showToast(toast);
            }
        });
    }

    /** A time in seconds as yyyy-MM-dd HH:mm. */
    public static String timeToDate(long seconds) {
        // Seconds are scaled to milliseconds and shown in the default time zone: 0 gives
        // "1970-01-01 00:00" where that zone is UTC. A new formatter is made on each call, so no
        // instance is shared.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
