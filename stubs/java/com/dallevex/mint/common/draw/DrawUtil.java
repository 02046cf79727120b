/*
 * Stand-in for the media engine's composition helpers.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.draw.aibeauty.AIBeautyHardData;
import com.dallevex.mint.common.draw.aibeauty.AIBeautySoftData;
import com.dallevex.mint.common.draw.link.LinkHardData;
import com.dallevex.mint.common.draw.link.LinkSoftData;

import java.util.Map;

public class DrawUtil {
    /** Scale type that puts the output into the given rectangle. */
    public static final int FIT_RECT = 8;

    /** A composition of the broadcaster's own texture filling the whole output. */
    public static DrawData onlySelfDrawData(int width, int height) {
        DrawData drawData = new DrawData(width, height);
        drawData.drawList.add(new SelfTextureDraw(width, height, new Rect(0, 0, width, height), new RectF(0, 0, 1, 1)));
        return drawData;
    }

    /**
     * The viewport of an output of outputWidth x outputHeight in a window of width x height: the
     * given rectangle in FIT_RECT mode, else the output scaled to fit, centred.
     */
    public static Rect calculateViewport(int width, int height, int outputWidth, int outputHeight, int scaleType, Rect putRect) {
        if (scaleType == FIT_RECT && putRect != null) {
            return new Rect(putRect);
        }
        if (outputWidth <= 0 || outputHeight <= 0) {
            return new Rect(0, 0, width, height);
        }
        float scale = Math.min((float) width / outputWidth, (float) height / outputHeight);
        int w = Math.round(outputWidth * scale);
        int h = Math.round(outputHeight * scale);
        int x = (width - w) / 2;
        int y = (height - h) / 2;
        return new Rect(x, y, x + w, y + h);
    }

    /**
     * The layers' inputs are kept by the composition. There is no GPU here: nothing more is done
     * with them.
     */
    public static void changeUserBitmap(DrawData drawData, long uid, Bitmap bitmap) {
    }

    public static void setLinkSoftData(DrawData drawData, Map<Long, LinkSoftData> data) {
    }

    public static void setLinkHardData(DrawData drawData, Map<Long, LinkHardData> data) {
    }

    public static void setAIBeautySoftData(DrawData drawData, AIBeautySoftData data) {
    }

    public static void setAIBeautyHardData(DrawData drawData, AIBeautyHardData data) {
    }
}
