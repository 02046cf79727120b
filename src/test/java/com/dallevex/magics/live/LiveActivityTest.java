package com.dallevex.magics.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailActivity;
import com.dallevex.magics.live.state.LivePasswordView;
import com.dallevex.magics.live.state.LiveStateView;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Part 2: a signed-in viewer enters live rooms through the live module. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void joinsALiveRoomAndRefusesAWrongPassword() {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        // Robolectric hands bound services no component name unless told one
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, NewDownloadService.class), null);
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(login::isLogin);

        // the live room: joined, so no state view covers the player
        LiveActivity live = open(app, 101);
        LiveStateView state = live.findViewById(R.id.live_state_view);
        waitFor(() -> "Spring launch".contentEquals(((TextView) live.findViewById(R.id.tv_title)).getText()));
        waitFor(() -> state.getVisibility() == View.GONE);

        // the room with a password: a wrong one is refused and marked, the right one lets in
        LiveActivity locked = open(app, 104);
        LiveStateView lockedState = locked.findViewById(R.id.live_state_view);
        waitFor(() -> lockedState.getChildCount() == 1 && lockedState.getChildAt(0) instanceof LivePasswordView);
        LivePasswordView password = (LivePasswordView) lockedState.getChildAt(0);
        type(password, "000000");
        waitFor(() -> password.findViewById(R.id.tv_pw_error_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lockedState.getVisibility());
        type(password, "135790");
        waitFor(() -> lockedState.getVisibility() == View.GONE);
    }

    /** The room as a tap on the channel's task opens it, through the live module. */
    private static LiveActivity open(Context app, long channelId) {
        Intent intent = new Intent(app, ChannelDetailActivity.class)
                .putExtra("channel_id", channelId).putExtra("channel_name", "");
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(com.dallevex.magics.homepage.R.id.liveList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // the list sits in a refresh layout that gives it no height here: lay it out as a screen would
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LiveActivity.class, started).setup().get();
    }

    private static void type(LivePasswordView view, String digits) {
        int[] boxes = {R.id.layout_pw1, R.id.layout_pw2, R.id.layout_pw3, R.id.layout_pw4, R.id.layout_pw5, R.id.layout_pw6};
        for (int i = boxes.length - 1; i >= 0; i--) {
            findEdit(view.findViewById(boxes[i])).setText("");
        }
        for (int i = 0; i < boxes.length; i++) {
            TextView box = findEdit(view.findViewById(boxes[i]));
            box.setText(digits.substring(i, i + 1));
        }
    }

    private static TextView findEdit(View v) {
        if (v instanceof android.widget.EditText) {
            return (TextView) v;
        }
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = findEdit(g.getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, while the server's answers arrive. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
