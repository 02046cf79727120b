/*
 * Describes an endpoint with thirteen fields (ints, strings, two nested JCE structs and a list of
 * EndpointSource) that encode in JCE tagged form under tags 0 to 12 and pass between Android
 * components as one Parcel byte array. writeToParcel runs writeTo into a byte array, and CREATOR
 * runs readFrom over those bytes on a default-built instance, so one tag layout governs both
 * paths. Decoding the nested types relies on three static template objects that readFrom creates
 * on first use and that every instance then shares. equals and hashCode span all thirteen fields,
 * nested values included.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ExtComEndpoint extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static templates handed to the input stream so it knows which concrete type to decode for
     * tags 9, 10 and 7 respectively; they stay null until the first readFrom on any instance fills
     * them.
     */
    static EndpointGameInfo cache_extGameInfo;
    static ArrayList<EndpointSource> cache_sourceList;
    static ExtTypeAuthority cache_typeAuthority;

    /**
     * Defaults for the no-arg constructor: the string fields become empty strings and are
     * therefore encoded, while typeAuthority, extGameInfo and sourceList stay null, so a fresh
     * instance writes no tag 7, 9 or 10.
     */
    static final int defaultExtEndpointId = 0;
    static final String defaultEndpointType = "";
    static final String defaultExtType = "";
    static final int defaultExtUserType = 0;
    static final String defaultExtViewerPath = "";
    static final String defaultExtAnchorViewerPath = "";
    static final String defaultExtConfig = "";
    static final ExtTypeAuthority defaultTypeAuthority = null;
    static final String defaultExtTechType = "";
    static final EndpointGameInfo defaultExtGameInfo = null;
    static final ArrayList<EndpointSource> defaultSourceList = null;
    static final int defaultShowForm = 0;
    static final int defaultIsAnchorTag = 0;

    /**
     * Tags follow declaration order: extEndpointId 0, endpointType 1, extType 2, extUserType 3,
     * extViewerPath 4, extAnchorViewerPath 5, extConfig 6, typeAuthority 7, extTechType 8,
     * extGameInfo 9, sourceList 10, showForm 11, isAnchorTag 12.
     */
    public int extEndpointId = 0;

    public String endpointType = null;

    public String extType = null;

    public int extUserType = 0;

    public String extViewerPath = null;

    public String extAnchorViewerPath = null;

    public String extConfig = null;

    /**
     * Encoded as a nested struct at tag 7; a null reference leaves the tag out entirely.
     */
    public ExtTypeAuthority typeAuthority = null;

    public String extTechType = null;

    public EndpointGameInfo extGameInfo = null;

    /**
     * Encoded as a list at tag 10; the setter and constructors store the caller's list reference
     * itself, so later edits to that list show up here.
     */
    public ArrayList<EndpointSource> sourceList = null;

    public int showForm = 0;

    public int isAnchorTag = 0;

    public ExtComEndpoint() {
        setExtEndpointId(defaultExtEndpointId);
        setEndpointType(defaultEndpointType);
        setExtType(defaultExtType);
        setExtUserType(defaultExtUserType);
        setExtViewerPath(defaultExtViewerPath);
        setExtAnchorViewerPath(defaultExtAnchorViewerPath);
        setExtConfig(defaultExtConfig);
        setTypeAuthority(defaultTypeAuthority);
        setExtTechType(defaultExtTechType);
        setExtGameInfo(defaultExtGameInfo);
        setSourceList(defaultSourceList);
        setShowForm(defaultShowForm);
        setIsAnchorTag(defaultIsAnchorTag);

    }

    /**
     * Takes every field in tag order; the references passed in are stored as given, not copied.
     */
    public ExtComEndpoint(int extEndpointId, String endpointType, String extType, int extUserType,
                          String extViewerPath, String extAnchorViewerPath, String extConfig,
                          ExtTypeAuthority typeAuthority, String extTechType,
                          EndpointGameInfo extGameInfo, ArrayList<EndpointSource> sourceList,
                          int showForm, int isAnchorTag) {
        setExtEndpointId(extEndpointId);
        setEndpointType(endpointType);
        setExtType(extType);
        setExtUserType(extUserType);
        setExtViewerPath(extViewerPath);
        setExtAnchorViewerPath(extAnchorViewerPath);
        setExtConfig(extConfig);
        setTypeAuthority(typeAuthority);
        setExtTechType(extTechType);
        setExtGameInfo(extGameInfo);
        setSourceList(sourceList);
        setShowForm(showForm);
        setIsAnchorTag(isAnchorTag);

    }

    public int getExtEndpointId() {
        return this.extEndpointId;
    }

    public void setExtEndpointId(int extEndpointId) {
        this.extEndpointId = extEndpointId;
    }

    public String getEndpointType() {
        return this.endpointType;
    }

    public void setEndpointType(String endpointType) {
        this.endpointType = endpointType;
    }

    public String getExtType() {
        return this.extType;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }

    public int getExtUserType() {
        return this.extUserType;
    }

    public void setExtUserType(int extUserType) {
        this.extUserType = extUserType;
    }

    public String getExtViewerPath() {
        return this.extViewerPath;
    }

    public void setExtViewerPath(String extViewerPath) {
        this.extViewerPath = extViewerPath;
    }

    public String getExtAnchorViewerPath() {
        return this.extAnchorViewerPath;
    }

    public void setExtAnchorViewerPath(String extAnchorViewerPath) {
        this.extAnchorViewerPath = extAnchorViewerPath;
    }

    public String getExtConfig() {
        return this.extConfig;
    }

    public void setExtConfig(String extConfig) {
        this.extConfig = extConfig;
    }

    public ExtTypeAuthority getTypeAuthority() {
        return this.typeAuthority;
    }

    public void setTypeAuthority(ExtTypeAuthority typeAuthority) {
        this.typeAuthority = typeAuthority;
    }

    public String getExtTechType() {
        return this.extTechType;
    }

    public void setExtTechType(String extTechType) {
        this.extTechType = extTechType;
    }

    public EndpointGameInfo getExtGameInfo() {
        return this.extGameInfo;
    }

    public void setExtGameInfo(EndpointGameInfo extGameInfo) {
        this.extGameInfo = extGameInfo;
    }

    public ArrayList<EndpointSource> getSourceList() {
        return this.sourceList;
    }

    public void setSourceList(ArrayList<EndpointSource> sourceList) {
        this.sourceList = sourceList;
    }

    public int getShowForm() {
        return this.showForm;
    }

    public void setShowForm(int showForm) {
        this.showForm = showForm;
    }

    public int getIsAnchorTag() {
        return this.isAnchorTag;
    }

    public void setIsAnchorTag(int isAnchorTag) {
        this.isAnchorTag = isAnchorTag;
    }

    /**
     * The nested structs and the list are compared through JceUtil.equals as well, so two
     * endpoints are equal only when those nested values are too; keep this field set identical to
     * the one hashCode uses.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        ExtComEndpoint that = (ExtComEndpoint) obj;
        return (JceUtil.equals(this.extEndpointId, that.extEndpointId)
                && JceUtil.equals(this.endpointType, that.endpointType)
                && JceUtil.equals(this.extType, that.extType)
                && JceUtil.equals(this.extUserType, that.extUserType)
                && JceUtil.equals(this.extViewerPath, that.extViewerPath)
                && JceUtil.equals(this.extAnchorViewerPath, that.extAnchorViewerPath)
                && JceUtil.equals(this.extConfig, that.extConfig)
                && JceUtil.equals(this.typeAuthority, that.typeAuthority)
                && JceUtil.equals(this.extTechType, that.extTechType)
                && JceUtil.equals(this.extGameInfo, that.extGameInfo)
                && JceUtil.equals(this.sourceList, that.sourceList)
                && JceUtil.equals(this.showForm, that.showForm)
                && JceUtil.equals(this.isAnchorTag, that.isAnchorTag));
    }

    /**
     * Folds the thirteen per-field hashes through Arrays.hashCode, so the order of the array
     * entries affects the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.extEndpointId), JceUtil.hashCode(this.endpointType),
                JceUtil.hashCode(this.extType), JceUtil.hashCode(this.extUserType),
                JceUtil.hashCode(this.extViewerPath), JceUtil.hashCode(this.extAnchorViewerPath),
                JceUtil.hashCode(this.extConfig), JceUtil.hashCode(this.typeAuthority),
                JceUtil.hashCode(this.extTechType), JceUtil.hashCode(this.extGameInfo),
                JceUtil.hashCode(this.sourceList), JceUtil.hashCode(this.showForm),
                JceUtil.hashCode(this.isAnchorTag),
        });
    }

    /**
     * Object.clone copies field by field, so the clone shares the typeAuthority, extGameInfo and
     * sourceList objects with the original, and a change made to one of them through either object
     * shows in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tags go out in ascending order from 0 to 12; the ints at tags 0, 3, 11 and 12 are always
     * written, and each reference field only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.extEndpointId, 0);
        if (null != this.endpointType) {
            _os.write(this.endpointType, 1);
        }
        if (null != this.extType) {
            _os.write(this.extType, 2);
        }
        _os.write(this.extUserType, 3);
        if (null != this.extViewerPath) {
            _os.write(this.extViewerPath, 4);
        }
        if (null != this.extAnchorViewerPath) {
            _os.write(this.extAnchorViewerPath, 5);
        }
        if (null != this.extConfig) {
            _os.write(this.extConfig, 6);
        }
        if (null != this.typeAuthority) {
            _os.write(this.typeAuthority, 7);
        }
        if (null != this.extTechType) {
            _os.write(this.extTechType, 8);
        }
        if (null != this.extGameInfo) {
            _os.write(this.extGameInfo, 9);
        }
        if (null != this.sourceList) {
            _os.write(this.sourceList, 10);
        }
        _os.write(this.showForm, 11);
        _os.write(this.isAnchorTag, 12);

    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as the fallback for a missing optional
        // tag, so on the CREATOR path an absent tag keeps the constructor default of 0.
        this.setExtEndpointId(_is.read(this.extEndpointId, 0, false));
        this.setEndpointType(_is.readString(1, false));
        this.setExtType(_is.readString(2, false));
        this.setExtUserType(_is.read(this.extUserType, 3, false));
        this.setExtViewerPath(_is.readString(4, false));
        this.setExtAnchorViewerPath(_is.readString(5, false));
        this.setExtConfig(_is.readString(6, false));
        // Because the field is static, the template is built on the first decode and reused by
        // every later decode on any instance; the null check only skips the allocation after that.
        if (null == cache_typeAuthority) {
            cache_typeAuthority = new ExtTypeAuthority();
        }
        this.setTypeAuthority((ExtTypeAuthority) _is.read(cache_typeAuthority, 7, false));
        this.setExtTechType(_is.readString(8, false));
        // The same lazy template pattern, here for the nested struct at tag 9.
        if (null == cache_extGameInfo) {
            cache_extGameInfo = new EndpointGameInfo();
        }
        this.setExtGameInfo((EndpointGameInfo) _is.read(cache_extGameInfo, 9, false));
        if (null == cache_sourceList) {
            // A one-element prototype list tells the stream which element type to decode
            cache_sourceList = new ArrayList<EndpointSource>();
            EndpointSource tmp_0 = new EndpointSource();
            cache_sourceList.add(tmp_0);
        }
        // The cast narrows the stream's result to the declared list type; the element type comes
        // only from the template's single element.
        this.setSourceList((ArrayList<EndpointSource>) _is.read(cache_sourceList, 10, false));
        this.setShowForm(_is.read(this.showForm, 11, false));
        this.setIsAnchorTag(_is.read(this.isAnchorTag, 12, false));

    }

    /**
     * The nested structs and the list go to the same displayer with their labels, after the scalar
     * fields that precede them in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.extEndpointId, "extEndpointId");
        _ds.display(this.endpointType, "endpointType");
        _ds.display(this.extType, "extType");
        _ds.display(this.extUserType, "extUserType");
        _ds.display(this.extViewerPath, "extViewerPath");
        _ds.display(this.extAnchorViewerPath, "extAnchorViewerPath");
        _ds.display(this.extConfig, "extConfig");
        _ds.display(this.typeAuthority, "typeAuthority");
        _ds.display(this.extTechType, "extTechType");
        _ds.display(this.extGameInfo, "extGameInfo");
        _ds.display(this.sourceList, "sourceList");
        _ds.display(this.showForm, "showForm");
        _ds.display(this.isAnchorTag, "isAnchorTag");

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * className returns the same name without its leading com.duowan. prefix.
     */
    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtComEndpoint";
    }

    public String className() {
        return "MidExtQuery.ExtComEndpoint";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel content holds no file descriptors.
        return 0;
    }

    /**
     * Reverses writeToParcel; because it calls readFrom, the first parcel decoded also fills the
     * static templates.
     */
    public static final Creator<ExtComEndpoint> CREATOR = new Creator<ExtComEndpoint>() {
        public ExtComEndpoint createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ExtComEndpoint jt = new ExtComEndpoint();
            jt.readFrom(jis);
            return jt;
        }

        public ExtComEndpoint[] newArray(int size) {
            return new ExtComEndpoint[size];
        }
    };

}
