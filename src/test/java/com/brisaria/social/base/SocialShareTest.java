/*
 * Runs the share and login strategies of each social platform under Robolectric and records every
 * share callback as text in one list. Each case checks the outcome with no platform client
 * present: QQ fails at once, Weibo's SDK refuses, and YY login fails. Picture shares fail in the
 * background, and shares with no listener finish without throwing.
 */
package com.brisaria.social.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.dallevex.server.FilesHandler;
import com.dallevex.server.MagicsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialShareTest {
    /**
     * Synchronized because picture shares fail off the test thread while the test reads the list
     * in its polling loop.
     */
    private final List<String> answers = Collections.synchronizedList(new ArrayList<>());

    /**
     * Each callback appends the event and the share type, plus the error on failure; a failed QQ
     * share with RUNTIME_ERROE adds "failed QQ RUNTIME_ERROE".
     */
    private final OnShareListener shareListener = new OnShareListener() {
        @Override
        public void onStart(ShareParams shareParams) {
            answers.add("start " + shareParams.type);
        }

        @Override
        public void onSuccess(ShareParams shareParams) {
            answers.add("success " + shareParams.type);
        }

        @Override
        public void onCancel(ShareParams shareParams) {
            answers.add("cancel " + shareParams.type);
        }

        @Override
        public void onFailed(ShareParams shareParams, ShareErrorType shareErrorType) {
            answers.add("failed " + shareParams.type + " " + shareErrorType);
        }
    };

    @Test
    public void eachPlatformAnswers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The platform ids and callback url go into the static config before any strategy is
        // initialised or used.
        PlatformConfig.wxAppId = "wx-app";
        PlatformConfig.sinaAppId = "wb-app";
        PlatformConfig.sinaUrl = "https://share.example/callback";
        new WXSocialStrategy().init(activity);

        // WeChat: the served SDK finds no client, so the share is never sent.
        assertFalse(SocialSdkHelper.isWechatClientExist(activity));

        ShareParams qq = new ShareParams(ShareParams.Type.QQ);
        qq.url = "https://share.example/live";
        new QQSocialStrategy().share(activity, qq, shareListener);
        // The exact list means the QQ share must report start and then failure before share
        // returns, and nothing else.
        assertEquals("[start QQ, failed QQ RUNTIME_ERROE]", answers.toString());

        ShareParams weibo = new ShareParams(ShareParams.Type.Sina);
        weibo.contentType = ShareParams.ContentType.PIC;
        weibo.message = "live now";
        // Weibo: the served SDK (11.11.1) is registered anew by each share and finishes its set-up
        // in the background, so the share that follows at once is refused by the SDK itself.
        String weiboAnswer = null;
        // The refusal surfaces as a RuntimeException from share itself, so its message is captured
        // instead of a listener call.
        try {
            new WeiboSocialStrategy().share(activity, weibo, shareListener);
        } catch (RuntimeException e) {
            weiboAnswer = e.getMessage();
        }
        // Even a refused share leaves the helper's wbapi set and the start callback recorded.
        assertNotNull(SocialSdkHelper.wbapi);
        assertTrue(answers.contains("start Sina"));
        assertTrue(weiboAnswer, weiboAnswer.startsWith("please init sdk"));

        // A one-element array lets the anonymous listener store its result, since captured locals
        // must be effectively final.
        final String[] yy = new String[1];
        new YYSocialStrategy().login(activity, new OnLoginListener() {
            @Override
            public void onAuthSuccess(String token, String openid, String userId, String refresh, String expires) {
                yy[0] = "success";
            }

            @Override
            public void onAuthFail(LoginErrorType errorType, String errorMessage) {
                yy[0] = errorType + " " + errorMessage;
            }
        });
        // The login must report its failure before login returns, because yy[0] is read straight
        // after.
        assertTrue(yy[0], yy[0].startsWith("NORMAL_ERROE UIError:1001,app not installed"));

        // A picture that is not one (WeChat) or that is not there (Weibo) ends the share as failed.
        FilesHandler.put("share-note.png", "not a picture".getBytes());
        ShareParams wxPic = new ShareParams(ShareParams.Type.WeiXin);
        wxPic.contentType = ShareParams.ContentType.PIC;
        wxPic.imageUrl = MagicsServer.filesUrl() + "share-note.png";
        new WXSocialStrategy().share(activity, wxPic, shareListener);
        ShareParams weiboPic = new ShareParams(ShareParams.Type.Sina);
        weiboPic.contentType = ShareParams.ContentType.PIC;
        weiboPic.message = "live now";
        weiboPic.imageUrl = MagicsServer.filesUrl() + "missing.png";
        new WeiboSocialStrategy().share(activity, weiboPic, shareListener);
        // Waits up to 10000 ms in 50 ms sleeps, about 200 rounds, and leaves early once both
        // failures are recorded.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !(answers.contains("failed WeiXin RUNTIME_ERROE")
                && answers.contains("failed Sina RUNTIME_ERROE"))) {
            Thread.sleep(50);
        }
        assertTrue(answers.toString(), answers.contains("failed WeiXin RUNTIME_ERROE"));
        assertTrue(answers.toString(), answers.contains("failed Sina RUNTIME_ERROE"));

        // a refused or failed share ends quietly when there is no one to tell
        ShareParams video = new ShareParams(ShareParams.Type.Sina);
        video.contentType = ShareParams.ContentType.VIDEO;
        // With a null listener, the test passes as long as none of these three calls throws.
        new WeiboSocialStrategy().share(activity, video, null);
        new WXSocialStrategy().share(activity, new ShareParams(ShareParams.Type.Circle), null);
        new QQSocialStrategy().share(activity, new ShareParams(ShareParams.Type.QQ), null);
    }
}
