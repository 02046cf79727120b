/*
 * Drives the anchor's live-task flow under Robolectric: two accounts sign in through ILoginModule,
 * the first is expected to get a PunishDialog instead of a started activity, and the second opens
 * MagicHomeActivity, creates tasks through CreateLiveDialog and follows them into the streaming
 * screen and the theme's channel list. Each check reads either the visible view tree or the task
 * and channel rows of MagicsServer.state. The steps depend on their order, since the home, its
 * root view and the first dialog are reused by later steps. The helpers task and find return null
 * when nothing matches, which lets waitFor poll them until a row or a shown text appears.
 */
package com.dallevex.magics.mint.activity;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dallevex.dynamicres.api.DynamicResInterceptor;
import com.dallevex.live.R;
import com.dallevex.magics.commonui.DataPickerDialog;
import com.dallevex.magics.commonui.PunishDialog;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.live.widget.CreateLiveDialog;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.data.LiveListBaseData;
import com.dallevex.magics.mint.data.LiveListChannelItem;
import com.dallevex.magics.mint.viewmode.LiveListChannelViewMode;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.LiveTaskInfo;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.util.List;

/**
 * A frozen account refused; the home's live task tab: the anchor's tasks, a new task, opening one, a new
 * task under a picked theme listed in that theme's task list.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTaskListFragmentTest {
    /**
     * Fetched in startApp, after LiveTestApp.startApp has run, and used for both sign-ins of the
     * test.
     */
    private ILoginModule login;

    @Before
    public void startApp() {
        // The camera and record-audio permissions are passed to startApp, since the flow ends in
        // the streaming screen.
        LiveTestApp.startApp(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        login = ServiceCenter.getService(ILoginModule.class);
    }

    @After
    public void stopKoin() {
        // Stops Koin's global context so each test begins without the previous test's Koin state.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void frozenAccountIsRefusedAnchorSeesCreatesAndOpensTasks() {
        // a frozen account is told so and doesn't go on air
        login.loginPassport("08613800000003", "anchor789");
        // Both conditions are polled: being logged in does not by itself mean the live-privilege
        // answer has arrived.
        waitFor(() -> login.isLogin() && login.getGetUserLivePrivRsp().getValue() != null);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LiveTaskInfo task = new LiveTaskInfo();
        task.iStatus = LiveRoomConstant.LIVE_TASK_NOTSTART;
        // A task in the not-started state is handed to toLiveStream from a bare Activity; the test
        // expects a PunishDialog and no started activity.
        ServiceCenter.getService(ILiveModule.class).toLiveStream(screen, task, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PunishDialog);
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // Logs the refused account out before the second account signs in.
        login.logout();

        login.loginPassport("08613800000002", "anchor123");
        // Also waits for isFreeze to be 0, so the account used from here on is not frozen.
        waitFor(() -> login.isLogin() && login.getGetUserLivePrivRsp().getValue() != null
                && login.getGetUserLivePrivRsp().getValue().isFreeze == 0);
        // The home is built only once the LiveCommonSdk module's dynamic resources report as
        // loaded.
        waitFor(() -> DynamicResInterceptor.IsModuleDynamicResLoadedSuccess("LiveCommonSdk"));
        MagicHomeActivity home = Robolectric.buildActivity(MagicHomeActivity.class).setup().get();
        CommonTabLayout tabs = home.findViewById(com.dallevex.magics.homepage.R.id.mainTabLayout);
        // Index 1 is the second tab; the click goes to the second child of the tab strip's first
        // child, which is that tab's view.
        assertEquals("直播任务", tabs.getTitleView(1).getText().toString());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        View root = home.getWindow().getDecorView();
        // find matches shown views only, so this waits until the existing "Onboarding" task is
        // visible in the list.
        waitFor(() -> find(root, "Onboarding") != null);

        // a new task, made in the create dialog, comes back from the server into the list; the dialog's default
        // start, the minute it opens in, is refused once the next minute has begun: it opens early in a minute
        waitFor(() -> LocalTime.now().getSecond() < 50);
        // The click is repeated on every poll until the latest dialog is a CreateLiveDialog, so a
        // click that opened nothing is retried.
        waitFor(() -> {
            root.findViewById(R.id.tv_create_live).performClick();
            return ShadowDialog.getLatestDialog() instanceof CreateLiveDialog;
        });
        // Kept as create so the second round can tell a newly opened dialog from this one.
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.et_title)).setText("Quarterly review");
        // a tap right after another is dropped until the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // The wait below passes once the new title is shown in the list, that is, once it has come
        // back from the server.
        create.findViewById(R.id.btn_create).performClick();
        waitFor(() -> find(root, "Quarterly review") != null);
        // A count of exactly one also fails if the create produced two server rows with the same
        // title.
        assertEquals(1, MagicsServer.state.where("tasks", "lPresenterUid", 20001).stream()
                .filter(t -> t.get("sTitle").getAsString().equals("Quarterly review")).count());

        // a task still to come opens into the streaming screen from its start label
        View row = find(root, "Onboarding");
        // Climbs from the title text up through its parents to the row's root view, where the
        // start label lives.
        while (row.getId() != R.id.live_root) {
            row = (View) row.getParent();
        }
        // Runs the main looper first, so the tap below does not follow the earlier tap unprocessed
        // and get dropped.
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewById(R.id.start_live).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the later read for 更多 sees only the
        // activity that tap starts.
        assertEquals(LiveStreamActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // a task made under the theme picked in the dialog goes to that channel, not the default one
        shadowOf(Looper.getMainLooper()).idle();
        // The same guard as before: the dialog's default start must not fall into a minute that
        // has already passed.
        waitFor(() -> LocalTime.now().getSecond() < 50);
        waitFor(() -> {
            root.findViewById(R.id.tv_create_live).performClick();
            // create stays the latest dialog until a new one shows, so the poll also requires a
            // different instance.
            return ShadowDialog.getLatestDialog() instanceof CreateLiveDialog && ShadowDialog.getLatestDialog() != create;
        });
        Dialog themed = ShadowDialog.getLatestDialog();
        ((EditText) themed.findViewById(R.id.et_title)).setText("Product demo");
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the theme picker, which appears as a DataPickerDialog fragment in the home's
        // fragment manager.
        themed.findViewById(R.id.theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_finish confirms the picker's current choice; the test then expects that choice to be
        // channel 101.
        home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DataPickerDialog)
                .findFirst().get().getView().findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        themed.findViewById(R.id.btn_create).performClick();
        waitFor(() -> task("Product demo") != null);
        // The themed task carries channel 101, while the first task, made without a theme, carries
        // the channel whose row has iDefault 1.
        assertEquals(101, task("Product demo").get("lChannelId").getAsLong());
        assertEquals(MagicsServer.state.find("channels", "iDefault", 1).get("lChannelId"),
                task("Quarterly review").get("lChannelId"));

        // the theme's task list (主题任务 → 更多) lists it
        CommonTabLayout listTabs = root.findViewById(R.id.tabLayout);
        ((ViewGroup) listTabs.getChildAt(0)).getChildAt(1).performClick();
        // The second tab of the list's own tabLayout is 主题任务; its 更多 link appears once the themes
        // have loaded.
        waitFor(() -> find(root, "更多") != null);
        find(root, "更多").performClick();
        // The intent started by 更多 carries the channel id under PARAM_CHANNEL; the read defaults
        // to 0 if it is absent.
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(101, more.getLongExtra(LiveListChannelActivity.PARAM_CHANNEL, 0));
        // The channel activity is built from that same intent, so it lists the tasks of channel
        // 101.
        View channel = Robolectric.buildActivity(LiveListChannelActivity.class, more).setup().get().getWindow().getDecorView();
        waitFor(() -> find(channel, "Product demo") != null);

        // a further page of themes goes after the themes shown
        JsonObject roadmap = new JsonObject();
        // An extra channel row, 900 for company 1, is added so a further page of themes has
        // something to return.
        roadmap.addProperty("iCompanyId", 1);
        roadmap.addProperty("lChannelId", 900);
        roadmap.addProperty("sChannelName", "Roadmap");
        MagicsServer.state.rows("channels").add(roadmap);
        // The finally block removes the row even if an assertion fails, so the shared channel rows
        // go back to how they were.
        try {
            LiveListChannelViewMode themes = new ViewModelProvider(home).get(LiveListChannelViewMode.class);
            // first is kept so the wait can detect a new list instance by identity, not by its
            // content.
            List<LiveListBaseData> first = themes.getLiveList().getValue();
            // Asks for page 2 of the themes.
            themes.loadMore(2);
            waitFor(() -> themes.getLiveList().getValue() != first);
            List<LiveListBaseData> shown = themes.getLiveList().getValue();
            // 101 staying first and 900 coming last shows the new page was appended after the
            // themes already shown.
            assertEquals(101, ((LiveListChannelItem) shown.get(0)).mChannelId);
            assertEquals(900, ((LiveListChannelItem) shown.get(shown.size() - 1)).mChannelId);
        } finally {
            MagicsServer.state.rows("channels").remove(roadmap);
        }
    }

    /** The anchor's task with the title on the server, or null. */
    private static JsonObject task(String title) {
        // Filters the rows of presenter 20001 by exact title and returns the first match, or null
        // if none.
        return MagicsServer.state.where("tasks", "lPresenterUid", 20001).stream()
                .filter(t -> t.get("sTitle").getAsString().equals(title)).findFirst().orElse(null);
    }

    /** The view showing the text, or null. */
    private static View find(View view, String text) {
        // A depth-first search that matches only a shown TextView whose text equals the string;
        // contentEquals compares any CharSequence, styled text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in index order, so the first match in that order wins.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither the view nor any descendant matches.
        return null;
    }
}
