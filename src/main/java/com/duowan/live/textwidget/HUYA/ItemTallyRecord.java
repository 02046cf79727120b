/*
 * Data record for one tracked item, holding an item type, a count, a target value, a title and two
 * long time fields, encoded with JCE under tags 0 to 5. GetLiveItemTallyRsp carries a list of
 * these records and decodes each one through this class's readFrom. equals and hashCode cover all
 * six fields. writeTo and readFrom must keep the same tag numbering. writeToParcel and CREATOR
 * move the record across Android Parcels as one JCE byte array, so the record keeps a single
 * encoded form.
 */
package com.duowan.live.textwidget.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ItemTallyRecord extends JceStruct implements Cloneable, Parcelable {
    public int iItemType = 0;
    public int iItemCount = 0;
    public int iTargetValue = 0;
    /**
     * Defaults to an empty string, so a freshly built record has a title that is not null.
     */
    public String sTitle = "";
    public long lAddTime = 0;
    public long lfinishTime = 0;

    public ItemTallyRecord() {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setITargetValue(iTargetValue);
        setSTitle(sTitle);
        setLAddTime(lAddTime);
        setLfinishTime(lfinishTime);
    }

    /**
     * Arguments follow the tag order 0 to 5 that writeTo uses.
     */
    public ItemTallyRecord(int iItemType, int iItemCount, int iTargetValue, String sTitle, long lAddTime, long lfinishTime) {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setITargetValue(iTargetValue);
        setSTitle(sTitle);
        setLAddTime(lAddTime);
        setLfinishTime(lfinishTime);
    }

    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public int getITargetValue() {
        return iTargetValue;
    }

    public void setITargetValue(int iTargetValue) {
        this.iTargetValue = iTargetValue;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public long getLAddTime() {
        return lAddTime;
    }

    public void setLAddTime(long lAddTime) {
        this.lAddTime = lAddTime;
    }

    public long getLfinishTime() {
        return lfinishTime;
    }

    public void setLfinishTime(long lfinishTime) {
        this.lfinishTime = lfinishTime;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        ItemTallyRecord t = (ItemTallyRecord) otherObj;
        // Field-by-field comparison through JceUtil; the title is the only reference-typed field
        // among the six.
        return (JceUtil.equals(iItemType, t.iItemType)
                && JceUtil.equals(iItemCount, t.iItemCount)
                && JceUtil.equals(iTargetValue, t.iTargetValue)
                && JceUtil.equals(sTitle, t.sTitle)
                && JceUtil.equals(lAddTime, t.lAddTime)
                && JceUtil.equals(lfinishTime, t.lfinishTime));
    }

    @Override
    public int hashCode() {
        // Builds an array of six per-field hashes and combines them with Arrays.hashCode, matching
        // the fields that equals compares.
        int[] a = {JceUtil.hashCode(iItemType), JceUtil.hashCode(iItemCount),
            JceUtil.hashCode(iTargetValue), JceUtil.hashCode(sTitle),
            JceUtil.hashCode(lAddTime), JceUtil.hashCode(lfinishTime)};
        return Arrays.hashCode(a);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; every field is a primitive or a String, so the copy shares no mutable
            // state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // The integer fields use tags 0 to 2 and the time fields use tags 4 and 5, so the title
        // sits at tag 3 between them.
        jos.write(iItemType, 0);
        jos.write(iItemCount, 1);
        jos.write(iTargetValue, 2);
        // A null title is skipped, leaving tag 3 absent; every other field is written
        // unconditionally.
        if (null != sTitle) {
            jos.write(sTitle, 3);
        }
        jos.write(lAddTime, 4);
        jos.write(lfinishTime, 5);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Each numeric read passes the current field as its typed default and uses the same tag as
        // writeTo.
        setIItemType(jis.read(iItemType, 0, false));
        setIItemCount(jis.read(iItemCount, 1, false));
        setITargetValue(jis.read(iTargetValue, 2, false));
        // The title is read as a string at tag 3, matching the write order.
        setSTitle(jis.readString(3, false));
        setLAddTime(jis.read(lAddTime, 4, false));
        setLfinishTime(jis.read(lfinishTime, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field's name and value to the builder at the given indent level, in tag
        // order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iItemType, "iItemType");
        _os.display(iItemCount, "iItemCount");
        _os.display(iTargetValue, "iTargetValue");
        _os.display(sTitle, "sTitle");
        _os.display(lAddTime, "lAddTime");
        _os.display(lfinishTime, "lfinishTime");
    }

    public static final Creator<ItemTallyRecord> CREATOR = new Creator<ItemTallyRecord>() {
        @Override
        public ItemTallyRecord createFromParcel(Parcel parcel) {
            // Wraps the parcel's byte array in a JCE input stream and fills a new record through
            // readFrom.
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            ItemTallyRecord o = new ItemTallyRecord();
            o.readFrom(jis);
            return o;
        }

        @Override
        public ItemTallyRecord[] newArray(int size) {
            return new ItemTallyRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the record with writeTo and writes the result as one byte array; the flags are
        // ignored.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns a fixed name string that is not derived from this class's actual package.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.ItemTallyRecord";
    }

    public String className() {
        return "HUYA.ItemTallyRecord";
    }
}
