/*
 * Keeps one shared list of the materials being worn and turns it into a texture array for the 2D
 * model. Nothing here stores part types or slots: each call asks VirtualDressTextureManager to map
 * a material id to its part and a part to its slot, so results depend on the actor configuration
 * that manager has loaded. Each insertion first drops earlier materials of the same part. Every
 * method locks the single instance, so list changes and the texture build never interleave.
 */
package com.duowan.live.virtual.dress.modeldress.data;

import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.dress.modeldress.VirtualDressTextureManager;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The materials the 2D dress model wears now, one per part, and the textures they give.
 */
public class VirtualDressModelInfoCenter {

    private static final VirtualDressModelInfoCenter INSTANCE = new VirtualDressModelInfoCenter();

    /**
     * Kept in the order materials were selected; useCurMaterialInfo writes them in this order, so
     * if two parts map to one slot the later material wins.
     */
    private final List<VirtualIdolSwitchableMaterialInfoLocalBean> mSelected = new ArrayList<>();

    public static VirtualDressModelInfoCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        mSelected.clear();
    }

    /**
     * Routing each bean through select means that when the list holds two materials of one part,
     * only the last survives; a null list leaves the selection empty.
     */
    public synchronized void setMaterialInfoLocalBeansSelect(List<VirtualIdolSwitchableMaterialInfoLocalBean> list) {
        mSelected.clear();
        if (list != null) {
            for (VirtualIdolSwitchableMaterialInfoLocalBean bean : list) {
                select(bean);
            }
        }
    }

    /**
     * A new list, so callers such as save can hold it without later selection changes showing up
     * in it.
     */
    public synchronized ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> getMaterialInfoLocalBeansSelect() {
        return new ArrayList<>(mSelected);
    }

    /**
     * Wears the material in place of the one its part wore.
     */
    public synchronized void select(VirtualIdolSwitchableMaterialInfoLocalBean bean) {
        if (bean == null) {
            return;
        }
        // Removing first keeps one material per part; selecting a worn material again just moves
        // it to the end.
        unSelectPart(VirtualDressTextureManager.getInstance().getMaterialPartType(bean.iMaterialId));
        mSelected.add(bean);
    }

    public synchronized void unSelectPart(int partType) {
        VirtualDressTextureManager textures = VirtualDressTextureManager.getInstance();
        // Walks backwards so removing index i does not shift the next unchecked element into i and
        // skip it.
        for (int i = mSelected.size() - 1; i >= 0; i--) {
            if (textures.getMaterialPartType(mSelected.get(i).iMaterialId) == partType) {
                mSelected.remove(i);
            }
        }
    }

    public synchronized boolean isSelected(int materialId) {
        for (VirtualIdolSwitchableMaterialInfoLocalBean bean : mSelected) {
            if (bean.iMaterialId == materialId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The model's textures with each worn material's texture in its part's slot; null when the
     * model has no dress configuration. A material whose texture file is missing keeps the
     * default, with a toast when asked.
     */
    public synchronized String[] useCurMaterialInfo(boolean showToast) {
        VirtualDressTextureManager manager = VirtualDressTextureManager.getInstance();
        String[] textures = manager.getDefTextures();
        if (textures == null) {
            return null;
        }
        String dir = VirtualDressTextureManager.getModelDir(manager.getActorType());
        for (VirtualIdolSwitchableMaterialInfoLocalBean bean : mSelected) {
            int slot = manager.getPartSlot(manager.getMaterialPartType(bean.iMaterialId));
            String texture = manager.getMaterialTexture(bean.iMaterialId);
            // A part with no slot in range or a material with no texture name leaves the default
            // texture in that slot.
            if (slot < 0 || slot >= textures.length || texture == null) {
                continue;
            }
            // The texture name is resolved under the current actor's model directory, e.g. slot 2
            // with a texture present there sets textures[2] to that name.
            if (!new File(dir, texture).isFile()) {
                if (showToast) {
                    ToastUtil.showToast("素材还没有下载完成");
                }
                continue;
            }
            textures[slot] = texture;
        }
        return textures;
    }
}
