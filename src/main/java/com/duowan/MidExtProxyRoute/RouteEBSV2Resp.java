/*
 * Holds a route reply that pairs an ExtCommonResponse header with an EbsResponse body, using the
 * same two tags and types as RouteEBSResp. writeTo writes the non-null fields under tags 0 and 1,
 * and readFrom decodes them with the help of two lazily created static templates. Parceling stores
 * the JCE bytes as one byte array, and CREATOR turns them back into an instance through readFrom,
 * so the write and read tag layouts must match.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RouteEBSV2Resp extends JceStruct implements Cloneable, android.os.Parcelable {

    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    public EbsResponse ebsResponse = null;

    /**
     * Re-assigns both fields their initial null through the setters. The result is the empty
     * instance that CREATOR fills by calling readFrom.
     */
    public RouteEBSV2Resp() {
        setResponse(this.response);
        setEbsResponse(this.ebsResponse);
    }

    public RouteEBSV2Resp(com.duowan.MidExtComm.ExtCommonResponse response, EbsResponse ebsResponse) {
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
        // Requires the same runtime class, so a subclass instance or a RouteEBSResp with equal
        // fields is not equal to this object.
        if (this.getClass() != p1.getClass()) {
            return false;
        }
        RouteEBSV2Resp p2 = (RouteEBSV2Resp) p1;
        return (JceUtil.equals(this.response, p2.response)) && (JceUtil.equals(this.ebsResponse, p2.ebsResponse));
    }

    @Override
    public int hashCode() {
        int ret = 1;
        // Uses the same fields as equals. The result equals 961 + 31*h(response) + h(ebsResponse),
        // where h is JceUtil.hashCode.
        ret = 31 * ret + JceUtil.hashCode(this.response);
        ret = 31 * ret + JceUtil.hashCode(this.ebsResponse);
        return ret;
    }

    @Override
    public Object clone() {
        Object o = null;
        // A CloneNotSupportedException from super.clone is swallowed, which makes clone return
        // null in that case.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so they are absent from the encoded bytes rather than encoded
        // as empty structs.
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        if (null != this.ebsResponse) {
            _os.write(this.ebsResponse, 1);
        }
    }

    /**
     * Created once on the first readFrom and then shared by all instances. They tell the stream
     * which struct type to decode for each tag.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response;
    static EbsResponse cache_ebsResponse;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        // The required flag is false for both tags, so an encoding that lacks either tag is not
        // treated as an error here.
        setResponse((com.duowan.MidExtComm.ExtCommonResponse)_is.read(cache_response, 0, false));
        if (cache_ebsResponse == null) {
            cache_ebsResponse = new EbsResponse();
        }
        setEbsResponse((EbsResponse)_is.read(cache_ebsResponse, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field under its name at the given indent level, in tag order.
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
        // Serializes through writeTo and writes the bytes as a single array. The flags argument
        // plays no part.
        JceOutputStream _p = new JceOutputStream();
        writeTo(_p);
        byte[] _b = _p.toByteArray();
        _out.writeByteArray(_b);
    }

    public static final Parcelable.Creator<RouteEBSV2Resp> CREATOR = new Parcelable.Creator<RouteEBSV2Resp>() {
        @Override
        public RouteEBSV2Resp createFromParcel(Parcel _in) {
            // Undoes writeToParcel: it reads the array back, wraps it for decoding and fills a
            // default-constructed reply.
            byte[] _b = _in.createByteArray();
            JceInputStream _p = new JceInputStream();
            _p.warp(_b);
            RouteEBSV2Resp _o = new RouteEBSV2Resp();
            _o.readFrom(_p);
            return _o;
        }
        @Override
        public RouteEBSV2Resp[] newArray(int _size) {
            return new RouteEBSV2Resp[_size];
        }
    };

    public String className() {
        return "MidExtProxyRoute.RouteEBSV2Resp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.RouteEBSV2Resp";
    }

}
