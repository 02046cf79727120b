/*
 * Drives the portrait beauty panel on a Robolectric streaming screen and checks that each change
 * reaches both ChannelBeautyConfig and the beauty engine, seen through engine log counts or the
 * render wrapper's BeautyInfoProvider. The long test walks the fine-tune, filter, makeup and
 * one-key style tabs in that order, then dismisses the panel, waits for the saved row on
 * MagicsServer and rebuilds the activity to accept the saved whitening back. The short test checks
 * that initialising from the cache leaves the stored group type map as it was. engine reaches
 * private fields through field, and in narrows a tap to one container of the panel.
 */
package com.duowan.live.beauty;

import static com.dallevex.live.beauty.BeautyTestApp.engineLogs;
import static com.dallevex.live.beauty.BeautyTestApp.tap;
import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.proxy.BeautySreProxy;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.dallevex.magics.mint.manager.LivePresent;
import com.dallevex.mint.common.imagecollect.BeautyInfoProvider;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.server.MagicsServer;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer;
import com.duowan.live.beauty.style.BaseBeautyStyleContainer;
import com.duowan.live.helper.LbBeautyPanelHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BeautySettingTest {

    @After
    public void stop() {
        // Runs after every test, pass or fail, so the next test begins from BeautyTestApp's
        // stopped state.
        BeautyTestApp.stop();
    }

    @Test
    public void faceFilterMakeupAndStyleAreKeptAndSentToTheEngine() throws Exception {
        LiveStreamActivity activity = BeautyTestApp.streamingScreen();
        FragmentManager fm = activity.getSupportFragmentManager();
        IFaceService face = ServiceCenter.instance().getService(IFaceService.class);
        face.fetchLiveBeauty(LbBeautyPanelHelper.getBeautyPanelBean());
        // The filter tab later taps an entry by name, so the test waits until the filter config
        // list exists and is not empty.
        waitFor(() -> BeautyFilterManager.getInstance().getLiveBeautyFilterConfigBeans() != null
                && !BeautyFilterManager.getInstance().getLiveBeautyFilterConfigBeans().isEmpty());

        face.showPortBeautyDialog(fm, true, false, true);
        // Idling the main looper runs the pending fragment transaction; without it getView below
        // can still be null.
        shadowOf(Looper.getMainLooper()).idle();
        PortBeautySettingContainer panel = (PortBeautySettingContainer) PortBeautySettingDialogFragment.getInstance(fm).getView();
        assertNotNull(panel);

        tap(panel, "微调");
        tap(panel, "美白");
        // Passing true marks the change as coming from the user, the same as dragging the seek bar
        // to 60.
        panel.onProgress(panel.findViewById(R.id.sb_adjust_value), 60, true);
        assertEquals(60, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.WHITE));
        // The percent is sent to the engine as a fraction: 60 goes out as 0.60.
        waitFor(() -> engineLogs("setSingleBeautyValue, key=WHITE, value=0.60") > 0);
        assertNotEquals("", engine(activity).getWhite()); // the engine holds a whitening effect

        // The server's filter ("清新", id 701) is downloaded and becomes the last filter.
        tap(panel, "滤镜");
        // Searching only inside the filter container keeps the tap off any other view with the
        // same label.
        tap(in(panel, BaseBeautyFilterOperatorContainer.class), "清新");
        // getLastFilter(0) is checked for null first because it is empty until the download
        // finishes.
        waitFor(() -> ChannelBeautyConfig.getLastFilter(0) != null && "701".equals(ChannelBeautyConfig.getLastFilter(0).getId()));
        waitFor(() -> "701".equals(engine(activity).getFilterStyle()));

        tap(panel, "美妆");
        // The makeup type from before the tap is kept so the next assertion proves that the tap
        // changed it.
        String makeup = ChannelBeautyConfig.beautyMakeupType();
        tap(in(panel, BaseBeautyMakeupOperatorContainer.class), "甜美");
        assertNotEquals(makeup, ChannelBeautyConfig.beautyMakeupType());
        waitFor(() -> engineLogs("setBeautyMakeupEffect->setSingleBeautyMakeupValue the id is : beauty/tianmei") > 0);

        tap(panel, "一键美颜");
        tap(in(panel, BaseBeautyStyleContainer.class), "无");
        assertEquals("none_style_id", ChannelBeautyConfig.getLastBeautyStyleId());
        // Choosing the style "无" stores none_style_id and turns the engine's filter off.
        waitFor(() -> engineLogs("switchFilter, isOn=false") > 0);

        // Closing the panel uploads the changed face values to the user's saved parameters.
        PortBeautySettingDialogFragment.getInstance(fm).dismiss();
        long uid = BaseApi.getUserId().lUid;
        waitFor(() -> {
            // The row is read while holding the server state's lock, so it is never seen half
            // written.
            synchronized (MagicsServer.state) {
                JsonObject row = MagicsServer.state.find("beautyCamParams", "lUid", uid);
                // sValue is JSON text, and the closed panel must have stored white as 60.
                return row != null && row.get("sValue").getAsString().contains("\"white\":60");
            }
        });

        // The next start on a device that keeps the default whitening offers the saved values, and they come back.
        int defaultWhite = BeautyConfigManager.getInstance().defaultPercent(LiveBeautyKey.WHITE);
        // A default of 60 would make the restore below prove nothing.
        assertNotEquals(60, defaultWhite);
        ChannelBeautyConfig.setBeautyPercent(LiveBeautyKey.WHITE, defaultWhite);
        // Log lines for 0.60 already exist, so the later wait needs the count to grow past this
        // value rather than just be above zero.
        long sent = engineLogs("setSingleBeautyValue, key=WHITE, value=0.60");
        // A new activity built from the same intent counts as the next start.
        Robolectric.buildActivity(LiveStreamActivity.class, activity.getIntent()).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Accepting the dialog takes the saved values in place of the default.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.WHITE));
        waitFor(() -> engineLogs("setSingleBeautyValue, key=WHITE, value=0.60") > sent);
    }

    @Test
    public void aConfigFromTheCacheKeepsTheStoredGroupTypes() {
        LiveTestApp.signedInAnchor();
        ChannelBeautyConfig.setBeautyGroupTypeMap("{\"1\":2}");
        BeautyConfigManager.getInstance().initBeautyConfig(BeautySreProxy.getInstance().getBeautySreProxy(), 1, true);
        assertEquals("{\"1\":2}", ChannelBeautyConfig.getBeautyGroupTypeMap());
    }

    /** The beauty engine under the screen's stream; nothing hands it out, so it is read by reflection. */
    private static BeautyInfoProvider engine(LiveStreamActivity activity) {
        try {
            // Starts at the activity's presenter and follows its stream manager to the video
            // stream.
            Object o = ((LivePresent) field(activity, "mLivePresent")).getLiveStreamMgr().client().videoStream();
            // Each pass replaces o with the named field of the object before, so the names must
            // stay in this order.
            for (String name : new String[]{"mHandler", "mFilterManager", "mIRenderWrapper"}) {
                o = field(o, name);
            }
            return ((IBKRenderWrapper) o).getBeautyInfoProvider();
        } catch (ReflectiveOperationException e) {
            // The checked exception is wrapped so that engine can be called inside waitFor
            // lambdas.
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static View in(View root, Class<?> type) {
        // Depth-first and in child order: the root counts as a match, the first match found is
        // returned, and null comes back when none is found.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = in(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
