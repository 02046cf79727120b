package com.duowan.live.beauty;

import static com.dallevex.live.beauty.BeautyTestApp.find;
import static com.dallevex.live.beauty.BeautyTestApp.tap;
import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.view.PointTextSeekBar;
import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.dallevex.server.MagicsServer;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer;
import com.duowan.live.beauty.style.BaseBeautyStyleContainer;
import com.duowan.live.helper.LbBeautyPanelHelper;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautySettingTest {

    @After
    public void stop() {
        BeautyTestApp.stop();
    }

    @Test
    public void faceFilterMakeupAndStyleAreKeptAndTheFaceChangeReachesTheServer() throws Exception {
        LiveStreamActivity activity = BeautyTestApp.streamingScreen();
        FragmentManager fm = activity.getSupportFragmentManager();
        IFaceService face = ServiceCenter.instance().getService(IFaceService.class);
        face.fetchLiveBeauty(LbBeautyPanelHelper.getBeautyPanelBean());
        waitFor(() -> BeautyFilterManager.getInstance().getLiveBeautyFilterConfigBeans() != null
                && !BeautyFilterManager.getInstance().getLiveBeautyFilterConfigBeans().isEmpty());

        face.showPortBeautyDialog(fm, true, false, true);
        shadowOf(Looper.getMainLooper()).idle();
        PortBeautySettingContainer panel = (PortBeautySettingContainer) PortBeautySettingDialogFragment.getInstance(fm).getView();
        assertNotNull(panel);

        tap(panel, "微调");
        tap(panel, "美白");
        panel.onProgress((PointTextSeekBar) panel.findViewById(R.id.sb_adjust_value), 60, true);
        assertEquals(60, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.WHITE));

        // The server's filter ("清新", id 701) is downloaded and becomes the last filter.
        tap(panel, "滤镜");
        tap(in(panel, BaseBeautyFilterOperatorContainer.class), "清新");
        waitFor(() -> ChannelBeautyConfig.getLastFilter(0) != null && "701".equals(ChannelBeautyConfig.getLastFilter(0).getId()));

        tap(panel, "美妆");
        String makeup = ChannelBeautyConfig.beautyMakeupType();
        tap(in(panel, BaseBeautyMakeupOperatorContainer.class), "甜美");
        assertNotEquals(makeup, ChannelBeautyConfig.beautyMakeupType());

        tap(panel, "一键美颜");
        tap(in(panel, BaseBeautyStyleContainer.class), "无");
        assertEquals("none_style_id", ChannelBeautyConfig.getLastBeautyStyleId());

        // Closing the panel uploads the changed face values to the user's saved parameters.
        PortBeautySettingDialogFragment.getInstance(fm).dismiss();
        long uid = BaseApi.getUserId().lUid;
        waitFor(() -> {
            synchronized (MagicsServer.state) {
                return MagicsServer.state.find("beautyCamParams", "lUid", uid) != null;
            }
        });
        JsonObject row = MagicsServer.state.find("beautyCamParams", "lUid", uid);
        assertEquals(60, new JSONObject(row.get("sValue").getAsString()).getInt("white"));
    }

    private static View in(View root, Class<?> type) {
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
