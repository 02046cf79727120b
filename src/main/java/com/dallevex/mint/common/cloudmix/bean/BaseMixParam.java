/*
 * Holds the output settings for a cloud mix task plus its list of input items, and serializes them
 * into one JSON request string. The top level carries node_type, need_task_status, out_stream and
 * input_stream_list. out_stream nests a codec object with optional video, audio and other
 * sections, the stream name, an optional background colour and optional SEI data. Each
 * MixInputItem serializes itself, and items that produce null are left out. The method returns
 * null when there are no inputs or JSON building fails.
 */
package com.dallevex.mint.common.cloudmix.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc  : 云混流参数
 */
public class BaseMixParam {
    public String outputStreamName;
    public ArrayList<MixInputItem> inputItems;
    public int nodeType = 0x6C;
    public int videoOutputWidth;
    public int videoOutputHeight;
    /**
     * 0x10 is 16, written as the video fps.
     */
    public int videoFrameRate = 0x10;
    public int videoBitrate = 800;
    public String videoCodec = "h264";
    public int audioChannel = 2;
    /**
     * 0xAC44 is 44100, written as sample_rate.
     */
    public int audioSampleRate = 0xAC44;
    public String audioCodec = "aac";
    public String bgColor;
    public float scaleToView = 1.0f;
    public boolean outputVideo;
    public boolean outputAudio;
    public boolean needScripTag;
    public boolean needTaskStatus;
    public String seiData;

    public String toJson() {
        // With no inputs no request is built, so callers must handle a null result.
        if (inputItems == null || inputItems.size() == 0) {
            return null;
        }
        try {
            JSONObject videoObject;
            JSONObject audioObject;
            JSONObject codecObject = new JSONObject();
            // The video and audio sections are added only when their flags are set. With both
            // flags false, codec is an empty object.
            if (outputVideo) {
                videoObject = new JSONObject();
                videoObject.put("width", videoOutputWidth);
                videoObject.put("height", videoOutputHeight);
                videoObject.put("fps", videoFrameRate);
                videoObject.put("kbps", videoBitrate);
                videoObject.put("codec", videoCodec);
                codecObject.put("video", videoObject);
            }
            if (outputAudio) {
                audioObject = new JSONObject();
                audioObject.put("channel", audioChannel);
                audioObject.put("sample_rate", audioSampleRate);
                audioObject.put("codec", audioCodec);
                codecObject.put("audio", audioObject);
            }
            JSONObject outStreamObject = new JSONObject();
            outStreamObject.put("codec", codecObject);
            outStreamObject.put("stream_name", outputStreamName);
            if (!TextUtils.isEmpty(bgColor)) {
                outStreamObject.put("background_color", bgColor);
            }
            // Only null is checked here, so an empty string is still sent as layout_sei_v2.
            if (seiData != null) {
                outStreamObject.put("layout_sei_v2", seiData);
            }
            JSONObject putObject = new JSONObject();
            putObject.put("node_type", nodeType);
            putObject.put("need_task_status", needTaskStatus);
            putObject.put("out_stream", outStreamObject);
            // codecObject was already placed into out_stream above. Because the JSONObject keeps a
            // reference, adding "other" here still shows up in the output.
            if (needScripTag) {
                videoObject = new JSONObject();
                videoObject.put("scriptag", new JSONObject());
                codecObject.put("other", videoObject);
            }
            if (inputItems != null && inputItems.size() > 0) {
                JSONArray inputArray = new JSONArray();
                // Items whose toJson returns null, such as those with empty content, are skipped.
                // The array can therefore be shorter than inputItems, or even empty.
                for (int i = 0; i < inputItems.size(); i++) {
                    audioObject = inputItems.get(i).toJson();
                    if (audioObject != null) {
                        inputArray.put(audioObject);
                    }
                }
                putObject.put("input_stream_list", inputArray);
            }
            return putObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
