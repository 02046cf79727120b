package com.dallevex.magics.mint.config;

import java.util.Arrays;
import java.util.List;

/**
 * The stream resolutions a broadcaster can pick. The type values match the resolution icons
 * (live_resolution_1 ... _16) and the preference default 4 (super); Auto is -1, the value the
 * resolution dialog and icon use for an automatic choice.
 */
public class ResolutionOptions {
    public static final ResolutionParam LowParam = new ResolutionParam(1, "流畅", 640, 360, 24, 800_000, 500_000, 1_000_000);
    public static final ResolutionParam HighParam = new ResolutionParam(2, "高清", 960, 540, 24, 1_200_000, 800_000, 1_500_000);
    public static final ResolutionParam SuperParam = new ResolutionParam(4, "超清", 1280, 720, 30, 2_000_000, 1_200_000, 2_500_000);
    public static final ResolutionParam Blue3mParam = new ResolutionParam(8, "蓝光3M", 1920, 1080, 30, 3_000_000, 2_000_000, 3_500_000);
    public static final ResolutionParam Blue4mParam = new ResolutionParam(16, "蓝光4M", 1920, 1080, 30, 4_000_000, 3_000_000, 4_500_000);
    public static final ResolutionParam AutoParam = new ResolutionParam(-1, "自动", 1280, 720, 30, 2_000_000, 1_200_000, 2_500_000);

    private static final List<ResolutionParam> FIXED = Arrays.asList(LowParam, HighParam, SuperParam, Blue3mParam, Blue4mParam);

    /** The choices offered in the resolution dialog, automatic first. */
    public static List<ResolutionParam> getResolutions() {
        return Arrays.asList(AutoParam, LowParam, HighParam, SuperParam, Blue3mParam, Blue4mParam);
    }

    /** The fixed resolution of the given type; an unknown type (Auto too) gives SuperParam. */
    public static ResolutionParam getResolutionByType(int type) {
        for (ResolutionParam param : FIXED) {
            if (param.getResolution() == type) {
                return param;
            }
        }
        return SuperParam;
    }

    /**
     * The highest fixed resolution whose maximum bit rate the measured upload speed carries;
     * LowParam when none does.
     */
    public static ResolutionParam getAutoSelectResolution(int speedKbps) {
        ResolutionParam best = LowParam;
        for (ResolutionParam param : FIXED) {
            if (param.getMaxVideoBitrate() / 1000 <= speedKbps) {
                best = param;
            }
        }
        return best;
    }
}
