/*
 * Holds static, process-wide switches and values for virtual live, each a property with a default.
 * Most also carry a config key; the two plain Property fields only hold a value. Other code reads
 * and sets them directly, so changes are shared by all users.
 */
package com.dallevex.magics.live.virtual.virtual2d;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;

import java.util.Map;

public class VirtualProperties {

    public static final BooleanProperty    liveVirtual3DHardDecode  = new BooleanProperty(false, "liveVirtual3DHardDecode");
    public static final BooleanProperty virtualShowDelay = new BooleanProperty(false, "virtualShowDelay");

    public static final IntegerProperty virtual3DFpsByPhone = new IntegerProperty(0, "virtual3DFpsByPhone");

    public static final BooleanProperty virtualLimitRate = new BooleanProperty(false, "virtualLimitRate");

    /**
     * Has no config key, so only code can change it. The default is 24.
     */
    public static final Property<Integer> virtual3DFpsByPhoneInPk = new Property<>(24);

    public static final StringProperty virtualMatrixConfig = new StringProperty("", "virtualMatrixConfig");

    public static final BooleanProperty isLocationGd = new BooleanProperty(true, "isLocationGd");

    //真人直播间是否默认打开口型同步推流
    public static final BooleanProperty virtualOpenLipSync = new BooleanProperty(true, "virtualOpenLipSync");

    public static final StringProperty LipSyncSoDownLoadUrl = new StringProperty("", "LipSyncSoDownLoadUrl");

    //是否可以使用声音驱动
    public static final Property<Boolean> virtual3DSoundDriver = new Property<>(true);

    public static final BooleanProperty virtualSpeech2Face = new BooleanProperty(true, "virtualSpeech2Face");

    /**
     * The override only returns the superclass result, so this key behaves like a plain
     * BooleanProperty.
     */
    public static final BooleanProperty virtualDriverAppleOpen = new BooleanProperty(false, "virtualDriverAppleOpen") {
        @Override
        protected Boolean onConfigGetImpl(Map<String, String> configMap, long cacheExpireTime, boolean logIt) {
            return super.onConfigGetImpl(configMap, cacheExpireTime, logIt);
        }
    };

    public static final BooleanProperty virtualisUse240Face = new BooleanProperty(true, "virtualIsUse240Face") {
        @Override
        protected Boolean onConfigGetImpl(Map<String, String> configMap, long cacheExpireTime, boolean logIt) {
            return super.onConfigGetImpl(configMap, cacheExpireTime, logIt);
        }
    };


    /**
     * Both constants are 102 and serve only as the defaults of the two non-final properties below,
     * which can be reassigned at runtime.
     */
    public static final int StartNewVirtual3DPKGameIdInt = 102;

    public static final int StartNewVirtual3DPKPlayModeTypeInt = 102;

    public static IntegerProperty StartNewVirtual3DPKGameId = new IntegerProperty(StartNewVirtual3DPKGameIdInt, "StartNewVirtual3DPKGameId");

    public static IntegerProperty StartNewVirtual3DPKPlayMode = new IntegerProperty(StartNewVirtual3DPKPlayModeTypeInt, "StartNewVirtual3DPKPlayMode");

    /**
     * Compile-time false, so branches on it are fixed when compiled, unlike the VirtualGameOpenBtn
     * property.
     */
    public static final boolean VirtualGameOpen = false;

    //**************************** 虚拟直播游戏专用
    public static final BooleanProperty VirtualGameOpenBtn = new BooleanProperty(false, "VirtualGameOpenBtn");
    public static final StringProperty virtualGameId = new StringProperty("13", "VirtualGameId");
    //**************************** 虚拟直播游戏专用
    public static final StringProperty virtualLandOpen = new StringProperty("2752,2633,3793,2356", "virtualLandOpen");
}
