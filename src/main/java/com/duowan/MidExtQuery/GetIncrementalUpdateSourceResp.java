/*
 * Holds a reply pairing a common response with an IncrementalUpdateSource, and converts it to and
 * from JCE tagged binary and Android parcels. writeTo emits the response as tag 0 and the source
 * as tag 1, and readFrom reads them back by the same tags. The parcel path reuses those bytes
 * through writeToParcel and CREATOR. Templates for both nested structs are kept in static fields
 * shared by every instance and created on the first read.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIncrementalUpdateSourceResp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetIncrementalUpdateSourceResp> CREATOR;
    static IncrementalUpdateSource cache_incrementalUpdateSource;
    static ExtCommonResponse cache_response;
    public IncrementalUpdateSource incrementalUpdateSource;
    public ExtCommonResponse response;

    static {
        CREATOR = new Creator<GetIncrementalUpdateSourceResp>() {
            // Decodes the byte array written by writeToParcel into a fresh default instance
            // through readFrom.
            public GetIncrementalUpdateSourceResp createFromParcel(Parcel _in) {
                byte[] _bufferArray = _in.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(_bufferArray);
                GetIncrementalUpdateSourceResp _ret = new GetIncrementalUpdateSourceResp();
                _ret.readFrom(jis);
                return _ret;
            }

            public GetIncrementalUpdateSourceResp[] newArray(int _size) {
                return new GetIncrementalUpdateSourceResp[_size];
            }
        };
    }

    /**
     * Both fields start null, so writeTo on a new object emits no tags.
     */
    public GetIncrementalUpdateSourceResp() {
        this.response = null;
        this.incrementalUpdateSource = null;
        setResponse(this.response);
        setIncrementalUpdateSource(this.incrementalUpdateSource);
    }

    public GetIncrementalUpdateSourceResp(ExtCommonResponse response, IncrementalUpdateSource incrementalUpdateSource) {
        setResponse(response);
        setIncrementalUpdateSource(incrementalUpdateSource);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public IncrementalUpdateSource getIncrementalUpdateSource() {
        return this.incrementalUpdateSource;
    }

    public void setIncrementalUpdateSource(IncrementalUpdateSource incrementalUpdateSource) {
        this.incrementalUpdateSource = incrementalUpdateSource;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetIncrementalUpdateSourceResp other = (GetIncrementalUpdateSourceResp) o;
        // Matches only when both fields match through JceUtil.equals; hashCode mixes the same two
        // fields.
        if (JceUtil.equals(this.response, other.response) && JceUtil.equals(this.incrementalUpdateSource, other.incrementalUpdateSource)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.response);
        // With h0=3 and h1=4, Arrays.hashCode gives 31*(31*1+3)+4 = 1058.
        hashes[1] = JceUtil.hashCode(this.incrementalUpdateSource);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A null field is left out of the stream instead of being written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.write(this.response, 0);
        }
        if (this.incrementalUpdateSource != null) {
            _os.write(this.incrementalUpdateSource, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Created on the first read only and reused by later reads of any instance.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.read(cache_response, 0, false));
        if (cache_incrementalUpdateSource == null) {
            cache_incrementalUpdateSource = new IncrementalUpdateSource();
        }
        // Tag 1 is optional, and the stream is handed the shared template to decode it against.
        setIncrementalUpdateSource((IncrementalUpdateSource) _is.read(cache_incrementalUpdateSource, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.incrementalUpdateSource, "incrementalUpdateSource");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the parcel holds only the JCE bytes from writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp";
    }

    public String className() {
        return "MidExtQuery.GetIncrementalUpdateSourceResp";
    }
}
