/*
 * Holds two integer fields and moves them between three forms: a JCE stream, where they sit under
 * tags 0 and 1; an Android Parcel, which carries that stream's bytes as one byte array; and a text
 * dump from display. writeTo and readFrom must keep each field on the same tag, because the Parcel
 * path is writeTo on the sending side and readFrom on the receiving side. equals and hashCode use
 * the same two fields, so equal objects hash alike.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveHisExt extends JceStruct implements Cloneable, Parcelable {
    public int iVisibility = 0;
    public int iReason = 0;

    /**
     * Runs each field's initializer value back through its setter, so a new object holds 0 and 0
     * before any readFrom.
     */
    public LiveHisExt() {
        setIVisibility(this.iVisibility);
        setIReason(this.iReason);
    }

    public LiveHisExt(int iVisibility, int iReason) {
        setIVisibility(iVisibility);
        setIReason(iReason);
    }

    public String fullClassName() {
        return "com.duowan.Thor.LiveHisExt";
    }

    public String className() {
        return "Thor.LiveHisExt";
    }

    public int getIVisibility() {
        return this.iVisibility;
    }

    public void setIVisibility(int iVisibility) {
        this.iVisibility = iVisibility;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveHisExt liveHisExt = (LiveHisExt) o;
        if (JceUtil.equals(this.iVisibility, liveHisExt.iVisibility) && JceUtil.equals(this.iReason, liveHisExt.iReason)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.iVisibility);
        hashes[1] = JceUtil.hashCode(this.iReason);
        // Arrays.hashCode folds the two parts as 31 * (31 + h0) + h1, so part hashes 1 and 2 give
        // 31 * 32 + 2 = 994, while 2 and 1 give 1024.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object obj = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
            // method returns null instead of a copy.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iVisibility, 0);
        jceOutputStream.write(this.iReason, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback and false for the required
        // flag, so a missing tag is not an error.
        setIVisibility(jceInputStream.read(this.iVisibility, 0, false));
        setIReason(jceInputStream.read(this.iReason, 1, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iVisibility, "iVisibility");
        jceDisplayer.display(this.iReason, "iReason");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveHisExt> CREATOR = new Creator<LiveHisExt>() {
        public LiveHisExt createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveHisExt liveHisExt = new LiveHisExt();
            liveHisExt.readFrom(jceInputStream);
            return liveHisExt;
        }

        public LiveHisExt[] newArray(int size) {
            return new LiveHisExt[size];
        }
    };
}
