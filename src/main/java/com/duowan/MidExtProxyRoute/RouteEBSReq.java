/*
 * Groups the data needed to route one request: a user id struct, an app id, an extension uuid and
 * version, a numeric uid, a JWT, an EbsRequest and a common request struct from MidExtComm.
 * writeTo lays these out as JCE tags 0 to 7 and readFrom reads the same tags back, using three
 * lazily made static sample objects for the nested structs. writeToParcel and CREATOR carry that
 * byte encoding through an Android Parcel as one array. equals, hashCode and display all run over
 * the same eight fields.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RouteEBSReq extends JceStruct implements Cloneable, Parcelable  {
	
	/**
	 * Recreates an instance from the byte array written by writeToParcel. Nested structs are
	 * decoded through readFrom along with every other field.
	 */
	public static final Parcelable.Creator<RouteEBSReq> CREATOR = new Parcelable.Creator<RouteEBSReq>() {
        public RouteEBSReq createFromParcel(Parcel _os) {
            byte[] _buff = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            RouteEBSReq tmp = new RouteEBSReq();
            tmp.readFrom(_is);
            return tmp;
        }

        public RouteEBSReq[] newArray(int _size) {
          return new RouteEBSReq[_size];
        }
    };


    public com.duowan.MidExtComm.UserId tId;

    public String appId;

    public String extUuid;

    public String extVersion;

    /**
     * uid is a primitive long, so it defaults to 0 and is always written at tag 4.
     */
    public long uid;

    public String jwt;

    public EbsRequest ebsRequest;

    /**
     * The type is fully qualified on purpose: the bare name ExtCommonRequest would resolve to the
     * class of that name in this package, not to the MidExtComm one used here.
     */
    public com.duowan.MidExtComm.ExtCommonRequest request;

    /**
     * The three struct fields start null and the strings start empty, so a default instance writes
     * only tags 1 to 5.
     */
    public RouteEBSReq() {
        setTId(null);
        setAppId("");
        setExtUuid("");
        setExtVersion("");
        setUid(0L);
        setJwt("");
        setEbsRequest(null);
        setRequest(null);
    }

    public RouteEBSReq(com.duowan.MidExtComm.UserId tId, String appId, String extUuid, String extVersion, long uid, String jwt, EbsRequest ebsRequest, com.duowan.MidExtComm.ExtCommonRequest request) {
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
        return this.tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getJwt() {
        return this.jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public EbsRequest getEbsRequest() {
        return this.ebsRequest;
    }

    public void setEbsRequest(EbsRequest ebsRequest) {
        this.ebsRequest = ebsRequest;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    /**
     * Compares all eight fields, including the nested structs, through JceUtil.equals. Objects of
     * any other class are rejected by the getClass check.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if(o == null || (getClass() != o.getClass()))
            return false;
        RouteEBSReq other = (RouteEBSReq) o;
        return (
            JceUtil.equals(this.tId, other.tId) && 
            JceUtil.equals(this.appId, other.appId) && 
            JceUtil.equals(this.extUuid, other.extUuid) && 
            JceUtil.equals(this.extVersion, other.extVersion) && 
            JceUtil.equals(this.uid, other.uid) && 
            JceUtil.equals(this.jwt, other.jwt) && 
            JceUtil.equals(this.ebsRequest, other.ebsRequest) && 
            JceUtil.equals(this.request, other.request)
        );
    }


    /**
     * Arrays.hashCode folds the eight per-field hashes as result = 31*result + h, starting from 1.
     * For example, if every per-field hash were 0, the value would be 31 to the eighth power,
     * which exceeds int range and wraps.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.tId), 
            JceUtil.hashCode(this.appId), 
            JceUtil.hashCode(this.extUuid), 
            JceUtil.hashCode(this.extVersion), 
            JceUtil.hashCode(this.uid), 
            JceUtil.hashCode(this.jwt), 
            JceUtil.hashCode(this.ebsRequest), 
            JceUtil.hashCode(this.request)
        });
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, leaving null as the return
     * value.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
      return 0;
    }

    /**
     * Nullable fields are skipped when null, but uid at tag 4 is always written. The tag numbers
     * form the contract with readFrom and with any peer reading these bytes.
     */
    public void writeTo(JceOutputStream _os) {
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
     * Each sample is created on the first readFrom that needs it and is shared by every instance
     * afterwards. read is given it as the template for the nested struct at its tag.
     */
    static com.duowan.MidExtComm.UserId cache_tId;
    static EbsRequest cache_ebsRequest;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request;
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        this.setTId((com.duowan.MidExtComm.UserId)_is.read(cache_tId, 0, false));

        // Tags 1 to 5 are read as optional values in the same order that writeTo emitted them.
        this.setAppId(_is.readString(1, false));

        this.setExtUuid(_is.readString(2, false));

        this.setExtVersion(_is.readString(3, false));

        this.setUid(_is.read(this.uid, 4, false));

        this.setJwt(_is.readString(5, false));

        if (cache_ebsRequest == null) {
            cache_ebsRequest = new EbsRequest();
        }
        this.setEbsRequest((EbsRequest)_is.read(cache_ebsRequest, 6, false));

        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        this.setRequest((com.duowan.MidExtComm.ExtCommonRequest)_is.read(cache_request, 7, false));

    }

    public void display(StringBuilder _os, int _level) {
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

    /**
     * Stores the whole struct, nested parts included, as the single JCE byte array that writeTo
     * builds; flgs is not used.
     */
    public void writeToParcel(Parcel _os, int flgs) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _jb = _jos.toByteArray();
      _os.writeByteArray(_jb);
    }

    /**
     * Returns the name without the com.duowan prefix, while fullClassName below includes it.
     */
    public String className() {
        return "MidExtProxyRoute.RouteEBSReq";
    }
    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.RouteEBSReq";
    }

}
