/*
 * Stores the saved dresses as one JSON array in a preference store, under a key ending in the
 * logged-in uid, so each account sees only its own list. Every call reads and parses the whole
 * list afresh, and save and delete rewrite it whole, so nothing is cached between calls.
 */
package com.duowan.live.virtual.dress.cache;

import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.dallevex.component.login.api.LoginApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The broadcaster's saved dresses, kept per account in the avatar's preferences.
 */
public class VirtualDressEditCacheUtils {

    private static final String KEY = "virtual_custom_dress_models";

    private static Config config() {
        return Config.getInstance(ArkValue.gContext, "virtual_model_config");
    }

    private static String key() {
        // For example, uid 123 gives "virtual_custom_dress_models123", so a change of account
        // switches to another list.
        return KEY + LoginApi.getUid();
    }

    public static List<VirtualDressModelData> getCustomModelDataList() {
        String json = config().getString(key(), null);
        if (TextUtils.isEmpty(json)) {
            // An absent or empty entry yields a new empty list, never null, so callers can iterate
            // at once.
            return new ArrayList<>();
        }
        List<VirtualDressModelData> list = new Gson().fromJson(json, new TypeToken<ArrayList<VirtualDressModelData>>() {
        }.getType());
        // Gson returns null for the JSON text "null", and that case also becomes an empty list.
        return list == null ? new ArrayList<VirtualDressModelData>() : list;
    }

    /**
     * Adds the dress, or replaces the saved one with the same model id.
     */
    public static void saveCustomModelData(VirtualDressModelData data) {
        List<VirtualDressModelData> list = getCustomModelDataList();
        for (int i = 0; i < list.size(); i++) {
            // Only the first entry with the same id is removed. A null id never matches, so such a
            // dress is always added as a new entry. The replaced dress moves to the end, which the
            // list readers treat as newest.
            if (list.get(i).modelId != null && list.get(i).modelId.equals(data.modelId)) {
                list.remove(i);
                break;
            }
        }
        list.add(data);
        config().setString(key(), new Gson().toJson(list));
    }

    public static void deleteCustomModelData(VirtualDressModelData data) {
        if (data == null) {
            return;
        }
        List<VirtualDressModelData> list = getCustomModelDataList();
        List<VirtualDressModelData> kept = new ArrayList<>();
        for (VirtualDressModelData item : list) {
            // Keeps every entry whose id differs, so all entries with the deleted id go. Entries
            // with a null id always stay.
            if (item.modelId == null || !item.modelId.equals(data.modelId)) {
                kept.add(item);
            }
        }
        config().setString(key(), new Gson().toJson(kept));
    }
}
