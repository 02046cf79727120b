package com.dallevex.magics.homepage.feature.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

/** Job 7: a keyword finds the channel and the task whose name holds it. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeSearchActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void findsChannelAndTaskByKeyword() {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(login::isLogin);

        SubscribeSearchActivity search = Robolectric.buildActivity(SubscribeSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.search_widget);
        keyword.setText("onboard");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.searchListView);
        waitFor(() -> list.getChildCount() > 1 && "Weekly training".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.search_channelTitle)).getText()));
        assertTrue("Onboarding".contentEquals(((TextView) list.getChildAt(1).findViewById(R.id.firstTitle)).getText()));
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
