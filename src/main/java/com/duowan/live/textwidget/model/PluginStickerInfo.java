/*
 * Describes one plugin sticker: identity, size, title and content text styling, margins, image
 * paths, a progress colour and a list of GiftCountInfo targets. Gson maps it through the
 * @SerializedName keys, and Parcel carries it on top of the PluginInfo fields. The content text
 * colours exist twice, as the legacy textColor trio and as a V2 trio under the contentText keys.
 * The public accessors pick one trio by whether version starts with "2.". equals compares the
 * superclass state, most fields here and the gift-count list element by element.
 */
package com.duowan.live.textwidget.model;

import android.os.Parcel;
import android.text.TextUtils;

import com.dallevex.live.bean.PluginInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;

public class PluginStickerInfo extends PluginInfo {
    @SerializedName("id")
    public int id;
    @SerializedName("stickerName")
    public String stickerName;
    @SerializedName("secondCategory")
    public String secondCategory;
    @SerializedName("backGroundId")
    public int backGroundId;
    @SerializedName("first")
    public int first;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("titleTextSize")
    public float titleTextSize;
    @SerializedName("title")
    public String title;
    @SerializedName("titleTextStrokeColor")
    public String titleTextStrokeColor;
    @SerializedName("titleTextFlashColor")
    public String titleTextFlashColor;
    @SerializedName("titleTextColor")
    public String titleTextColor;
    /**
     * The legacy content colours are private, so callers go through getTextColor and the related
     * accessors, which return them only when version is not 2.x.
     */
    @SerializedName("textColor")
    private String textColor;
    @SerializedName("textStrokeColor")
    private String textStrokeColor;
    @SerializedName("textFlashColor")
    private String textFlashColor;
    @SerializedName("stickerImageName")
    public String stickerImagename;
    @SerializedName("topMargin")
    public int topMargin;
    @SerializedName("leftMargin")
    public int leftMargin;
    @SerializedName("rightMargin")
    public int rightMargin;
    @SerializedName("bottomMargin")
    public int bottomMargin;
    @SerializedName("leftMarginCoefficient")
    public int leftMarginCoefficient;
    @SerializedName("textPadding")
    public int textPadding;
    @SerializedName("imageWidth")
    public int imageWidth;
    @SerializedName("imageHeight")
    public int imageHeight;
    @SerializedName("imageFilePath")
    public String imageFilePath;
    /**
     * Starts as an empty list. equals treats a null list on either side as unequal.
     */
    @SerializedName("giftCountInfos")
    public ArrayList<GiftCountInfo> giftCountInfos = new ArrayList<>();
    @SerializedName("finishImageName")
    public String finishImagename;
    @SerializedName("finishImageFilePath")
    public String finishImageFilePath;
    @SerializedName("progressBgColor")
    public String progressBgColor;
    /**
     * isVersionV2 checks only the "2." prefix: "2.0" and "2.15" select the V2 colours, while null,
     * "", "1.9" or "20" select the legacy ones.
     */
    @SerializedName("version")
    public String version;//老贴纸version为空，原来颜色textColor就有用了，下面改成textColorV2
    /**
     * The V2 colours arrive under the contentText keys in JSON but keep their V2 names in code.
     */
    @SerializedName("contentTextColor")
    public String textColorV2;
    @SerializedName("contentTextStrokeColor")
    public String textStrokeColorV2;
    @SerializedName("contentTextFlashColor")
    public String textFlashColorV2;
    @SerializedName("notStretchable")
    public int notStretchable;//0可以拉伸， 1不可以拉伸

    public PluginStickerInfo() {
    }

    /**
     * Reads the PluginInfo part first, then this class's fields in the exact order writeToParcel
     * writes them. That order differs from the declaration order, so both methods must change
     * together.
     */
    protected PluginStickerInfo(Parcel in) {
        super(in);
        id = in.readInt();
        backGroundId = in.readInt();
        first = in.readInt();
        width = in.readInt();
        height = in.readInt();
        titleTextSize = in.readFloat();
        title = in.readString();
        titleTextStrokeColor = in.readString();
        titleTextFlashColor = in.readString();
        titleTextColor = in.readString();
        // Needs GiftCountInfo's class loader to rebuild the elements that writeArray wrote.
        giftCountInfos = in.readArrayList(GiftCountInfo.class.getClassLoader());
        notStretchable = in.readInt();
        stickerName = in.readString();
        secondCategory = in.readString();
        textColor = in.readString();
        textStrokeColor = in.readString();
        textFlashColor = in.readString();
        stickerImagename = in.readString();
        topMargin = in.readInt();
        leftMargin = in.readInt();
        rightMargin = in.readInt();
        bottomMargin = in.readInt();
        leftMarginCoefficient = in.readInt();
        textPadding = in.readInt();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        imageFilePath = in.readString();
        finishImagename = in.readString();
        finishImageFilePath = in.readString();
        progressBgColor = in.readString();
        version = in.readString();
        textColorV2 = in.readString();
        textStrokeColorV2 = in.readString();
        textFlashColorV2 = in.readString();
    }

    public static final Creator<PluginStickerInfo> CREATOR = new Creator<PluginStickerInfo>() {
        @Override
        public PluginStickerInfo createFromParcel(Parcel in) {
            return new PluginStickerInfo(in);
        }

        @Override
        public PluginStickerInfo[] newArray(int size) {
            return new PluginStickerInfo[size];
        }
    };

    /**
     * Mirrors the Parcel constructor: superclass first, then the same sequence, for example
     * giftCountInfos after titleTextColor and notStretchable right after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeInt(backGroundId);
        dest.writeInt(first);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(titleTextSize);
        dest.writeString(title);
        dest.writeString(titleTextStrokeColor);
        dest.writeString(titleTextFlashColor);
        dest.writeString(titleTextColor);
        dest.writeArray(giftCountInfos.toArray());
        dest.writeInt(notStretchable);
        dest.writeString(stickerName);
        dest.writeString(secondCategory);
        dest.writeString(textColor);
        dest.writeString(textStrokeColor);
        dest.writeString(textFlashColor);
        dest.writeString(stickerImagename);
        dest.writeInt(topMargin);
        dest.writeInt(leftMargin);
        dest.writeInt(rightMargin);
        dest.writeInt(bottomMargin);
        dest.writeInt(leftMarginCoefficient);
        dest.writeInt(textPadding);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeString(imageFilePath);
        dest.writeString(finishImagename);
        dest.writeString(finishImageFilePath);
        dest.writeString(progressBgColor);
        dest.writeString(version);
        dest.writeString(textColorV2);
        dest.writeString(textStrokeColorV2);
        dest.writeString(textFlashColorV2);
    }

    /**
     * Lists this class's fields and then the superclass string. version and the three V2 colours
     * are not printed.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PluginStickerInfo{");
        sb.append("id=").append(id);
        sb.append(", stickerName='").append(stickerName).append('\'');
        sb.append(", secondCategory='").append(secondCategory).append('\'');
        sb.append(", backGroundId=").append(backGroundId);
        sb.append(", first=").append(first);
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append(", titleTextSize=").append(titleTextSize);
        sb.append(", title='").append(title).append('\'');
        sb.append(", titleTextStrokeColor='").append(titleTextStrokeColor).append('\'');
        sb.append(", titleTextFlashColor='").append(titleTextFlashColor).append('\'');
        sb.append(", titleTextColor='").append(titleTextColor).append('\'');
        sb.append(", textColor='").append(textColor).append('\'');
        sb.append(", textStrokeColor='").append(textStrokeColor).append('\'');
        sb.append(", textFlashColor='").append(textFlashColor).append('\'');
        sb.append(", stickerImagename='").append(stickerImagename).append('\'');
        sb.append(", topMargin=").append(topMargin);
        sb.append(", leftMargin=").append(leftMargin);
        sb.append(", rightMargin=").append(rightMargin);
        sb.append(", bottomMargin=").append(bottomMargin);
        sb.append(", leftMarginCoefficient=").append(leftMarginCoefficient);
        sb.append(", textPadding=").append(textPadding);
        sb.append(", imageWidth=").append(imageWidth);
        sb.append(", imageHeight=").append(imageHeight);
        sb.append(", imageFilePath='").append(imageFilePath).append('\'');
        sb.append(", giftCountInfos=").append(giftCountInfos);
        sb.append(", finishImagename='").append(finishImagename).append('\'');
        sb.append(", finishImageFilePath='").append(finishImageFilePath).append('\'');
        sb.append(", progressBgColor='").append(progressBgColor).append('\'');
        sb.append(", notStretchable='").append(notStretchable).append('\'');
        sb.append('}');
        sb.append(" ").append(super.toString());
        return sb.toString();
    }

    /**
     * Requires the exact same class and a true PluginInfo.equals before any field here is checked.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }

        if (obj == null || getClass() != obj.getClass()) { return false; }

        if (!super.equals(obj)) { return false; }

        PluginStickerInfo info = (PluginStickerInfo) obj;
        // stickerName, secondCategory, version and the V2 colours take no part, so two stickers
        // differing only there compare equal. titleTextSize uses Float.compare, so NaN equals NaN
        // while 0.0f and -0.0f differ.
        boolean equal = id == info.id &&
                backGroundId == info.backGroundId &&
                first == info.first &&
                width == info.width &&
                height == info.height &&
                Float.compare(info.titleTextSize, titleTextSize) == 0 &&
                topMargin == info.topMargin &&
                leftMargin == info.leftMargin &&
                rightMargin == info.rightMargin &&
                bottomMargin == info.bottomMargin &&
                leftMarginCoefficient == info.leftMarginCoefficient &&
                textPadding == info.textPadding &&
                imageWidth == info.imageWidth &&
                imageHeight == info.imageHeight &&
                Objects.equals(title, info.title) &&
                Objects.equals(titleTextStrokeColor, info.titleTextStrokeColor) &&
                Objects.equals(titleTextFlashColor, info.titleTextFlashColor) &&
                Objects.equals(titleTextColor, info.titleTextColor) &&
                Objects.equals(textColor, info.textColor) &&
                Objects.equals(textStrokeColor, info.textStrokeColor) &&
                Objects.equals(textFlashColor, info.textFlashColor) &&
                Objects.equals(stickerImagename, info.stickerImagename) &&
                Objects.equals(imageFilePath, info.imageFilePath) &&
                Objects.equals(finishImagename, info.finishImagename) &&
                Objects.equals(finishImageFilePath, info.finishImageFilePath) &&
                Objects.equals(progressBgColor, info.progressBgColor) &&
                notStretchable == info.notStretchable;
        if (!equal) { return false; }

        // Both lists must be non-null and of equal size, or the result is false; this includes the
        // case where both are null.
        if (giftCountInfos != null
                && info.giftCountInfos != null
                && giftCountInfos.size() == info.giftCountInfos.size()) {
            ListIterator<GiftCountInfo> i1 = giftCountInfos.listIterator();
            ListIterator<GiftCountInfo> i2 = info.giftCountInfos.listIterator();
            // The sizes already match, so both iterators end together. Elements are compared
            // pairwise through GiftCountInfo.equals and order matters: [a, b] and [b, a] are
            // unequal.
            while (i1.hasNext() && i2.hasNext()) {
                GiftCountInfo e1 = i1.next();
                GiftCountInfo e2 = i2.next();
                if (!Objects.equals(e1, e2)) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    public boolean isVersionV2() {
        if (TextUtils.isEmpty(version)) {
            return false;
        } else {
            return version.startsWith("2.");
        }
    }

    /**
     * Each getter returns the V2 field for a 2.x version and the legacy field otherwise. The
     * unused trio is kept but never returned.
     */
    public String getTextColor(){
        return isVersionV2() ? textColorV2 : textColor;
    }

    public String getTextStrokeColor(){
        return isVersionV2() ? textStrokeColorV2 : textStrokeColor;
    }

    public String getTextFlashColor(){
        return isVersionV2() ? textFlashColorV2 : textFlashColor;
    }

    /**
     * Writes into whichever trio the current version selects, so version must be set before the
     * colours. If a colour is set while version is "1.0" and version then becomes "2.0",
     * getTextColor returns textColorV2, not the value just set.
     */
    public void setTextColor(String textColor) {
        if (isVersionV2()) {
            this.textColorV2 = textColor;
        } else {
            this.textColor = textColor;
        }
    }

    public void setTextStrokeColor(String textStrokeColor) {
        if (isVersionV2()) {
            this.textStrokeColorV2 = textStrokeColor;
        } else {
            this.textStrokeColor = textStrokeColor;
        }
    }

    public void setTextFlashColor(String textFlashColor) {
        if (isVersionV2()) {
            this.textFlashColorV2 = textFlashColor;
        } else {
            this.textFlashColor = textFlashColor;
        }
    }
}
