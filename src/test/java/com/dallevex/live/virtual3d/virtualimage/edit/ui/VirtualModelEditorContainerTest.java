package com.dallevex.live.virtual3d.virtualimage.edit.ui;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualIdolInfo;
import com.dallevex.live.virtual3d.session.proccess.Virtual3DSessionImplTest;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageModule;
import com.dallevex.live.virtual3d.virtualimage.listener.Virtual3DDeleListener;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.server.MagicsServer;
import com.duowan.live.virtual.fragment.Virtual3DNewImageUtils;
import com.duowan.live.virtual.fragment.VirtualModelEditorHostFragment;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In a running 3D avatar session the image editor saves a new avatar on the
 * presenter servant and updates it when it is edited again; a saved avatar is deleted there.
 * The editor, opened as the app opens it, shows the material types and items with their
 * icons, and opens again after a save.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualModelEditorContainerTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void editorSavesUpdatesAndDeletesAnAvatar() {
        Virtual3DSessionImplTest.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // a new avatar (新建3D形象): the second item of the first material type
        Virtual3DNewImageUtils.showVirtualModelEditorFragment(false, false, host);
        edit(host, 1);
        waitFor(() -> idols().size() == 1);
        assertEquals(1, saved().vecMaterial.get(0).itemIndex);
        String id = idols().get(0).get("sId").getAsString();

        // saved, it is selected and the user's avatars are fetched again (VirtualModelHandler); tapped
        // again in 我的 it is put on air (the session keeps an official bean for it) and edited: updated
        VirtualCloudDataCacheManager cache = VirtualCloudDataCacheManager.getInstance();
        waitFor(() -> cache.getEditingServerBean() != null && cache.getEditingServerBean().getInfo() != null
                && id.equals(cache.getEditingServerBean().getInfo().sId));
        VirtualSessionBusUtils.selectModel3D(VirtualUtil.createVirtualModel3DBeanMyImage(cache.getEditingServerBean()));
        Virtual3DNewImageUtils.showVirtualModelEditorFragment(true, false, host);
        edit(host, 0);
        waitFor(() -> saved().vecMaterial.get(0).itemIndex == 0);
        assertEquals(1, idols().size());
        assertEquals(id, idols().get(0).get("sId").getAsString());
        assertEquals("actor_female_01", saved().actorId);

        String[] deleted = {null};
        VirtualImageModule.getInstance().DeleteVirtualImageIdol(
                new VirtualImageInterface.DeleteVirtualIdolInfo(new ArrayList<>(Collections.singletonList(id)), id),
                new Virtual3DDeleListener() {
                    @Override
                    public void onSuccess(String modelId) {
                        deleted[0] = modelId;
                    }

                    @Override
                    public void onFail() {
                    }
                });
        waitFor(() -> id.equals(deleted[0]));
        assertTrue(idols().isEmpty());
        VirtualSession.getVirtualSession3D().stop();
    }

    /**
     * Shows the editor; once the game's materials are in, the material types (face, hair, cloth)
     * and the items of the first show the icons that the resource servant names; chooses an
     * item, saves.
     */
    private static void edit(FragmentActivity host, int item) {
        waitFor(() -> editorDialog(host) != null);
        View editor = editorDialog(host).getEditorContainer();
        RecyclerView types = editor.findViewById(R.id.rv_virtual_cate);
        RecyclerView items = editor.findViewById(R.id.rv_virtual_detail);
        waitFor(() -> shown(types, 3) && shown(items, 2));
        items.getChildAt(item).performClick();
        editor.findViewById(R.id.tv_virtual_save).performClick();
        waitFor(() -> editorDialog(host) == null);
    }

    /** The editor's dialog open over the screen, or null. */
    private static VirtualModelEditorHostFragment editorDialog(FragmentActivity host) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VirtualModelEditorHostFragment) {
                return (VirtualModelEditorHostFragment) fragment;
            }
        }
        return null;
    }

    /** Whether the list lays out that many rows, each with its icon loaded. */
    private static boolean shown(RecyclerView list, int rows) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.iv_icon);
            if (!(icon.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
        }
        return list.getChildCount() == rows;
    }

    /** The avatar the server keeps for the anchor. */
    private static HuyaMyVirtualActorIdolInfo saved() {
        HuyaMyVirtualActorIdolInfo saved = new HuyaMyVirtualActorIdolInfo();
        synchronized (MagicsServer.state) {
            saved.readFrom(new JceInputStream(MagicsServer.state.as(idols().get(0), VirtualIdolInfo.class).sData));
        }
        return saved;
    }

    private static List<JsonObject> idols() {
        synchronized (MagicsServer.state) {
            return MagicsServer.state.where("virtualIdols", "lUid", 20001);
        }
    }
}
