/*
 * Holds three longs, serverTime, startTime and duration, and moves them between JCE streams and
 * Android parcels. writeTo writes them under tags 0, 1 and 2, and readFrom reads the same tags
 * back into the setters. writeToParcel stores the JCE encoding as one byte array, and CREATOR
 * decodes that array into a new default instance through readFrom. equals, hashCode and display
 * each cover the same three fields, so a new field has to be added to each of them and to both
 * stream methods.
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

public class AudienceReceiveMsg extends JceStruct implements Cloneable, Parcelable {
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
     * Passes each field's initializer value, 0, back through its setter, so a new instance starts
     * with all three at 0.
     */
    public AudienceReceiveMsg() {
        setServerTime(this.serverTime);
        setStartTime(this.startTime);
        setDuration(this.duration);
    }

    public AudienceReceiveMsg(long serverTime, long startTime, long duration) {
        setServerTime(serverTime);
        setStartTime(startTime);
        setDuration(duration);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Classes are compared exactly, so a subclass instance never equals an instance of this
        // class, even when all fields match.
        if (o == null || this.getClass() != o.getClass())
            return false;

        AudienceReceiveMsg t = (AudienceReceiveMsg) o;
        return (JceUtil.equals(this.serverTime, t.serverTime)
                && JceUtil.equals(this.startTime, t.startTime)
                && JceUtil.equals(this.duration, t.duration));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the array as 31*(31*(31+a)+b)+c, where a, b and c are JceUtil's
        // hashes of serverTime, startTime and duration in that order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.serverTime), JceUtil.hashCode(this.startTime),
                JceUtil.hashCode(this.duration)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.serverTime, 0);
        // Each value is identified by its tag number, and readFrom must use the same number for
        // the same field, here 1 for startTime.
        _os.write(this.startTime, 1);
        _os.write(this.duration, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's present value as the default and marks its tag as not
        // required.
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
        // flags is ignored, and the parcel carries only the JCE byte array that createFromParcel
        // turns back into an object.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AudienceReceiveMsg> CREATOR = new Parcelable.Creator<AudienceReceiveMsg>() {

        public AudienceReceiveMsg createFromParcel(Parcel p) {
            byte[] bs = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bs);
            AudienceReceiveMsg o = new AudienceReceiveMsg();
            o.readFrom(_is);
            return o;
        }

        @Override
        public AudienceReceiveMsg[] newArray(int size) {
            return new AudienceReceiveMsg[size];
        }
    };

    public String fullClassName() {
        // A hard-coded name that does not follow a rename or package move of the class.
        return "com.duowan.ZX.AudienceReceiveMsg";
    }

    public String className() {
        return "ZX.AudienceReceiveMsg";
    }
}
