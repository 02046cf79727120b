/*
 * Opens the gesture panel on the streaming screen and clicks the row of the first list item. It
 * then waits for the hand-love gesture group to be downloaded and unzipped under a path tied to
 * the signed-in user id. Finally it checks that the beauty engine logged exactly one setAiGesture
 * call for that path and gesture key, and that the gesture AI module is on disk.
 */
package com.dallevex.live.gesturemagic;

import static com.dallevex.live.beauty.BeautyTestApp.engineLogs;
import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.aimodule.util.AiModuleFileUtils;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.gesture.api.IGestureService;
import com.dallevex.live.gesturemagic.model.GestureMagicConfig;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.sub.gesturemagic.R;

import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.magics.mint.activity.LiveStreamActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GestureMagicPanelTest {

    @After
    public void stop() {
        BeautyTestApp.stop();
    }

    @Test
    public void gestureListLoadsAndAnItemIsDownloadedUnzippedAndSelected() throws Exception {
        LiveStreamActivity activity = BeautyTestApp.streamingScreen();

        ServiceCenter.instance().getService(IGestureService.class).showGestureMagicPanel(activity, null);
        View[] magic = new View[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null) {
                    // Each poll measures and lays out the fragment's view at 1080x1920, because a
                    // RecyclerView creates its row views only during layout.
                    f.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    f.getView().layout(0, 0, 1080, 1920);
                    magic[0] = f.getView().findViewById(R.id.iv_magic);
                }
            }
            return magic[0] != null;
        });
        View item = magic[0];
        // Climbs from the icon to the RecyclerView's direct child, the row view that receives the
        // click.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();

        // The first item of the server's list ("比心", the hand-love gesture) is downloaded, unzipped and chosen.
        long uid = BaseApi.getUserId().lUid;
        // The path stays empty until the group has been downloaded and saved.
        waitFor(() -> !TextUtils.isEmpty(GestureMagicConfig.getGestureGroupPath(GestureMagicConfig.HBK_HAND_HAND_LOVE, uid)));
        File dir = new File(GestureMagicConfig.getGestureGroupPath(GestureMagicConfig.HBK_HAND_HAND_LOVE, uid));
        assertTrue(dir.getPath(), new File(dir, "config.json").exists());

        // The effect is set on the engine for that gesture, with the gesture model (the server's AI module
        // "TYPE_GESTURE") on disk.
        waitFor(() -> engineLogs("setAiGesture effectPath : " + dir.getPath() + ",isClear: false，gestureKey："
                + GestureMagicConfig.HBKHandGestures.HBK_HAND_HAND_LOVE) == 1);
        assertTrue(AiModuleFileUtils.checkAiModuleIsExist("TYPE_GESTURE"));
    }

}
