/*
 * Mutable holder for the beauty panel's settings: game ID and name, camera facing, live and HD
 * state, orientation, mirroring, cast mode and project name. The nested builder collects values
 * through chained calls, and build() copies them into a new bean through the bean's setters. The
 * process-wide manager then holds that bean and reads it.
 */
package com.duowan.live.helper;

public class BeautyPanelBean  {

    /**
     * Project name that the manager treats as the default. A null bean or a null project name both
     * resolve to this project's colour.
     */
    public static final String PROJECT_LVIE = "live";
    public static final String PROJECT_MAGICS = "magics";
    /**
     * Colours are packed ARGB ints. The manager returns the first for the live project or a
     * missing name, and the second otherwise.
     */
    public static final int PROJECT_LVIE_COMMON_COLOR = 0xFFFFA900;
    public static final int PROJECT_MAGICS_COMMON_COLOR = 0xFF1E6FFF;

    private long mGameId;

    private String mGameName;
    private boolean mIsFrontCamera;
    private boolean mIsLiving;
    private boolean mIsDefinitionHdLive;
    /**
     * The explicit false matches Java's default, and build() overwrites it in any case.
     */
    private boolean mIsLandscape = false;
    private boolean mIsMirror = false;
    private int mActionTypeGame;
    private boolean mHideContrast;
    private boolean mIsFirstInstall;
    private boolean isCastLive;
    /**
     * Stays null unless set. getProjectName() in the manager passes the null through, while its
     * colour lookup treats null as the live project.
     */
    private String mProjectName;

    public long getGameId() {
        return mGameId;
    }

    public void setGameId(long mGameId) {
        this.mGameId = mGameId;
    }

    public boolean isFrontCamera() {
        return mIsFrontCamera;
    }

    public void setFrontCamera(boolean mIsFrontCamera) {
        this.mIsFrontCamera = mIsFrontCamera;
    }

    public boolean isLiving() {
        return mIsLiving;
    }

    public void setLiving(boolean mIsLiving) {
        this.mIsLiving = mIsLiving;
    }

    public boolean isDefinitionHdLive() {
        return mIsDefinitionHdLive;
    }

    public void setDefinitionHdLive(boolean mIsDefinitionHdLive) {
        this.mIsDefinitionHdLive = mIsDefinitionHdLive;
    }

    public boolean isLandscape() {
        return mIsLandscape;
    }

    public void setLandscape(boolean mIsLandscape) {
        this.mIsLandscape = mIsLandscape;
    }

    public boolean isMirror() {
        return mIsMirror;
    }

    public void setMirror(boolean mIsMirror) {
        this.mIsMirror = mIsMirror;
    }

    public int getActionTypeGame() {
        return mActionTypeGame;
    }

    public void setActionTypeGame(int mActionTypeGame) {
        this.mActionTypeGame = mActionTypeGame;
    }

    public String getGameName() {
        return mGameName;
    }

    public void setGameName(String mGameName) {
        this.mGameName = mGameName;
    }

    public boolean hideContrast() {
        return mHideContrast;
    }

    public void setHideContrast(boolean mHideContrast) {
        this.mHideContrast = mHideContrast;
    }

    public boolean isIsFirstInstall() {
        return mIsFirstInstall;
    }

    public void setIsFirstInstall(boolean mIsFirstInstall) {
        this.mIsFirstInstall = mIsFirstInstall;
    }

    public boolean isCastLive() {
        return isCastLive;
    }

    public void setCastLive(boolean castLive) {
        isCastLive = castLive;
    }

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String projectName) {
        mProjectName = projectName;
    }

    /**
     * Each build() call returns a new bean, so one builder can produce several beans. Fields that
     * were never set keep Java defaults: 0, false or null.
     */
    public static final class BeautyPanelBeanBuilder {
        private long mGameId;
        private boolean mIsFrontCamera;
        private boolean mIsLiving;
        private boolean mIsDefinitionHdLive;
        private boolean mIsLandscape;
        private boolean mIsMirror;
        private int mActionTypeGame;
        private String mGameName;
        private boolean mHideContrast;

        private boolean mIsFirstInstall;
        private boolean mCastLive;
        private String mProjectName;

        /**
         * Private, so instances come only from the static Builder() factory.
         */
        private BeautyPanelBeanBuilder() {
        }

        public static BeautyPanelBeanBuilder Builder() {
            return new BeautyPanelBeanBuilder();
        }

        public BeautyPanelBeanBuilder buildGameId(long gameId) {
            this.mGameId = gameId;
            return this;
        }

        public BeautyPanelBeanBuilder buildIsFrontCamera(boolean isFrontCamera) {
            this.mIsFrontCamera = isFrontCamera;
            return this;
        }

        public BeautyPanelBeanBuilder buildIsLiving(boolean isLiving) {
            this.mIsLiving = isLiving;
            return this;
        }

        public BeautyPanelBeanBuilder buildIsDefinitionHdLive(boolean isDefinitionHdLive) {
            this.mIsDefinitionHdLive = isDefinitionHdLive;
            return this;
        }

        public BeautyPanelBeanBuilder buildIsLandscape(boolean isLandscape) {
            this.mIsLandscape = isLandscape;
            return this;
        }

        public BeautyPanelBeanBuilder buildIsMirror(boolean isMirror) {
            this.mIsMirror = isMirror;
            return this;
        }

        public BeautyPanelBeanBuilder buildActionTypeGame(int actionTypeGame) {
            this.mActionTypeGame = actionTypeGame;
            return this;
        }

        public BeautyPanelBeanBuilder buildGameName(String gameName) {
            this.mGameName = gameName;
            return this;
        }

        public BeautyPanelBeanBuilder buildIsHideContrast(boolean hideContrast) {
            this.mHideContrast = hideContrast;
            return this;
        }

        /**
         * Named with a set prefix rather than build, but it returns the builder like the other
         * chained methods.
         */
        public BeautyPanelBeanBuilder setFirstInstall(boolean mIsFirstInstall) {
            this.mIsFirstInstall = mIsFirstInstall;
            return this;
        }

        public BeautyPanelBeanBuilder setCastLive(boolean castLive) {
            this.mCastLive = castLive;
            return this;
        }

        public BeautyPanelBeanBuilder buildProjectName(String projectName) {
            this.mProjectName = projectName;
            return this;
        }

        /**
         * Copies every builder field, including mIsLiving, into the bean. Changing the builder
         * afterwards does not affect beans already built.
         */
        public BeautyPanelBean build() {
            BeautyPanelBean beautyPanelBean = new BeautyPanelBean();
            beautyPanelBean.setGameId(mGameId);
            beautyPanelBean.setFrontCamera(mIsFrontCamera);
            beautyPanelBean.setDefinitionHdLive(mIsDefinitionHdLive);
            beautyPanelBean.setLandscape(mIsLandscape);
            beautyPanelBean.setActionTypeGame(mActionTypeGame);
            beautyPanelBean.setMirror(mIsMirror);
            beautyPanelBean.setGameName(mGameName);
            beautyPanelBean.setLiving(mIsLiving);
            beautyPanelBean.setHideContrast(mHideContrast);
            beautyPanelBean.setIsFirstInstall(mIsFirstInstall);
            beautyPanelBean.setCastLive(mCastLive);
            beautyPanelBean.setProjectName(mProjectName);
            return beautyPanelBean;
        }
    }
}
