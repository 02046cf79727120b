/*
 * Shows login extra info that looks like HTML as an alert with tappable links, and keeps a weak
 * handle on the latest alert so it can be dismissed. showLoginExtraInfo closes any earlier alert,
 * parses the HTML and installs one shared movement method. That method forwards most events to the
 * platform LinkMovementMethod singleton but handles taps itself, closing the alert before it
 * follows a link. Plain-text info produces no alert.
 */
package com.dallevex.magics.login.ui.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dallevex.magics.commonui.KiwiAlert;
import com.dallevex.magics.commonui.huyaweb.HuyaWebActivity;
import com.dallevex.magics.login.R;

import java.lang.ref.WeakReference;

public class LoginHelper {

    /**
     * One shared instance serves every alert; it keeps no per-alert state.
     */
    private static MovementMethod sMovementMethod = new KiwiLinkMovementMethod();

    /**
     * Forwards every callback except touch handling to LinkMovementMethod.getInstance().
     */
    private static class KiwiLinkMovementMethod extends LinkMovementMethod {


        @Override
        public void initialize(TextView widget, Spannable text) {
            LinkMovementMethod.getInstance().initialize(widget, text);
        }

        @Override
        public boolean onKeyDown(TextView widget, Spannable buffer, int keyCode, KeyEvent event) {
            return LinkMovementMethod.getInstance().onKeyDown(widget, buffer, keyCode, event);
        }

        @Override
        public boolean onKeyUp(TextView widget, Spannable buffer, int keyCode, KeyEvent event) {
            return LinkMovementMethod.getInstance().onKeyUp(widget, buffer, keyCode, event);
        }

        @Override
        public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
            return LinkMovementMethod.getInstance().onKeyOther(view, text, event);
        }

        @Override
        public void onTakeFocus(TextView widget, Spannable text, int direction) {
            LinkMovementMethod.getInstance().onTakeFocus(widget, text, direction);
        }

        @Override
        public boolean onTrackballEvent(TextView widget, Spannable buffer, MotionEvent event) {
            return LinkMovementMethod.getInstance().onTrackballEvent(widget, buffer, event);
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // For down and up events the touch point is turned into text coordinates by removing
            // padding and adding scroll, then mapped to a line and a character offset. For
            // example, x of 120 with 20 left padding and no scroll gives 100 along that line. A
            // down on a link selects the link's range and an up clicks it; both consume the event.
            // Touches off any link clear the selection. Other actions go straight to super.
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range returns the spans covering that offset; only the first is
                // used.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        doClick(widget, link[0]);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    return true;
                } else {
                    Selection.removeSelection(buffer);
                }
            }

            return super.onTouchEvent(widget, buffer, event);
        }

        /**
         * Closes the alert first. If the view's context is not an Activity and the span is a
         * URLSpan, the URL opens through HuyaWebActivity.launchWithParams; otherwise the span's
         * own onClick runs.
         */
        private void doClick(TextView textView, ClickableSpan clickableSpan) {
            dismissAlert();
            Context context = textView.getContext();
            if (!(context instanceof Activity) && clickableSpan instanceof URLSpan) {
                URLSpan urlSpan = (URLSpan) clickableSpan;
                Uri uri = Uri.parse(urlSpan.getURL());
                if (uri != null) {
                    HuyaWebActivity.launchWithParams(context, uri.toString());
                }
            } else {
                clickableSpan.onClick(textView);
            }
        }

        @Override
        public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
            return LinkMovementMethod.getInstance().onGenericMotionEvent(widget, text, event);
        }

        @Override
        public boolean canSelectArbitrarily() {
            return LinkMovementMethod.getInstance().canSelectArbitrarily();
        }
    }

    /**
     * A weak reference lets the alert and its context be collected even though this field is
     * static.
     */
    private static WeakReference<KiwiAlert> mAlert;

    /**
     * Does nothing when no alert was shown, it was collected, or it is no longer showing.
     */
    public static void dismissAlert() {
        if (mAlert != null) {
            KiwiAlert alert = mAlert.get();
            if (alert != null && alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    /**
     * Any earlier alert is closed even when the new info is not HTML and no alert follows; the new
     * alert has only a cancel button.
     */
    public static void showLoginExtraInfo(String extraInfo, Context context) {
        dismissAlert();
        if (LoginUdbUtil.isHtmlAlert(extraInfo)) {

            KiwiAlert.Builder builder = new KiwiAlert.Builder(context)
                    .negative(context.getResources().getString(R.string.cancel));

            builder.message(parseLoginMessage(extraInfo));

            builder.movementMethod(sMovementMethod);
            KiwiAlert alert = builder.show();
            mAlert = new WeakReference<>(alert);
        }
    }

    /**
     * Text matching the HTML pattern becomes styled spans, using the flags overload from API level
     * N upward and the older overload below it; other text is returned unchanged.
     */
    public static CharSequence parseLoginMessage(String extraInfo) {
        if (LoginUdbUtil.isHtmlAlert(extraInfo)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(extraInfo, Html.FROM_HTML_MODE_LEGACY);
            } else {
                return Html.fromHtml(extraInfo);
            }

        }
        return extraInfo;
    }
}
