/*
 * Holds the display settings of one overlay item (text, colors, position, text size, typeface
 * path, kind and adjustment offsets). Gson fills it from JSON keys and it is passed between
 * Android components as a Parcel. The Parcel constructor and writeToParcel must read and write the
 * same fields in the same order. equals and hashCode compare ten fields but leave out adjustX and
 * adjustY. clone gives a field-by-field copy.
 */
package com.dallevex.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Cloneable lets clone() call Object.clone without it throwing CloneNotSupportedException.
 */
public class PluginInfo implements Parcelable, NoProguard, Cloneable {
    @SerializedName("text")
    public String text = "";

    @SerializedName("color")
    public int color;

    @SerializedName("strokeColor")
    public int strokeColor;

    @SerializedName("x")
    public int x;

    @SerializedName("y")
    public int y;

    @SerializedName("textSize")
    public float textSize;

    @SerializedName("flashColor")
    public int flashColor;

    @SerializedName("position")
    public int position;

    @SerializedName("typefacePath")
    public String typefacePath;

    /**
     * The Java field is named type, but Gson reads and writes it under the JSON key "stickerType".
     */
    @SerializedName("stickerType")
    public int type;

    /**
     * adjustX and adjustY default to 0 and are parcelled. equals and hashCode ignore them, so two
     * items differing only here compare equal.
     */
    @SerializedName("adjustX")
    public int adjustX = 0;

    @SerializedName("adjustY")
    public int adjustY = 0;


    public PluginInfo() {
    }

    /**
     * Reads the twelve values in exactly the order writeToParcel writes them (text, color,
     * strokeColor, x, y, textSize, flashColor, position, typefacePath, type, adjustX, adjustY).
     * Adding, removing or reordering a field in one method without the other shifts every later
     * value.
     */
    protected PluginInfo(Parcel in) {
        text = in.readString();
        color = in.readInt();
        strokeColor = in.readInt();
        x = in.readInt();
        y = in.readInt();
        textSize = in.readFloat();
        flashColor = in.readInt();
        position = in.readInt();
        typefacePath = in.readString();
        type = in.readInt();
        adjustX = in.readInt();
        adjustY = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null text or typefacePath comes back as null rather than
        // "".
        dest.writeString(text);
        dest.writeInt(this.color);
        dest.writeInt(this.strokeColor);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeFloat(this.textSize);
        dest.writeInt(this.flashColor);
        dest.writeInt(this.position);
        dest.writeString(typefacePath);
        dest.writeInt(type);
        dest.writeInt(adjustX);
        dest.writeInt(adjustY);
    }

    @Override
    public int describeContents() {
        // 0 tells Parcelable that no file descriptors are among the written values.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds an item through the Parcel constructor.
     */
    public static final Creator<PluginInfo> CREATOR = new Creator<PluginInfo>() {
        @Override
        public PluginInfo createFromParcel(Parcel in) {
            return new PluginInfo(in);
        }

        @Override
        public PluginInfo[] newArray(int size) {
            return new PluginInfo[size];
        }
    };

    @Override
    public String toString() {
        // position, adjustX and adjustY are not included in this text.
        return "PluginInfo{" +
                "text='" + text + '\'' +
                ", color=" + color +
                ", strokeColor=" + strokeColor +
                ", x=" + x +
                ", y=" + y +
                ", textSize=" + textSize +
                ", flashColor=" + flashColor +
                ", typefacePath=" + typefacePath +
                ", type=" + type +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PluginInfo that = (PluginInfo) o;
        // Float.compare is used for textSize so that NaN equals NaN and 0.0f differs from -0.0f,
        // unlike the == operator. Objects.equals lets text and typefacePath be null on either
        // side.
        return color == that.color &&
                strokeColor == that.strokeColor &&
                x == that.x &&
                y == that.y &&
                Float.compare(that.textSize, textSize) == 0 &&
                flashColor == that.flashColor &&
                position == that.position &&
                Objects.equals(text, that.text) &&
                Objects.equals(typefacePath, that.typefacePath) &&
                type == that.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal items always give equal hash
        // codes.
        return Objects.hash(text, color, strokeColor, x, y, textSize, flashColor, position,
                typefacePath, type);
    }

    @Override
    public PluginInfo clone() throws CloneNotSupportedException {
        // Object.clone copies each field, so the copy shares the same text and typefacePath String
        // objects. Strings cannot be changed in place.
        return (PluginInfo) super.clone();
    }
}
