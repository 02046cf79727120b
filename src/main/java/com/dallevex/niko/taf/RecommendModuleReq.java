/*
 * Holds the eleven fields of a request struct and converts them to and from the tagged JCE binary
 * form. writeTo and readFrom use the same tag numbers, 0 to 10, in field order, so bytes written
 * by one are read back by the other, and a tag change must be made in both. display renders the
 * fields as text in that same order, and equals compares all eleven. The state is plain and
 * mutable, with public fields and setters that accept any value unchecked.
 */
package com.dallevex.niko.taf;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecommendModuleReq extends JceStruct implements Cloneable {
    /**
     * Type template that readFrom hands to the stream to say which struct to decode at tag 0; it
     * is static, so every instance shares it, and it is created lazily on the first read.
     */
    static UserId cache_tId;
    static int cache_iClientType;
    static int cache_iSex;

    public UserId tId = null;
    public String sJumpType = "";
    public String sDeviceId = "";
    public int iClientType = 0;
    public int iLanguage = 0;
    public int iLcid = 0;
    public String sCountryCode = "";
    public int iLx = 0;
    public int iLy = 0;
    public int iSex = 0;
    public String sTabType = "";

    /**
     * Calls each setter with that field's own initializer, so a new instance holds a null tId,
     * empty strings and zero ints.
     */
    public RecommendModuleReq() {
        setTId(tId);
        setSJumpType(sJumpType);
        setSDeviceId(sDeviceId);
        setIClientType(iClientType);
        setILanguage(iLanguage);
        setILcid(iLcid);
        setSCountryCode(sCountryCode);
        setILx(iLx);
        setILy(iLy);
        setISex(iSex);
        setSTabType(sTabType);
    }

    /**
     * Parameters follow wire tag order 0 to 10; nothing is checked, so a null argument is kept and
     * later skipped by writeTo.
     */
    public RecommendModuleReq(UserId uid, String stype, String sDeviceId, int type, int language, int iLcid,
                              String countryCode, int lx, int ly, int sex, String sTabType) {
        setTId(uid);
        setSJumpType(stype);
        setSDeviceId(sDeviceId);
        setIClientType(type);
        setILanguage(language);
        setILcid(iLcid);
        setSCountryCode(countryCode);
        setILx(lx);
        setILy(ly);
        setISex(sex);
        setSTabType(sTabType);
    }


    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSJumpType() {
        return sJumpType;
    }

    public void setSJumpType(String sJumpType) {
        this.sJumpType = sJumpType;
    }

    public String getSDeviceId() {
        return sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public int getIClientType() {
        return iClientType;
    }

    public void setIClientType(int iClientType) {
        this.iClientType = iClientType;
    }

    public int getILanguage() {
        return iLanguage;
    }

    public void setILanguage(int iLanguage) {
        this.iLanguage = iLanguage;
    }

    public int getILcid() {
        return iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getILx() {
        return iLx;
    }

    public void setILx(int iLx) {
        this.iLx = iLx;
    }

    public int getILy() {
        return iLy;
    }

    public void setILy(int iLy) {
        this.iLy = iLy;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSTabType() {
        return sTabType;
    }

    public void setSTabType(String sTabType) {
        this.sTabType = sTabType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Requires the exact same class, so objects of any other class are unequal even if their
        // field values match.
        if (getClass() != o.getClass())
            return false;
        RecommendModuleReq other = (RecommendModuleReq) o;
        // All eleven fields must match, and JceUtil.equals is applied to the int fields as well as
        // the reference fields.
        return (JceUtil.equals(tId, other.tId) && JceUtil.equals(sJumpType, other.sJumpType) &&
                JceUtil.equals(sDeviceId, other.sDeviceId) && JceUtil.equals(iClientType, other.iClientType) &&
                JceUtil.equals(iLanguage, other.iLanguage) && JceUtil.equals(iLcid, other.iLcid) &&
                JceUtil.equals(sCountryCode, other.sCountryCode) && JceUtil.equals(iLx, other.iLx) &&
                JceUtil.equals(iLy, other.iLy) && JceUtil.equals(iSex, other.iSex) &&
                JceUtil.equals(sTabType, other.sTabType));
    }


    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is discarded and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null reference fields are left out of the stream, while the five int fields are written
        // on every call; for example, new RecommendModuleReq() writes tags 1 to 10 (empty strings
        // at 1, 2, 6 and 10) but nothing at tag 0, since tId is null.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sJumpType) {
            _os.write(this.sJumpType, 1);
        }
        if (null != this.sDeviceId) {
            _os.write(this.sDeviceId, 2);
        }
        _os.write(this.iClientType, 3);
        _os.write(this.iLanguage, 4);
        _os.write(this.iLcid, 5);
        if (null != this.sCountryCode) {
            _os.write(this.sCountryCode, 6);
        }
        _os.write(this.iLx, 7);
        _os.write(this.iLy, 8);
        _os.write(this.iSex, 9);
        if (null != this.sTabType) {
            _os.write(this.sTabType, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Each tag is read with the flag false, using the same numbers and order as writeTo.
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSJumpType(_is.readString(1, false));
        setSDeviceId(_is.readString(2, false));
        // The current field value is passed in for each int tag, which selects the stream's int
        // read overload.
        setIClientType(_is.read(iClientType, 3, false));
        setILanguage(_is.read(iLanguage, 4, false));
        setILcid(_is.read(iLcid, 5, false));
        setSCountryCode(_is.readString(6, false));
        setILx(_is.read(iLx, 7, false));
        setILy(_is.read(iLy, 8, false));
        setISex(_is.read(iSex, 9, false));
        setSTabType(_is.readString(10, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Emits the eleven fields in tag order, each under its field name, at nesting depth
        // _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sJumpType, "sJumpType");
        _ds.display(this.sDeviceId, "sDeviceId");
        _ds.display(this.iClientType, "iClientType");
        _ds.display(this.iLanguage, "iLanguage");
        _ds.display(this.iLcid, "iLcid");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.iLx, "iLx");
        _ds.display(this.iLy, "iLy");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sTabType, "sTabType");
    }

    /**
     * Returns the bare struct name, while className returns it with a prefix.
     */
    public String fullClassName() {
        return "RecommendModuleReq";
    }

    public String className() {
        return "Show.RecommendModuleReq";
    }

}
