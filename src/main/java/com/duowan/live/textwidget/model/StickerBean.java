/*
 * Base sticker entry, loaded through Gson by the @SerializedName keys and passed through Parcel,
 * optionally carrying a nested PluginStickerInfo. Subclasses such as GiftCountStickerBean call
 * this Parcel constructor and writeToParcel first and then append their own fields. This class's
 * field order therefore fixes the start of every subclass's parcel.
 */
package com.duowan.live.textwidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

public class StickerBean implements Parcelable, NoProguard, Cloneable {
    /**
     * Builds plain StickerBean instances only. A GiftCountStickerBean is restored through its own
     * CREATOR, which also reads its extra fields.
     */
    public final static Creator<StickerBean> CREATOR = new Creator<StickerBean>() {
        @Override
        public StickerBean createFromParcel(Parcel source) {
            return new StickerBean(source);
        }

        @Override
        public StickerBean[] newArray(int size) {
            return new StickerBean[size];
        }
    };
    @SerializedName("id")
    public int id;
    @SerializedName("fileUrl")
    public String fileUrl;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("pasterName")
    public String pasterName;
    @SerializedName("weight")
    public int weight;
    @SerializedName("filePath")
    public String filePath;

    public int type;

    public String secondCategory;
    public boolean isSelect;

    public PluginStickerInfo pluginStickerInfo;

    public StickerBean() {
    }

    /**
     * Reads in the same order writeToParcel writes. isSelect comes back from one byte, where any
     * nonzero value means true, and pluginStickerInfo is read through PluginStickerInfo's class
     * loader.
     */
    protected StickerBean(Parcel in) {
        this.id = in.readInt();
        this.fileUrl = in.readString();
        this.iconUrl = in.readString();
        this.pasterName = in.readString();
        this.weight = in.readInt();
        this.filePath = in.readString();
        this.secondCategory = in.readString();
        this.type = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.pluginStickerInfo = in.readParcelable(PluginStickerInfo.class.getClassLoader());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("StickerBean{");
        sb.append("id=").append(id);
        sb.append(", fileUrl='").append(fileUrl).append('\'');
        sb.append(", iconUrl='").append(iconUrl).append('\'');
        sb.append(", pasterName='").append(pasterName).append('\'');
        sb.append(", weight=").append(weight);
        sb.append(", filePath='").append(filePath).append('\'');
        sb.append(", secondCategory='").append(secondCategory).append('\'');
        sb.append(", pluginStickerInfo=").append(pluginStickerInfo);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.fileUrl);
        dest.writeString(this.iconUrl);
        dest.writeString(this.pasterName);
        dest.writeInt(this.weight);
        dest.writeString(this.filePath);
        dest.writeString(this.secondCategory);
        dest.writeInt(type);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        // Writes the nested info as a Parcelable, so a null pluginStickerInfo comes back as null
        // from readParcelable.
        dest.writeParcelable(pluginStickerInfo, flags);
    }
}
