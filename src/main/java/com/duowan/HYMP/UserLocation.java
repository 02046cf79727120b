/*
 * Holds a longitude, a latitude and a location string, and moves them through the JCE tag format
 * and through Android parcels. writeTo and readFrom use tags 0, 1 and 2 for dLon, dLat and
 * sLocation. writeToParcel reuses writeTo to produce one byte array, and CREATOR rebuilds an
 * instance by feeding that array back into readFrom. equals, hashCode and display each cover the
 * same three fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLocation extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reverses writeToParcel: the parcel carries one byte array of JCE-encoded data, which is
     * wrapped in a stream and decoded into a fresh default instance.
     */
    public static final Creator<UserLocation> CREATOR = new Creator<UserLocation>() {
        @Override
        public UserLocation createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            UserLocation t = new UserLocation();
            t.readFrom(jis);
            return t;
        }

        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };

    public double dLon = 0.0D;

    public double dLat = 0.0D;

    public String sLocation = "";

    /**
     * Passes the field initializers back through the setters, so a default instance holds 0.0, 0.0
     * and an empty string.
     */
    public UserLocation() {
        setDLon(dLon);
        setDLat(dLat);
        setSLocation(sLocation);
    }

    public UserLocation(double dLon, double dLat, String sLocation) {
        setDLon(dLon);
        setDLat(dLat);
        setSLocation(sLocation);
    }

    public double getDLon() {
        return dLon;

    }

    public void setDLon(double dLon) {
        this.dLon = dLon;
    }

    public double getDLat() {
        return dLat;

    }

    public void setDLat(double dLat) {
        this.dLat = dLat;
    }

    public String getSLocation() {
        return sLocation;

    }

    public void setSLocation(String sLocation) {
        this.sLocation = sLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // UserLocation.
        if (o == null || getClass() != o.getClass())
            return false;

        UserLocation that = (UserLocation) o;
        return (JceUtil.equals(dLon, that.dLon) && JceUtil.equals(dLat, that.dLat) && JceUtil.equals(sLocation, that.sLocation));

    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three per-field hashes as 31*(31*(31+h0)+h1)+h2, so objects
        // equal under equals get equal hashes.
        int[] iArray = {JceUtil.hashCode(dLon), JceUtil.hashCode(dLat), JceUtil.hashCode(sLocation)};
        return Arrays.hashCode(iArray);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a field-by-field copy; all three fields here are primitives or a
            // String.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(dLon, 0);
        _os.write(dLat, 1);
        // A null sLocation leaves tag 2 out of the output instead of failing, while the two
        // doubles are always written.
        if (null != sLocation) {
            _os.write(sLocation, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags must match writeTo; each read is optional (false), with the current field value
        // passed as the fallback for an absent tag.
        setDLon(_is.read(dLon, 0, false));
        setDLat(_is.read(dLat, 1, false));
        setSLocation(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dLon, "dLon");
        _ds.display(dLat, "dLat");
        _ds.display(sLocation, "sLocation");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // The flag is not consulted; the whole struct travels as one byte array, which is what
        // CREATOR expects to read back.
        out.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HYMP.UserLocation";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.UserLocation";
    }
}
