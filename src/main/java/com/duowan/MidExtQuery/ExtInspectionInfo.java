/*
 * Holds an inspection message and its start and end times as two longs, encoded as Jce tags 0 to
 * 2. A Parcel carries the same Jce bytes: toByteArray builds them and readFrom reads them back.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Why and for how long a mini app is held back by inspection: a message and the start and end
 * times.
 */
public class ExtInspectionInfo extends JceStruct implements Cloneable, Parcelable {

    public String sMsg = "";
    /**
     * Both times start at 0 and are always written, since a long cannot be null. Only sMsg is
     * skipped when null.
     */
    public long iStartTime = 0;
    public long iEndTime = 0;

    public ExtInspectionInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtInspectionInfo t = (ExtInspectionInfo) o;
        // Compares the message and both times, so two holds with the same text but a different end
        // time are unequal.
        return JceUtil.equals(sMsg, t.sMsg)
                && JceUtil.equals(iStartTime, t.iStartTime)
                && JceUtil.equals(iEndTime, t.iEndTime);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMsg), JceUtil.hashCode(iStartTime), JceUtil.hashCode(iEndTime)});
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy, but with only a string and two longs the copy shares no state that
            // can change.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sMsg) {
            _os.write(sMsg, 0);
        }
        _os.write(iStartTime, 1);
        _os.write(iEndTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sMsg = _is.readString(0, false);
        // The current value is passed as the type sample, so tags 1 and 2 are decoded as longs.
        iStartTime = _is.read(iStartTime, 1, false);
        iEndTime = _is.read(iEndTime, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMsg, "sMsg");
        _ds.display(iStartTime, "iStartTime");
        _ds.display(iEndTime, "iEndTime");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(toByteArray());
    }

    public static final Parcelable.Creator<ExtInspectionInfo> CREATOR = new Parcelable.Creator<ExtInspectionInfo>() {
        @Override
        public ExtInspectionInfo createFromParcel(Parcel in) {
            ExtInspectionInfo t = new ExtInspectionInfo();
            // Builds a fresh object and fills it from the byte array that writeToParcel wrote.
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public ExtInspectionInfo[] newArray(int size) {
            return new ExtInspectionInfo[size];
        }
    };
}
