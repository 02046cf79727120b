package com.dallevex.hybrid.react;

public final class ReactConstants {
    /** Major, minor and patch of the engine; a base bundle runs on it when the majors match. */
    public static final int[] ENGINE_SDK_VERSION = {1, 0, 0};

    private ReactConstants() {
    }
}
