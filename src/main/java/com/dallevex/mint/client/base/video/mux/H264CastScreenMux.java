package com.dallevex.mint.client.base.video.mux;

/**
 * The screen-cast mux: Annex B H.264 like H264AnnexBMux.
 */
public class H264CastScreenMux extends H264AnnexBMux {
}
