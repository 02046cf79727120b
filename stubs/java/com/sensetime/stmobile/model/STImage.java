/* Stand-in for the SenseTime SDK's image type (see STMobileHumanActionNative). */
package com.sensetime.stmobile.model;

public class STImage {
    public byte[] imageData;
    public int pixelFormat;
    public int width;
    public int height;
    public int stride;
}
