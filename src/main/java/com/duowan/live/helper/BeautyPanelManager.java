/*
 * Process-wide access point for the current beauty panel settings. A bean is installed with
 * setBeautyPanelBean. Each getter then reads it and falls back to a fixed default (0, false, an
 * empty name or the live project) when none is set. Because the field holds a reference, later
 * setter calls on the installed bean show up in the getters.
 */
package com.duowan.live.helper;

public class BeautyPanelManager {

    private BeautyPanelBean mBeautyPanelBean;

    public String UA;

    public static BeautyPanelManager getInstance() {
        // Holder-class idiom: the instance is created when the holder class is first initialised,
        // on the first getInstance() call, and the JVM's class initialisation makes that creation
        // happen once.
        return BeautyLiveConfigManagerHolder.sInstance;
    }

    private static final class BeautyLiveConfigManagerHolder {
        static BeautyPanelManager sInstance = new BeautyPanelManager();
    }

    public long getGameId() {
        if (mBeautyPanelBean == null) return 0;
        return mBeautyPanelBean.getGameId();
    }

    public boolean isFrontCamera() {
        if (mBeautyPanelBean == null) return false;
        return mBeautyPanelBean.isFrontCamera();
    }



    public boolean isLiving() {
        if (mBeautyPanelBean == null) return false;
        return mBeautyPanelBean.isLiving();
    }

    public boolean isDefinitionHdLive() {
        if (mBeautyPanelBean == null) return false;
        return mBeautyPanelBean.isDefinitionHdLive();
    }

    public boolean isLandscape() {
        if (mBeautyPanelBean == null) return false;
        return mBeautyPanelBean.isLandscape();
    }

    public boolean hideContrast() {
        if (mBeautyPanelBean == null) return false;
        return mBeautyPanelBean.hideContrast();
    }

    public boolean isMirror() {
        if (mBeautyPanelBean == null) return false;
        return mBeautyPanelBean.isMirror();
    }

    public int getActionTypeGame() {
        if (mBeautyPanelBean == null) return 0;
        return mBeautyPanelBean.getActionTypeGame();
    }

    public String getGameName() {
        if (mBeautyPanelBean == null) return "";
        return mBeautyPanelBean.getGameName();
    }

    public boolean isCastLive() {
        if (mBeautyPanelBean == null) return false;
        return mBeautyPanelBean.isCastLive();
    }

    public String getProjectName(){
        if (mBeautyPanelBean == null) return BeautyPanelBean.PROJECT_LVIE;
        // Returns the live project only when no bean is installed. A bean whose project name is
        // null returns null here.
        return mBeautyPanelBean.getProjectName();
    }

    public int getProjectCommonColor(){
        if(mBeautyPanelBean == null) return BeautyPanelBean.PROJECT_LVIE_COMMON_COLOR;
        // Example: a bean with project name "magics" fails both checks and gets the magics colour.
        // A bean with a null name, "live", or no bean at all gets the live colour. Any other name
        // also gets the magics colour.
        if (mBeautyPanelBean.getProjectName() == null || BeautyPanelBean.PROJECT_LVIE.equals(mBeautyPanelBean.getProjectName())) return BeautyPanelBean.PROJECT_LVIE_COMMON_COLOR;
        return BeautyPanelBean.PROJECT_MAGICS_COMMON_COLOR;
    }

    public boolean magics(){
        // Unlike getProjectCommonColor, this is true only for an exact "magics" match. Any other
        // non-live name gives false here even though it gets the magics colour.
        return mBeautyPanelBean != null && mBeautyPanelBean.getProjectName() != null && BeautyPanelBean.PROJECT_MAGICS.equals(mBeautyPanelBean.getProjectName());
    }

    public void setBeautyPanelBean(BeautyPanelBean beautyPanelBean) {
        // Replaces the previous bean. Passing null sends every getter back to its default.
        this.mBeautyPanelBean = beautyPanelBean;
    }
}
