/*
 * Holds one gift-count target (type, title, target count, save flags and a uuid). Gson maps it by
 * the @SerializedName keys, and Android passes it through Parcel. A new instance gets a random
 * uuid, while the copy constructor and copyFrom take the source's uuid, so a copy compares equal
 * to its source. saveStatus is a bit set that is read and changed only through the isStatus and
 * setStatus methods.
 */
package com.duowan.live.textwidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.UUID;

public class GiftCountInfo implements Parcelable, NoProguard {

    @SerializedName("itemType")
    public int itemType;
    @SerializedName("title")
    public String title;
    @SerializedName("targetCount")
    public int targetCount;
    /**
     * Bit set of STATUS_SAVED and STATUS_DELETED; 0 means neither bit is set.
     */
    @SerializedName("saveStatus")
    public int saveStatus = 0;
    @SerializedName("uuid")
    public String uuid;

    /**
     * 状态保存
     */
    public static final int STATUS_SAVED = 0x01;
    /**
     * 状态删除
     */
    public static final int STATUS_DELETED = 0x02;

    public static final Creator<GiftCountInfo> CREATOR = new Creator<GiftCountInfo>() {
        @Override
        public GiftCountInfo createFromParcel(Parcel source) {
            return new GiftCountInfo(source);
        }

        @Override
        public GiftCountInfo[] newArray(int size) {
            return new GiftCountInfo[size];
        }
    };

    /**
     * Only this constructor generates a uuid. Parcel and copy construction take theirs from the
     * source.
     */
    public GiftCountInfo() {
        uuid = UUID.randomUUID().toString();
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to go at the same position
     * in both.
     */
    protected GiftCountInfo(Parcel in) {
        itemType = in.readInt();
        title = in.readString();
        targetCount = in.readInt();
        saveStatus = in.readInt();
        uuid = in.readString();
    }

    /**
     * A null source leaves every field at its default, uuid included, because copyFrom returns
     * early and no uuid is generated here.
     */
    public GiftCountInfo(GiftCountInfo giftCountInfo) {
        copyFrom(giftCountInfo);
    }

    /**
     * Copies all five fields, uuid included. A null argument leaves this instance unchanged.
     */
    public void copyFrom(GiftCountInfo giftCountInfo) {
        if (giftCountInfo == null) {
            return;
        }

        itemType = giftCountInfo.itemType;
        title = giftCountInfo.title;
        targetCount = giftCountInfo.targetCount;
        saveStatus = giftCountInfo.saveStatus;
        uuid = giftCountInfo.uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(title);
        dest.writeInt(targetCount);
        dest.writeInt(saveStatus);
        dest.writeString(uuid);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GiftCountInfo[");

        sb.append("itemType:").append(itemType)
                .append("title").append(title)
                .append("targetCount:").append(targetCount)
                .append("saveStatus").append(saveStatus)
                .append("uuid").append(uuid);

        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }

        // Requires an exact class match, so an instance of a subclass never equals a
        // GiftCountInfo.
        if (obj == null || getClass() != obj.getClass()) { return false; }

        GiftCountInfo info = (GiftCountInfo) obj;
        // targetCount goes through Objects.equals, which boxes both ints and compares them by
        // value, giving the same result as ==.
        return itemType == info.itemType &&
                Objects.equals(title, info.title) &&
                Objects.equals(targetCount, info.targetCount) &&
                saveStatus == info.saveStatus &&
                Objects.equals(uuid, info.uuid);
    }

    public boolean isStatusSaved(){
        return  (saveStatus & STATUS_SAVED) == STATUS_SAVED;
    }

    public boolean isStatusDelete(){
        return (saveStatus & STATUS_DELETED) == STATUS_DELETED;
    }

    /**
     * Changes only the saved bit: with saveStatus 3, setStatusSave(false) gives 3 & ~1 = 2, so the
     * deleted bit stays set.
     */
    public void setStatusSave(boolean save){
        if (save){
            saveStatus = saveStatus | STATUS_SAVED;
        }else{
            saveStatus = saveStatus & ~STATUS_SAVED;
        }
    }

    /**
     * Works the same way on the deleted bit: marking a saved item deleted gives 1 | 2 = 3.
     */
    public void setStatusDeleted(boolean deleted){
        if (deleted){
            saveStatus = saveStatus | STATUS_DELETED;
        }else{
            saveStatus = saveStatus & ~STATUS_DELETED;
        }
    }
}
