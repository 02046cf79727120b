/*
 * Reads the three lists the session holds, builds one ModelItem list for each, and hands all three
 * to VirtualModelManager at the end. A null session list simply gives an empty list. The 2D and 3D
 * items get different ids and type markers, and the 3D items and backgrounds carry their own click
 * listeners, while 2D items get none here.
 */
package com.duowan.live.virtual.util;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.listener.BackgroundListener;
import com.duowan.live.virtual.listener.Model3DListener;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the model lists the session parsed from the server into the panels' model items: the 2D
 * models, the 3D models and the 2D backgrounds.
 */
public class VirtualModelItemHelper {
    private static final String TAG = "VirtualModelItemHelper";

    public static void onModelListLoaded() {
        List<ModelItem> models = new ArrayList<>();
        List<VirtualModel2DBean> beans2D = VirtualSession.getVirtualModel2DList();
        // The null check in the loop condition turns a missing list into zero passes instead of a
        // crash.
        for (int i = 0; beans2D != null && i < beans2D.size(); i++) {
            VirtualModel2DBean bean = beans2D.get(i);
            // A 2D item's id is the bean's model index, not its list position; the last argument
            // is "0", where 3D items pass "1".
            ModelItem item = new ModelItem(bean.getName(), bean.getThumbName(), String.valueOf(bean.getModelIndex()),
                    bean.getDes(), bean.getName(), "0");
            item.version = bean.getVersion();
            item.resourceFileUrl = bean.getResourceFileUrl();
            item.is2DSupportDress = bean.isSupportDress();
            // The actor type and id are filled only for models that support dress-up; for the
            // others they keep their defaults.
            if (item.is2DSupportDress) {
                item.sActorType = bean.getName();
                item.iActorId = bean.getModelIndex();
            }
            item.iScale = bean.getiScale();
            item.iXOffset = bean.getiXOffset();
            item.iYOffset = bean.getiYOffset();
            models.add(item);
        }
        List<ModelItem> models3D = new ArrayList<>();
        List<VirtualModel3DBean> beans3D = VirtualSession.getVirtualModel3DList();
        for (int i = 0; beans3D != null && i < beans3D.size(); i++) {
            VirtualModel3DBean bean = beans3D.get(i);
            // A 3D item's id is its position in the session list, so the third bean gets id "2".
            ModelItem item = new ModelItem(bean.getName(), bean.getThumbName(), String.valueOf(i), bean.getDes(),
                    bean.getName(), "1");
            item.version = bean.getVersion();
            item.resourceFileUrl = bean.getModelFile();
            // Each 3D item gets its own listener bound to that item.
            item.onClickListener = new Model3DListener(item);
            models3D.add(item);
        }
        List<ModelItem> bkgs = new ArrayList<>();
        List<VirtualBKG2DBean> bkgBeans = VirtualSession.getVirtualBKG2DBeanList();
        for (int i = 0; bkgBeans != null && i < bkgBeans.size(); i++) {
            VirtualBKG2DBean bean = bkgBeans.get(i);
            // The session's list starts with the default background, which the manager adds itself.
            if (bean.isDefBkg()) {
                continue;
            }
            // The id is the position in the full session list, skipped default included, so with
            // the default at position 0 the first listed background gets id "1".
            ModelItem item = new ModelItem(bean.getName(), bean.getThumbName(), String.valueOf(i), bean.getDes(),
                    bean.getName(), "0");
            item.version = bean.getVersion();
            item.resourceFileUrl = bean.getResourceFileUrl();
            // Marks the item as a background before it reaches the manager's background list.
            item.setIsBkg();
            item.onClickListener = new BackgroundListener(item);
            bkgs.add(item);
        }
        L.info(TAG, "onModelListLoaded 2D=" + models.size() + " 3D=" + models3D.size() + " bkg=" + bkgs.size());
        // The 2D, 3D and background lists are set one after another, each replacing whatever the
        // manager held before.
        VirtualModelManager.getInstance().setModelItems(models);
        VirtualModelManager.getInstance().set3DModelItems(models3D);
        VirtualModelManager.getInstance().setBkgDownItems(bkgs);
    }
}
