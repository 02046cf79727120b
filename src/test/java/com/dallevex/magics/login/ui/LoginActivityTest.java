/*
 * Robolectric tests of the login module: SMS and password sign-in through LoginActivity against
 * the in-process MagicsServer, sign-out from SettingActivity, and the sealing of the stored user
 * id by AesUtil. Each test goes through startApp first. It starts the application once per process
 * and fetches the ILoginModule that the tests query for login state, user id and user info.
 * Because the main looper is paused, the helpers idle it after each step. waitFor keeps idling and
 * polling for work that is answered off the main thread.
 */
package com.dallevex.magics.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magice.util.AesUtil;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.setting.SettingActivity;
import com.dallevex.magics.login.R;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.area.AreaCodeAdapter;
import com.dallevex.magics.login.area.AreaSelectActivity;
import com.dallevex.mtp.furion.core.hub.Kernel;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.dallevex.server.UdbHandler;
import com.duowan.Thor.GetUserInfoReq;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.UserServant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import de.greenrobot.event.EventBus;

/** Sign-in through LoginActivity and the sign-in stand-in, and sign-out from Settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The login service from ServiceCenter, fetched anew before each test; the tests read login
     * state and user info from it.
     */
    private ILoginModule mLogin;

    @Before
    public void startApp() {
        // Points the server at this test's application before anything can call it.
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        // the app starts once a process, and the tests share one: start it unless that was done
        if (!EventBus.getDefault().isRegistered(Kernel.INSTANCE)) {
            PrivacyUtils.setPirvacyAgreed();
            ((MagicsApplication) RuntimeEnvironment.getApplication()).onApplicationInit();
        }
        mLogin = ServiceCenter.getService(ILoginModule.class);
    }

    @Test
    public void smsLoginChecksNumberAndCode() throws Exception {
        LoginActivity activity = openLogin();
        // no one-key login without a SIM: the password page is shown; switch to the SMS page
        activity.findViewById(R.id.mobile_login).performClick();
        idle();
        View send = activity.findViewById(R.id.mBtnLogin);
        assertFalse("empty number", send.isEnabled());
        type(activity, R.id.mEtMobileNumber, "13900000009");
        activity.findViewById(R.id.tv_user_secret).performClick();
        send.performClick();
        waitFor(() -> activity.findViewById(R.id.mVerifyContainer).getVisibility() == View.VISIBLE);
        // Reads the code the server sent for this number, written with the 086 prefix in front of
        // the 11 digits.
        String code = UdbHandler.lastSmsCode("08613900000009");

        // Types a code that surely differs from the real one: 000000, or 111111 when 000000 is the
        // real code.
        type(activity, R.id.mEtVerify, code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误".contentEquals(((TextView) activity.findViewById(R.id.mTvErrorInfo)).getText()));
        assertFalse(mLogin.getLoginState().getValue().mIsLogin);
        assertFalse("the emptied code can't be sent", send.isEnabled());

        Thread.sleep(600); // DebouncingFilter drops a second submit within 500 ms
        type(activity, R.id.mEtVerify, code);
        // The activity finishing is the sign that the login went through.
        waitFor(activity::isFinishing);
        assertTrue(mLogin.getLoginState().getValue().isNewUser);
        // The new user's nick ends with the number's last four digits, 0009.
        assertEquals("用户0009", mLogin.getGetUserInfoRsp().getValue().sNick);
    }

    @Test
    public void passwordLoginAfterAgreeing() {
        LoginActivity activity = openLogin();
        // the area list's letter bar: a touch on J brings the first J country to the top
        activity.findViewById(R.id.mTvArea).performClick();
        AreaSelectActivity areas = Robolectric.buildActivity(AreaSelectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = areas.findViewById(R.id.area_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The list and the letter bar need a size before a touch on the bar can map to a letter.
        layOut(areas.findViewById(android.R.id.content));
        View bar = areas.findViewById(R.id.area_slidebar);
        // The bar splits its height into 27 equal slots, "+" then A to Z, so J is slot 10 and its
        // middle lies at 10.5 of 27. On a 540 pixel bar that is y = 210.
        float j = bar.getHeight() * 10.5f / 27; // "+", then A to Z
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, j, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, j, 0));
        // Lays out again so the scrolled list reports its new first visible row.
        layOut(areas.findViewById(android.R.id.content));
        int top = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("Japan", ((AreaCodeAdapter) list.getAdapter()).getPosItem(top).enName);
        // Closes the area page and returns to the login page without picking an area.
        areas.finish();
        type(activity, R.id.user_name, "13800000001");
        type(activity, R.id.password, "viewer123");
        activity.findViewById(R.id.mBtnLogin).performClick();
        // not agreed yet: the terms dialog comes first
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        activity.findViewById(R.id.mBtnLogin).performClick();
        waitFor(activity::isFinishing);
        assertEquals(10001, mLogin.getUserId().lUid);
        assertEquals("Viewer One", mLogin.getGetUserInfoRsp().getValue().sNick);
    }

    @Test
    public void logoutFromSettings() {
        // Signs in through the module with no UI, then waits until both the user info and that
        // account's uid are in place.
        mLogin.loginPassport("08613800000002", "anchor123");
        waitFor(() -> mLogin.getGetUserInfoRsp().getValue() != null && mLogin.getUserId().lUid == 20001);
        // Keeps the signed-in uid and token, so the old session can be tried after sign-out.
        UserId signedIn = new UserId();
        signedIn.lUid = mLogin.getUserId().lUid;
        signedIn.sToken = mLogin.getUserId().sToken;

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.dallevex.magics.homepage.R.id.logout).performClick();
        idle();
        assertFalse(mLogin.isLogin());
        assertNull(mLogin.getGetUserInfoRsp().getValue());
        // The server call with the old token throws NSException once the server has ended that
        // session; until then it returns, and the loop keeps polling.
        waitFor(() -> {
            try {
                NS.get(UserServant.class).getUserInfo(new GetUserInfoReq(signedIn)).execute();
                return false;
            } catch (NSException signedOut) {
                return true;
            }
        });
    }

    @Test
    public void storedUserIdSealedWithFreshNonce() throws Exception {
        String key = "0123456789abcdef";
        String json = "{\"lUid\":10001}";
        String sealed = AesUtil.encryptToBase64(json, key);
        // Sealing the same text twice gives different results, so each seal uses a new nonce.
        assertNotEquals(sealed, AesUtil.encryptToBase64(json, key));
        assertEquals(json, AesUtil.decryptFromBase64(sealed, key));
        // a value stored earlier, sealed under the key's first 16 bytes, still opens
        Cipher earlier = Cipher.getInstance("AES/GCM/NoPadding");
        // The earlier form is AES-GCM with a 128-bit tag and the key's own bytes as nonce;
        // decryptFromBase64 has to open that as well.
        earlier.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new GCMParameterSpec(128, key.getBytes()));
        assertEquals(json, AesUtil.decryptFromBase64(AesUtil.encodeBase64(earlier.doFinal(json.getBytes())), key));
    }

    /**
     * Asks the module to start login from a plain host activity, then builds LoginActivity from
     * the intent that host started, so it gets the extras the module set.
     */
    private LoginActivity openLogin() {
        Activity host = Robolectric.setupActivity(Activity.class);
        mLogin.toLogin(host);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    /**
     * Measures and places a view at exactly 1080 by 960 pixels, so its children get sizes and
     * positions that touch handling can use.
     */
    private static void layOut(View content) {
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 960);
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /**
     * Runs every task queued on the paused main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper, checks the condition, and
     * sleeps 20 ms. An interrupt becomes an AssertionError, and a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
