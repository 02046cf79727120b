/*
 * Holds a route request made of a UserId, three identifying strings, a numeric uid, a jwt string,
 * an EbsRequestV2 body and an ExtCommonRequest block, encoded as JCE tags 0 through 7 in that
 * order. writeTo and readFrom share this tag layout, and during decoding static templates supply
 * the types of the three struct fields. equals and hashCode cover all eight fields. Android
 * parceling reuses the JCE encoding as one byte array, which CREATOR decodes through readFrom.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RouteEBSV2Req extends JceStruct implements Cloneable, android.os.Parcelable {

    public com.duowan.MidExtComm.UserId tId = null;

    public String appId = "";

    public String extUuid = "";

    public String extVersion = "";

    public long uid = 0L;

    public String jwt = "";

    public EbsRequestV2 ebsRequest = null;

    public com.duowan.MidExtComm.ExtCommonRequest request = null;

    /**
     * Leaves the three struct fields null, the four string fields empty and uid at 0, because each
     * setter only re-assigns the field's declared value.
     */
    public RouteEBSV2Req() {
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setExtVersion(this.extVersion);
        setUid(this.uid);
        setJwt(this.jwt);
        setEbsRequest(this.ebsRequest);
        setRequest(this.request);
    }

    /**
     * Stores each argument as given with no checks. A null argument is accepted, and writeTo then
     * leaves that tag out.
     */
    public RouteEBSV2Req(com.duowan.MidExtComm.UserId tId, String appId, String extUuid, String extVersion, long uid, String jwt, EbsRequestV2 ebsRequest, com.duowan.MidExtComm.ExtCommonRequest request) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setExtVersion(extVersion);
        setUid(uid);
        setJwt(jwt);
        setEbsRequest(ebsRequest);
        setRequest(request);
    }

    public com.duowan.MidExtComm.UserId getTId() {
        return tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public String getExtVersion() {
        return extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public EbsRequestV2 getEbsRequest() {
        return ebsRequest;
    }

    public void setEbsRequest(EbsRequestV2 ebsRequest) {
        this.ebsRequest = ebsRequest;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (p1 == null) {
            return false;
        }
        // Requires an exact class match, so objects of different classes never compare equal even
        // when their fields are identical.
        if (this.getClass() != p1.getClass()) {
            return false;
        }
        RouteEBSV2Req p2 = (RouteEBSV2Req) p1;
        // All eight fields must match, and the comparison stops at the first mismatch in
        // declaration order. uid goes through JceUtil.equals in the same way as the object fields.
        return 
                (JceUtil.equals(this.tId, p2.tId)) && 
                (JceUtil.equals(this.appId, p2.appId)) && 
                (JceUtil.equals(this.extUuid, p2.extUuid)) && 
                (JceUtil.equals(this.extVersion, p2.extVersion)) && 
                (JceUtil.equals(this.uid, p2.uid)) && 
                (JceUtil.equals(this.jwt, p2.jwt)) && 
                (JceUtil.equals(this.ebsRequest, p2.ebsRequest)) && 
                (JceUtil.equals(this.request, p2.request));
    }

    @Override
    public int hashCode() {
        int ret = 1;
        // Each step multiplies the running total by 31 before adding the next field's hash, so the
        // order of the fields affects the result. That order matches equals, which keeps equal
        // requests hashing alike.
        ret = 31 * ret + JceUtil.hashCode(this.tId);
        ret = 31 * ret + JceUtil.hashCode(this.appId);
        ret = 31 * ret + JceUtil.hashCode(this.extUuid);
        ret = 31 * ret + JceUtil.hashCode(this.extVersion);
        ret = 31 * ret + JceUtil.hashCode(this.uid);
        ret = 31 * ret + JceUtil.hashCode(this.jwt);
        ret = 31 * ret + JceUtil.hashCode(this.ebsRequest);
        ret = 31 * ret + JceUtil.hashCode(this.request);
        return ret;
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and clone
        // returns null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null struct and string fields are omitted from the stream. Tags 0 to 7 here must stay
        // aligned with readFrom.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.appId) {
            _os.write(this.appId, 1);
        }
        if (null != this.extUuid) {
            _os.write(this.extUuid, 2);
        }
        if (null != this.extVersion) {
            _os.write(this.extVersion, 3);
        }
        // uid is a primitive with no null case, so tag 4 is written on every call, including when
        // uid is 0.
        _os.write(this.uid, 4);
        if (null != this.jwt) {
            _os.write(this.jwt, 5);
        }
        if (null != this.ebsRequest) {
            _os.write(this.ebsRequest, 6);
        }
        if (null != this.request) {
            _os.write(this.request, 7);
        }
    }

    /**
     * Templates built on the first readFrom and shared by all instances of this class. Each one is
     * handed to the stream to name the struct type for tags 0, 6 and 7.
     */
    static com.duowan.MidExtComm.UserId cache_tId;
    static EbsRequestV2 cache_ebsRequest;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        // Every tag is read with the required flag set to false, so an encoding that lacks one of
        // tags 0 to 7 is not rejected by this method.
        setTId((com.duowan.MidExtComm.UserId)_is.read(cache_tId, 0, false));
        setAppId(_is.readString(1, false));
        setExtUuid(_is.readString(2, false));
        setExtVersion(_is.readString(3, false));
        // The current uid is passed as the value to use when tag 4 is absent. On the fresh
        // instance CREATOR builds, that value is 0.
        setUid(_is.read(this.uid, 4, false));
        setJwt(_is.readString(5, false));
        if (cache_ebsRequest == null) {
            cache_ebsRequest = new EbsRequestV2();
        }
        setEbsRequest((EbsRequestV2)_is.read(cache_ebsRequest, 6, false));
        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        setRequest((com.duowan.MidExtComm.ExtCommonRequest)_is.read(cache_request, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists every field under its name at the given indent level, in the same tag order as
        // writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.extVersion, "extVersion");
        _ds.display(this.uid, "uid");
        _ds.display(this.jwt, "jwt");
        _ds.display(this.ebsRequest, "ebsRequest");
        _ds.display(this.request, "request");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel _out, int arg1) {
        JceOutputStream _p = new JceOutputStream();
        // Encodes through writeTo and writes the result as one byte array. The flags argument is
        // ignored.
        writeTo(_p);
        byte[] _b = _p.toByteArray();
        _out.writeByteArray(_b);
    }

    public static final Parcelable.Creator<RouteEBSV2Req> CREATOR = new Parcelable.Creator<RouteEBSV2Req>() {
        @Override
        public RouteEBSV2Req createFromParcel(Parcel _in) {
            // Mirrors writeToParcel: it reads the byte array back, wraps it in a JCE stream and
            // decodes it into a default-constructed request.
            byte[] _b = _in.createByteArray();
            JceInputStream _p = new JceInputStream();
            _p.warp(_b);
            RouteEBSV2Req _o = new RouteEBSV2Req();
            _o.readFrom(_p);
            return _o;
        }
        @Override
        public RouteEBSV2Req[] newArray(int _size) {
            return new RouteEBSV2Req[_size];
        }
    };

    /**
     * The short name drops the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "MidExtProxyRoute.RouteEBSV2Req";
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.RouteEBSV2Req";
    }

}
