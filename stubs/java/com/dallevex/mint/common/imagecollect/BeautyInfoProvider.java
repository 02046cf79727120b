/*
 * Stand-in for the media engine's source of the beauty settings that go with collected images.
 */
package com.dallevex.mint.common.imagecollect;

import org.json.JSONObject;

public interface BeautyInfoProvider {
    boolean isHdLive();

    String getSdkVersion();

    String getWhite();

    String getGrind();

    String getFilterStyle();

    String getFilterIntensity();

    String getCutFace();

    String getSmallFace();

    String getThinFace();

    String getThinNose();

    String getBigEye();

    String getBrightEye();

    String getChin();

    String getEyeSpacing();

    String getEyeAngle();

    String getMouthFrame();

    String getScaleNose();

    String getScaleForehead();

    JSONObject getSreConfig();
}
