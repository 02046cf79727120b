/*
 * Walks from the followed-anchors list to an anchor's profile, toggles the follow twice, and then
 * opens the viewer's own profile and its edit action. Each profile is built by the started helper
 * from the intent that the previous activity just started, so a click or a toProfile call has to
 * come right before each use of it. Follow changes are checked both in the action button's text
 * and in the follows rows MagicsServer.state holds for user 10001.
 */
package com.dallevex.magics.homepage.feature.profile;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.api.IHomeModule;
import com.dallevex.magics.homepage.feature.follow.FollowManagerActivity;
import com.dallevex.magics.homepage.feature.userinfo.UserInfoActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5, from the followed anchors: the anchor's info, relation and tasks; unsubscribing and subscribing; one's own profile opens editing. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void showsAnchorTogglesSubscriptionAndOpensOwnEditing() {
        Application app = signedInViewer();

        FollowManagerActivity follows = Robolectric.buildActivity(FollowManagerActivity.class).setup().get();
        RecyclerView anchors = follows.findViewById(R.id.liveList);
        // The avatar is waited for because the followed anchors are loaded after setup.
        waitFor(() -> anchors.getChildCount() > 0 && anchors.getChildAt(0).findViewById(R.id.anchor_avatar) != null);
        anchors.getChildAt(0).findViewById(R.id.anchor_avatar).performClick();
        ProfileActivity anchor = started(follows);
        TextView action = anchor.findViewById(R.id.action);
        RecyclerView tasks = anchor.findViewById(R.id.liveList);
        // The wait lasts until the name, the anchor's two tasks, and the unsubscribe label that
        // marks an anchor already followed are all shown.
        waitFor(() -> "Anchor One".contentEquals(((TextView) anchor.findViewById(R.id.anchorName)).getText())
                && tasks.getAdapter().getItemCount() == 2
                && anchor.getString(R.string.unsubscribe).contentEquals(action.getText()));

        // The first click turns the label into the follow label and removes the server row. The
        // second click restores both, with anchor 20001 followed again.
        action.performClick();
        waitFor(() -> anchor.getString(R.string.home_tab_follow).contentEquals(action.getText()));
        assertTrue(MagicsServer.state.where("follows", "lUid", 10001).isEmpty());
        action.performClick();
        waitFor(() -> anchor.getString(R.string.unsubscribe).contentEquals(action.getText()));
        assertEquals(20001, MagicsServer.state.where("follows", "lUid", 10001).get(0).get("lAnchorUid").getAsLong());

        // 10001 is the signed-in viewer's uid, the same one the follows query uses, so this opens
        // the viewer's own profile, whose action is edit profile.
        ServiceCenter.getService(IHomeModule.class).toProfile(anchor, 10001L);
        ProfileActivity own = started(anchor);
        TextView edit = own.findViewById(R.id.action);
        waitFor(() -> own.getString(R.string.edit_profile).contentEquals(edit.getText()));
        edit.performClick();
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call builds the activity most
     * recently started by from.
     */
    private static ProfileActivity started(Activity from) {
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
