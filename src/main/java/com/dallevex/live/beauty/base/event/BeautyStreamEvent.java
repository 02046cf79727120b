/*
 * Defines plain payload classes for beauty, filter, makeup, exposure and camera-mode changes. They
 * are nested in one interface, so each is implicitly public and static. None has behavior: each
 * constructor only copies its arguments into public fields, and the receiver reads those fields
 * directly.
 */
package com.dallevex.live.beauty.base.event;

import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.Map;

public interface BeautyStreamEvent {

    /**
     * Holds the caller's map by reference, not a copy, so later changes to that map show through
     * the event.
     */
    static final class SetBeautyValueMapEvent {
        public Map<LiveBeautyKey, Float> beautyMap;

        public SetBeautyValueMapEvent(Map<LiveBeautyKey, Float> beautyMap) {
            this.beautyMap = beautyMap;
        }
    }

    /**
     * Carries one key and its float value; nothing here checks the range, so any float passes
     * through, NaN included.
     */
    static final class SetSingleBeautyValueEvent {
        public LiveBeautyKey mLiveBeautyKey;
        public float value;

        public SetSingleBeautyValueEvent(LiveBeautyKey mLiveBeautyKey, float value) {
            this.mLiveBeautyKey = mLiveBeautyKey;
            this.value = value;
        }
    }

    static final class SetThinFaceAlgorithEvent {

        public LiveBeautyKey mLiveBeautyKey;

        public SetThinFaceAlgorithEvent(LiveBeautyKey mLiveBeautyKey) {
            this.mLiveBeautyKey = mLiveBeautyKey;
        }

    }


    /**
     * Keyed by Integer rather than LiveBeautyKey, unlike the map event above; like that one, it
     * stores the map by reference.
     */
    static final class SetBeautyMakeupValueMapEvent {
        public Map<Integer, Float> beautyMakeupMap;

        public SetBeautyMakeupValueMapEvent(Map<Integer, Float> beautyMakeupMap) {
            this.beautyMakeupMap = beautyMakeupMap;
        }
    }

    /**
     * Not final, unlike most of its siblings, so it can be subclassed.
     */
    static class SetCurrentFilterValueEvent {
        public float value;

        public SetCurrentFilterValueEvent(float value) {
            this.value = value;
        }
    }

    static class SetSingleFilterValueEvent {
        public LiveBeautyFilterConfigBean mLiveBeautyFilterConfigBean;
        public float value;

        public SetSingleFilterValueEvent(LiveBeautyFilterConfigBean mLiveBeautyFilterConfigBean, float value) {
            this.mLiveBeautyFilterConfigBean = mLiveBeautyFilterConfigBean;
            this.value = value;
        }
    }

    static final class SetExposureCompensationEvent {
        public int progress;

        public SetExposureCompensationEvent(int progress) {
            this.progress = progress;
        }
    }

    /**
     * Carries the previous path and the new one alongside the value; either string may be null,
     * since nothing here checks them.
     */
    static final class SetBeautyMakeupEvent {
        public String lastPath;
        public String path;
        public float value;

        public SetBeautyMakeupEvent(String lastPath, String path, float value) {
            this.lastPath = lastPath;
            this.path = path;
            this.value = value;
        }
    }

    /**
     * The flag is final, so it cannot change once the event is built, unlike the mutable fields
     * elsewhere.
     */
    static final class SwitchBeautyEvent {
        public final boolean on;

        public SwitchBeautyEvent(boolean on) {
            this.on = on;
        }
    }

    static class SwitchFilter {
        public final boolean on;

        public SwitchFilter(boolean on) {
            this.on = on;
        }
    }

    /**
     * Has no fields, so the class itself is the whole message.
     */
    static class SwitchCamera {
    }

    static final class BeautyContrast {
        public boolean run;

        public BeautyContrast(boolean run) {
            this.run = run;
        }
    }

    static final class SwitchSuperHDMode {
        public boolean enabled;

        public SwitchSuperHDMode(boolean enabled) {
            this.enabled = enabled;
        }
    }

}
