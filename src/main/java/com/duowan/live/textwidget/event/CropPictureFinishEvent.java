/*
 * Holds the cropped picture's URI string, readable outside the package only through getUri.
 */
package com.duowan.live.textwidget.event;

public class CropPictureFinishEvent {
    String uri;

    public CropPictureFinishEvent(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
