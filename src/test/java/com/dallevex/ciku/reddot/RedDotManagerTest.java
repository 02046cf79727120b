/*
 * Opens the beauty menu on the streaming screen, finds each entrance's red dot view by its label,
 * and checks the dots against the rows the test server holds under "redDots". The test waits for
 * each state and taps an entrance to consume its dot. It then removes and re-adds a server row,
 * calling update after each change, to see the dot become invalid and then show again.
 */
package com.dallevex.ciku.reddot;

import static com.dallevex.live.beauty.BeautyTestApp.find;
import static com.dallevex.live.beauty.BeautyTestApp.tap;
import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallevex.ciku.reddot.dao.RedDotData;
import com.dallevex.live.R;
import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.live.beauty.provider.view.BaseBeautifyMenuDialog;
import com.dallevex.live.beauty.provider.view.EntranceView;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The red dots the server configures show on the beauty menu's entrances until tapped. */
@RunWith(RobolectricTestRunner.class)
public class RedDotManagerTest {

    /**
     * Runs after each test, including a failed one, to stop the test app.
     */
    @After
    public void stop() {
        BeautyTestApp.stop();
    }

    @Test
    public void aRedDotFromTheServerShowsOnItsEntranceUntilItIsTapped() {
        // The anchor's sign-in has the live module fetch the red dots into the anchor's database.
        LiveStreamActivity stream = BeautyTestApp.streamingScreen();
        View menu = openMenu(stream);
        RedDotView beauty = dot(menu, "美颜");
        RedDotView effect = dot(menu, "AI特效");
        RedDotView gesture = dot(menu, "手势魔法");
        // The dots arrive asynchronously, so the test waits until two are shown and the gesture
        // entrance has data, which that entrance then keeps hidden.
        waitFor(() -> shown(beauty) && shown(effect) && gesture.getRedDotData() != null);
        assertEquals(RedDotData.TYPE_NEW, beauty.getRedDotData().getType());
        assertEquals(RedDotData.TYPE_DOT, effect.getRedDotData().getType());
        assertEquals(View.GONE, gesture.getVisibility());

        // Tapped, the dot is consumed: the menu opened again shows it no more, and the other still.
        tap(menu, "美颜");
        // After each reopening, the dots are looked up again through openMenu and dot, and the
        // checks use only the new references.
        menu = openMenu(stream);
        RedDotView beautyAgain = dot(menu, "美颜");
        RedDotView effectAgain = dot(menu, "AI特效");
        waitFor(() -> beautyAgain.getRedDotData() != null && shown(effectAgain));
        assertTrue(beautyAgain.getRedDotData().getConsume());
        assertEquals(View.GONE, beautyAgain.getVisibility());

        // The server takes the other dot off and, at a later sign-in, offers it again unchanged: it shows again.
        long uid = ServiceCenter.getService(ILoginModule.class).getUserId().lUid;
        // Index 1 of the server's rows is taken to be the effect entrance's dot. The row is kept
        // so that the same object can be put back.
        JsonElement effectRow = MagicsServer.state.rows("redDots").remove(1);
        RedDotManager.getInstance().update(uid);
        RedDotView effectOff = dot(openMenu(stream), "AI特效");
        // With its row gone, the update leaves the dot's data present but marked not valid.
        waitFor(() -> effectOff.getRedDotData() != null && !effectOff.getRedDotData().getValid());
        MagicsServer.state.rows("redDots").add(effectRow);
        RedDotManager.getInstance().update(uid);
        RedDotView effectBack = dot(openMenu(stream), "AI特效");
        waitFor(() -> shown(effectBack));
    }

    private static View openMenu(LiveStreamActivity stream) {
        stream.findViewById(R.id.iv_beauty_pre).performClick();
        // Idling the main looper lets the dialog fragment opened by the click attach before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : stream.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseBeautifyMenuDialog && f.getView() != null) {
                return f.getView();
            }
        }
        // No attached menu dialog with a view means the click opened nothing, which fails the
        // test.
        throw new AssertionError("no beauty menu");
    }

    private static RedDotView dot(View menu, String entrance) {
        View view = find(menu, entrance);
        // Walks up from the label's view to the EntranceView around it, whose point field is its
        // red dot.
        while (!(view instanceof EntranceView)) {
            view = (View) view.getParent();
        }
        return ((EntranceView) view).point;
    }

    /**
     * A dot counts as shown only if it has data and is VISIBLE; data alone is not enough, as the
     * hidden gesture dot shows.
     */
    private static boolean shown(RedDotView dot) {
        return dot.getRedDotData() != null && dot.getVisibility() == View.VISIBLE;
    }
}
