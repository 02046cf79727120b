/*
 * Marker events that carry no data: the outer class is sent after the face bundles download, and
 * the nested classes are separate show and hide markers.
 */
package com.duowan.live.virtual.download;

import com.dallevex.live.virtualbase.util.VirtualNoProguard;

/**
 * @Description: <事件>
 */
public class VirtualFaceEvent implements VirtualNoProguard {

    public static class VirtualFaceShowEvent {
        public VirtualFaceShowEvent() {
        }
    }

    public static class VirtualFaceHideEvent {
        public VirtualFaceHideEvent() {
        }
    }
}
