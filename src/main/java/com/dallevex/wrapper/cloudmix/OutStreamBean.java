package com.dallevex.wrapper.cloudmix;

/**
 * The stream a cloud mix task writes: its name and encoding. The field names are the task's JSON
 * keys.
 */
public class OutStreamBean {
    private String stream_name;
    private CodecBean codec;

    public void setStreamName(String streamName) {
        this.stream_name = streamName;
    }

    public void setCodec(CodecBean codec) {
        this.codec = codec;
    }
}
