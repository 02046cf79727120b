package com.dallevex.magics.homepage.feature.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job 8: the watch history by day from the server; deleting one selected entry, then all. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryNewActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void listsHistoryAndDeletesSelected() {
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) RuntimeEnvironment.getApplication()).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(login::isLogin);

        WatchHistoryNewActivity history = Robolectric.buildActivity(WatchHistoryNewActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.liveList);
        // two days, each a header and its entry, newest first
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);

        history.findViewById(R.id.manager).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.select).getVisibility() == View.VISIBLE);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select).performClick();
        history.findViewById(R.id.delete_history).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1001, MagicsServer.state.where("history", "lUid", 10001).get(0).get("lTaskId").getAsLong());

        history.findViewById(R.id.checkBox).performClick();
        history.findViewById(R.id.delete_history).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(MagicsServer.state.where("history", "lUid", 10001).isEmpty());
    }

    /** Runs the main looper until the condition holds, while the server's answers arrive. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } catch (NullPointerException e) {
                // the start's call into the live module, a part that is not built yet
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
