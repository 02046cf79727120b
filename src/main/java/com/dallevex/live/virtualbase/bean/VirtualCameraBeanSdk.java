package com.dallevex.live.virtualbase.bean;

/**
 * The 3D camera choice: camera type ("0" long shot, "1" close-up) and screen type ("1"
 * landscape, "0" portrait).
 */
public class VirtualCameraBeanSdk extends VirtualBeanBase {
    private String typeCamera;
    private String typeScreen;

    public VirtualCameraBeanSdk() {
        setType(7);
    }

    public String getTypeCamera() {
        return typeCamera;
    }

    public void setTypeCamera(String typeCamera) {
        this.typeCamera = typeCamera;
    }

    public String getTypeScreen() {
        return typeScreen;
    }

    public void setTypeScreen(String typeScreen) {
        this.typeScreen = typeScreen;
    }
}
