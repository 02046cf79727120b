/*
 * Stores per-account choices of virtual model, 2D and 3D backgrounds, and shown-tip flags in the
 * "virtual_model_config" Config store. Each key is a base key plus the user's uid plus -1 in
 * debuggable builds or -2 otherwise, so accounts and build types keep separate entries. Setters
 * serialize a clone of the item to JSON with Gson and write asynchronously, and getters return
 * null when nothing is stored. The 3D model accessors reuse the regular model key.
 * getCameraVirtualModelBkg picks the 3D or 2D background depending on whether a 3D model is live.
 */
package com.duowan.live.virtual;

import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.live.virtual.model.ModelItem;
import com.google.gson.Gson;
import com.dallevex.component.login.api.LoginApi;

public final class VirtualConfig {

    private static Config config() {
        // The store is looked up from the app context on each call.
        return Config.getInstance(ArkValue.gContext, "virtual_model_config");
    }

    /**
     * 获取主播（当前账号）上一次选择的直播虚拟形象
     */
    public static ModelItem getLastSelectedVirtualModel() {
        // For uid 123 in a non-debuggable build the key is KEY_SELECTED_VIRTUAL_MODEL followed by
        // "123-2", since the int -2 is appended with its sign.
        int version = ArkValue.debuggable() ? -1 : -2;
        String itemJson = config().getString(VirtualPreferenceKey.KEY_SELECTED_VIRTUAL_MODEL + LoginApi.getUid() + version, null);
        if (TextUtils.isEmpty(itemJson)) {
            return null;
        }
        // Each call parses a new ModelItem, so changes to the returned object do not reach storage
        // until a setter saves it.
        return new Gson().fromJson(itemJson, ModelItem.class);
    }

    /**
     * 设置主播（当前账号）上一次选择的直播虚拟形象
     */
    public static void setLastSelectedVirtualModel(ModelItem item) {
        if (item == null) {
            return;
        }
        int version = ArkValue.debuggable() ? -1 : -2;
        // Serializes the result of cloneSelf rather than the passed item.
        String itemJson = new Gson().toJson(item.cloneSelf());
        config().setStringAsync(VirtualPreferenceKey.KEY_SELECTED_VIRTUAL_MODEL + LoginApi.getUid() + version, itemJson);
    }

    public static ModelItem getLastSelectedVirtualModelBkg() {
        int version = ArkValue.debuggable() ? -1 : -2;
        String itemJson = config().getString(VirtualPreferenceKey.KEY_SELECTED_VIRTUAL_MODEL_BKG + LoginApi.getUid() + version, null);
        if (TextUtils.isEmpty(itemJson)) {
            return null;
        }
        return new Gson().fromJson(itemJson, ModelItem.class);
    }

    public static void setLastSelectedVirtualModelBkg(ModelItem item) {
        if (item == null) {
            return;
        }
        int version = ArkValue.debuggable() ? -1 : -2;
        String itemJson = new Gson().toJson(item.cloneSelf());
        config().setStringAsync(VirtualPreferenceKey.KEY_SELECTED_VIRTUAL_MODEL_BKG + LoginApi.getUid() + version, itemJson);
    }

    //3D背景
    public static ModelItem getLastSelectedVirtual3DModelBkg() {
        // Reads a separate key from the 2D background, so each mode keeps its own last background.
        int version = ArkValue.debuggable() ? -1 : -2;
        String itemJson = config().getString(VirtualPreferenceKey.KEY_SELECTED_VIRTUAL_MODEL_BKG_3D + LoginApi.getUid() + version, null);
        if (TextUtils.isEmpty(itemJson)) {
            return null;
        }
        return new Gson().fromJson(itemJson, ModelItem.class);
    }

    public static void setLastSelectedVirtualModelBkg3D(ModelItem item) {
        if (item == null) {
            return;
        }
        int version = ArkValue.debuggable() ? -1 : -2;
        String itemJson = new Gson().toJson(item.cloneSelf());
        config().setStringAsync(VirtualPreferenceKey.KEY_SELECTED_VIRTUAL_MODEL_BKG_3D + LoginApi.getUid() + version, itemJson);
    }


    /**
     * Writes the same key as setLastSelectedVirtualModel, so choosing a 3D model replaces the last
     * stored 2D selection and vice versa.
     */
    public static void setLastSelected3DVirtualModel(ModelItem item) {
        setLastSelectedVirtualModel(item);
    }

    public static ModelItem getLastSelected3DVirtualModel() {
        return getLastSelectedVirtualModel();
    }

    public static void setLastSelected3DVirtualModelNone() {
        // Stores the sNoneModelItem marker instead of clearing the key, so the getter then returns
        // that item rather than null.
        setLastSelected3DVirtualModel(ModelItem.sNoneModelItem);
    }

    public static ModelItem getCameraVirtualModelBkg() {
        ModelItem item;
        // The choice follows the current living state, so the result can change during a session.
        if (VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
            item = VirtualConfig.getLastSelectedVirtual3DModelBkg();
        } else {
            item = VirtualConfig.getLastSelectedVirtualModelBkg();
        }
        return item;
    }

    public static void setMotionHasShowTip(String key) {
        int version = ArkValue.debuggable() ? -1 : -2;
        // The caller's key is combined with uid and build suffix; this only ever writes true, so
        // the flag is never cleared here.
        config().setBooleanAsync(key + LoginApi.getUid() + version, true);
    }

    public static boolean getMotionHasShowTip(String key) {
        int version = ArkValue.debuggable() ? -1 : -2;
        // Returns false when the flag was never set for this account and build type.
        return config().getBoolean(key + LoginApi.getUid() + version, false);
    }
}
