/*
 * On BeautyTestApp's streaming screen, fetches the live beauty list through IAiWidgetControl and
 * waits for the tag list, whose first tag must be 热门. It then opens the AI widget dialog and taps
 * 兔耳朵. It waits until the widget in use has id 101, its config.json exists in the widget's folder
 * and the engine log shows setAIWidget with its path. Finally, reset clears the widget in use and
 * a new clear line appears in the engine log. BeautyTestApp.stop runs after the test.
 */
package com.duowan.live.aiwidget.view;

import static com.dallevex.live.beauty.BeautyTestApp.engineLogs;
import static com.dallevex.live.beauty.BeautyTestApp.tap;
import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.service.ServiceCenter;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.R;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;

import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.magics.mint.activity.LiveStreamActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AIWidgetDialogFragmentTest {

    @After
    public void stop() {
        BeautyTestApp.stop();
    }

    @Test
    public void effectListComesFromTheServerAndAnEffectIsDownloadedAppliedAndCancelled() throws Exception {
        LiveStreamActivity activity = BeautyTestApp.streamingScreen();
        FragmentManager fm = activity.getSupportFragmentManager();

        IAiWidgetControl control = ServiceCenter.instance().getService(IAiWidgetControl.class);
        control.fetchLiveBeauty();
        // Waits past both null and empty, so the get(0) below finds an entry.
        waitFor(() -> AIWidgetContext.getInstance().getTagWidgetList() != null
                && !AIWidgetContext.getInstance().getTagWidgetList().isEmpty());
        assertEquals("热门", AIWidgetContext.getInstance().getTagWidgetList().get(0).tagName);

        control.showAIWidgetDialogFragment(fm);
        // Idling lets the show transaction run, so the fragment and its view exist before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        View panel = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof AIWidgetDialogFragment) {
                panel = f.getView();
            }
        }
        assertNotNull(panel);
        tap(panel, "兔耳朵");
        waitFor(() -> AIWidgetContext.getInstance().getUseAIWidget() != null
                && AIWidgetContext.getInstance().getUseAIWidget().id == 101);
        AiWidget used = control.getUsingAIWidget();
        assertEquals(101, used.id);
        assertTrue(new File(AIWidgetFileUtil.getAIWidgetFilePath(used), "config.json").exists());
        // The trailing comma pins the exact path within the log line.
        waitFor(() -> engineLogs("setAIWidget-> path:" + used.filePath + ",") > 0);

        String cleared = "switch to default common filter and makeup.";
        // Counted before the reset, so only a clear logged after the click ends the wait below.
        long clears = engineLogs(cleared);
        panel.findViewById(R.id.iv_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The widget in use is already null once the looper idles after the click.
        assertNull(control.getUsingAIWidget());
        waitFor(() -> engineLogs(cleared) > clears);
    }

}
