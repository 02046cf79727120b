/*
 * Holds plain settings for the stream that beauty runs on: camera choice, orientation, switches
 * for face detection and exposure compensation, and a PK punishment effect given by a key and a
 * resource path. Every field has a getter and a setter with no checks, and the only constructor is
 * the implicit one. A new instance is therefore all false and null until its setters run.
 */
package com.dallevex.live.beauty.base.bean;

/**
 * How the stream that beauty is applied to is set up: the camera, the orientation, whether face
 * detection and exposure compensation are on, and the PK punishment effect that replaces the
 * chosen one.
 */
public class BeautyStreamConfig {
    private boolean dualCamera;
    private boolean fontCamera;
    private boolean landscape;
    private boolean enableFaceDetect;
    private boolean enableExposureCompensation;
    /**
     * Nothing here ties this flag to keyPkLose and pkLoseResPath, so callers set the three
     * together.
     */
    private boolean pkLosePunishment;
    private String keyPkLose;
    private String pkLoseResPath;

    public boolean isDualCamera() {
        return dualCamera;
    }

    public void setDualCamera(boolean dualCamera) {
        this.dualCamera = dualCamera;
    }

    public boolean isFontCamera() {
        return fontCamera;
    }

    public void setFontCamera(boolean fontCamera) {
        this.fontCamera = fontCamera;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isEnableFaceDetect() {
        return enableFaceDetect;
    }

    public void setEnableFaceDetect(boolean enableFaceDetect) {
        this.enableFaceDetect = enableFaceDetect;
    }

    public boolean isEnableExposureCompensation() {
        return enableExposureCompensation;
    }

    public void setEnableExposureCompensation(boolean enableExposureCompensation) {
        this.enableExposureCompensation = enableExposureCompensation;
    }


    public boolean isPkLosePunishment() {
        return pkLosePunishment;
    }

    public void setPkLosePunishment(boolean pkLosePunishment) {
        this.pkLosePunishment = pkLosePunishment;
    }

    public String getKeyPkLose() {
        return keyPkLose;
    }

    public void setKeyPkLose(String keyPkLose) {
        this.keyPkLose = keyPkLose;
    }


    public String getPkLoseResPath() {
        return pkLoseResPath;
    }

    public void setPkLoseResPath(String pkLoseResPath) {
        this.pkLoseResPath = pkLoseResPath;
    }

}
