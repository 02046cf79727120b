/*
 * Holds a four-field record of two strings and two ints that it encodes to and decodes from the
 * tagged Jce binary format. It travels between Android components as a Parcel by wrapping that
 * same Jce encoding in a byte array. writeTo gives the fields tags 0 to 3 and readFrom reads the
 * same tags back, so the two methods must stay in step. writeToParcel and CREATOR reuse them
 * rather than handling fields one by one, and equality and hashing both cover all four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OrderBroadcastInfo extends JceStruct implements Cloneable ,Parcelable{

    public String buss = "";
    public String getBuss(){
    return buss;
    }
    public void setBuss(String buss) {
    this.buss = buss;
    }

    public int enable = 0;
    public int getEnable(){
    return enable;
    }
    public void setEnable(int enable) {
    this.enable = enable;
    }

    /**
     * 广播组信息
     */
    public String broadcastGroup = "";
    public String getBroadcastGroup(){
    return broadcastGroup;
    }
    public void setBroadcastGroup(String broadcastGroup) {
    this.broadcastGroup = broadcastGroup;
    }

    public int uri = 0;
    public int getUri(){
    return uri;
    }
    public void setUri(int uri) {
    this.uri = uri;
    }

    public OrderBroadcastInfo() {
        setBuss(this.buss);
        setEnable(this.enable);
        setBroadcastGroup(this.broadcastGroup);
        setUri(this.uri);
    }
    public OrderBroadcastInfo(String buss, int enable, String broadcastGroup, int uri) {
        setBuss(buss);
        setEnable(enable);
        setBroadcastGroup(broadcastGroup);
        setUri(uri);
    }

    /**
     * The getClass check means an instance of a subclass is never equal to a plain
     * OrderBroadcastInfo, even when all four fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
        return true;

        if (o == null || getClass() != o.getClass())
        return false;

        OrderBroadcastInfo other = (OrderBroadcastInfo) o;

        return
                JceUtil.equals(buss, other.buss) &&
                        JceUtil.equals(enable, other.enable) &&
                        JceUtil.equals(broadcastGroup, other.broadcastGroup) &&
                        JceUtil.equals(uri, other.uri)
                ;
    }

    /**
     * Field hashes are combined in the same order that equals compares the fields, so objects that
     * equals accepts get the same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(buss),
                JceUtil.hashCode(enable),
                JceUtil.hashCode(broadcastGroup),
                JceUtil.hashCode(uri)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = (OrderBroadcastInfo) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The tag numbers are each field's identity on the wire, so renumbering them breaks decoding
     * of bytes written with the old tags. Null strings are skipped rather than written, and ints
     * are always written.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != buss) {
            stream.write(buss, 0);
        }
        stream.write(enable, 1);
        if (null != broadcastGroup) {
            stream.write(broadcastGroup, 2);
        }
        stream.write(uri, 3);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // All four reads are optional. For the ints, the current value is passed as the default,
        // so a missing tag 1 or 3 leaves that field as it was.
        setBuss(stream.readString(0,false));
        setEnable(stream.read(this.enable,1,false));
        setBroadcastGroup(stream.readString(2,false));
        setUri(stream.read(this.uri,3,false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(buss, "buss");
        displayer.display(enable, "enable");
        displayer.display(broadcastGroup, "broadcastGroup");
        displayer.display(uri, "uri");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel carries exactly the Jce bytes from writeTo, so a new field only needs adding
        // to writeTo and readFrom to reach the Parcel as well.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] byteArray = stream.toByteArray();
        out.writeByteArray(byteArray);
    }

    public static final Parcelable.Creator<OrderBroadcastInfo> CREATOR = new Parcelable.Creator<OrderBroadcastInfo>() {

        public OrderBroadcastInfo createFromParcel(Parcel in) {
            // createByteArray reads back the array that writeToParcel wrote. Decoding into a
            // default-constructed instance means that any tag missing from the bytes leaves that
            // int at 0.
            byte[] byteArray= in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(byteArray);
            OrderBroadcastInfo out = new OrderBroadcastInfo();
            out.readFrom(stream);
            return out;
        }

        public OrderBroadcastInfo[] newArray(int size) {
            return new OrderBroadcastInfo[size];
        }
    };

    public String className() {
        return "HUYA.OrderBroadcastInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OrderBroadcastInfo";
    }
}
