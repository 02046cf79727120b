package com.dallevex.magics.homepage.feature.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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

/** Job 9: the Mine tab's header, not logged in and then with the nick from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void headerShowsLoginButtonThenServerNick() {
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) RuntimeEnvironment.getApplication()).onApplicationInit();
        MagicHomeActivity home = Robolectric.buildActivity(MagicHomeActivity.class).setup().get();
        // straight to "我的": a smooth scroll would build the live task page of the absent live module
        ((ViewPager2) home.findViewById(R.id.mainViewPager)).setCurrentItem(2, false);
        waitFor(() -> header(home) != null && header(home).findViewById(R.id.loginButton) != null);

        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(() -> {
            View name = header(home) == null ? null : header(home).findViewById(R.id.name);
            return name != null && "Viewer One".contentEquals(((TextView) name).getText());
        });
    }

    private static View header(MagicHomeActivity home) {
        RecyclerView list = home.findViewById(R.id.mineList);
        return list == null ? null : list.getChildAt(0);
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
