/*
 * Carries one video stream's width, height, frame rate, bitrate and codec type for cloud mixing,
 * and encodes them as JCE tags 0 to 4. writeTo and readFrom use the same tag numbers, so bytes
 * written by one can be read back by the other. Parcelable support wraps this: writeToParcel
 * stores the JCE bytes as a single byte array, and CREATOR decodes them into a new instance.
 * equals and hashCode both cover exactly the five fields.
 */
package com.dallevex.live.virtual3d.bean.HUYA.cloudmix;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 云混流视频流信息
 */
public class VACloudMixtureVideoInfo extends JceStruct implements Cloneable, Parcelable {
    /** 宽度 */
    public int width = 0;

    /** 高度 */
    public int height = 0;

    /** 帧率 */
    public int fps = 0;

    /** 码率 */
    public int kbps = 0;

    /** 视频编码类型 */
    public int codecType = 0;

    /**
     * Each field's zero initializer is passed back through its setter, so a new instance starts
     * with all five values at zero.
     */
    public VACloudMixtureVideoInfo() {
        setWidth(this.width);
        setHeight(this.height);
        setFps(this.fps);
        setKbps(this.kbps);
        setCodecType(this.codecType);
    }

    public VACloudMixtureVideoInfo(int width, int height, int fps, int kbps, int codecType) {
        setWidth(width);
        setHeight(height);
        setFps(fps);
        setKbps(kbps);
        setCodecType(codecType);
    }

    /** 宽度 */
    public int getWidth() {
        return width;
    }

    /** 宽度 */
    public void setWidth(int width) {
        this.width = width;
    }

    /** 高度 */
    public int getHeight() {
        return height;
    }

    /** 高度 */
    public void setHeight(int height) {
        this.height = height;
    }

    /** 帧率 */
    public int getFps() {
        return fps;
    }

    /** 帧率 */
    public void setFps(int fps) {
        this.fps = fps;
    }

    /** 码率 */
    public int getKbps() {
        return kbps;
    }

    /** 码率 */
    public void setKbps(int kbps) {
        this.kbps = kbps;
    }

    /** 视频编码类型 */
    public int getCodecType() {
        return codecType;
    }

    /** 视频编码类型 */
    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because it compares getClass, a subclass instance never equals an instance of this
        // class, even when all five values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VACloudMixtureVideoInfo that = (VACloudMixtureVideoInfo) o;
        return JceUtil.equals(this.width, that.width) && JceUtil.equals(this.height, that.height) && JceUtil
                .equals(this.fps, that.fps) && JceUtil.equals(this.kbps, that.kbps) && JceUtil.equals
                (this.codecType, that.codecType);
    }

    @Override
    public int hashCode() {
        // Combines the five per-field hashes in a fixed order; since equals uses the same five
        // fields, equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.width), JceUtil.hashCode(this
                .height), JceUtil.hashCode(this.fps), JceUtil.hashCode(this.kbps), JceUtil.hashCode
                (this.codecType)});
    }

    @Override
    public Object clone() {
        // All five fields are ints, so the field copy from super.clone carries every value; if the
        // exception is caught, o stays null and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 must stay in step with readFrom; renumbering a tag makes earlier bytes
        // decode into the wrong field.
        _os.write(this.width, 0);
        _os.write(this.height, 1);
        _os.write(this.fps, 2);
        _os.write(this.kbps, 3);
        _os.write(this.codecType, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Each read is optional and uses the current value as its default, so a tag missing from
        // the stream leaves that field unchanged (zero on a new instance).
        setWidth(_is.read(this.width, 0, false));
        setHeight(_is.read(this.height, 1, false));
        setFps(_is.read(this.fps, 2, false));
        setKbps(_is.read(this.kbps, 3, false));
        setCodecType(_is.read(this.codecType, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.width, "width");
        _ds.display(this.height, "height");
        _ds.display(this.fps, "fps");
        _ds.display(this.kbps, "kbps");
        _ds.display(this.codecType, "codecType");
    }

    public static final Creator<VACloudMixtureVideoInfo> CREATOR = new
            Creator<VACloudMixtureVideoInfo> () {
        public VACloudMixtureVideoInfo createFromParcel (Parcel source) {
            // Expects exactly the byte array that writeToParcel wrote; a fresh instance is filled
            // by readFrom.
            byte[] data = source.createByteArray();
            final JceInputStream stream = new JceInputStream();
            stream.warp(data);
            VACloudMixtureVideoInfo temp = new VACloudMixtureVideoInfo();
            temp.readFrom(stream);
            return temp;
        }

        public VACloudMixtureVideoInfo[] newArray (int size) {
            return new VACloudMixtureVideoInfo[size];
        }
    };

    public int describeContents () {
        return 0;
    }

    /**
     * flags are ignored; the whole object goes into the Parcel as one JCE-encoded byte array.
     */
    public void writeToParcel (Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    public String className () {
        return "HuyaVirtualActor.VACloudMixtureVideoInfo";
    }

    public String fullClassName () {
        return "com.duowan.HuyaVirtualActor.VACloudMixtureVideoInfo";
    }
}
