/*
 * Shows a dialog that asks the user to accept the user service agreement and privacy policy, and
 * stores whether the login policy was accepted. showAlert builds an HTML message and swaps its two
 * placeholder links for ClickSpans that carry the agreement URLs and the calling page name. The
 * accept or cancel choice goes back through a softly held callback. The agreement flag lives in
 * Config under one boolean key and defaults to false.
 */
package com.dallevex.magics.login.ui.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.commonui.ClickSpan;
import com.dallevex.magics.commonui.KiwiAlert;
import com.dallevex.magics.login.R;
import com.dallevex.magics.login.ui.widget.LoginAgreement;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DebugUtils;

import java.lang.ref.SoftReference;

public class UserLoginPrivacyHelper {

    private static final String KEY_LOGIN_POLICY_STATUS = "login_policy_status";

    public static void showAlert(final Activity activity, UserPrivacyDialogCallBack userPrivacyCallBack, String currentPage) {
        // A null activity shows nothing.
        if (activity == null) {
            return;
        }

        try {
            // The callback may be collected while the dialog is open, and then button clicks do
            // nothing.
            final SoftReference<UserPrivacyDialogCallBack> userPrivacyCallBackWR =
                    new SoftReference<>(userPrivacyCallBack);
            // The anchors have empty hrefs; they only mark the link ranges that are replaced
            // below.
            Spanned message = Html.fromHtml("阅读并同意<a href=\"\">《用户服务协议》</a>和" +
                    "<a href=\"\">《隐私政策》</a>方可继续完成登录");
            KiwiAlert alert = new KiwiAlert.Builder(activity)
                    .message(message)
                    .negative(R.string.cancel).positive(R.string.accept)
                    .onClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Buttons other than positive and negative leave the callback
                            // untouched.
                            if (userPrivacyCallBackWR.get() != null) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    userPrivacyCallBackWR.get().setAcceptUserSecret(true);
                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    userPrivacyCallBackWR.get().setAcceptUserSecret(false);
                                }
                            }
                        }
                    })
                    .create();

            TextView tvMessage = alert.getMessage();
            // Without a message view the alert is never shown.
            if (tvMessage == null) {
                return;
            }

            // A fully transparent highlight, so tapping a link shows no colored selection.
            tvMessage.setHighlightColor(Color.parseColor("#00ffffff"));
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = tvMessage.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable spanned = (Spannable) tvMessage.getText();
                // 查找出所有的超链接
                URLSpan[] urls = spanned.getSpans(0, end, URLSpan.class);
                // The copy keeps the same characters at the same offsets, so span positions read
                // from spanned still fit after clearSpans removes every span.
                SpannableStringBuilder normalSpan = new SpannableStringBuilder(text);
                // 移除所有超链接
                normalSpan.clearSpans();
                // Needs at least two links: the first gets the user license URL and the second the
                // privacy policy URL. With fewer links the text is shown without any links.
                if (urls.length >= 2) {
                    URLSpan urlSpan = urls[0];
                    normalSpan.setSpan(new ClickSpan(currentPage, LoginAgreement.USER_LICENSE_URL, "用户服务协议"), spanned.getSpanStart(urlSpan), spanned.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    urlSpan = urls[1];
                    normalSpan.setSpan(new ClickSpan(currentPage, LoginAgreement.PRIVACY_POLICY_URL, "隐私协议"), spanned.getSpanStart(urlSpan), spanned.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvMessage.setText(normalSpan);
            }
            alert.show();
        } catch (Exception e) {
            // Any exception skips the dialog and is handed to DebugUtils.crashIfDebug.
            DebugUtils.crashIfDebug("UserPrivacyHelper", e);
        }
    }

    public interface UserPrivacyDialogCallBack {
        void setAcceptUserSecret(boolean acceptUserSecret);
    }

    public static boolean hasUserAgreeLoginPolicy() {
        // False until setUserAgreeLoginPolicy has stored a value.
        return Config.getInstance(RuntimeInfo.getAppContext()).getBoolean(KEY_LOGIN_POLICY_STATUS, false);
    }

    public static boolean setUserAgreeLoginPolicy(boolean isAgree) {
        // Returns whatever Config's setBoolean reports.
        return Config.getInstance(RuntimeInfo.getAppContext()).setBoolean(KEY_LOGIN_POLICY_STATUS, isAgree);
    }
}
