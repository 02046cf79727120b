/*
 * Drives the home activity under Robolectric, with the app initialised before each test and Koin
 * stopped after it. It checks the tab bar and the first page, clicks a tab and checks that the
 * pager follows. It then posts an account-closed event and checks that the home starts the login
 * screen and that the login module reports signed out.
 */
package com.dallevex.magics.homepage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.feature.subscribe.SubscribeFragment;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.ui.LoginActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.HUYA.OnAccountClosedEvent;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the home's tabs, and a closed account: logout and login. */
@RunWith(RobolectricTestRunner.class)
public class MagicHomeActivityTest {

    @Before
    public void startApp() {
        // These two steps run before onApplicationInit, so the app's setup already sees the server
        // pointing and the consent flag in place.
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) RuntimeEnvironment.getApplication()).onApplicationInit();
    }

    @After
    public void stopKoin() {
        // Koin's global context outlives a single test in the same JVM. Stopping it lets the next
        // test's app init start Koin again instead of failing on an already started context.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void tabsSwitchPagesAndClosedAccountLeadsToLogin() {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // fragments exist when they are looked up below.
        MagicHomeActivity home = Robolectric.buildActivity(MagicHomeActivity.class).setup().get();
        CommonTabLayout tabs = home.findViewById(R.id.mainTabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("订阅", tabs.getTitleView(0).getText().toString());
        // Index 0 of the fragment manager's list holds the first page's fragment.
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof SubscribeFragment);

        // a tap on "我的" turns the pager to the third page (the looper is not run on: the live
        // module that the start calls 300 ms later is left out of this test)
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Index 2 is the third tab, because tab and pager indexes both count from zero.
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(2, ((ViewPager2) home.findViewById(R.id.mainViewPager)).getCurrentItem());

        // No looper step runs between the post and the checks below, so those checks see only what
        // the post itself did.
        EventBusManager.post(new OnAccountClosedEvent());
        // getNextStartedActivity takes the oldest intent the home started, and its component names
        // the class that was launched.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ServiceCenter.getService(ILoginModule.class).isLogin());
    }
}
