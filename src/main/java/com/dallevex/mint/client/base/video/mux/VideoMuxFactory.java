/*
 * Maps a mux name to a new muxer instance. Because each call builds a new object, per-stream state
 * such as stored parameter sets and scratch buffers is never shared between streams. A null or
 * empty name yields the AVCC muxer, while any unknown name yields the Annex B muxer.
 */
package com.dallevex.mint.client.base.video.mux;

import android.text.TextUtils;

public class VideoMuxFactory {

    public static final String H264_AVCC_MUX = "H264AvccMux";

    public static final String H264_ANNEX_B_MUX = "H264AnnexBMux";

    public static final String H265_MUX = "H265Mux";

    public static final String H264_HUYA_MUX = "H264HuyaMux";

    public static final String H264_CAST_SCREEN_MUX = "H264CastScreenMux";

    public static IVideoMux createVideoMux(String muxName) {
        if (TextUtils.isEmpty(muxName)) {
            // An empty name and an unknown name deliberately lead to different defaults.
            return new H264AvccMux();
        } else {
            switch (muxName) {
                case H264_AVCC_MUX:
                    return new H264AvccMux();
                case H264_ANNEX_B_MUX:
                    return new H264AnnexBMux();
                case H265_MUX:
                    return new H265Mux();
                case H264_HUYA_MUX:
                    return new H264HuyaMux();
                case H264_CAST_SCREEN_MUX:
                    return new H264CastScreenMux();
                default:
                    return new H264AnnexBMux();
            }
        }
    }
}
