/*
 * Opens the home activity, jumps its pager to page index 2, and reads the first child of the mine
 * list as the header. The header must first show a login button. The test then logs in through the
 * login module from ServiceCenter and waits until the header shows the nick "Viewer One". The
 * header helper looks up the list on every call and returns null until the list exists, so the
 * waits can poll before the page is built.
 */
package com.dallevex.magics.homepage.feature.mine;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.startApp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the Mine tab's header, not logged in and then with the nick from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void headerShowsLoginButtonThenServerNick() {
        startApp();
        MagicHomeActivity home = Robolectric.buildActivity(MagicHomeActivity.class).setup().get();
        // straight to "我的": a smooth scroll would build the live task page of the absent live module
        ((ViewPager2) home.findViewById(R.id.mainViewPager)).setCurrentItem(2, false);
        waitFor(() -> header(home) != null && header(home).findViewById(R.id.loginButton) != null);

        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        // The account is looked up on MagicsServer by this phone number and password. The wait
        // below expects that account's nick.
        login.loginPassport("08613800000001", "viewer123");
        // The header is fetched again on each poll because logging in can rebind it into a new
        // view.
        waitFor(() -> {
            View name = header(home) == null ? null : header(home).findViewById(R.id.name);
            return name != null && "Viewer One".contentEquals(((TextView) name).getText());
        });
    }

    private static View header(MagicHomeActivity home) {
        RecyclerView list = home.findViewById(R.id.mineList);
        // getChildAt(0) is null while the list has no children, which the callers' null checks
        // cover.
        return list == null ? null : list.getChildAt(0);
    }
}
