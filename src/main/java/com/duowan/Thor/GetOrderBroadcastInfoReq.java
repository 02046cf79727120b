/*
 * Packs a list of strings (busses), anthorId, streamName and appid into the JCE tagged binary
 * format at tags 0 to 3, and reads them back in the same order. The two reference fields, busses
 * and streamName, are left out of the encoding when null, while the two numbers are always
 * written. The Parcelable methods carry those JCE bytes as a single byte array. equals, hashCode
 * and display compare, hash and print the same four fields.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * GetOrderBroadcastInfo协议
 **/
public class GetOrderBroadcastInfoReq extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * streamName starts as an empty string rather than null, so a default instance writes it at
     * tag 2, while the null busses list is left out.
     */
    public GetOrderBroadcastInfoReq() {
        setBusses(busses);
        setAnthorId(anthorId);
        setStreamName(streamName);
        setAppid(appid);
    }
    
    public GetOrderBroadcastInfoReq(ArrayList<String> busses, long anthorId, String streamName, int appid) {
        setBusses(busses);
        setAnthorId(anthorId);
        setStreamName(streamName);
        setAppid(appid);
    }
    
    public ArrayList<String> getBusses() {
        return busses;
    }
    
    public void setBusses(ArrayList<String> value) {
        this.busses = value;
    }
    
    public ArrayList<String> busses = null;
    
    public long getAnthorId() {
        return anthorId;
    }
    
    public void setAnthorId(long value) {
        this.anthorId = value;
    }
    
    public long anthorId = 0;
    
    public String getStreamName() {
        return streamName;
    }
    
    public void setStreamName(String value) {
        this.streamName = value;
    }
    
    public String streamName = "";
    
    public int getAppid() {
        return appid;
    }
    
    public void setAppid(int value) {
        this.appid = value;
    }
    
    public int appid = 0;
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetOrderBroadcastInfoReq ret = (GetOrderBroadcastInfoReq) o;
        return JceUtil.equals(busses, ret.busses) && JceUtil.equals(anthorId, ret.anthorId) && JceUtil.equals(streamName, ret.streamName) && JceUtil.equals(appid, ret.appid);
    }
    
    @Override
    public int hashCode() {
        // The four field hashes fold as (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3. For 1, 2, 3
        // and 4 that is ((32 * 31 + 2) * 31 + 3) * 31 + 4 = 955331.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(busses), JceUtil.hashCode(anthorId), JceUtil.hashCode(streamName), JceUtil.hashCode(appid)
        });
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (busses != null) {
            _os.write(busses, 0);
        }
        _os.write(anthorId, 1);
        // Checked in the same way as busses, because setStreamName accepts null.
        if (streamName != null) {
            _os.write(streamName, 2);
        }
        _os.write(appid, 3);
    }
    
    /**
     * Static type template for tag 0, shared by all instances and built lazily on the first
     * readFrom.
     */
    static ArrayList<String> cache_busses;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_busses == null) {
            cache_busses = new ArrayList<String>();
            // The single String element only marks the element type the stream should decode for
            // the busses list.
            String _tmp_busses0 = "";
            cache_busses.add(_tmp_busses0);
        }
        this.setBusses((ArrayList<String>) _is.read(cache_busses, 0, false));
        this.setAnthorId(_is.read(anthorId, 1, false));
        // Strings go through readString rather than the template-based read, so no cache is needed
        // for tag 2.
        this.setStreamName(_is.readString(2, false));
        this.setAppid(_is.read(appid, 3, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(busses, "busses");
        _ds.display(anthorId, "anthorId");
        _ds.display(streamName, "streamName");
        _ds.display(appid, "appid");
    }
    
    public static final Parcelable.Creator<GetOrderBroadcastInfoReq> CREATOR = new Parcelable.Creator<GetOrderBroadcastInfoReq>() {
        
        @Override
        public GetOrderBroadcastInfoReq createFromParcel(Parcel source) {
            
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetOrderBroadcastInfoReq _tt = new GetOrderBroadcastInfoReq();
            // Decodes into a new default instance whose fields readFrom overwrites from the
            // wrapped parcel bytes.
            _tt.readFrom(_is);
            
            return _tt;
        }
        
        @Override
        public GetOrderBroadcastInfoReq[] newArray(int size) {
            return new GetOrderBroadcastInfoReq[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds only the JCE byte array, so parcel compatibility follows the tag layout
        // in writeTo.
        dest.writeByteArray(_os.toByteArray());
    }
    
    public String className() {
        return "HUYA.GetOrderBroadcastInfoReq";
    }
    
    public String fullClassName() {
        
        return "com.duowan.HUYA.GetOrderBroadcastInfoReq";
    }
    
}
