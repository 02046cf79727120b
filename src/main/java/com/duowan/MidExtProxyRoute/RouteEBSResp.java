/*
 * Holds a route reply that pairs an ExtCommonResponse header with an EbsResponse body, and encodes
 * it as JCE bytes. writeTo emits the two fields under tags 0 and 1, and readFrom reads them back
 * by the same tags, using static template instances for the struct types. Android parceling wraps
 * that same encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds
 * an instance from them through readFrom, so the tag layout in both methods must stay in step.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RouteEBSResp extends JceStruct implements Cloneable, android.os.Parcelable {

    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    public EbsResponse ebsResponse = null;

    /**
     * Passes each field's own initial value back through its setter, so a new instance starts with
     * both fields null. CREATOR relies on this empty state before readFrom fills the instance.
     */
    public RouteEBSResp() {
        setResponse(this.response);
        setEbsResponse(this.ebsResponse);
    }

    public RouteEBSResp(com.duowan.MidExtComm.ExtCommonResponse response, EbsResponse ebsResponse) {
        setResponse(response);
        setEbsResponse(ebsResponse);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    public EbsResponse getEbsResponse() {
        return ebsResponse;
    }

    public void setEbsResponse(EbsResponse ebsResponse) {
        this.ebsResponse = ebsResponse;
    }

    @Override
    public boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (p1 == null) {
            return false;
        }
        // Requires the exact runtime class, so an instance of a subclass never equals a plain
        // RouteEBSResp even when both fields match.
        if (this.getClass() != p1.getClass()) {
            return false;
        }
        RouteEBSResp p2 = (RouteEBSResp) p1;
        return (JceUtil.equals(this.response, p2.response)) && (JceUtil.equals(this.ebsResponse, p2.ebsResponse));
    }

    @Override
    public int hashCode() {
        int ret = 1;
        // Uses the same fields as equals, which keeps the two consistent. The result works out to
        // 31*31 + 31*h(response) + h(ebsResponse), that is 961 + 31*h(response) + h(ebsResponse),
        // where h is JceUtil.hashCode.
        ret = 31 * ret + JceUtil.hashCode(this.response);
        ret = 31 * ret + JceUtil.hashCode(this.ebsResponse);
        return ret;
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and this
        // method returns null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the stream entirely rather than written as an empty value.
        // The tags used here must match the ones readFrom uses.
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        if (null != this.ebsResponse) {
            _os.write(this.ebsResponse, 1);
        }
    }

    /**
     * Templates created on the first readFrom and then shared by every instance of this class.
     * They are passed to the stream so it knows which struct type to decode for each tag.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response;
    static EbsResponse cache_ebsResponse;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        // Both reads pass false for the required flag, so a stream that lacks tag 0 or tag 1 does
        // not count as an error here.
        setResponse((com.duowan.MidExtComm.ExtCommonResponse)_is.read(cache_response, 0, false));
        if (cache_ebsResponse == null) {
            cache_ebsResponse = new EbsResponse();
        }
        setEbsResponse((EbsResponse)_is.read(cache_ebsResponse, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.ebsResponse, "ebsResponse");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel _out, int arg1) {
        JceOutputStream _p = new JceOutputStream();
        // Encodes through writeTo and stores the result as a single byte array. The flags argument
        // is not used.
        writeTo(_p);
        byte[] _b = _p.toByteArray();
        _out.writeByteArray(_b);
    }

    public static final Parcelable.Creator<RouteEBSResp> CREATOR = new Parcelable.Creator<RouteEBSResp>() {
        @Override
        public RouteEBSResp createFromParcel(Parcel _in) {
            // Reverses writeToParcel: it reads the byte array, wraps it for JCE decoding and fills
            // a fresh default instance.
            byte[] _b = _in.createByteArray();
            JceInputStream _p = new JceInputStream();
            _p.warp(_b);
            RouteEBSResp _o = new RouteEBSResp();
            _o.readFrom(_p);
            return _o;
        }
        @Override
        public RouteEBSResp[] newArray(int _size) {
            return new RouteEBSResp[_size];
        }
    };

    public String className() {
        return "MidExtProxyRoute.RouteEBSResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.RouteEBSResp";
    }

}
