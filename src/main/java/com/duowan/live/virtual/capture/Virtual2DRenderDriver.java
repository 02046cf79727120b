/*
 * Holds only the latest driver bean, which setDriverModel replaces, and useCurDriverModel turns
 * that bean into Live2D parameters through the driver. Nothing is written while the driver reports
 * its motions unfinished, so a playing motion is not overwritten. Expression beans go through a
 * blend-shape table, voice beans set the mouth opening clamped to 0..1, and no-face beans open
 * both eyes and close the mouth.
 */
package com.duowan.live.virtual.capture;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the latest driver bean into Live2D parameters before each frame: the face's blend shapes
 * move eyes, brows and mouth, the voice level opens the mouth, and no face puts the model back to
 * rest.
 */
public class Virtual2DRenderDriver {

    static final String PARAM_MOUTH_OPEN = "ParamMouthOpenY";
    /**
     * Each row holds a blend-shape name, a Live2D parameter id and a mode: "-1" writes 1 minus the
     * weight, and "1" writes the weight as is. browInnerUp appears twice, so one shape can feed
     * several parameters.
     */
    private static final String[][] PARAMS = {
            {"eyeBlinkLeft", "ParamEyeLOpen", "-1"},
            {"eyeBlinkRight", "ParamEyeROpen", "-1"},
            {"jawOpen", PARAM_MOUTH_OPEN, "1"},
            {"mouthSmileLeft", "ParamMouthForm", "1"},
            {"browInnerUp", "ParamBrowLY", "1"},
            {"browInnerUp", "ParamBrowRY", "1"},
    };

    private final IVirtualLive2DDriver mDriver;
    /**
     * Only the latest bean is kept, so a bean set between frames replaces the previous one before
     * it is applied.
     */
    private VirtualDriverBean mCurDriverModel;

    public Virtual2DRenderDriver(IVirtualLive2DDriver driver) {
        mDriver = driver;
    }

    public void setDriverModel(VirtualDriverBean bean) {
        mCurDriverModel = bean;
    }

    public void useCurDriverModel() {
        VirtualDriverBean bean = mCurDriverModel;
        // The local copy keeps one bean for this whole pass even if setDriverModel runs meanwhile.
        if (bean == null || mDriver == null || !mDriver.isMotionsFinished()) {
            return;
        }
        if (bean.type == 0) {
            applyExpression(bean.getExpressResult());
        } else if (bean.type == 1) {
            // The voice level is clamped: 1.4 becomes 1 and -0.2 becomes 0. Types other than 0, 1
            // and 2 write nothing.
            mDriver.setParameterValue(PARAM_MOUTH_OPEN, Math.max(0f, Math.min(1f, bean.getValue())));
        } else if (bean.type == 2) {
            mDriver.setParameterValue("ParamEyeLOpen", 1f);
            mDriver.setParameterValue("ParamEyeROpen", 1f);
            mDriver.setParameterValue(PARAM_MOUTH_OPEN, 0f);
        }
    }

    /**
     * Blend shapes come as {"name": weight, ...} or [{"name":..,"value":..}, ...]; an eye's openness
     * is 1 less its blink weight.
     */
    private void applyExpression(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject shapes = new JSONObject();
        try {
            // The array form is rebuilt into one object keyed by name. A missing value counts as
            // 0, and a repeated name keeps the last value.
            if (json.trim().startsWith("[")) {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        shapes.put(item.optString("name"), item.optDouble("value", 0));
                    }
                }
            } else {
                shapes = new JSONObject(json);
            }
        } catch (Exception e) {
            // Malformed JSON writes no parameter, so the model keeps its last pose.
            return;
        }
        for (String[] param : PARAMS) {
            // A shape absent from the input leaves its parameter untouched.
            if (shapes.has(param[0])) {
                float weight = (float) shapes.optDouble(param[0], 0);
                // For example, eyeBlinkLeft 0.3 gives ParamEyeLOpen 0.7, and jawOpen 0.3 gives
                // ParamMouthOpenY 0.3. Weights are not clamped on this path.
                float value = "-1".equals(param[2]) ? 1f - weight : weight;
                mDriver.setParameterValue(param[1], value);
            }
        }
    }
}
