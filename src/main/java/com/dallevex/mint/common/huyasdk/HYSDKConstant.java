/*
 * Groups the constants shared by the HYSDK setup code: the app key, a fixed business ID, the
 * config module name, a retry limit, experiment keys, and the live-type, stream AppSysName and
 * auth function names used in mixing. HUYA_SDK_APP_KEY is not a compile-time constant. Its
 * initializer reads the debug flag from MintConfig when the interface is first initialized, so
 * later changes to that flag do not change the key.
 */
package com.dallevex.mint.common.huyasdk;

import com.dallevex.mint.common.base.MintConfig;

public interface HYSDKConstant {

    /**
     * 虎牙SDK appKey，调试环境与正式环境不同
     */
    int HUYA_SDK_APP_KEY = MintConfig.getInstance().isDebugEnvironment()?0x43:0x42;
    /**
     * YY的业务ID， 为定值
     */
    int YY_HUYA_KEY = 10057;

    /**
     * 配置所属的模块名字
     * 客户端的是：liveui
     */
    String LIVE_UI = "liveui";

    /**
     * 回调中最大的获取鉴权的次数
     */
    int MAX_VP_RETRY_TIME = 10;

    /**
     * 灰度实验--虎牙经验分享--上传码率，上传分辨率，上传帧率
     */
    String KEY_EXP_UPLOAD_NOT_USE_WEAKNET = "exp_upload_not_use_weaknet";

    /**
     * 上传体验--经验分享--开播轻量化
     */
    String KEY_EXP_UPLOAD_FRAMESEQ_CONTINUE = "exp_upload_frameseq_continue";

    /**
     *  开播类型
     */
    interface LiveType{
        // 普通开播
        String COMMON_LIVE = "A";
        // 纯视频开播
        String VIDEO_LIVE = "C";
        // 纯音频开播
        String AUDIO_LIVE = "B";
        // 连麦开播
        String LINK_LIVE = "D";

    }

    /**
     * 混流过程中子流AppSysName
     * 用户导入音频ID与导入视频流ID需要保持一致
     * 默认导入音频时 AppSysname为 nf_mix,例如http://xxx/test_mix_1357091048.flv
     * 默认导入视频时 AppSysname为 nf_kaihei,例如http://xxx/test_kaihei_1357091048.flv
     */
    interface AppSysName{
        String NF_KAIHEI = "nf_kaihei";
        String NF_LIVE = "nf_live";
        String NF_MIX = "nf_mix";
    }

    /**
     * 混流过程中 鉴权function名称
     */
    interface FunctionName{
        String GET_MEDIA_AUTH_INFO = "getMediaAuthInfo";
    }
}
