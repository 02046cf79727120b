/*
 * Shows the startup privacy consent dialog and passes the stored consent state through to
 * PrivacyUtils. showPrivacyAlert builds a non-cancelable alert whose HTML message holds two links
 * with empty targets. Before showing it, the method swaps those link spans for ClickSpans that
 * open the user agreement and privacy policy pages. Agreeing runs the caller's callback, and
 * rejecting terminates the process.
 */
package com.dallevex.magics.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.R;
import com.dallevex.magics.commonui.ClickSpan;
import com.dallevex.magics.commonui.KiwiAlert;
import com.dallevex.magics.login.ui.widget.LoginAgreement;
import com.dallevex.mtp.utils.DebugUtils;

public class StartupPrivacyUtil {
    static final String TAG = StartupPrivacyUtil.class.getName();

    private static final String KEY_HAS_USER_AGREE_POLICY = "key_has_user_agree_policy";

    public interface iClickCallBack {
        void onClickAgree();
    }

    /**
     * Returns without showing anything when the activity is null or the dialog has no message
     * view. Any exception while building or showing the dialog is handed to
     * DebugUtils.crashIfDebug instead of being thrown to the caller.
     */
    public static void showPrivacyAlert(final Activity activity,
            final iClickCallBack callBack, final String swfUrl) {
        if (activity == null) {
            return;
        }
        try {
            KiwiAlert kiwiAlert = new KiwiAlert.Builder(activity, 2)
                    .title("欢迎使用准心直播")
                    .message(Html.fromHtml("我们非常重视您的个人信息和隐私安全，使用业内先进的技术和管理措施保护您的信息。为了更好地保障您的个人权益，请您充分阅读并理解<a href=\"\">《用户协议》</a>和<a href=\"\">《隐私政策》</a>。如您同意，请点击“同意”开始接受我们的服务。<br>1.为保障网络账号安全，实现信息推送，我们会申请系统权限收集必要的设备信息、日志信息。同时，为方便您编辑头像、上传发布或缓存图片和直播视频等文件，我们会申请存储权限。\n" +
                            "<br>2.为实现账号注册、企业绑定、问题反馈等功能，我们会收集您的手机号码、企业名称、联系邮箱、反馈内容等必要的信息。 \n" +
                            "<br>3. 未经您同意，我们不会向第三方共享或对外提供你的个人信息。\n" +
                            "<br>4. 您可以访问、更正和删除个人信息，我们也为您提供账号注销、反馈方式。如您有任何相关问题，可以随时联系我们处理。感谢您的信任与支持。"))
                    .negative(R.string.reject)
                    .positive(R.string.accept)
                    .cancelable(false)
                    .onClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dia, int which) {
                            // A positive click runs the callback only if one was given, and a
                            // negative click ends the process; other button values are ignored.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                if (callBack != null) {
                                    callBack.onClickAgree();
                                }
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                exitApp();
                            }
                        }
                    })
                    .create();
            TextView textView = kiwiAlert.getMessage();
            if (textView == null) {
                return;
            }
            // Alpha is zero, so tapping a link shows no highlight behind it.
            textView.setHighlightColor(Color.parseColor("#00ffffff"));
            // Without LinkMovementMethod, taps on the click spans set below would not reach them.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = textView.getText();
            // When the text is not Spannable, no links are attached and the dialog is shown with
            // plain text.
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) textView.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // The copy keeps the characters, and clearSpans drops every span from it,
                // including the original URLSpans with empty targets. Positions are still read
                // from sp, which keeps the old spans.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();//should clear old spans
                // The first two URLSpans, in the order getSpans returns them, get the user
                // agreement and privacy policy targets. With fewer than two, the text is set with
                // no spans at all.
                if (urls.length >= 2) {
                    URLSpan url = urls[0];
                    ClickSpan clickableSpan = new ClickSpan(
                            swfUrl, LoginAgreement.USER_LICENSE_URL, "用户协议");
                    style.setSpan(clickableSpan, sp.getSpanStart(url),
                            sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    url = urls[1];
                    ClickSpan clickableSpan1 = new ClickSpan(
                            swfUrl, LoginAgreement.PRIVACY_POLICY_URL, "隐私政策");
                    style.setSpan(clickableSpan1, sp.getSpanStart(url),
                            sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(style);
            }
            kiwiAlert.show();
        } catch (Exception e) {
            DebugUtils.crashIfDebug(TAG, e);
        }
    }

    /**
     * Terminates the JVM with status 0, so rejecting the policy closes the whole app.
     */
    private static void exitApp() {
        System.exit(0);
    }

    /**
     * 判断是否需要显示
     */
    public static boolean isNeedShowPrivacyDlg() {
        return PrivacyUtils.isNeedShowPrivacyDlg();
    }

    /**
     * 设置已经同意隐私协议
     */
    public static void setPirvacyAgreed() {
        PrivacyUtils.setPirvacyAgreed();
    }
}
