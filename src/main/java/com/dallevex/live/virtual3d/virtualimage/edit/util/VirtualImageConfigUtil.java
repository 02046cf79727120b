/*
 * Holds built-in JSON configuration text for the virtual avatar editor and turns it into typed
 * objects on demand. parse converts CONFIG_STRING into a list of VirtualUpdateConfigBean through
 * org.json and Gson. getmVirtualUpdateConfigBeans caches that result in the shared static list
 * until release empties it. getHairColorByType reads hairColor again on every call and builds a
 * fresh VirtualAllColorItem list for one color group. All state is static, so every caller shares
 * one cache, and parse failures are logged and returned as null rather than thrown.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.live.virtual3d.virtualimage.edit.bean.VirtualAllColorItem;
import com.dallevex.live.virtual3d.virtualimage.edit.bean.VirtualUpdateConfigBean;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Func：虚拟形象配置
 */
public class VirtualImageConfigUtil {
    /**
     * Same value as the "type" field of the actorEmotion_heart entry in actorEmotionConfig.
     */
    public static final int EMOTION_BIXIN = 2; //2	比心

    private static final String TAG = "VirtualImageConfigUtil";
    //表情理解
    public static String actorEmotionConfig = "[\n" +
            "  {\n" +
            "    \"emotionDesc\": \"开心\",\n" +
            "    \"emotionKey\": \"actorEmotion_happy\",\n" +
            "    \"type\": 3\n" +
            "  },\n" +
            "  {\n" +
            "    \"emotionDesc\": \"哭泣\",\n" +
            "    \"emotionKey\": \"actorEmotion_cry\",\n" +
            "    \"type\": 4\n" +
            "  },\n" +
            "  {\n" +
            "    \"emotionDesc\": \"比心\",\n" +
            "    \"emotionKey\": \"actorEmotion_heart\",\n" +
            "    \"type\": 2\n" +
            "  },\n" +
            "  {\n" +
            "    \"emotionDesc\": \"生气\",\n" +
            "    \"emotionKey\": \"actorEmotion_angry\",\n" +
            "    \"type\": 1\n" +
            "  }\n" +
            "]";
    public static String actorMaterials = "";
    /**
     * Shared cache filled lazily by getmVirtualUpdateConfigBeans; callers receive this same
     * instance, so any change they make to it is seen by every later reader until release.
     */
    public static ArrayList<VirtualUpdateConfigBean> mVirtualUpdateConfigBeans = new ArrayList<>();
    /**
     * Array of color groups, each with a numeric "type" and a "value" array of hex color strings;
     * getHairColorByType picks a group by that type. The type 2 group has 42 entries and the type
     * 8 group has 6.
     */
    public static String hairColor = "[\n" +
            "        {\n" +
            "            \"type\":2,\n" +
            "            \"value\":[\n" +
            "                \"0x885F5FFF\",\n" +
            "                \"0x643D3BFF\",\n" +
            "                \"0x835D4DFF\",\n" +
            "                \"0x8D7868FF\",\n" +
            "                \"0xB38D72FF\",\n" +
            "                \"0xD48B2CFF\",\n" +
            "                \"0xB38D71FF\",\n" +
            "                \"0xDDB19CFF\",\n" +
            "                \"0xBA755CFF\",\n" +
            "                \"0xAA533FFF\",\n" +
            "                \"0xA54101FF\",\n" +
            "                \"0x7D3B3EFF\",\n" +
            "                \"0x593030FF\",\n" +
            "                \"0x894645FF\",\n" +
            "                \"0x874E6BFF\",\n" +
            "                \"0xA96B76FF\",\n" +
            "                \"0x6A5780FF\",\n" +
            "                \"0x887D92FF\",\n" +
            "                \"0xAC9DBBFF\",\n" +
            "                \"0x9B9EFEFF\",\n" +
            "                \"0xAECEFEFF\",\n" +
            "                \"0x98DFFEFF\",\n" +
            "                \"0xD4D4D4FF\",\n" +
            "                \"0xA4AAB0FF\",\n" +
            "                \"0x7A87A1FF\",\n" +
            "                \"0x3A5670FF\",\n" +
            "                \"0x39556FFF\",\n" +
            "                \"0x5B7E80FF\",\n" +
            "                \"0x57746BFF\",\n" +
            "                \"0x75785BFF\",\n" +
            "                \"0x757850FF\",\n" +
            "                \"0x6F655CFF\",\n" +
            "                \"0x9E9088FF\",\n" +
            "                \"0x8C7569FF\",\n" +
            "                \"0x816C60FF\",\n" +
            "                \"0x645044FF\",\n" +
            "                \"0x544943FF\",\n" +
            "                \"0x4A3D37FF\",\n" +
            "                \"0x57423CFF\",\n" +
            "                \"0x443024FF\",\n" +
            "                \"0x2C2626FF\",\n" +
            "                \"0x2C2C2CFF\"\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"type\":8,\n" +
            "            \"value\":[\n" +
            "                \"0xf19b98ff\",\n" +
            "                \"0xff0c0cff\",\n" +
            "                \"0xff66c1ff\",\n" +
            "                \"0xaa3030ff\",\n" +
            "                \"0xe26c86ff\",\n" +
            "                \"0xff806fff\"\n" +
            "            ]\n" +
            "        }\n" +
            "    ]";

    /**
     * Five groups with top-level type 1, 3, 4, 7 and 8, each holding params with an icon name, an
     * icon key and one or more slider entries; each slider entry has its own type from 2 to 19
     * plus a leftValue and rightValue, which are not ordered as min and max (type 6 goes from 15
     * to -8, type 19 from 1.45 to 0).
     */
    public static String CONFIG_STRING = "[{\"params\":[{\"iconName\":\"下巴\",\"iconUrl\":\"custom_chin\",\"type\":1,\"value\":[{\"leftValue\":0.4,\"maxName\":\"圆\",\"minName\":\"尖\",\"rightValue\":2.33,\"type\":2},{\"leftValue\":2.8,\"maxName\":\"长\",\"minName\":\"短\",\"rightValue\":5.6,\"type\":3},{\"leftValue\":7.6,\"maxName\":\"前\",\"minName\":\"后\",\"rightValue\":11.5,\"type\":4}]},{\"iconName\":\"下颌\",\"iconUrl\":\"custom_mandibular\",\"type\":1,\"value\":[{\"leftValue\":2,\"maxName\":\"大\",\"minName\":\"小\",\"rightValue\":14,\"type\":5},{\"leftValue\":15,\"maxName\":\"上\",\"minName\":\"下\",\"rightValue\":-8,\"type\":6}]}],\"type\":1},{\"params\":[{\"iconName\":\"长度\",\"iconUrl\":\"custom_brow_distance\",\"type\":1,\"value\":[{\"leftValue\":0.8,\"maxName\":\"长\",\"minName\":\"短\",\"rightValue\":1.2,\"type\":7}]},{\"iconName\":\"粗细\",\"iconUrl\":\"custom_brow_thickness\",\"type\":1,\"value\":[{\"leftValue\":0.5,\"maxName\":\"粗\",\"minName\":\"细\",\"rightValue\":2,\"type\":8}]},{\"iconName\":\"眉距\",\"iconUrl\":\"custom_brow_length\",\"type\":1,\"value\":[{\"leftValue\":3.66,\"maxName\":\"宽\",\"minName\":\"窄\",\"rightValue\":5.8,\"type\":9}]},{\"iconName\":\"位置\",\"iconUrl\":\"custom_brow_point\",\"type\":1,\"value\":[{\"leftValue\":-8.3,\"maxName\":\"上\",\"minName\":\"下\",\"rightValue\":-10,\"type\":10}]}],\"type\":3},{\"params\":[{\"iconName\":\"大小\",\"iconUrl\":\"custom_eye_size\",\"type\":1,\"value\":[{\"leftValue\":0.7,\"maxName\":\"大\",\"minName\":\"小\",\"rightValue\":1.27,\"type\":11}]},{\"iconName\":\"眼距\",\"iconUrl\":\"custom_eye_distance\",\"type\":1,\"value\":[{\"leftValue\":3.291,\"maxName\":\"大\",\"minName\":\"小\",\"rightValue\":4.55,\"type\":12}]},{\"iconName\":\"位置\",\"iconUrl\":\"custom_eye_point\",\"type\":1,\"value\":[{\"leftValue\":-4.696,\"maxName\":\"上\",\"minName\":\"下\",\"rightValue\":-5.882,\"type\":13}]},{\"iconName\":\"凹凸\",\"iconUrl\":\"custom_eye_bump\",\"type\":1,\"value\":[{\"leftValue\":4.953,\"maxName\":\"凸\",\"minName\":\"凹\",\"rightValue\":6.485,\"type\":14}]},{\"iconName\":\"旋转\",\"iconUrl\":\"custom_eye_rotation\",\"type\":1,\"value\":[{\"leftValue\":-15,\"maxName\":\"外\",\"minName\":\"内\",\"rightValue\":12,\"type\":15}]}],\"type\":4},{\"params\":[{\"iconName\":\"大小\",\"iconUrl\":\"custom_nose_alae\",\"type\":1,\"value\":[{\"leftValue\":0,\"maxName\":\"大\",\"minName\":\"小\",\"rightValue\":2.5,\"type\":16}]},{\"iconName\":\"位置\",\"iconUrl\":\"custom_nose_point\",\"type\":1,\"value\":[{\"leftValue\":-0.5,\"maxName\":\"上\",\"minName\":\"下\",\"rightValue\":-2.5,\"type\":17}]}],\"type\":7},{\"params\":[{\"iconName\":\"大小\",\"iconUrl\":\"custom_mouth_size\",\"type\":1,\"value\":[{\"leftValue\":0.7,\"maxName\":\"大\",\"minName\":\"小\",\"rightValue\":1.5,\"type\":18}]},{\"iconName\":\"位置\",\"iconUrl\":\"custom_mouth_point\",\"type\":1,\"value\":[{\"leftValue\":1.45,\"maxName\":\"上\",\"minName\":\"下\",\"rightValue\":0,\"type\":19}]}],\"type\":8}]";


    /**
     * Parses only while the cache is empty, so after one success later calls return the cached
     * list without touching CONFIG_STRING; if parse returns null the cache stays empty and the
     * next call tries again.
     */
    public static ArrayList<VirtualUpdateConfigBean> getmVirtualUpdateConfigBeans() {
        if (mVirtualUpdateConfigBeans == null || mVirtualUpdateConfigBeans.size() == 0) {
            ArrayList<VirtualUpdateConfigBean> list = parse();
            // Copying into the existing list instead of reassigning the field keeps the one static
            // instance that earlier callers may already hold.
            if (list != null) {
                mVirtualUpdateConfigBeans.clear();
                mVirtualUpdateConfigBeans.addAll(list);
            }
        }
        return mVirtualUpdateConfigBeans;
    }

    /**
     * Builds a new list on each call, independent of the cache, or returns null if CONFIG_STRING
     * cannot be parsed or mapped.
     */
    public static ArrayList<VirtualUpdateConfigBean> parse() {
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds VirtualUpdateConfigBean objects rather than generic maps.
            Type type = new TypeToken<ArrayList<VirtualUpdateConfigBean>>() {
            }.getType();

            JSONArray jsonArray;
            // org.json parses the text first and throws on malformed JSON; its toString then gives
            // Gson a re-serialized form of the same array.
            jsonArray = new JSONArray(CONFIG_STRING);
            Gson gson = new Gson();
            return gson.fromJson(jsonArray.toString(), type);
        } catch (Throwable e) {
            // Any error, including a Gson mapping error, is printed and logged, and the method
            // falls through to return null.
            e.printStackTrace();
            VirtualLog.info(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Returns the colors of the first group in hairColor whose "type" equals the argument, in
     * listed order, each wrapped in a VirtualAllColorItem. For type 8 that is 6 items; for a type
     * with no group, such as 5, the loop ends and null is returned, as it also is on any parse
     * error.
     */
    public static ArrayList<VirtualAllColorItem> getHairColorByType(int type) {
        try {
            // TypeToken keeps the String element type so Gson yields a list of strings for each
            // "value" array.
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            Gson gson = new Gson();

            // hairColor is parsed anew on every call; nothing in this method is cached.
            JSONArray jsonArray = new JSONArray(hairColor);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jo = (JSONObject) jsonArray.get(i);
                // opt returns the stored number as an Object and the cast unboxes it; a missing or
                // non-integer "type" makes this throw, and the catch turns that into a null
                // result.
                if (type == (int) jo.opt("type")) {
                    // The "value" array is re-serialized so Gson can map it with listType into a
                    // list of strings.
                    ArrayList<String> value = gson.fromJson(jo.optJSONArray("value")
                            .toString(), listType);
                    ArrayList<VirtualAllColorItem> virtualAllColorItems = new ArrayList<>();
                    for (int j = 0; j < value.size(); j++) {
                        // setColorRGBA returns the VirtualAllColorItem itself, which is what gets
                        // added; the hex string is passed to it as read.
                        virtualAllColorItems.add(new VirtualAllColorItem().setColorRGBA(value.get(j)));
                    }
                    // Returning inside the loop means only the first group is used if two groups
                    // share a type.
                    return virtualAllColorItems;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            VirtualLog.info(TAG, e.getMessage());
        }
        return null;
    }


    /**
     * Empties the shared cache so the next getmVirtualUpdateConfigBeans call parses CONFIG_STRING
     * again; lists already handed out are this same instance and become empty too.
     */
    public static void release() {
        mVirtualUpdateConfigBeans.clear();
    }

}
