/*
 * Plain mutable configuration for one detachable body part: its type, two icon strings, a sub-menu
 * flag, slot order, body type, name and an attached colour info bean. It has no serialisation,
 * equality or copying of its own. Every accessor reads or writes its field directly, so lists and
 * beans passed in or out are shared, not copied.
 */
package com.dallevex.live.HUYA.dress.data;

import java.util.ArrayList;

/**
 * 可拆卸部位编辑单位配置
 * */

public class VirtualIdolSwitchableMaterialPartTypeConfigLocalBean {
    /**
     * 部位类型，NEW_PART_TYPE
     */
    public int iPartType = 0;

    /**
     * 部位图标
     */
    public String sIcon = "";

    /**
     * Second icon string, which also defaults to empty like sIcon.
     */
    public String sDarkIcon = "";

    /**
     * 有无子可选菜单：1=有，0=无
     */
    public int iSelectType = 0;

    /**
     * 拼接顺序
     */
    public ArrayList<Integer> vSlot = new ArrayList<>();

    /**
     * 身体类型。默认: 0
     */
    public int iBodyType = 0;

    /**
     * 部位名称
     */
    public String sPartTypeName = "";

    /**
     * 颜色组合
     */
    public VirtualIdolMaterialColorInfoLocalBean colorInfoLocalBean;

    /**
     * Returns null until a colour bean is set, because the field has no initialiser.
     */
    public VirtualIdolMaterialColorInfoLocalBean getColorInfoLocalBean() {
        return colorInfoLocalBean;
    }

    public void setColorInfoLocalBean(VirtualIdolMaterialColorInfoLocalBean colorInfoLocalBean) {
        this.colorInfoLocalBean = colorInfoLocalBean;
    }

    public String getsIcon() {
        return sIcon;
    }

    public void setsIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getsDarkIcon() {
        return sDarkIcon;
    }

    public void setsDarkIcon(String sDarkIcon) {
        this.sDarkIcon = sDarkIcon;
    }

    public int getiSelectType() {
        return iSelectType;
    }

    public void setiSelectType(int iSelectType) {
        this.iSelectType = iSelectType;
    }

    public ArrayList<Integer> getvSlot() {
        return vSlot;
    }

    /**
     * Stores the given list itself, so later changes by the caller show through getvSlot; passing
     * null replaces the empty default list.
     */
    public void setvSlot(ArrayList<Integer> vSlot) {
        this.vSlot = vSlot;
    }

    public int getiBodyType() {
        return iBodyType;
    }

    public void setiBodyType(int iBodyType) {
        this.iBodyType = iBodyType;
    }

    public String getsPartTypeName() {
        return sPartTypeName;
    }

    public void setsPartTypeName(String sPartTypeName) {
        this.sPartTypeName = sPartTypeName;
    }

    public int getiPartType() {
        return iPartType;
    }

    public void setiPartType(int iPartType) {
        this.iPartType = iPartType;
    }
}
