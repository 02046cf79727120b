/*
 * Extends StickerBean with a gift-count layout: a centre position, a static or dynamic type and a
 * list of GiftCountInfo entries. Its parcel form is the StickerBean fields followed by these four,
 * so the read and write orders here must stay mirrored.
 */
package com.duowan.live.textwidget.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GiftCountStickerBean extends StickerBean {
    @SerializedName("centerX")
    public float centerX = 0; //x中心点占全屏幅面的百分比
    @SerializedName("centerY")
    public float centerY = 0; //y中心点占全屏幅面的百分比

    @SerializedName("giftCountType")
    public int giftCountType = TYPE_STATIC;
    @SerializedName("giftCountInfos")
    public ArrayList<GiftCountInfo> giftCountInfos = new ArrayList<>();

    /**
     * TYPE_STATIC (0) is the default for giftCountType.
     */
    public static int TYPE_STATIC = 0;
    public static int TYPE_DYNAMIC = 1;

    public final static Creator<GiftCountStickerBean> CREATOR = new Creator<GiftCountStickerBean>() {
        @Override
        public GiftCountStickerBean createFromParcel(Parcel source) {
            return new GiftCountStickerBean(source);
        }

        @Override
        public GiftCountStickerBean[] newArray(int size) {
            return new GiftCountStickerBean[size];
        }
    };

    protected GiftCountStickerBean(Parcel in) {
        super(in);
        giftCountType = in.readInt();
        // Read with GiftCountInfo's class loader. writeToParcel writes the list as an array, which
        // comes back here as an ArrayList in the same order.
        giftCountInfos = in.readArrayList(GiftCountInfo.class.getClassLoader());
        centerX = in.readFloat();
        centerY = in.readFloat();
    }

    public GiftCountStickerBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(giftCountType);
        dest.writeArray(giftCountInfos.toArray());
        dest.writeFloat(centerX);
        dest.writeFloat(centerY);
    }
}
