/*
 * Central table of makeup presets. Each preset has an id, an effect path and a shared
 * BeautyMakeupConfigBean built from the id, a name string resource, an icon drawable and the path.
 * getMakeupEffectPath and getMakeupName map a stored id back to its path or its localized name.
 * Both match with a String switch, fall back to an empty string for ids they do not list, and
 * throw NullPointerException for a null id.
 */
package com.duowan.live.beauty.makeup;

import com.duowan.auk.ArkValue;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.beauty.face.R;

public class MakeupConstants {


    /**
     * These ids are the values stored through ChannelBeautyConfig and compared throughout the
     * makeup code.
     */
    public static final String ID_MAKEUP_NONE = "id_makeup_none";//无美妆
    public static final String ID_MAKEUP_SWEET = "id_makeup_sweet";//甜妹
    public static final String ID_MAKEUP_EUROP_AMERICA = "id_makeup_europ_america";//欧美
    public static final String ID_MAKEUP_IDOU = "id_makeup_idou";//爱豆
    public static final String ID_MAKEUP_VITALITY = "id_makeup_vitality";//元气
    public static final String ID_MAKEUP_NUDE_MAKEUP = "id_makeup_nude_makeup";//裸妆
    public static final String ID_MAKEUP_CHARM = "id_makeup_charm";//魅惑


    /**
     * Effect paths passed to the stream in SetBeautyMakeupEvent, one per preset id above.
     */
    public static final String ID_PATH_NONE = "";
    public static final String ID_PATH_SWEET = "beauty/tianmei";
    public static final String ID_PATH_EUROP_AMERICA = "beauty/oumei";
    public static final String ID_PATH_IDOU = "beauty/aidou";
    public static final String ID_PATH_VITALITY = "beauty/yuanqi";
    public static final String ID_PATH_NUDE_MAKEUP = "beauty/luozhuang";
    public static final String ID_PATH_CHARM = "beauty/meihuo";

    /**
     * Default makeup strength value.
     */
    public static final int BEAUTY_MAEKUP_DEFAULT_PROGRESS = 70;

    /**
     * Static, non-final, mutable beans: selection flags set by the adapter live on these shared
     * objects, so every list built from them sees the same flags.
     */
    public static BeautyMakeupConfigBean sMakeupNone = new BeautyMakeupConfigBean(ID_MAKEUP_NONE, R.string.hyzs_beauty_type_none, R.drawable.hyzs_live_beauty_common_select_none_circle, ID_PATH_NONE);
    public static BeautyMakeupConfigBean sSweet = new BeautyMakeupConfigBean(ID_MAKEUP_SWEET, R.string.hyzs_beauty_makeup_name_sweet, R.drawable.hyzs_icon_beauty_maleup_sweet, ID_PATH_SWEET);
    public static BeautyMakeupConfigBean sEuropamerica = new BeautyMakeupConfigBean(ID_MAKEUP_EUROP_AMERICA, R.string.hyzs_beauty_makeup_name_oumei, R.drawable.hyzs_icon_beauty_maleup_oumei, ID_PATH_EUROP_AMERICA);
    public static BeautyMakeupConfigBean sIdou = new BeautyMakeupConfigBean(ID_MAKEUP_IDOU, R.string.hyzs_beauty_makeup_name_idou, R.drawable.hyzs_icon_beauty_maleup_aidou, ID_PATH_IDOU);
    public static BeautyMakeupConfigBean sVitality = new BeautyMakeupConfigBean(ID_MAKEUP_VITALITY, R.string.hyzs_beauty_makeup_name_yuanqi, R.drawable.hyzs_icon_beauty_maleup_yuanqi, ID_PATH_VITALITY);
    public static BeautyMakeupConfigBean sNudeMakeup = new BeautyMakeupConfigBean(ID_MAKEUP_NUDE_MAKEUP, R.string.hyzs_beauty_makeup_name_luozhuang, R.drawable.hyzs_icon_beauty_maleup_luozhaung, ID_PATH_NUDE_MAKEUP);
    public static BeautyMakeupConfigBean sCharm = new BeautyMakeupConfigBean(ID_MAKEUP_CHARM, R.string.hyzs_beauty_makeup_name_meihuo, R.drawable.hyzs_icon_beauty_maleup_meihuo, ID_PATH_CHARM);

    /**
     * "none" has no case and falls to default, returning the same empty path as an unknown id.
     */
    public static String getMakeupEffectPath(String id) {
        String

                path = "";
        switch (id) {
            case ID_MAKEUP_SWEET:
                path = ID_PATH_SWEET;
                break;
            case ID_MAKEUP_EUROP_AMERICA:
                path = ID_PATH_EUROP_AMERICA;
                break;
            case ID_MAKEUP_IDOU:
                path = ID_PATH_IDOU;
                break;
            case ID_MAKEUP_VITALITY:
                path = ID_PATH_VITALITY;
                break;
            case ID_MAKEUP_NUDE_MAKEUP:
                path = ID_PATH_NUDE_MAKEUP;
                break;
            case ID_MAKEUP_CHARM:
                path = ID_PATH_CHARM;
                break;
            default:
                break;
        }
        return path;
    }

    /**
     * 美妆名称
     */
    public static String getMakeupName(String id) {
        // -1 marks "no matching resource". Unlike the path lookup, "none" has its own name here.
        int makeupName = -1;
        switch (id) {
            case ID_MAKEUP_NONE:
                makeupName = R.string.hyzs_beauty_type_none;
                break;
            case ID_MAKEUP_SWEET:
                makeupName = R.string.hyzs_beauty_makeup_name_sweet;
                break;
            case ID_MAKEUP_EUROP_AMERICA:
                makeupName = R.string.hyzs_beauty_makeup_name_oumei;
                break;
            case ID_MAKEUP_IDOU:
                makeupName = R.string.hyzs_beauty_makeup_name_idou;
                break;
            case ID_MAKEUP_VITALITY:
                makeupName = R.string.hyzs_beauty_makeup_name_yuanqi;
                break;
            case ID_MAKEUP_NUDE_MAKEUP:
                makeupName = R.string.hyzs_beauty_makeup_name_luozhuang;
                break;
            case ID_MAKEUP_CHARM:
                makeupName = R.string.hyzs_beauty_makeup_name_meihuo;
                break;
            default:
                break;
        }
        // Resolves the name with the app context, so the text follows the current locale. An
        // unknown id gives an empty string.
        if (makeupName != -1) {
            return ArkValue.gContext.getString(makeupName);
        } else {
            return "";
        }
    }
}
