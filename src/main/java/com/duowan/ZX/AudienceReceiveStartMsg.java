/*
 * Holds serverTime, startTime and duration as longs and serializes them to JCE streams and Android
 * parcels. The fields and tags, 0, 1 and 2, match AudienceReceiveMsg, so equal field values
 * produce the same JCE bytes in both classes. writeTo and readFrom must keep the same tag for each
 * field. The parcel path reuses them: writeToParcel stores the encoded bytes as one array, and
 * CREATOR decodes that array into a newly built default instance. equals, hashCode and display
 * each list all three fields, so any added field belongs in each of them.
 */
package com.duowan.ZX;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudienceReceiveStartMsg extends JceStruct
        implements Cloneable, Parcelable {
    public long serverTime = 0;
    public long startTime = 0;
    public long duration = 0;

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Each setter receives the field's own initializer value, 0, so a default instance begins with
     * every field at 0.
     */
    public AudienceReceiveStartMsg() {
        setServerTime(this.serverTime);
        setStartTime(this.startTime);
        setDuration(this.duration);
    }

    public AudienceReceiveStartMsg(long serverTime, long startTime,
                                   long duration) {
        setServerTime(serverTime);
        setStartTime(startTime);
        setDuration(duration);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact-class check makes instances of any subclass unequal to this class, whatever
        // their field values.
        if (o == null || this.getClass() != o.getClass())
            return false;

        AudienceReceiveStartMsg t = (AudienceReceiveStartMsg) o;
        return (JceUtil.equals(this.serverTime, t.serverTime)
                && JceUtil.equals(this.startTime, t.startTime)
                && JceUtil.equals(this.duration, t.duration));
    }

    @Override
    public int hashCode() {
        // For hashes a, b and c of the three fields, Arrays.hashCode returns 31*(31*(31+a)+b)+c,
        // so swapping two fields in this array changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.serverTime), JceUtil.hashCode(this.startTime),
                JceUtil.hashCode(this.duration)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is caught with no action, and null is
            // then returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.serverTime, 0);
        // Tag 1 is the key that readFrom uses to find startTime, so this number and the one in
        // readFrom must change together.
        _os.write(this.startTime, 1);
        _os.write(this.duration, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value serves as the default for its tag, and false marks each tag as
        // not required.
        this.setServerTime(_is.read(this.serverTime, 0, false));
        this.setStartTime(_is.read(this.startTime, 1, false));
        this.setDuration(_is.read(this.duration, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.serverTime, "serverTime");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.duration, "duration");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // flags plays no part; the parcel holds just the JCE byte array.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AudienceReceiveStartMsg> CREATOR = new Parcelable.Creator<AudienceReceiveStartMsg>() {

        public AudienceReceiveStartMsg createFromParcel(Parcel p) {
            byte[] bs = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bs);
            AudienceReceiveStartMsg o = new AudienceReceiveStartMsg();
            o.readFrom(_is);
            return o;
        }

        @Override
        public AudienceReceiveStartMsg[] newArray(int size) {
            return new AudienceReceiveStartMsg[size];
        }
    };

    public String fullClassName() {
        // Fixed text, kept in step with className by hand.
        return "com.duowan.ZX.AudienceReceiveStartMsg";
    }

    public String className() {
        return "ZX.AudienceReceiveStartMsg";
    }
}
