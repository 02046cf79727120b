/*
 * Stand-in for the media engine's mirror flags: bit 1 mirrors the broadcaster's preview, bit 2 the
 * audience's video.
 */
package com.dallevex.mint.client.base.video.mirror;

public class MirrorType {
    public static final int NONE = 0;
    public static final int ANCHOR = 1;
    public static final int AUDIENCE = 2;

    public static boolean anchorMirror(int mirrorType) {
        return (mirrorType & ANCHOR) != 0;
    }

    public static boolean audienceMirror(int mirrorType) {
        return (mirrorType & AUDIENCE) != 0;
    }
}
