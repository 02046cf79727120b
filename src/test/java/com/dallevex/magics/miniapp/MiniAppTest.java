/*
 * Robolectric tests of the hybrid part. They cover the React Native and mini-app SDK wrappers
 * started through the Furion kernel, and a room's mini-app list fetched from the in-process
 * server. They also cover a bundle download with its md5 check, a mini app opened on its own React
 * engine sending a packet over the bridge, and the auth dialog surviving a rotation. The start
 * method runs before each test, with the one-time setup guarded by a static flag. roomMiniApps
 * turns the SDK's callback request into a blocking call. download waits on the EventBus for the
 * BundleDownloadEvent of its own config.
 */
package com.dallevex.magics.miniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.ui.view.HYReactRootView;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.ReactPackageHelper;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.magics.commonui.WebViewCommon;
import com.dallevex.magics.webview.WebViewModule;
import com.dallevex.mtp.furion.core.Parameters;
import com.dallevex.mtp.furion.core.hub.Kernel;
import com.dallevex.mtp.furion.core.hub.RootInitDone;
import com.dallevex.mtp.wrapper.hyrn.api.IHyRNWrapper;
import com.dallevex.mtp.wrapper.miniapp.api.IMiniAppSDKWrapper;
import com.dallevex.oak.miniapp.MiniAppCommonPackage;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.Singleton;
import com.dallevex.oak.miniapp.api.common.MiniAppStorage;
import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.inner.MiniAppInnerAdvance;
import com.dallevex.oak.miniapp.inner.MiniAppInnerPackage;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.dallevex.server.MagicsServer;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtComm.UserId;
import com.duowan.jce.wup.UniPacket;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** The hybrid SDKs start with the app; a room's mini apps come from the server, open on an engine, their bundles md5-checked;
 * the auth dialog still answers after the device turns. */
@RunWith(RobolectricTestRunner.class)
public class MiniAppTest {
    /**
     * Set once the SDK start has run in this process, so later tests skip it; the kernel check
     * below also covers a start done elsewhere.
     */
    private static boolean sStarted;

    /** What the start does for this part: MiniAppiniter, then the two Furion wrappers, then the web SDK. */
    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        // The web SDK is set up on every run, before the guard, so it holds even when the wrappers
        // were started earlier.
        WebViewModule.initQAKWebSdk(app);
        if (sStarted || Kernel.INSTANCE.isSDKInitDone(IHyRNWrapper.class)) {
            return;
        }
        sStarted = true;
        MiniAppiniter.getInstance().init(app);
        // The start order for the kernel, given as JSON under sequenceDependency: the HyRN wrapper
        // first, then the mini-app wrapper.
        String order = "{\"sequenceDependency\": [{\"wrapper\": \"com.dallevex.mtp.wrapper.hyrn.imp.HyRNWrapper\"},"
                + " {\"wrapper\": \"com.dallevex.mtp.wrapper.miniapp.imp.MiniAppSDKWrapper\"}]}";
        Kernel.INSTANCE.preSet(app, new ByteArrayInputStream(order.getBytes(StandardCharsets.UTF_8)),
                Arrays.asList(IHyRNWrapper.class, IMiniAppSDKWrapper.class));
        // A kernel already registered on the EventBus is running, so posting RootInitDone makes it
        // start the two newly preset wrappers; otherwise a full init runs.
        if (EventBus.getDefault().isRegistered(Kernel.INSTANCE)) {
            Kernel.INSTANCE.postMessage(new RootInitDone()); // the kernel already runs: start these two
        } else {
            Kernel.INSTANCE.init(new Parameters());
        }
        // Runs the init work the kernel posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hybridSdksStartWithTheApp() {
        assertTrue(Kernel.INSTANCE.isSDKInitDone(IHyRNWrapper.class));
        assertTrue(Kernel.INSTANCE.isSDKInitDone(IMiniAppSDKWrapper.class));
        // each SDK holds the host's settings: a mini app's engine gets the host's packages
        List<Class<?>> packages = new ArrayList<>();
        // Collects the classes of the packages a mini-app engine gets, to check that the host's
        // three packages are among them.
        for (ReactPackage reactPackage : ReactPackageHelper.getPackages(1, null)) {
            packages.add(reactPackage.getClass());
        }
        assertTrue(packages.containsAll(Arrays.asList(MiniAppCommonPackage.class, MiniAppZxCommonPackage.class, MiniAppInnerPackage.class)));
        assertEquals("zhunxin", MiniAppProxy.getHost().getHostId());
        assertEquals(WebViewCommon.class, OAKWebSdk.getWebViewClass(null));
    }

    /**
     * Fetches the mini apps of an anchor's room. The SDK's callback completes a future, and the
     * test thread blocks on it for up to 10 seconds; a server error is rethrown from get.
     */
    private static List<ExtMain> roomMiniApps(long anchorUid) throws Exception {
        GetProfileExtListReq req = new GetProfileExtListReq();
        req.uid = anchorUid;
        req.tId = new UserId();
        CompletableFuture<GetProfileExtListResp> answer = new CompletableFuture<>();
        NetService.getProfileExtList(req, new RequestCallback<GetProfileExtListReq, GetProfileExtListResp>() {
            @Override
            public void onResponse(GetProfileExtListReq request, GetProfileExtListResp resp) {
                answer.complete(resp);
            }

            @Override
            public void onError(GetProfileExtListReq request, Exception e) {
                answer.completeExceptionally(e);
            }
        });
        // By the time getProfileExtList returns, the request header already carries the host id
        // zhunxin.
        assertEquals("zhunxin", req.request.sHostId);
        return answer.get(10, TimeUnit.SECONDS).extMainList;
    }

    @Test
    public void roomMiniAppListComesFromServer() throws Exception {
        List<String> names = new ArrayList<>();
        for (ExtMain ext : roomMiniApps(20001)) {
            names.add(ext.extName);
        }
        // Anchor 20001 has two mini apps in this order; uid 10001 has none, so its list comes back
        // empty.
        assertEquals(Arrays.asList("Vote", "Lottery"), names);
        assertTrue(roomMiniApps(10001).isEmpty());
    }

    /**
     * EventBus subscriber that keeps only the download event for its own config. Configs are
     * compared by identity, since other downloads post the same event type.
     */
    public static class Downloads {
        final CompletableFuture<BundleDownloadEvent> event = new CompletableFuture<>();
        HYRNAppBundleConfig config;

        @Subscribe
        public void on(BundleDownloadEvent e) {
            if (e.config == config) {
                event.complete(e);
            }
        }
    }

    /**
     * Registers the subscriber before starting the download, so an event posted at once is not
     * missed. It unregisters in finally, also after a timeout.
     */
    private static BundleDownloadEvent download(HYRNAppBundleConfig config) throws Exception {
        Downloads downloads = new Downloads();
        downloads.config = config;
        EventBus.getDefault().register(downloads);
        HYRNBundleManager.getInstance().downloadBundleWithConfig(config);
        try {
            return downloads.event.get(10, TimeUnit.SECONDS);
        } finally {
            EventBus.getDefault().unregister(downloads);
        }
    }

    @Test
    public void bundleDownloadChecksMd5() throws Exception {
        ExtMain vote = roomMiniApps(20001).get(0);
        // Takes the bundle link of Vote's first endpoint; the config parsed from it carries the
        // expected md5 and, once downloaded, the file path.
        String link = new MiniAppInfo(vote, vote.extVersionDetail.extEndpoints.get(0)).getExtUrl();
        HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(Uri.parse(link));
        BundleDownloadEvent done = download(config);
        assertTrue(done.success);
        assertEquals(config.md5, ReactIoUtils.getMD5(new File(config.filePath)));

        // Swaps the md5 in the link for another, so the downloaded bytes can't match. The download
        // reports failure with code 2 and leaves filePath unset.
        HYRNAppBundleConfig forged = HYRNAppBundleConfig.createWithUri(Uri.parse(link.replace(config.md5, "0123456789abcdef0123456789abcdef")));
        BundleDownloadEvent refused = download(forged);
        assertFalse(refused.success);
        assertEquals(2, refused.code);
        assertNull(forged.filePath);
    }

    @Test
    public void miniAppOpensOnItsEngineAndReachesTheServer() throws Exception {
        ExtMain vote = roomMiniApps(20001).get(0);
        MiniAppInfo info = new MiniAppInfo(vote, vote.extVersionDetail.extEndpoints.get(0));
        AbsMiniAppPanelContainer panel = Singleton.getMiniApp().getMiniAppUI().createMiniAppPanel(info);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the panel at once, so its React root view can be found right after.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();

        HYReactRootView page = activity.findViewById(com.dallevex.hybrid.react.R.id.hy_react_root_view);
        // The engine is built later. This polls for up to 10 seconds, idling the main looper every
        // 20 ms, until the root view has a ReactInstanceManager.
        for (long end = System.currentTimeMillis() + 10000; page.getReactInstanceManager() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ext-vote", page.getJSModuleName());
        ReactContext engine = page.getReactInstanceManager().getCurrentReactContext();
        assertNotNull(engine.getNativeModule(MiniAppStorage.class));

        // the mini app sends its own request over the long link and gets the server's answer
        UniPacket request = new UniPacket();
        // A Wup packet for servant midExtCapabilityUI and function getStorageKey, with the request
        // under tReq; the bridge takes it Base64-encoded under unitPacket.
        request.setServantName("midExtCapabilityUI");
        request.setFuncName("getStorageKey");
        GetStorageKeyReq key = new GetStorageKeyReq();
        key.appId = "app-vote";
        key.extUuid = "ext-vote";
        key.pid = 20001;
        key.dataKey = "round";
        request.put("tReq", key);
        WritableMap call = Arguments.createMap();
        call.putString("unitPacket", Base64.encodeToString(request.encode(), Base64.DEFAULT));
        CompletableFuture<Object> answer = new CompletableFuture<>();
        // The Promise hands the answer to a future; a rejection fails the wait below with its code
        // and message.
        engine.getNativeModule(MiniAppInnerAdvance.class).sendWup(call, 10000, new Promise() {
            @Override
            public void resolve(Object value) {
                answer.complete(value);
            }

            @Override
            public void reject(String code, String message) {
                answer.completeExceptionally(new AssertionError(code + " " + message));
            }

            @Override
            public void reject(String code, String message, Throwable throwable) {
                answer.completeExceptionally(throwable);
            }
        });
        UniPacket reply = new UniPacket();
        // The answer is the reply packet as a Base64 string; its tRsp holds the stored value for
        // key round, here 3.
        reply.decode(Base64.decode((String) answer.get(10, TimeUnit.SECONDS), Base64.DEFAULT));
        assertEquals("3", reply.get("tRsp", new GetStorageKeyResp()).dataValue);

        // bytes that are no packet are refused, not thrown out of the bridge
        call.putString("unitPacket", "AAAA");
        CompletableFuture<String> refused = new CompletableFuture<>();
        engine.getNativeModule(MiniAppInnerAdvance.class).sendWup(call, 10000, new Promise() {
            @Override
            public void resolve(Object value) {
                refused.complete("resolved");
            }

            @Override
            public void reject(String code, String message) {
                refused.complete(code);
            }

            @Override
            public void reject(String code, String message, Throwable throwable) {
                refused.complete(code);
            }
        });
        // getNow only sees a code set before sendWup returned, so this also checks that the
        // refusal comes at once, with code -2.
        assertEquals("-2", refused.getNow(null));
    }

    @Test
    public void authDialogAnswersAfterTurning() throws Exception {
        ExtMain vote = roomMiniApps(20001).get(0);
        MiniAppInfo info = new MiniAppInfo(vote, vote.extVersionDetail.extEndpoints.get(0));
        // Keeps the controller, so the same screen can go through a configuration change.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        List<String> answers = new ArrayList<>();
        MiniAppProxy.getAuthUI().showAuthDialog(screen.get(), info, new IAuthUIDelegate.Callback() {
            @Override
            public void onAccept() {
                answers.add("accept");
            }

            @Override
            public void onRefuse() {
                answers.add("refuse");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // the device turns while the dialog waits for an answer
        RuntimeEnvironment.setQualifiers("+land");
        // Recreates the activity in landscape; the dialog is then looked up by its tag on the new
        // activity's fragment manager.
        screen.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.get().getFragmentManager().findFragmentByTag("HyExtAuthDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        TextView hint = dialog.getView().findViewById(com.dallevex.oak.miniapp.R.id.tv_ext_info);
        assertTrue(hint.getText().toString(), hint.getText().toString().contains("Vote"));
        dialog.getView().findViewById(com.dallevex.oak.miniapp.R.id.btn_consent).performClick();
        // The list holds a single accept, so the callback given before the turn still gets the
        // answer once, with no refusal.
        assertEquals("[accept]", answers.toString());
    }
}
