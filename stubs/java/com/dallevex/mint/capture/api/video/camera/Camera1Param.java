/*
 * Stand-in for the media engine's Camera1 abilities.
 */
package com.dallevex.mint.capture.api.video.camera;

import java.util.List;

public class Camera1Param extends CameraParam {
    public int previewWidth;
    public int previewHeight;
    public int fps;
    public String currentSceneMode;
    public List<String> sceneModeList;
    public String currentWhiteBalance;
    public List<String> whiteBalanceList;
}
