package com.dallevex.magics.homepage.feature.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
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

/** Job 3: the subscribed channels from the server, and unsubscribing them in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void listsSubscribedChannelsAndUnsubscribesAllSelected() {
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) RuntimeEnvironment.getApplication()).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(login::isLogin);

        MagicHomeActivity home = Robolectric.buildActivity(MagicHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.liveList);
        waitFor(() -> list.getChildCount() > 0 && "Weekly training".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.channelTitle)).getText()));

        home.findViewById(R.id.textViewManager).performClick();
        waitFor(() -> home.findViewById(R.id.manageLayout).getVisibility() == View.VISIBLE);
        ((CheckBox) home.findViewById(R.id.checkBox)).setChecked(true);
        waitFor(() -> home.findViewById(R.id.cancelSubscribe).isEnabled());
        home.findViewById(R.id.cancelSubscribe).performClick();
        waitFor(() -> MagicsServer.state.where("subscriptions", "lUid", 10001).isEmpty());
        assertEquals(0, MagicsServer.state.where("subscriptions", "lUid", 10001).size());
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
