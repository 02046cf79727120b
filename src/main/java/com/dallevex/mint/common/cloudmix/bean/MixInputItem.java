/*
 * Describes one input of a cloud mix, and toJson turns it into the object placed in
 * input_stream_list. type, content and z_order are always written. The other keys are written only
 * when their fields differ from the defaults: -1 for mixType, volume and uid, 0 for
 * coverScaleMode, and null or empty for the rects and default image. Rects are converted through
 * CloudMixHelper.rect.
 */
package com.dallevex.mint.common.cloudmix.bean;

import android.graphics.Rect;
import android.text.TextUtils;

import com.dallevex.mint.common.cloudmix.CloudMixHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多流混流时的参数
 *
 */
public class MixInputItem  {
    public String       type            = "av_stream";
    public int          mixType         = -1;
    public long         uid;
    public String       content;
    public int          zOrder;
    public Rect         putRect;
    public Rect         cropRect;
    public int          coverScaleMode;
    public String       coverBackgroundColor;
    public String       defaultImage;
    public int          volume          = -1;


    /**
     * -1 marks "no uid", which keeps phony_uid out of the JSON.
     */
    public MixInputItem() {
        uid = -1;
    }

    public JSONObject toJson() {
        // content is required. Without it the item yields null and the caller drops it.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {

            JSONObject inputItemValue = new JSONObject();
            inputItemValue.put("type", type);
            if (mixType != -1) {
                inputItemValue.put("mix_type", mixType);
            }
            inputItemValue.put("content", content);
            inputItemValue.put("z_order", zOrder);
            if (putRect != null) {
                inputItemValue.put("put_rect", CloudMixHelper.rect(putRect));
            }
            if (cropRect != null) {
                inputItemValue.put("crop_rect", CloudMixHelper.rect(cropRect));
            }
            if (coverScaleMode != 0) {
                // The background colour is written only together with a non-zero cover mode. If it
                // is null, Android's JSONObject.put removes the key instead of storing null.
                inputItemValue.put("cover_mode", coverScaleMode);
                inputItemValue.put("cover_background_color", coverBackgroundColor);
            }
            if (!TextUtils.isEmpty(defaultImage)) {
                inputItemValue.put("default_image", defaultImage);
            }
            if (volume != -1) {
                inputItemValue.put("volume", volume);
            }
            if (uid != -1) {
                // The uid is sent under the key phony_uid.
                inputItemValue.put("phony_uid", uid);
            }
            return inputItemValue;

        } catch (JSONException e) {
            // A JSON error yields null, so BaseMixParam leaves this item out.
            e.printStackTrace();
        }
        return null;
    }
}
