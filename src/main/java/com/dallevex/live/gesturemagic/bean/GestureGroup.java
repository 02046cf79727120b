/*
 * One tab of gesture effects. Its server fields come from JSON, while its item list is attached on
 * the client through magicBeans. gesturemagicSdkInfo is the gesture name that GestureMagicConfig
 * uses as the sdk key when it stores and reads per-anchor preferences for this tab. Hashing
 * depends only on tabId.
 */
package com.dallevex.live.gesturemagic.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GestureGroup {

    @SerializedName("tab_name")
    private String tabName;
    @SerializedName("weight")
    private int weight;
    @SerializedName("gesturemagic_url")
    private String gesturemagicUrl;
    /**
     * GestureMagicConfig puts this value into its preference keys. When it is null or empty, those
     * keys collapse to "".
     */
    @SerializedName("gesturemagic_sdk_info")
    private String gesturemagicSdkInfo;
    @SerializedName("tab_id")
    private int tabId;

    private ArrayList<MagicItem> magicBeans = new ArrayList<>();

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getGesturemagicUrl() {
        return gesturemagicUrl;
    }

    public void setGesturemagicUrl(String gesturemagicUrl) {
        this.gesturemagicUrl = gesturemagicUrl;
    }

    public String getGesturemagicSdkInfo() {
        return gesturemagicSdkInfo;
    }

    public void setGesturemagicSdkInfo(String gesturemagicSdkInfo) {
        this.gesturemagicSdkInfo = gesturemagicSdkInfo;
    }

    public ArrayList<MagicItem> getMagicBeans() {
        return magicBeans;
    }

    public void setMagicBeans(ArrayList<MagicItem> magicBeans) {
        this.magicBeans = magicBeans;
    }

     /**
      * The hash is tabId alone, e.g. tab 3 hashes to 3. equals is not overridden, so two distinct
      * objects with the same tabId still compare unequal in hash-based collections.
      */
     @Override
    public int hashCode() {
        return tabId;
    }
}
