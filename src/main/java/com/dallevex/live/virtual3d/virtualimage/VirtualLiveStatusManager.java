/*
 * Holds one shared record of live-session state for VirtualImageManager and other callers. The
 * record covers the live mode (common, 2D or 3D), whether the session started as virtual, whether
 * the flow is a game, and the game-transparency and cloud-mix flags. Callers read and write these
 * through plain getters and setters. Two clear methods reset the transparency group to different
 * depths.
 */
package com.dallevex.live.virtual3d.virtualimage;

public class VirtualLiveStatusManager {
       /**
        * The holder class creates the instance when it is first loaded, which happens on the first
        * getInstance call, and class initialisation runs that creation once.
        */
       private static class Inner{
        private  static VirtualLiveStatusManager instance = new VirtualLiveStatusManager();
    }
    public static VirtualLiveStatusManager getInstance() {
        return Inner.instance;
    }
    public static final int LIVE_MODE_COMMON = 0;//普通直播
    public static final int LIVE_MODE_VIRTUAL = 1;//大头2D
    public static final int LIVE_MODE_VIRTUAL_3D = 2;//大头3D
    private static final int LIVE_MODE_DEFAULT = LIVE_MODE_COMMON;

    /**
     * 当前直播模式
     */
    private int sCurLiveMode = LIVE_MODE_DEFAULT;
    private volatile boolean isStartSessionVirtual = false;//startSession 是否是3D
    private volatile boolean enableGameTransparent = false;//流程开关
    private volatile boolean hasCallCloudMix = false;
    private volatile boolean hasCallCloudMixTransparentBkg = false;
    private boolean isGame = false;


    public boolean isHasCallCloudMixTransparentBkg() {
        return hasCallCloudMixTransparentBkg;
    }

    public void setHasCallCloudMixTransparentBkg(boolean hasCallCloudMixTransparentBkg) {
        this.hasCallCloudMixTransparentBkg = hasCallCloudMixTransparentBkg;
    }

    /**
     * Full reset: turns the transparency switch off, then clears both cloud-mix flags.
     */
    public void clearGameTransparentData() {
        this.enableGameTransparent = false;
        clearGameTransparentDataCallOnce();
    }

    /**
     * Partial reset that startCloudGame calls before each start. It clears the two cloud-mix flags
     * but keeps enableGameTransparent as it was.
     */
    public void clearGameTransparentDataCallOnce() {
        this.hasCallCloudMix = false;
        this.hasCallCloudMixTransparentBkg = false;
    }
    public boolean isHasCallCloudMix() {
        return hasCallCloudMix;
    }

    public void setHasCallCloudMix(boolean hasCallCloudMix) {
        this.hasCallCloudMix = hasCallCloudMix;
    }

    public boolean isEnableGameTransparent() {
        return enableGameTransparent;
    }

    public void setEnableGameTransparent(boolean enableGameTransparent) {
        this.enableGameTransparent = enableGameTransparent;
    }

    public boolean isIsGame() {
        return isGame;
    }

    public void setIsGame(boolean isGame) {
        this.isGame = isGame;
    }

    /**
     * 改变现在的直播类型
     *
     * @param liveMode LIVE_MODE_COMMON = 0;  LIVE_MODE_VIRTUAL = 1; LIVE_MODE_VIRTUAL_3D = 2;
     */
    public void changeLiveMode(int liveMode) {
        // The mode setter and the three mode checks below work on the instance returned by
        // getInstance rather than on this. getVirtualLiveMode reads this.
        VirtualLiveStatusManager.getInstance().sCurLiveMode = liveMode;
    }

    /**
     * 是否为大头2D的模式
     *
     * @return true 为大头2D模式
     */
    public boolean isVirtualMode() {
        return VirtualLiveStatusManager.getInstance().sCurLiveMode == LIVE_MODE_VIRTUAL;
    }

    /**
     * 是否为3D模式
     *
     * @return true 为3D模式
     */
    public boolean isVirtual3DMode() {
        return VirtualLiveStatusManager.getInstance().sCurLiveMode == LIVE_MODE_VIRTUAL_3D;
    }

    /**
     * 用来判断是否为普通直播(非大头2D和3D)
     *
     * @return true 为普通直播
     */
    public boolean isCommonMode() {
        return VirtualLiveStatusManager.getInstance().sCurLiveMode == LIVE_MODE_COMMON;
    }

    public int getVirtualLiveMode() {
        return sCurLiveMode;
    }

    public boolean isStartSessionVirtual() {
        return isStartSessionVirtual;
    }

    public void setStartSessionVirtual(boolean startSessionVirtual) {
        isStartSessionVirtual = startSessionVirtual;
    }
}
