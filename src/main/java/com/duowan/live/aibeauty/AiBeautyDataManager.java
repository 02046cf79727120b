/*
 * Holds the AI beauty options as a lazily created singleton. On creation it builds five items
 * (none, age, gender, face, make-up) and reads each slider value from the login config, using a
 * key suffixed by build type and user id. changeData saves one value in the background and posts
 * an AIBeautyUpdateEvent built by getControlJson, which scales per-type coefficient pairs by each
 * value. reset zeroes and saves every value, then posts the all-zero default JSON. The coefficient
 * pairs come from setSettingParams, or from built-in defaults on the first getControlJson call. It
 * also stores a tips flag, a last-position index and the loading flag that the adapter reads.
 */
package com.duowan.live.aibeauty;

import android.text.TextUtils;

import androidx.core.math.MathUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.L;
import com.duowan.live.aibeauty.event.AIBeautyUpdateEvent;
import com.duowan.live.beauty.R;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiBeautyDataManager {

    private static final String TAG = "AiBeautyDataManager";
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static AiBeautyDataManager sInstance = null;
    /**
     * Fallback coefficient pairs for when setSettingParams supplied none; getControlJson picks one
     * element of each pair by the item value.
     */
    private static final float[] DEFAULT_YOUNG_VALUES = new float[]{-0.15f, 0.25f};
    private static final float[] DEFAULT_MALE_VALUES = new float[]{-0.25f, 0.12f};
    private static final float[] DEFAULT_ATTRACTIVE_VALUES = new float[]{-0.07f, 0.13f};
    private static final float[] DEFAULT_MAKE_UP_VALUES = new float[]{0.00f, 0.07f};
    private final static String KEY_YOUNG = "key_young";
    private final static String KEY_MALE = "key_male";
    private final static String KEY_ATTRACTIVE = "key_attractive";
    private final static String KEY_MAKE_UP = "key_make_up";
    private final static String KEY_SHOW_AI_BEAUTY_TIPS = "key_show_ai_beauty_tips";

    /**
     * Order set by loadData: none, age, gender, face, make-up. getItems returns this same list, so
     * holders of it see value changes in place.
     */
    private List<AiBeautyData> mItems = new ArrayList<>();
    /**
     * Stored only for callers; the dialogs set it back to 0 when they close.
     */
    private int mLastPosition = 0;
    /**
     * Read by the adapter's click listener to ignore taps while set.
     */
    private boolean isLoading;

    /**
     * Each array holds two elements and stays null until setSettingParams or initDefaultValues
     * assigns it.
     */
    private float[] youngValues;//年龄
    private float[] maleValues;
    private float[] attractiveValues;//漂亮
    private float[] makeUpValues;//妆容

    /**
     * Only the first call constructs the instance and runs loadData, so the items reflect the user
     * id and config at that moment.
     */
    public static AiBeautyDataManager getInstance() {
        if (sInstance == null) {
            synchronized (AiBeautyDataManager.class) {
                if (sInstance == null) {
                    sInstance = new AiBeautyDataManager();
                }
            }
        }
        return sInstance;
    }

    private AiBeautyDataManager() {
        loadData();
    }

    public List<AiBeautyData> getItems() {
        return mItems;
    }

    /**
     * TYPE_NONE items are neither saved nor announced. No event is posted when getControlJson
     * returns null, which happens on JSONException.
     */
    void changeData(AiBeautyData data) {
        if (data.type == AiBeautyData.TYPE_NONE) {
            // TYPE_NONE
            return;
        }
        updateData(data);
        JSONObject controlJson = getControlJson();
        if (controlJson != null) {
            ArkUtils.send(new AIBeautyUpdateEvent(controlJson));
        }
    }

    /**
     * Zeroes every item; updateData ignores the TYPE_NONE item. It posts the default JSON, which
     * needs no coefficient arrays, instead of getControlJson.
     */
    public void reset() {
        for (AiBeautyData item : mItems) {
            item.value = 0;
            updateData(item);
        }
        JSONObject controlJson = getDefaultControlJson();
        if (controlJson != null) {
            ArkUtils.send(new AIBeautyUpdateEvent(controlJson));
        }
    }

    /**
     * Example key: in a debuggable build with uid 12345 the suffix is "-1-12345", so age is read
     * from "key_young-1-12345". Missing keys give 0.
     */
    private void loadData() {
        String environment;
        if (ArkValue.debuggable()) {
            environment = String.format(Locale.getDefault(), "%d-%d", -1, BaseApi.getUserId().lUid);
        } else {
            environment = String.format(Locale.getDefault(), "%d-%d", -2, BaseApi.getUserId().lUid);
        }
        // Cleared first so the list ends with exactly the five items added below.
        mItems.clear();
        Config config = LoginApi.config();

        AiBeautyData none = new AiBeautyData(AiBeautyData.TYPE_NONE, R.string.beauty_type_none, R.drawable.ai_beauty_none, R.drawable.beauty_none_selected);
        mItems.add(none);

        //年龄
        int young = config.getInt(KEY_YOUNG + environment, 0);
        AiBeautyData age = new AiBeautyData(AiBeautyData.TYPE_AGE, R.string.ai_beauty_age, R.drawable.ai_beauty_age, R.drawable.ai_beauty_age_selected);
        age.value = young;
        mItems.add(age);

        //性别
        int male = config.getInt(KEY_MALE + environment, 0);
        AiBeautyData gender = new AiBeautyData(AiBeautyData.TYPE_GENDER, R.string.ai_beauty_gender, R.drawable.ai_beauty_gender, R.drawable.ai_beauty_gender_selected);
        gender.value = male;
        mItems.add(gender);

        //漂亮
        int attractive = config.getInt(KEY_ATTRACTIVE + environment, 0);
        AiBeautyData face = new AiBeautyData(AiBeautyData.TYPE_FACE, R.string.ai_beauty_face, R.drawable.ai_beauty_face, R.drawable.ai_beauty_face_selected);
        face.value = attractive;
        mItems.add(face);

        //妆容
        int makeUp = config.getInt(KEY_MAKE_UP + environment, 0);
        AiBeautyData makeUpData = new AiBeautyData(AiBeautyData.TYPE_MAKE_UP, R.string.ai_beauty_make_up, R.drawable.ai_beauty_make_up, R.drawable.ai_beauty_make_up_selected);
        makeUpData.value = makeUp;
        mItems.add(makeUpData);
    }

    /**
     * Uses the same key scheme as loadData, so a saved value is read back for the same user and
     * build type.
     */
    private void updateData(AiBeautyData data) {
        String environment;
        if (ArkValue.debuggable()) {
            environment = String.format(Locale.getDefault(), "%d-%d", -1, BaseApi.getUserId().lUid);
        } else {
            environment = String.format(Locale.getDefault(), "%d-%d", -2, BaseApi.getUserId().lUid);
        }
        Config config = LoginApi.config();
        // TYPE_NONE falls to default and writes nothing.
        switch (data.type) {
            case AiBeautyData.TYPE_AGE: {
                config.setIntAsync(KEY_YOUNG + environment, data.value);
                break;
            }
            case AiBeautyData.TYPE_GENDER: {
                config.setIntAsync(KEY_MALE + environment, data.value);
                break;
            }
            case AiBeautyData.TYPE_FACE: {
                config.setIntAsync(KEY_ATTRACTIVE + environment, data.value);
                break;
            }
            case AiBeautyData.TYPE_MAKE_UP: {
                config.setIntAsync(KEY_MAKE_UP + environment, data.value);
                break;
            }
            default: {
                // TYPE_NONE
            }
        }
    }

    public int getLastPosition() {
        return mLastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.mLastPosition = lastPosition;
    }

    //初始化默认值
    public JSONObject getDefaultControlJson() {
        // Every direction is 0.0 whatever the item values are; the other top-level fields match
        // getControlJson.
        JSONObject json = new JSONObject();
        try {
            // mix_mean and surgery_on_side_face are written the same way in both JSON builders, so
            // the two must be kept in step.
            json.put("mix_mean", 0.85f);

            //侧脸开关
            json.put("surgery_on_side_face", true);

            JSONObject json_directions = new JSONObject();
            json_directions.put("young", 0.0);

            json_directions.put("male", 0.0);

            json_directions.put("attractive", 0.0);

            json_directions.put("heavy_makeup", 0.0);

            json_directions.put("big_nose", 0.0);

            json.put("directions", json_directions);

            JSONObject json_stars = getDefaultStarsJson();
            if (json_stars != null) {
                json.put("stars", json_stars);
            }
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject getControlJson() {
        // initDefaultValues fills only the null arrays, so pairs supplied by setSettingParams are
        // kept.
        if (youngValues == null || maleValues == null || attractiveValues == null || makeUpValues == null) {
            initDefaultValues();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("mix_mean", 0.85f);

            //侧脸开关
            json.put("surgery_on_side_face", true);

            JSONObject json_directions = new JSONObject();
            //大鼻子
            json_directions.put("big_nose", 0.0);

            // A direction key is written only for an item of that type; types not handled below
            // add nothing.
            for (AiBeautyData item : mItems) {
                switch (item.type) {
                    case AiBeautyData.TYPE_AGE: {
                        // Age uses index 1 for values <= 0 and index 0 otherwise, then coefficient
                        // × |value|/50, clamped to ±0.25. With the defaults, 50 gives -0.15 and
                        // -100 gives 0.5, clamped to 0.25.
                        int index = item.value <= 0 ? 1 : 0;
                        json_directions.put("young", MathUtils.clamp(youngValues[index] * (Math.abs(item.value) / 50f), -0.25f, 0.25f));
                        break;
                    }
                    case AiBeautyData.TYPE_GENDER: {
                        // Gender uses the same index rule, clamped to [-0.25, 0.2]. With the
                        // defaults, 100 gives -0.5, clamped to -0.25, and -100 gives 0.24, clamped
                        // to 0.2.
                        int index = item.value <= 0 ? 1 : 0;
                        json_directions.put("male", MathUtils.clamp(maleValues[index] * (Math.abs(item.value) / 50f), -0.25f, 0.2f));
                        break;
                    }
                    case AiBeautyData.TYPE_FACE: {
                        // Face reverses the index rule: positive values take index 1. With the
                        // defaults, 50 gives 0.13 and -50 gives -0.07.
                        int index = item.value > 0 ? 1 : 0;
                        json_directions.put("attractive", MathUtils.clamp(attractiveValues[index] * (Math.abs(item.value) / 50f), -0.15f, 0.15f));
                        break;
                    }
                    case AiBeautyData.TYPE_MAKE_UP: {
                        // 妆容
                        int index = 1;
                        json_directions.put("heavy_makeup", MathUtils.clamp(makeUpValues[index] * (Math.abs(item.value) / 50f), -0.07f, 0.07f));
                        break;
                    }
                    default: {
                        // TYPE_NONE
                    }
                }
            }
            json.put("directions", json_directions);

            // The star weights are always all zero, as in the default JSON.
            JSONObject json_stars = getDefaultStarsJson();
            if (json_stars != null) {
                json.put("stars", json_stars);
            }
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on JSONException; both builders then leave out "stars".
     */
    private JSONObject getDefaultStarsJson() {
        JSONObject json_stars = new JSONObject();
        try {
            json_stars.put("GongLi", 0.0);
            json_stars.put("AnneH", 0.0);
            json_stars.put("LiuYF", 0.0);
            json_stars.put("ZhaoLY", 0.0);
            json_stars.put("DiLRB", 0.0);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json_stars;
    }

    /**
     * Returns true until hideAiBeautyTips has saved false under this user and build key.
     */
    public boolean isShowAiBeautyTips() {
        String environment;
        if (ArkValue.debuggable()) {
            environment = String.format(Locale.getDefault(), "%d-%d", -1, BaseApi.getUserId().lUid);
        } else {
            environment = String.format(Locale.getDefault(), "%d-%d", -2, BaseApi.getUserId().lUid);
        }
        Config config = LoginApi.config();
        return config.getBoolean(KEY_SHOW_AI_BEAUTY_TIPS + environment, true);
    }

    public void hideAiBeautyTips() {
        String environment;
        if (ArkValue.debuggable()) {
            environment = String.format(Locale.getDefault(), "%d-%d", -1, BaseApi.getUserId().lUid);
        } else {
            environment = String.format(Locale.getDefault(), "%d-%d", -2, BaseApi.getUserId().lUid);
        }
        Config config = LoginApi.config();
        // Written in the background with the same key scheme as isShowAiBeautyTips.
        config.setBooleanAsync(KEY_SHOW_AI_BEAUTY_TIPS + environment, false);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Expects the keys young, male, attractive and make_up, each an array of two numbers.
     * getJSONArray throws on a missing key, and the catch then stops parsing: arrays parsed
     * earlier keep their new values and later ones stay unchanged. Arrays not of length 2 are
     * skipped.
     */
    public void setSettingParams(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Logs the whole settings string as received.
        L.info(TAG, "settingParams=%s", json);
        try {
            JSONObject object = new JSONObject(json);
            JSONArray young = object.getJSONArray("young");
            if (young != null && young.length() == 2) {
                youngValues = new float[2];
                youngValues[0] = (float) young.getDouble(0);
                youngValues[1] = (float) young.getDouble(1);
            }
            JSONArray male = object.getJSONArray("male");
            if (male != null && male.length() == 2) {
                maleValues = new float[2];
                maleValues[0] = (float) male.getDouble(0);
                maleValues[1] = (float) male.getDouble(1);
            }
            JSONArray attractive = object.getJSONArray("attractive");
            if (attractive != null && attractive.length() == 2) {
                attractiveValues = new float[2];
                attractiveValues[0] = (float) attractive.getDouble(0);
                attractiveValues[1] = (float) attractive.getDouble(1);
            }
            JSONArray make_up = object.getJSONArray("make_up");
            if (make_up != null && make_up.length() == 2) {
                makeUpValues = new float[2];
                makeUpValues[0] = (float) make_up.getDouble(0);
                makeUpValues[1] = (float) make_up.getDouble(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns the shared default arrays themselves, not copies, and only to fields still null.
     */
    private void initDefaultValues() {
        if (youngValues == null) {
            youngValues = DEFAULT_YOUNG_VALUES;
        }
        if (maleValues == null) {
            maleValues = DEFAULT_MALE_VALUES;
        }
        if (attractiveValues == null) {
            attractiveValues = DEFAULT_ATTRACTIVE_VALUES;
        }
        if (makeUpValues == null) {
            makeUpValues = DEFAULT_MAKE_UP_VALUES;
        }
    }
}
