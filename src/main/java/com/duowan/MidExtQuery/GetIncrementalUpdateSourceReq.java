/*
 * Carries a request built from a user id, a common request header, a uid, a set of ids, version
 * numbers and version strings, and a source path with its MD5. It converts the request to and from
 * JCE tagged binary and Android parcels. writeTo assigns tags 0 through 9 in field order and
 * readFrom reads back the same tags, so the two must stay in step. The parcel form is the JCE byte
 * array that writeTo produces, decoded by CREATOR through readFrom. Templates for the two nested
 * structs sit in static fields shared by all instances.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIncrementalUpdateSourceReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetIncrementalUpdateSourceReq> CREATOR;
    /**
     * Shared template for tag 1, made on the first readFrom and reused after that.
     */
    static ExtCommonRequest cache_request;
    /**
     * Shared template for tag 0, made on the first readFrom and reused after that.
     */
    static UserId cache_tId;
    public String extLocalVersion;
    public long extLocalVersionId;
    public String extUuid;
    public String extVersion;
    public long extVersionId;
    public ExtCommonRequest request;
    public String sourceMd5;
    public String sourcePath;
    public UserId tId;
    public long uid;

    static {
        CREATOR = new Creator<GetIncrementalUpdateSourceReq>() {
            // Rebuilds an instance from the byte array that writeToParcel wrote, by wrapping it in
            // a JceInputStream and running readFrom on a fresh default object.
            public GetIncrementalUpdateSourceReq createFromParcel(Parcel _in) {
                byte[] _bufferArray = _in.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(_bufferArray);
                GetIncrementalUpdateSourceReq _ret = new GetIncrementalUpdateSourceReq();
                _ret.readFrom(jis);
                return _ret;
            }

            // Typed array factory required by Parcelable.Creator.
            public GetIncrementalUpdateSourceReq[] newArray(int _size) {
                return new GetIncrementalUpdateSourceReq[_size];
            }
        };
    }

    /**
     * Starts nested structs at null, longs at zero and strings empty, then passes each value
     * through its setter in the same order as the full constructor.
     */
    public GetIncrementalUpdateSourceReq() {
        this.tId = null;
        this.request = null;
        this.uid = 0;
        this.extUuid = "";
        this.extVersionId = 0;
        this.extVersion = "";
        this.extLocalVersionId = 0;
        this.extLocalVersion = "";
        this.sourcePath = "";
        this.sourceMd5 = "";
        setTId(this.tId);
        setRequest(this.request);
        setUid(this.uid);
        setExtUuid(this.extUuid);
        setExtVersionId(this.extVersionId);
        setExtVersion(this.extVersion);
        setExtLocalVersionId(this.extLocalVersionId);
        setExtLocalVersion(this.extLocalVersion);
        setSourcePath(this.sourcePath);
        setSourceMd5(this.sourceMd5);
    }

    /**
     * Assigns all ten fields through setters that only store the reference, so the caller's struct
     * instances are shared with this object.
     */
    public GetIncrementalUpdateSourceReq(UserId tId, ExtCommonRequest request, long uid, String extUuid, long extVersionId, String extVersion, long extLocalVersionId, String extLocalVersion, String sourcePath, String sourceMd5) {
        setTId(tId);
        setRequest(request);
        setUid(uid);
        setExtUuid(extUuid);
        setExtVersionId(extVersionId);
        setExtVersion(extVersion);
        setExtLocalVersionId(extLocalVersionId);
        setExtLocalVersion(extLocalVersion);
        setSourcePath(sourcePath);
        setSourceMd5(sourceMd5);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getExtVersionId() {
        return this.extVersionId;
    }

    public void setExtVersionId(long extVersionId) {
        this.extVersionId = extVersionId;
    }

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public long getExtLocalVersionId() {
        return this.extLocalVersionId;
    }

    public void setExtLocalVersionId(long extLocalVersionId) {
        this.extLocalVersionId = extLocalVersionId;
    }

    public String getExtLocalVersion() {
        return this.extLocalVersion;
    }

    public void setExtLocalVersion(String extLocalVersion) {
        this.extLocalVersion = extLocalVersion;
    }

    public String getSourcePath() {
        return this.sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getSourceMd5() {
        return this.sourceMd5;
    }

    public void setSourceMd5(String sourceMd5) {
        this.sourceMd5 = sourceMd5;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetIncrementalUpdateSourceReq other = (GetIncrementalUpdateSourceReq) o;
        // All ten fields must match; keep this list in step with hashCode and writeTo when a field
        // is added.
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.request, other.request) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.extVersionId, other.extVersionId) && JceUtil.equals(this.extVersion, other.extVersion) && JceUtil.equals(this.extLocalVersionId, other.extLocalVersionId) && JceUtil.equals(this.extLocalVersion, other.extLocalVersion) && JceUtil.equals(this.sourcePath, other.sourcePath) && JceUtil.equals(this.sourceMd5, other.sourceMd5)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // There is one slot per field in tag order, and Arrays.hashCode folds them as h = 31*h +
        // slot starting from 1. Because of this the slot order matters, and moving a field to
        // another index changes every hash.
        int[] hashes = new int[10];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.request);
        hashes[2] = JceUtil.hashCode(this.uid);
        hashes[3] = JceUtil.hashCode(this.extUuid);
        hashes[4] = JceUtil.hashCode(this.extVersionId);
        hashes[5] = JceUtil.hashCode(this.extVersion);
        hashes[6] = JceUtil.hashCode(this.extLocalVersionId);
        hashes[7] = JceUtil.hashCode(this.extLocalVersion);
        hashes[8] = JceUtil.hashCode(this.sourcePath);
        hashes[9] = JceUtil.hashCode(this.sourceMd5);
        return Arrays.hashCode(hashes);
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the method
     * returns null instead.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Objects and strings are written only when non-null, while uid and both version ids are
     * always written, even when zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.request != null) {
            _os.write(this.request, 1);
        }
        _os.write(this.uid, 2);
        if (this.extUuid != null) {
            _os.write(this.extUuid, 3);
        }
        _os.write(this.extVersionId, 4);
        if (this.extVersion != null) {
            _os.write(this.extVersion, 5);
        }
        _os.write(this.extLocalVersionId, 6);
        if (this.extLocalVersion != null) {
            _os.write(this.extLocalVersion, 7);
        }
        if (this.sourcePath != null) {
            _os.write(this.sourcePath, 8);
        }
        if (this.sourceMd5 != null) {
            _os.write(this.sourceMd5, 9);
        }
    }

    /**
     * Reads the tags in the order writeTo wrote them; every tag is optional, so a missing one does
     * not fail the read.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cached UserId acts as the template the stream decodes tag 0 against.
        setTId((UserId) _is.read(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.read(cache_request, 1, false));
        // Passing the current uid as the default means an absent tag 2 leaves the value already
        // held; on a fresh object that is 0.
        setUid(_is.read(this.uid, 2, false));
        setExtUuid(_is.readString(3, false));
        setExtVersionId(_is.read(this.extVersionId, 4, false));
        setExtVersion(_is.readString(5, false));
        setExtLocalVersionId(_is.read(this.extLocalVersionId, 6, false));
        setExtLocalVersion(_is.readString(7, false));
        setSourcePath(_is.readString(8, false));
        setSourceMd5(_is.readString(9, false));
    }

    /**
     * Prints each field under its name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.request, "request");
        _ds.display(this.uid, "uid");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.extVersionId, "extVersionId");
        _ds.display(this.extVersion, "extVersion");
        _ds.display(this.extLocalVersionId, "extLocalVersionId");
        _ds.display(this.extLocalVersion, "extLocalVersion");
        _ds.display(this.sourcePath, "sourcePath");
        _ds.display(this.sourceMd5, "sourceMd5");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the JCE encoding from writeTo in one parcel byte array and ignores flags;
     * createFromParcel reverses this with createByteArray and readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Qualified name; className returns the same name without the leading com.duowan part.
     */
    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq";
    }

    public String className() {
        return "MidExtQuery.GetIncrementalUpdateSourceReq";
    }
}
