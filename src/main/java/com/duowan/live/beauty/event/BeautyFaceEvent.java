/*
 * Plain event payloads for face beauty. SwitchBeautyType carries the chosen key and is posted with
 * ArkUtils.send by the face operator container. UploadBeautyDataEvent pairs an upload map with the
 * previous JSON data.
 */
package com.duowan.live.beauty.event;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.Map;

import org.json.JSONObject;

public interface BeautyFaceEvent {
    class SwitchBeautyType {
        public final LiveBeautyKey beautyType;

        public SwitchBeautyType(LiveBeautyKey beautyType) {
            this.beautyType = beautyType;
        }
    }

    class UploadBeautyDataEvent {
        public Map<String, Object> uploadMap;
        public JSONObject oldData;

        public UploadBeautyDataEvent(Map<String, Object> uploadMap, JSONObject oldData) {
            this.uploadMap = uploadMap;
            this.oldData = oldData;
        }
    }
}
