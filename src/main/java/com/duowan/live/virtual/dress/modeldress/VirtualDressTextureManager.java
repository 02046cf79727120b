/*
 * One shared instance holds the configuration of one actor type at a time. loadModelDefTexture
 * clears the previous model's data and parses the actor's dress.json into a part list and three
 * id-keyed lookups, and the getters then answer questions about parts, slots and material
 * textures. Every method that touches this state is synchronized on the instance, so no getter
 * runs in the middle of a load, and getters hand out copies of the array and the list. Until a
 * load finds the file, the lookups stay empty and the getters return null, empty or -1.
 */
package com.duowan.live.virtual.dress.modeldress;

import android.text.TextUtils;
import android.util.SparseArray;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.dallevex.live.HUYA.dress.data.VirtualIdolMaterialColorGroupInfoLocalBean;
import com.dallevex.live.HUYA.dress.data.VirtualIdolMaterialColorInfoLocalBean;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialPartTypeConfigLocalBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The dress configuration that comes with a dressable 2D model, in its folder as dress.json: the
 * part types (category, texture slot, colours), the texture of each material and the model's
 * default texture of every slot.
 */
public class VirtualDressTextureManager {
    private static final String TAG = "VirtualDressTextureManager";
    public static final String CONFIG_NAME = "dress.json";

    private static final VirtualDressTextureManager INSTANCE = new VirtualDressTextureManager();

    /**
     * The actor type of the last load. It is set even when dress.json is missing, so it does not
     * prove that any parts exist.
     */
    private String mActorType;
    /**
     * The default texture of each slot, indexed by slot. It is null until dress.json parses, and
     * empty when the file has no "textures" array.
     */
    private String[] mDefTextures;
    private final List<VirtualIdolSwitchableMaterialPartTypeConfigLocalBean> mParts = new ArrayList<>();
    /**
     * Maps each part type to its texture slot.
     */
    private final SparseArray<Integer> mPartSlots = new SparseArray<>();
    /**
     * Maps each material id to its part type.
     */
    private final SparseArray<Integer> mMaterialParts = new SparseArray<>();
    /**
     * Maps each material id to its texture file name, which isDownload resolves inside the model's
     * folder.
     */
    private final SparseArray<String> mMaterialTextures = new SparseArray<>();

    public static VirtualDressTextureManager getInstance() {
        return INSTANCE;
    }

    public synchronized void clearLastModelTextureInfo() {
        mActorType = null;
        mDefTextures = null;
        mParts.clear();
        mPartSlots.clear();
        mMaterialParts.clear();
        mMaterialTextures.clear();
    }

    /**
     * Reads dress.json of the actor type's downloaded model; without it the model has no parts.
     */
    public synchronized void loadModelDefTexture(String sActorType) {
        // Clears first so data of the previous actor type never survives into the new one, even
        // when the read below fails.
        clearLastModelTextureInfo();
        // The type is recorded before the checks, so an empty type or a missing file still leaves
        // getActorType returning this type, with no parts.
        mActorType = sActorType;
        if (TextUtils.isEmpty(sActorType)) {
            return;
        }
        String json = VirtualModelManager.readFileAsString(getModelDir(sActorType) + File.separator + CONFIG_NAME);
        if (TextUtils.isEmpty(json)) {
            L.info(TAG, "loadModelDefTexture no config for " + sActorType);
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray textures = obj.optJSONArray("textures");
            // A missing "textures" array gives an empty array rather than null.
            mDefTextures = new String[textures == null ? 0 : textures.length()];
            for (int i = 0; i < mDefTextures.length; i++) {
                mDefTextures[i] = textures.optString(i);
            }
            JSONArray parts = obj.optJSONArray("parts");
            for (int i = 0; parts != null && i < parts.length(); i++) {
                // getJSONObject throws on an entry that is not an object. The catch below then
                // ends the read and keeps whatever was added before it.
                JSONObject p = parts.getJSONObject(i);
                VirtualIdolSwitchableMaterialPartTypeConfigLocalBean part = new VirtualIdolSwitchableMaterialPartTypeConfigLocalBean();
                part.iPartType = p.optInt("iPartType");
                part.sPartTypeName = p.optString("sPartTypeName");
                part.sIcon = p.optString("sIcon");
                part.iSelectType = p.optInt("iSelectType");
                part.iBodyType = p.optInt("iBodyType");
                JSONArray colors = p.optJSONArray("colors");
                if (colors != null) {
                    VirtualIdolMaterialColorInfoLocalBean colorInfo = new VirtualIdolMaterialColorInfoLocalBean();
                    colorInfo.iPartType = part.iPartType;
                    colorInfo.vGroup = new ArrayList<>();
                    for (int c = 0; c < colors.length(); c++) {
                        JSONObject co = colors.getJSONObject(c);
                        VirtualIdolMaterialColorGroupInfoLocalBean group = new VirtualIdolMaterialColorGroupInfoLocalBean();
                        group.iHue = co.optInt("iHue");
                        group.iSaturation = co.optInt("iSaturation");
                        group.iValue = co.optInt("iValue");
                        colorInfo.vGroup.add(group);
                    }
                    part.colorInfoLocalBean = colorInfo;
                }
                mParts.add(part);
                // A part without "slot" maps to 0 through optInt, not to -1.
                mPartSlots.put(part.iPartType, p.optInt("slot"));
            }
            JSONArray materials = obj.optJSONArray("materials");
            for (int i = 0; materials != null && i < materials.length(); i++) {
                JSONObject m = materials.getJSONObject(i);
                // When a material id repeats, the last entry's part and texture win.
                mMaterialParts.put(m.optInt("iMaterialId"), m.optInt("iPartType"));
                mMaterialTextures.put(m.optInt("iMaterialId"), m.optString("texture"));
            }
        } catch (Exception e) {
            // Malformed JSON is only logged, and the state keeps whatever was parsed before the
            // error.
            L.error(TAG, "loadModelDefTexture " + e);
        }
    }

    public static String getModelDir(String sActorType) {
        // For example, actor type "girl" gives the 2D cache root followed by "/girl".
        return VirtualSession.getVirtual2DCacheRootPath() + File.separator + sActorType;
    }

    public synchronized String getActorType() {
        return mActorType;
    }

    public synchronized String[] getDefTextures() {
        // Returns a clone so callers cannot change the stored defaults.
        return mDefTextures == null ? null : mDefTextures.clone();
    }

    public synchronized List<VirtualIdolSwitchableMaterialPartTypeConfigLocalBean> getParts() {
        return new ArrayList<>(mParts);
    }

    /**
     * The part type of the material, -1 when the model doesn't know it.
     */
    public synchronized int getMaterialPartType(int materialId) {
        Integer part = mMaterialParts.get(materialId);
        return part == null ? -1 : part;
    }

    public synchronized int getPartSlot(int partType) {
        Integer slot = mPartSlots.get(partType);
        // A part type that dress.json does not list gives -1, while a listed part without a slot
        // gives 0.
        return slot == null ? -1 : slot;
    }

    public synchronized String getMaterialTexture(int materialId) {
        // An unknown material id gives null, which isDownload treats as not downloaded.
        return mMaterialTextures.get(materialId);
    }
}
