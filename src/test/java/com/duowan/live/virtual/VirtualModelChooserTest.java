/*
 * Robolectric tests that open the avatar chooser dialog on a bare host activity and drive it by
 * finding views, by text or by predicate, inside the dialog windows of that activity. Setup
 * initialises the application once per process, logs in, sets Ark's context and the image loader,
 * registers this instance for Ark signals, then opens the chooser and waits for the 日和 cell. The
 * switch-to-2D signal lands in mSwitched, which the first test polls for. Every wait drives the
 * main looper and sleeps briefly, failing after 20 seconds.
 */
package com.duowan.live.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.HUYA.dress.data.GetVirtualIdolSwitchableResourceRspLocalBean;
import com.dallevex.live.glide.GlideImageLoader;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageModule;
import com.dallevex.live.utils.image.ImageLoaderProxy;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.virtual.virtual2d.VirtualLiveProviderHelper;
import com.dallevex.magics.live.virtual.virtual2d.event.CL2DEvent;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.furion.core.hub.Kernel;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.FilesHandler;
import com.dallevex.server.MagicsServer;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.livevirtual.VirtualServiceImpl;
import com.duowan.live.virtual.dress.cache.VirtualDressEditCacheUtils;
import com.duowan.live.virtual.dress.cache.VirtualDressModelData;
import com.duowan.live.virtual.dress.server.VirtualDressServer;
import com.duowan.live.virtual.dress.ui.adapter.Virtual2DDressHairColorListAdapter;
import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressCategoryDetailViewModel;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.model.VirtualImageModelMine;
import com.duowan.live.virtual.view.VirtualImageMineAdapter;
import com.duowan.live.virtuallivebus.impl.R;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/**
 * The avatar panel as the streaming screen opens it: the model list from the server stand-in, a
 * chosen model downloaded (md5 checked) into the virtual cache and handed to the live screen
 * through the 2D capture bus, and a dress saved from the dress panel.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualModelChooserTest {

    /**
     * Host whose support fragment manager holds the chooser; dialogRoots searches only the dialogs
     * among its fragments, never its own window.
     */
    private FragmentActivity mActivity;
    /**
     * Written by the Ark slot and read by the polling waits, hence volatile; JUnit makes a new
     * instance per test, so it starts null each time.
     */
    private volatile CL2DEvent.SwitchToVirtual2DMode mSwitched;

    @Before
    public void openTheChooser() throws Exception {
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        // the app starts once a process, and the tests share one: start it unless that was done
        if (!EventBus.getDefault().isRegistered(Kernel.INSTANCE)) {
            // The EventBus registration of Kernel serves as the marker that init already ran, so
            // the privacy flag and init happen at most once per process.
            PrivacyUtils.setPirvacyAgreed();
            ((MagicsApplication) RuntimeEnvironment.getApplication()).onApplicationInit();
        }
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        if (!login.isLogin()) {
            // Logged in only when no session exists; waitFor then polls until the login completes
            // or 20 seconds pass.
            login.loginPassport("08613800000002", "anchor123");
            waitFor(login::isLogin);
        }
        // Ark's context is set by the live module's start, which waits for the streaming screen
        ArkValue.init(RuntimeEnvironment.getApplication());
        // and so is the image loader that shows the dress panel's icons
        ImageLoaderProxy.getInstance().setImageLoader(new GlideImageLoader());
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog at once.
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Registered before the dialog opens, so no switch signal is missed.
        ArkUtils.register(this);
        VirtualLiveProviderHelper.initProvider();
        VirtualServiceImpl.getInstance().showVirtualModelDialog(mActivity.getSupportFragmentManager(), false, false);
        // The 日和 cell appearing shows the model list has loaded and been bound.
        waitFor(() -> cell("日和") != null);
    }

    @After
    public void tearDown() {
        // Without this, the finished test instance would keep receiving signals meant for later
        // tests.
        ArkUtils.unregister(this);
    }

    @IASlot
    public void onSwitchToVirtual2D(CL2DEvent.SwitchToVirtual2DMode event) {
        mSwitched = event;
    }

    @Test
    public void aChosenModelIsDownloadedAndHandedToTheLiveScreen() throws Exception {
        assertNotNull("the dressable model is listed too", cell("小猫"));

        Thread.sleep(900);
        cell("日和").performClick();
        // All three are awaited because the signal, the living flag and the last-selected model
        // need not arrive together.
        waitFor(() -> mSwitched != null && VirtualModelManager.getInstance().is2DVirtualModelLiving()
                && "Hiyori".equals(selectedName()));

        assertNotNull("the 2D capture bus goes to the live screen", mSwitched.captureImpl);
        assertTrue(new File(VirtualSession.getVirtual2DCacheRootPath(), "Hiyori/Hiyori.model3.json").isFile());
    }

    @Test
    public void aDownloadWhoseMd5DiffersIsRefused() throws Exception {
        // Keeps the last item named Hiyori; with none, hiyori stays null and the next line throws.
        ModelItem hiyori = null;
        for (ModelItem item : VirtualModelManager.getInstance().getModelItems()) {
            if ("Hiyori".equals(item.name)) {
                hiyori = item;
            }
        }
        String url = hiyori.resourceFileUrl;
        // Replaces the served file under the URL's last segment, e.g. a URL ending "/x/Hiyori.zip"
        // maps to "Hiyori.zip", so the downloaded bytes no longer match the expected md5.
        FilesHandler.put(url.substring(url.lastIndexOf('/') + 1), "not the model".getBytes());

        Thread.sleep(900);
        cell("日和").performClick();
        // A fixed three seconds of looper work instead of waitFor, because success here is that
        // nothing happens, leaving no condition to wait on.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idle();
        }

        assertFalse(new File(VirtualSession.getVirtual2DCacheRootPath(), "Hiyori/Hiyori.model3.json").exists());
        assertFalse(VirtualModelManager.isDownloaded(hiyori, false));
        // The last-selected model must still be unset, so the refused download changed no
        // selection.
        assertNull("nothing was put on air", selectedName());
    }

    @Test
    public void aSavedAvatarWithoutItsDataIsPutOnAirFromMine() throws Exception {
        // an avatar the server keeps with no data: its idol info can't be read
        JsonObject row = new JsonObject();
        // A row with only an id and the account's uid, so the idol info read from it comes back
        // null.
        row.addProperty("sId", "idol-90");
        row.addProperty("lUid", 20001);
        synchronized (MagicsServer.state) {
            MagicsServer.state.rows("virtualIdols").add(row);
        }
        // The finally block removes the row even when an assertion fails, so the shared server
        // state does not leak into other tests.
        try {
            // fetched as the 我的 list fetches it; the answer rebuilds the list
            VirtualImageModule.getInstance().GetVirtualImageIdol(new VirtualImageInterface.GetVirtualIdolInfo(null), "");
            RecyclerView mine = (RecyclerView) waitForView(() -> view(v -> v instanceof RecyclerView
                    && ((RecyclerView) v).getAdapter() instanceof VirtualImageMineAdapter && avatar((RecyclerView) v) >= 0));
            int at = avatar(mine);
            // Scrolling first matters: findViewHolderForAdapterPosition returns null until the row
            // is laid out, which the next wait polls for.
            mine.scrollToPosition(at);
            waitForView(() -> mine.findViewHolderForAdapterPosition(at) == null ? null
                    : mine.findViewHolderForAdapterPosition(at).itemView).performClick();
            idle();
            assertTrue(VirtualModelManager.getInstance().is3DVirtualModelLiving());
        } finally {
            synchronized (MagicsServer.state) {
                MagicsServer.state.rows("virtualIdols").remove(row);
            }
        }
    }

    @Test
    public void theDressPanelSavesTheChosenMaterial() throws Exception {
        Thread.sleep(900);
        cell("小猫").performClick();
        // A non-null cell background is awaited as the sign of the selected state; the second tap
        // on the same cell then opens the dress panel.
        waitFor(() -> "Mao".equals(selectedName()) && cell("小猫").getBackground() != null);
        Thread.sleep(900);
        cell("小猫").performClick();
        View hair102 = waitForView(() -> material(102));
        // the server's materials for the model, copied as the bean's clone copies: sharing its lists
        GetVirtualIdolSwitchableResourceRspLocalBean materials = VirtualDressServer.getsActorMap().get("Mao");
        // assertSame proves clone() is shallow: the copy and the cached bean share one material
        // list.
        assertSame(materials.vMaterial, ((GetVirtualIdolSwitchableResourceRspLocalBean) materials.clone()).vMaterial);
        // each part's tab shows its own icon from the server, so 发型 and 服装 can be told apart
        ViewGroup tabs = (ViewGroup) waitForView(() -> view(v -> v.getId() == R.id.imgVirtualDressItemBody)).getParent().getParent();
        // Both icons must have loaded, since iconColour reports 0 until a bitmap is set.
        waitFor(() -> tabs.getChildCount() == 2 && iconColour(tabs, 0) != 0 && iconColour(tabs, 1) != 0);
        assertNotEquals(iconColour(tabs, 0), iconColour(tabs, 1));
        hair102.performClick();
        RecyclerView colours = (RecyclerView) waitForView(() -> colourList(null));
        // Child 1 is the second of the two hair colours.
        colours.getChildAt(1).performClick();
        View save = waitForView(() -> text("保存"));
        save.performClick();
        idle();

        List<VirtualDressModelData> saved = VirtualDressEditCacheUtils.getCustomModelDataList();
        assertEquals(1, saved.size());
        assertEquals("Mao", saved.get(0).sActorType);
        assertEquals(102, saved.get(0).materials.get(0).iMaterialId);
        // The colour picked at child 1 is stored as 1 in the saved colours.
        assertEquals("the hair's second colour", Integer.valueOf(1), saved.get(0).colors.get(1));
        // The saved dress's name appearing as a cell shows the list was rebuilt with it.
        waitFor(() -> text(saved.get(0).name) != null);

        // the saved dress, tapped again, reopens with its hair colour picked, and keeps it when saved again
        Thread.sleep(900);
        cell(saved.get(0).name).performClick();
        // Passing the old list excludes it, so the wait only ends on the reopened panel's fresh
        // list.
        RecyclerView reopened = (RecyclerView) waitForView(() -> colourList(colours));
        // Only the picked colour shows the selection icon: child 1 has a drawable, child 0 none.
        assertNotNull(((ImageView) reopened.getChildAt(1).findViewById(R.id.iv_icon)).getDrawable());
        assertNull(((ImageView) reopened.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable());
        waitForView(() -> text("保存")).performClick();
        idle();
        List<VirtualDressModelData> again = VirtualDressEditCacheUtils.getCustomModelDataList();
        // A second save of the same dress still leaves one entry rather than adding a duplicate.
        assertEquals(1, again.size());
        assertEquals(Integer.valueOf(1), again.get(0).colors.get(1));
    }

    /** The position in 我的 of the saved avatar whose idol info is missing, or -1. */
    private static int avatar(RecyclerView list) {
        // Returns the first match; items with no server bean are skipped, not treated as missing.
        List<VirtualImageModelMine> items = ((VirtualImageMineAdapter) list.getAdapter()).getDataList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getServerBean() != null && items.get(i).getServerBean().getIdolInfo() == null) {
                return i;
            }
        }
        return -1;
    }

    /** The dress panel's list of two hair colours, other than the given one. */
    private View colourList(View other) {
        // The two-child check also skips a colour list that is not yet fully bound.
        return view(v -> v != other && v instanceof RecyclerView && ((RecyclerView) v).getChildCount() == 2
                && ((RecyclerView) v).getAdapter() instanceof Virtual2DDressHairColorListAdapter);
    }

    private static String selectedName() {
        ModelItem item = VirtualConfig.getLastSelectedVirtualModel();
        return item == null ? null : item.name;
    }

    /** The list cell that shows the text. */
    private View cell(String name) {
        View text = text(name);
        // The cell is the text's direct parent, which is what holds the click and the selected
        // background.
        return text == null ? null : (View) text.getParent();
    }

    private View text(String value) {
        for (View root : dialogRoots()) {
            // contentEquals compares a CharSequence, so styled text matches as well as a plain
            // String.
            View found = find(root, v -> v instanceof TextView && value.contentEquals(((TextView) v).getText()));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View material(int id) {
        for (View root : dialogRoots()) {
            // Materials are found by the view model tagged on the view, not by text, since tiles
            // are identified by material id.
            View found = find(root, v -> v.getTag(R.id.tag_id) instanceof VirtualDressCategoryDetailViewModel
                    && ((VirtualDressCategoryDetailViewModel) v.getTag(R.id.tag_id)).getBean() != null
                    && ((VirtualDressCategoryDetailViewModel) v.getTag(R.id.tag_id)).getBean().iMaterialId == id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View view(Match match) {
        for (View root : dialogRoots()) {
            View found = find(root, match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The colour of a dress tab's icon, 0 while it has none. */
    private static int iconColour(ViewGroup tabs, int index) {
        Drawable icon = ((ImageView) tabs.getChildAt(index).findViewById(R.id.imgVirtualDressItemBody)).getDrawable();
        // Reads pixel (0,0); a transparent pixel also reads 0 and would be treated like a missing
        // icon.
        return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap().getPixel(0, 0) : 0;
    }

    private java.util.List<View> dialogRoots() {
        java.util.List<View> roots = new java.util.ArrayList<>();
        // Only dialog fragments with a live dialog are collected; a fragment whose dialog is gone
        // is skipped.
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                roots.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
        return roots;
    }

    private interface Match {
        boolean test(View view);
    }

    private static View find(View view, Match match) {
        // A hidden view never matches itself, yet its children are still searched depth first and
        // each is checked for its own visibility.
        if (view.getVisibility() == View.VISIBLE && match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // Runs every task queued on the main looper; the 10 ms sleep lets background download and
        // network threads progress between passes.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is tested before each idle, so one that already holds returns without
        // running the looper.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            // Fails the test only once the deadline has passed while the condition is still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    private static View waitForView(Callable<View> view) throws Exception {
        View[] found = new View[1];
        // The assignment inside the lambda keeps the view that satisfied the wait, avoiding a
        // second call that could return something else.
        waitFor(() -> (found[0] = view.call()) != null);
        return found[0];
    }
}
