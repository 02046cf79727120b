/*
 * Stand-in for the live media SDK's player set-up values.
 */
package com.dallevex.sdk.api;

/**
 * Public mutable fields that start in audio-with-video mode on a SurfaceView, with flags false and
 * the VR style and model path null.
 */
public class HYPlayerInitParam {

    public enum LivePlayerAudioMode {
        PLAYER_PROXY_AUDIO_WITH_VIDEO, PLAYER_PROXY_AUDIO_WITHOUT_VIDEO
    }

    public boolean enableAudioMode;
    public LivePlayerAudioMode audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;
    public boolean enableHardwareDecoder;
    public boolean enableHevcHardwareDecoder;
    public boolean enableVRMode;
    public HYConstant.VRStyle vrStyle;
    public String strModelPath;
    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.SurfaceView;

    @Override
    public String toString() {
        return "HYPlayerInitParam{audioMode=" + enableAudioMode + "/" + audioMode + ", hardDecode=" + enableHardwareDecoder
                + ", vr=" + enableVRMode + "/" + vrStyle + ", view=" + viewType + "}";
    }
}
