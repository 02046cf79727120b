/*
 * Loads the preset beauty styles once from the "beautyStyleConfig" string fetched through
 * BeautySreProxy, a JSON array of style objects, and serves them by style id from a lazily created
 * singleton.
 */
package com.duowan.live.beauty.style;

import android.text.TextUtils;

import com.duowan.live.beauty.data.BeautyStyleBean;
import com.google.gson.Gson;
import com.dallevex.live.beauty.base.proxy.BeautySreProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class BeautyStyleManager {

    /**
     * Keyed by getStyleId; a later entry with the same id replaces an earlier one. Stays empty
     * when the string is empty or not a JSON array.
     */
    private Map<String, BeautyStyleBean> mBeautyStyleBeanMap = new HashMap<>();

    private BeautyStyleManager() {
        String str = BeautySreProxy.getInstance().getBeautySreProxy().getSREString("beautyStyleConfig", "");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray jsonArray = new JSONArray(str);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BeautyStyleBean beautyStyleBean = gson.fromJson(jsonArray.getString(i), BeautyStyleBean.class);
                        if (beautyStyleBean != null) {
                            mBeautyStyleBeanMap.put(beautyStyleBean.getStyleId(), beautyStyleBean);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException partway through keeps the styles already added.
                e.printStackTrace();
            }
        }
    }

    /**
     * The constructor, including its config read, runs on the first getInstance call, and JVM
     * class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private final static BeautyStyleManager INSTANCE = new BeautyStyleManager();
    }

    public static BeautyStyleManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public Map<String, BeautyStyleBean> getBeautyStyleBeanMap() {
        // Returns the live map, not a copy.
        return mBeautyStyleBeanMap;
    }

    public BeautyStyleBean getBeautyStyleBean(String styleId) {
        // Null or empty ids return null without a lookup.
        if (TextUtils.isEmpty(styleId)) {
            return null;
        }
        return mBeautyStyleBeanMap.get(styleId);
    }

}
