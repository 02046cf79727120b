/*
 * Carries one decoded WebP frame: canvas size, frame index, position and size within the canvas,
 * blend and dispose modes, delay, a last-frame flag, a file name and the pixel buffer. Fields are
 * public and are set either by the constructor or directly. Two JSON forms exist: a hand-built one
 * for a single frame and a Gson one for lists.
 */
package com.dallevex.webp;

import com.duowan.auk.NoProguard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebpFrameData implements NoProguard {
    /**
     * Blend and dispose codes; a new frame defaults to blending and no disposal, both value 0.
     */
    public static final int sWebpMuxNoBlend = 1;
    public static final int sWebpMuxBlend = 0;
    public static final int sWebpMuxDisposeNone = 0;
    public static final int sWebpMuxDisposeBackground = 1;
    public int mImageWidth = 0;
    public int mImageHeight = 0;
    public int mFrameIndex = 0;
    public int mXOffset = 0;
    public int mYOffset = 0;
    public int mFrameHeight = 0;
    public int mFrameWidth = 0;
    public int mDisposeMethod = sWebpMuxDisposeNone;
    public int mBlendMethod = sWebpMuxBlend;
    public int mFrameDelay = 0;
    public boolean mIsLastFrame = false;
    public ByteBuffer mFramedata = null;
    public String fileName = null;


    public WebpFrameData() {
    }

    /**
     * The parameters put frameHeight before frameWidth and blendMethod before disposeMethod;
     * fileName and mIsLastFrame keep their defaults.
     */
    public WebpFrameData(int imageWidth, int imageHeight, int frameIndex, int xOffset, int yOffset,
                         int frameHeight, int frameWidth, int blendMethod, int disposeMethod, int frameDelay,
                         ByteBuffer frameData) {
        this.mImageWidth = imageWidth;
        this.mImageHeight = imageHeight;
        this.mFrameIndex = frameIndex;
        this.mXOffset = xOffset;
        this.mYOffset = yOffset;
        this.mFrameHeight = frameHeight;
        this.mFrameWidth = frameWidth;
        this.mBlendMethod = blendMethod;
        this.mDisposeMethod = disposeMethod;
        this.mFrameDelay = frameDelay;
        this.mFramedata = frameData;
    }

    /**
     * Writes selected fields under short keys, such as delayTime for mFrameDelay, and leaves out
     * the pixel buffer; it returns null for null input or on JSONException. These keys differ from
     * the field names used by the Gson methods below.
     */
    public static String toJson(WebpFrameData data){
        if(data == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("imageWidth",data.mImageWidth);
            object.put("imageHeight",data.mImageHeight);
            object.put("frameIndex",data.mFrameIndex);
            object.put("xOffset",data.mXOffset);
            object.put("yOffset",data.mYOffset);
            object.put("frameHeight",data.mFrameHeight);
            object.put("frameWidth",data.mFrameWidth);
            object.put("blendMethod",data.mBlendMethod);
            object.put("disposeMethod",data.mDisposeMethod);
            object.put("delayTime",data.mFrameDelay);
            object.put("fileName",data.fileName);
            object.put("isLastFrame",data.mIsLastFrame);
            return object.toString();
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * Gson reads and writes by field name and skips the static constants; a null json gives null.
     */
    public static List<WebpFrameData> fromJson(String json){
        Type type = new TypeToken<List<WebpFrameData>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json,type);
    }

    public static String toJson(List<WebpFrameData> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
