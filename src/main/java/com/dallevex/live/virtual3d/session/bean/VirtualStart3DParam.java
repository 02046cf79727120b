/*
 * Holds the settings used to start a 3D session: the start type, a callback, an add-new flag, a
 * pass-through parameter and a statistics parameter. isGame is true only when the start type
 * equals "game". setExtraParam(boolean) uses the landscape flag and the current start type to
 * derive the statistics value, so the start type must be set first. Builder does this in order:
 * the constructor receives startType, and only then is extraParam derived.
 */
package com.dallevex.live.virtual3d.session.bean;

import com.dallevex.live.virtual3d.session.callback.IVirtualStartCallBack;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;

/**
 * 3D 开始参数基本信息
 */
public class VirtualStart3DParam {

    public final static String TYPE_3D_COMMON = "common";
    public final static String TYPE_3D_GAME = "game";

    private boolean isAddNew;
    /**
     * 开始的时候。详细启动类型
     */
    private String startType;
    /**
     * 开始的时候。外部调用传入的CallPassThrough_
     */
    private String mCallExtraParam;
    /**
     * 打点进入下穿透表
     */
    public String extraParam;
    /**
     * 开始的时候回调，外部调用传入
     */
    public IVirtualStartCallBack IVirtualStartCallBack;

    public VirtualStart3DParam() {
        // The no-argument constructor uses the common type, so isGame is false.
        this(TYPE_3D_COMMON);
    }

    public VirtualStart3DParam(String startType) {
        this.startType = startType;
    }

    /**
     * 开始的时候。外部调用传入的CallPassThrough_
     */
    public String getCallExtraParam() {
        return mCallExtraParam;
    }

    /**
     * 开始的时候。外部调用传入的CallPassThrough_
     */
    public void setCallExtraParam(String callextraParam) {
        this.mCallExtraParam = callextraParam;
    }

    /**
     * 打点进入下穿透表
     */
    public String getExtraParam() {
        return extraParam;
    }

    /**
     * 打点进入下穿透表
     */
    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * 是否是 游戏中触发的 3D
     */
    public boolean isGame() {
        // Putting the constant first means a null startType returns false rather than throwing.
        return TYPE_3D_GAME.equals(startType);
    }


    /**
     * 设置 统计参数
     */
    public void setExtraParam(boolean isLandscape) {
        // Overwrites any earlier extraParam, passing in the landscape flag and whether this is not
        // a game start.
        setExtraParam(VirtualImageConstant.getGameTypeGame(isLandscape, !isGame()));
    }


    /**
     * 开始的类型
     * 可能是 游戏中触发的 3D
     */
    public String getStartType() {
        return startType;
    }

    /**
     * Changing the type here does not recompute extraParam, which keeps the value derived from the
     * old type.
     */
    public void setStartType(String startType) {
        this.startType = startType;
    }

    public IVirtualStartCallBack getIVirtualStartCallBack() {
        return IVirtualStartCallBack;
    }

    public void setIVirtualStartCallBack(IVirtualStartCallBack IVirtualStartCallBack) {
        this.IVirtualStartCallBack = IVirtualStartCallBack;
    }

    public boolean isAddNew() {
        return isAddNew;
    }

    public void setAddNew(boolean addNew) {
        isAddNew = addNew;
    }

    /**
     * Only collects values; no parameter object exists until builder() is called.
     */
    public static class Builder {

        private String startType;
        private IVirtualStartCallBack IVirtualStartCallBack;
        private boolean isAddNew;
        private boolean isScreenLand;


        public Builder setAddNew(boolean addNew) {
            isAddNew = addNew;
            return this;
        }

        public Builder setScreenLand(boolean screenLand) {
            isScreenLand = screenLand;
            return this;
        }

        public Builder setStartType(String startType) {
            this.startType = startType;
            return this;
        }

        public Builder setVirtualStartCallBack(IVirtualStartCallBack IVirtualStartCallBack) {
            this.IVirtualStartCallBack = IVirtualStartCallBack;
            return this;
        }

        /**
         * An unset startType stays null, so isGame is false. An unset screen flag derives
         * extraParam as portrait. An unset callback stays null.
         */
        public VirtualStart3DParam builder() {
            VirtualStart3DParam params = new VirtualStart3DParam(startType);
            params.setAddNew(isAddNew);
            params.setExtraParam(isScreenLand);
            params.setIVirtualStartCallBack(IVirtualStartCallBack);
            return params;
        }
    }


}
