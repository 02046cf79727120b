/*
 * Groups cloud-mix constants as nested interfaces: input kinds, text placement, which media are
 * mixed, node type codes and string keys naming mix tasks. None of it has behavior; the values act
 * as shared keys and codes.
 */
package com.dallevex.wrapper.cloudmix;

/**
 * 云上混流模型参数.
 *
 */

public interface CloudMixConstants {
    interface MixInputType {
        String SINGLE_TEXT = "single_text";
        String IMAGE_RESOURCE = "image_resource";
        String AV_STREAM = "av_stream";
    }

    interface TextProperty {
        String CENTER  = "center";
        String CENTER_VERTICAL = "center_vertical";
        String CENTER_HORIZONTAL = "center_horizontal";
        String RIGHT = "right";
    }

    /**
     * Codes 0 to 2 select mixing both audio and video, audio only, or video only.
     */
    interface MixType {
        int VIDEO_AND_AUDIO = 0;
        int ONLY_AUDIO = 1;
        int ONLY_VIDEO = 2;
    }

    interface NodeType {
        int FORWARD_CDN = 107;
        int CLOUD_MIX = 108;
    }

    interface CloudMixTaskKey {
        String FOWWARD_CDN_KEY = "forward_cdn_key";

        String LOW_LATENCY_CLOUD_MIX_KEY = "low_latency_cloud_mix_key";

        String SMOOTH_CLOUD_MIX_KEY = "smooth_cloud_mix_key";
    }
}
