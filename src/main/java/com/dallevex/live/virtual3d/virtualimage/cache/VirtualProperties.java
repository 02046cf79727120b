/*
 * Declares shared static property objects, each built from an initial value and a string name,
 * plus plain constants. Other classes read these, as VirtualImageConstant does with virtualGameId.
 */
package com.dallevex.live.virtual3d.virtualimage.cache;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.StringProperty;

public class VirtualProperties {

    // 是否启用硬解码 true为启用
    public final static BooleanProperty liveVirtual3DHardDecode = new BooleanProperty(false, "liveVirtual3DHardDecode");

    public final static IntegerProperty virtual3DFpsByPhone = new IntegerProperty(0, "virtual3DFpsByPhone");


    // 是否限码流， 默认false
    public final static BooleanProperty virtualLimitRate = new BooleanProperty(false, "virtualLimitRate");

    public final static IntegerProperty virtual3DFpsByPhoneInPk = new IntegerProperty(24, "virtual3DFpsByPhoneInPk");

    public final static BooleanProperty virtual3DSoundDriver = new BooleanProperty(true, "virtual3DSoundDriver");

    public final static BooleanProperty virtualDriverAppleOpen = new BooleanProperty(false, "virtualDriverAppleOpen");


    public static final int StartNewVirtual3DPKGameIdInt = 102;
    /**
     * Unlike most fields here, this property and the play mode one below are not final, so the
     * field itself can be reassigned. Both are built from an int constant of 102 declared beside
     * them.
     */
    public static IntegerProperty StartNewVirtual3DPKGameId = new IntegerProperty(StartNewVirtual3DPKGameIdInt, "StartNewVirtual3DPKGameId");//游戏ID

    //游戏模式
    public static final int StartNewVirtual3DPKPlayModeTypeInt = 102;
    public static IntegerProperty StartNewVirtual3DPKPlayMode = new IntegerProperty(StartNewVirtual3DPKPlayModeTypeInt, "StartNewVirtual3DPKPlayMode");

    // 按钮是否打开
    public static final BooleanProperty VirtualGameOpenBtn = new BooleanProperty(false, "VirtualGameOpenBtnClose");
    // 基础能力是否放开  true放开, false不放开
    public static final boolean VirtualGameOpen = false;


    /**
     * VirtualImageConstant.getVirtualImageGameId reads this only when no game id has been set
     * there.
     */
    public final static StringProperty virtualGameId = new StringProperty("13", "VirtualGameId");
    /**
     * Holds a comma-separated list of four numbers as one string, so any reader has to split it
     * itself.
     */
    public final static StringProperty virtualLandOpen = new StringProperty("2752,2633,3793,2356", "virtualLandOpen");

}
