package com.dallevex.magics.homepage.feature.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.api.IHomeModule;
import com.dallevex.magics.homepage.feature.follow.FollowManagerActivity;
import com.dallevex.magics.homepage.feature.userinfo.UserInfoActivity;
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

/** Job 5, from the followed anchors: the anchor's info, relation and tasks; unsubscribing and subscribing; one's own profile opens editing. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void showsAnchorTogglesSubscriptionAndOpensOwnEditing() {
        Application app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(login::isLogin);

        FollowManagerActivity follows = Robolectric.buildActivity(FollowManagerActivity.class).setup().get();
        RecyclerView anchors = follows.findViewById(R.id.liveList);
        waitFor(() -> anchors.getChildCount() > 0 && anchors.getChildAt(0).findViewById(R.id.anchor_avatar) != null);
        anchors.getChildAt(0).findViewById(R.id.anchor_avatar).performClick();
        ProfileActivity anchor = started(follows);
        TextView action = anchor.findViewById(R.id.action);
        RecyclerView tasks = anchor.findViewById(R.id.liveList);
        waitFor(() -> "Anchor One".contentEquals(((TextView) anchor.findViewById(R.id.anchorName)).getText())
                && tasks.getAdapter().getItemCount() == 2
                && anchor.getString(R.string.unsubscribe).contentEquals(action.getText()));

        action.performClick();
        waitFor(() -> anchor.getString(R.string.home_tab_follow).contentEquals(action.getText()));
        assertTrue(MagicsServer.state.where("follows", "lUid", 10001).isEmpty());
        action.performClick();
        waitFor(() -> anchor.getString(R.string.unsubscribe).contentEquals(action.getText()));
        assertEquals(20001, MagicsServer.state.where("follows", "lUid", 10001).get(0).get("lAnchorUid").getAsLong());

        ServiceCenter.getService(IHomeModule.class).toProfile(anchor, 10001L);
        ProfileActivity own = started(anchor);
        TextView edit = own.findViewById(R.id.action);
        waitFor(() -> own.getString(R.string.edit_profile).contentEquals(edit.getText()));
        edit.performClick();
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }

    private static ProfileActivity started(Activity from) {
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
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
