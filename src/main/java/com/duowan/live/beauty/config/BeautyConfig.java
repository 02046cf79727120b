/*
 * Parses a JSON beauty description, given as a string or read from a raw resource, into instance
 * fields: per-key element ranges, default beauty and filter choices, and a facial algorithm id.
 * loadFromResFile reads the resource into one string and hands it to loadFromJson. The getters
 * then answer from whatever the last load left. Percent queries map a 0–100 slider position onto
 * an element's min–max range. Keys without a loaded element fall back to a neutral position, which
 * is 50 for two-way keys and 0 otherwise. Loading again on the same instance does not clear
 * earlier map entries.
 */
package com.duowan.live.beauty.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import com.duowan.auk.util.L;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.properties.LiveBeautyProperties;
import com.dallevex.live.utils.DigitUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 美颜描述文件，从参数文件中load(加载）。
 */
public class BeautyConfig {
    private static final String TAG = "Beauty/BeautyConfig";

    /**
     * Holds only keys whose "values" entry is visible. A missing key makes isVisible false and
     * sends the percent methods to their zero fallbacks.
     */
    private Map<LiveBeautyKey, BeautyElement> mElementMap = new HashMap();
    private LiveBeautyKey mFaceScoreValueType = LiveBeautyKey.FACE_NONE;
    private LiveBeautyKey mOutdoorValueType = LiveBeautyKey.FACE_NONE;

    /**
     * Maps a numeric preset id to its filter. A value may be null when fromValue does not
     * recognise the named filter, and defaultFilterType treats that like a missing id.
     */
    private LongSparseArray<LiveBeautyKey> mFilterTypeMap = new LongSparseArray<>();
    private LiveBeautyKey mDefaultPortFilterType = LiveBeautyKey.FILTER_NONE;
    private LiveBeautyKey mDefaultLandFilterType = LiveBeautyKey.FILTER_NONE;
    private int mFacialAlgorithm = 0; //人脸识别算法

    public void loadFromJson(String jsonString) {
        try {
            // Any parse error lands in the catch below. Fields set before the failure keep their
            // new values, and fields not yet reached keep their old ones.
            JSONObject jsonRoot = new JSONObject(new JSONTokener(jsonString));
            mFacialAlgorithm = jsonRoot.optInt("facial_algorithm", 0);
            L.info(TAG, "loadFromJson facialAlgorithm:" + mFacialAlgorithm);

            // 默认美颜类型："face_score" 和 "outdoor"
            JSONObject defaultTypeObj = jsonRoot.optJSONObject("default_beauty_type");
            if (defaultTypeObj != null) {
                LiveBeautyKey beautyKey = LiveBeautyKey.fromValue(defaultTypeObj.optString("face_score"));
                if (beautyKey != null) {
                    mFaceScoreValueType = beautyKey;
                }
                beautyKey = LiveBeautyKey.fromValue(defaultTypeObj.optString("outdoor"));
                if (beautyKey != null) {
                    mOutdoorValueType = beautyKey;
                    // The outdoor type is kept only when the property allows outdoor beauty.
                    // Otherwise it is forced back to none even if the JSON names a valid key.
                    if (!LiveBeautyProperties.enableOutdoorsBeauty.get()) {
                        mOutdoorValueType = LiveBeautyKey.FACE_NONE;
                    }
                }
            }

            // 默认滤镜类型："port_default" 或 数字id -> 滤镜
            JSONObject filterTypeObj = jsonRoot.optJSONObject("default_filter_type");
            if (filterTypeObj != null) {
                Iterator<String> keys = filterTypeObj.keys();
                while (keys.hasNext()) {
                    String typeKey = keys.next();
                    if (TextUtils.isEmpty(typeKey)) {
                        continue;
                    }
                    if (typeKey.equals("port_default")) {
                        LiveBeautyKey beautyKey = LiveBeautyKey.fromValue(filterTypeObj.optString(typeKey));
                        if (beautyKey != null) {
                            mDefaultPortFilterType = beautyKey;
                        }
                    } else {
                        // Keys other than "port_default" are parsed with a fallback of 0, and 0 is
                        // skipped. For example, a key of "1024" is stored under 1024, while a key
                        // of "0" is ignored.
                        long keyId = DigitUtil.parseLong(typeKey, 0);
                        if (keyId != 0) {
                            mFilterTypeMap.put(keyId, LiveBeautyKey.fromValue(filterTypeObj.optString(typeKey)));
                        }
                    }
                }
            }

            // 各美颜项的参数，"visible" 为 false 时移除该项
            JSONObject propObj = jsonRoot.optJSONObject("values");
            if (propObj != null) {
                // Walks the known keys rather than the JSON's own keys, so JSON entries that match
                // no LiveBeautyKey value are ignored.
                LiveBeautyKey[] allKeys = LiveBeautyKey.values();
                for (LiveBeautyKey key : allKeys) {
                    JSONObject itemObj = propObj.optJSONObject(key.value());
                    if (itemObj != null) {
                        // "visible" defaults to true. An explicit false also removes any element
                        // that an earlier load put in.
                        if (itemObj.optBoolean("visible", true)) {
                            mElementMap.put(key, BeautyElement.createFromJsonObj(itemObj));
                        } else {
                            mElementMap.remove(key);
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    public void loadFromResFile(Context context, int resId) {
        String jsonString = readResourceFile(context, resId);
        Log.i(TAG, "loadFromResFile, json=" + jsonString);
        loadFromJson(jsonString);
    }

    /**
     * Logs and returns null on any read failure, and loadFromResFile passes that result on
     * unchanged.
     */
    public static String readResourceFile(Context context, int resId) {
        try {
            return convertStreamToString(context.getResources().openRawResource(resId));
        } catch (Exception e) {
            L.error(TAG, e);
            return null;
        }
    }

    private static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = "";
        // readLine strips line breaks, so lines are joined with nothing between them. This suits
        // JSON whose breaks are only whitespace.
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }

    public int defaultPercent(LiveBeautyKey beautyKey) {
        if (mElementMap == null) {
            L.error(TAG, "defaultPercent, mElementMap == null");
            return zeroPercent(beautyKey);
        }
        BeautyElement element = mElementMap.get(beautyKey);
        if (element == null) {
            L.error(TAG, "defaultPercent, element == null, beautyKey=" + beautyKey);
            return zeroPercent(beautyKey);
        }
        return element.defaultPercent;
    }

    public float percentToValue(LiveBeautyKey beautyKey, int percent) {
        if (mElementMap == null) {
            L.error(TAG, "percentToValue, mElementMap == null");
            return zeroValue(beautyKey);
        }
        BeautyElement element = mElementMap.get(beautyKey);
        if (element == null) {
            L.error(TAG, "defaultPercent, element == null, beautyKey=" + beautyKey);
            return zeroValue(beautyKey);
        }
        // Scales percent linearly into the element's range. For example, min 0.2, max 1.0 and
        // percent 50 give 0.2 + 0.8 × 0.5 = 0.6. The percent is not clamped, so inputs outside
        // 0–100 land outside the range.
        return valueOfProgress(percent, element.minValue, element.maxValue);
    }

    public boolean isVisible(LiveBeautyKey beautyKey) {
        return mElementMap != null && mElementMap.get(beautyKey) != null;
    }

    //下巴等双向处理
    public boolean hasDoubleProgress(LiveBeautyKey beautyKey) {
        // These two-way keys put their neutral point in the middle of the slider, which
        // zeroPercent and zeroValue rely on.
        switch (beautyKey) {
            case SHRINKING://面部收缩
            case EYE_DISTANCE://眼睛间距
            case EYE_ANGLE://眼睛角度
            case FACE_CHIN://下巴
            case HAIR_LINE://发际线
            case LONG_NOSE_V2://长鼻
            case THIN_BODY://瘦身
            case MONTH_FRAME://嘴型
                return true;
            default:
                return false;
        }
    }

    public int zeroPercent(LiveBeautyKey beautyKey) {
        return hasDoubleProgress(beautyKey) ? 50 : 0;
    }

    public float zeroValue(LiveBeautyKey beautyKey) {
        // The fallback is 0.5 for two-way keys whatever range the JSON might give, since no
        // element exists to supply one.
        return hasDoubleProgress(beautyKey) ? 0.5f : 0.0f;
    }

    public LiveBeautyKey defaultBeautyType() {
        // Stays FACE_NONE unless "face_score" named a key that fromValue recognised.
        return mFaceScoreValueType;
    }

    public LiveBeautyKey defaultFilterType(long presetId) {
        // Falls back to the portrait default both when the id is absent and when its stored filter
        // is null.
        LiveBeautyKey type = mFilterTypeMap.get(presetId);
        if (type != null) {
            return type;
        }
        return mDefaultPortFilterType;
    }

    public int getFacialAlgorithm() {
        return mFacialAlgorithm;
    }

    /**
     * 计算百分比对应的数值
     */
    private float valueOfProgress(int progress, float min, float max) {
        // Progress 0 gives min and 100 gives max. For example, min -1, max 1 and progress 25 give
        // -1 + 2 × 0.25 = -0.5.
        return min + (max - min) * progress / 100f;
    }
}
