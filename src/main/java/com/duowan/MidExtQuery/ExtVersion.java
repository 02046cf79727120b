/*
 * Holds one plugin version record and turns it to and from the Jce tagged binary form, with tags 0
 * to 19 in field order. writeTo and readFrom use the same tag numbers, and writeToParcel and
 * CREATOR wrap that same encoding so the record can pass through an Android Parcel as a single
 * byte array. equals and hashCode both cover all twenty fields, so equal records hash alike. The
 * static cache_ fields are shared by every instance and are created on the first readFrom that
 * needs them.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 插件版本信息
 */
public class ExtVersion extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds a record from a Parcel. The Parcel is expected to hold exactly the byte array that
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<ExtVersion> CREATOR = new Parcelable.Creator<ExtVersion>() {
        public ExtVersion createFromParcel(Parcel source) {
            // Reads the one byte array written by writeToParcel; the Jce stream is then wrapped
            // around it and decoded by readFrom into a fresh default record.
            byte[] buffer = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buffer);
            ExtVersion value = new ExtVersion();
            value.readFrom(inputStream);
            return value;
        }

        public ExtVersion[] newArray(int size) {
            return new ExtVersion[size];
        }
    };
    /**
     * Shared prototype list for readFrom. Its single ExtComEndpoint element shows the decoder what
     * element type tag 16 holds; no data is kept in it.
     */
    static ArrayList<ExtComEndpoint> cache_extEndpoints;
    /**
     * Shared prototype map for readFrom. Its one 0L to "" entry gives the decoder the Long key and
     * String value types for tag 19.
     */
    static Map<Long, String> cache_extTagInfos;
    /**
     * 标示id
     */
    public int extVersionId = 0;

    /**
     * 插件名称
     */
    public String extName = "";

    /**
     * 作者名称
     */
    public String extAuthorName = "";

    /**
     * 插件版本
     */
    public String extVersion = "";

    /**
     * 版本类型
     */
    public int extVersionType = 0;

    /**
     * 是否审核通过
     */
    public int extVersionAudit = 0;

    /**
     * 是否被禁用
     */
    public int extVersionDisable = 0;

    /**
     * 是否是ebs网络转发
     */
    public int extIsEbs = 0;

    /**
     * ebs地址
     */
    public String extEbsDomain = "";

    /**
     * 插件测试地址
     */
    public String extTestUri = "";

    /**
     * 插件资源地址
     */
    public String extResourceUrl = "";

    /**
     * 插件构建包地址
     */
    public String extBuildUrl = "";

    /**
     * 插件 logo 地址
     */
    public String extLogo = "";

    /**
     * 插件 icon 地址
     */
    public String extIcon = "";

    /**
     * 插件信息描述
     */
    public String extBrief = "";

    /**
     * 插件详细信息描述
     */
    public String extDesc = "";

    /**
     * 通讯地址
     */
    public ArrayList<ExtComEndpoint> extEndpoints = null;

    /**
     * sdk版本
     */
    public String extSdkVersion = "";

    /**
     * 上线状态
     */
    public int extVersionOnline = 0;

    /**
     * 标签集合
     */
    public Map<Long, String> extTagInfos = null;

    /**
     * Passes each field's initializer value back through its setter, so a new record has 0 for
     * every int field, "" for every string field, and null for the endpoint list and tag map.
     */
    public ExtVersion() {
        this.setExtVersionId(this.extVersionId);
        this.setExtName(this.extName);
        this.setExtAuthorName(this.extAuthorName);
        this.setExtVersion(this.extVersion);
        this.setExtVersionType(this.extVersionType);
        this.setExtVersionAudit(this.extVersionAudit);
        this.setExtVersionDisable(this.extVersionDisable);
        this.setExtIsEbs(this.extIsEbs);
        this.setExtEbsDomain(this.extEbsDomain);
        this.setExtTestUri(this.extTestUri);
        this.setExtResourceUrl(this.extResourceUrl);
        this.setExtBuildUrl(this.extBuildUrl);
        this.setExtLogo(this.extLogo);
        this.setExtIcon(this.extIcon);
        this.setExtBrief(this.extBrief);
        this.setExtDesc(this.extDesc);
        this.setExtEndpoints(this.extEndpoints);
        this.setExtSdkVersion(this.extSdkVersion);
        this.setExtVersionOnline(this.extVersionOnline);
        this.setExtTagInfos(this.extTagInfos);
    }

    /**
     * Sets all twenty fields from the arguments, in tag order. The list and map arguments are
     * stored by reference, so later changes by the caller show through this record.
     */
    public ExtVersion(int extVersionId, String extName, String extAuthorName, String extVersion, int extVersionType, int extVersionAudit, int extVersionDisable, int extIsEbs, String extEbsDomain, String extTestUri, String extResourceUrl, String extBuildUrl, String extLogo, String extIcon, String extBrief, String extDesc, ArrayList<ExtComEndpoint> extEndpoints, String extSdkVersion, int extVersionOnline, Map<Long, String> extTagInfos) {
        this.setExtVersionId(extVersionId);
        this.setExtName(extName);
        this.setExtAuthorName(extAuthorName);
        this.setExtVersion(extVersion);
        this.setExtVersionType(extVersionType);
        this.setExtVersionAudit(extVersionAudit);
        this.setExtVersionDisable(extVersionDisable);
        this.setExtIsEbs(extIsEbs);
        this.setExtEbsDomain(extEbsDomain);
        this.setExtTestUri(extTestUri);
        this.setExtResourceUrl(extResourceUrl);
        this.setExtBuildUrl(extBuildUrl);
        this.setExtLogo(extLogo);
        this.setExtIcon(extIcon);
        this.setExtBrief(extBrief);
        this.setExtDesc(extDesc);
        this.setExtEndpoints(extEndpoints);
        this.setExtSdkVersion(extSdkVersion);
        this.setExtVersionOnline(extVersionOnline);
        this.setExtTagInfos(extTagInfos);
    }

    public int getExtVersionId() {
        return this.extVersionId;
    }

    public void setExtVersionId(int extVersionId) {
        this.extVersionId = extVersionId;
    }

    public String getExtName() {
        return this.extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public String getExtAuthorName() {
        return this.extAuthorName;
    }

    public void setExtAuthorName(String extAuthorName) {
        this.extAuthorName = extAuthorName;
    }

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public int getExtVersionType() {
        return this.extVersionType;
    }

    public void setExtVersionType(int extVersionType) {
        this.extVersionType = extVersionType;
    }

    public int getExtVersionAudit() {
        return this.extVersionAudit;
    }

    public void setExtVersionAudit(int extVersionAudit) {
        this.extVersionAudit = extVersionAudit;
    }

    public int getExtVersionDisable() {
        return this.extVersionDisable;
    }

    public void setExtVersionDisable(int extVersionDisable) {
        this.extVersionDisable = extVersionDisable;
    }

    public int getExtIsEbs() {
        return this.extIsEbs;
    }

    public void setExtIsEbs(int extIsEbs) {
        this.extIsEbs = extIsEbs;
    }

    public String getExtEbsDomain() {
        return this.extEbsDomain;
    }

    public void setExtEbsDomain(String extEbsDomain) {
        this.extEbsDomain = extEbsDomain;
    }

    public String getExtTestUri() {
        return this.extTestUri;
    }

    public void setExtTestUri(String extTestUri) {
        this.extTestUri = extTestUri;
    }

    public String getExtResourceUrl() {
        return this.extResourceUrl;
    }

    public void setExtResourceUrl(String extResourceUrl) {
        this.extResourceUrl = extResourceUrl;
    }

    public String getExtBuildUrl() {
        return this.extBuildUrl;
    }

    public void setExtBuildUrl(String extBuildUrl) {
        this.extBuildUrl = extBuildUrl;
    }

    public String getExtLogo() {
        return this.extLogo;
    }

    public void setExtLogo(String extLogo) {
        this.extLogo = extLogo;
    }

    public String getExtIcon() {
        return this.extIcon;
    }

    public void setExtIcon(String extIcon) {
        this.extIcon = extIcon;
    }

    public String getExtBrief() {
        return this.extBrief;
    }

    public void setExtBrief(String extBrief) {
        this.extBrief = extBrief;
    }

    public String getExtDesc() {
        return this.extDesc;
    }

    public void setExtDesc(String extDesc) {
        this.extDesc = extDesc;
    }

    public ArrayList<ExtComEndpoint> getExtEndpoints() {
        return this.extEndpoints;
    }

    public void setExtEndpoints(ArrayList<ExtComEndpoint> extEndpoints) {
        this.extEndpoints = extEndpoints;
    }

    public String getExtSdkVersion() {
        return this.extSdkVersion;
    }

    public void setExtSdkVersion(String extSdkVersion) {
        this.extSdkVersion = extSdkVersion;
    }

    public int getExtVersionOnline() {
        return this.extVersionOnline;
    }

    public void setExtVersionOnline(int extVersionOnline) {
        this.extVersionOnline = extVersionOnline;
    }

    public Map<Long, String> getExtTagInfos() {
        return this.extTagInfos;
    }

    public void setExtTagInfos(Map<Long, String> extTagInfos) {
        this.extTagInfos = extTagInfos;
    }

    /**
     * Two records are equal only when both have exactly this class and all twenty fields match
     * under JceUtil.equals. The getClass check means a subclass instance never equals an
     * ExtVersion.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        ExtVersion asObj = (ExtVersion) o;
        // Checks fields in tag order and returns false at the first mismatch; only if the first
        // nineteen match does the tag map comparison decide the result.
        return !JceUtil.equals(this.extVersionId, asObj.extVersionId) ? false : !JceUtil.equals(this.extName, asObj.extName) ? false : !JceUtil.equals(this.extAuthorName, asObj.extAuthorName) ? false : !JceUtil.equals(this.extVersion, asObj.extVersion) ? false : !JceUtil.equals(this.extVersionType, asObj.extVersionType) ? false : !JceUtil.equals(this.extVersionAudit, asObj.extVersionAudit) ? false : !JceUtil.equals(this.extVersionDisable, asObj.extVersionDisable) ? false : !JceUtil.equals(this.extIsEbs, asObj.extIsEbs) ? false : !JceUtil.equals(this.extEbsDomain, asObj.extEbsDomain) ? false : !JceUtil.equals(this.extTestUri, asObj.extTestUri) ? false : !JceUtil.equals(this.extResourceUrl, asObj.extResourceUrl) ? false : !JceUtil.equals(this.extBuildUrl, asObj.extBuildUrl) ? false : !JceUtil.equals(this.extLogo, asObj.extLogo) ? false : !JceUtil.equals(this.extIcon, asObj.extIcon) ? false : !JceUtil.equals(this.extBrief, asObj.extBrief) ? false : !JceUtil.equals(this.extDesc, asObj.extDesc) ? false : !JceUtil.equals(this.extEndpoints, asObj.extEndpoints) ? false : !JceUtil.equals(this.extSdkVersion, asObj.extSdkVersion) ? false : !JceUtil.equals(this.extVersionOnline, asObj.extVersionOnline) ? false : JceUtil.equals(this.extTagInfos, asObj.extTagInfos);
    }

    /**
     * Hashes the same twenty fields that equals compares, so two equal records always give the
     * same hash.
     */
    public int hashCode() {
        int[] hashCodes = {
                JceUtil.hashCode(this.extVersionId),
                JceUtil.hashCode(this.extName),
                JceUtil.hashCode(this.extAuthorName),
                JceUtil.hashCode(this.extVersion),
                JceUtil.hashCode(this.extVersionType),
                JceUtil.hashCode(this.extVersionAudit),
                JceUtil.hashCode(this.extVersionDisable),
                JceUtil.hashCode(this.extIsEbs),
                JceUtil.hashCode(this.extEbsDomain),
                JceUtil.hashCode(this.extTestUri),
                JceUtil.hashCode(this.extResourceUrl),
                JceUtil.hashCode(this.extBuildUrl),
                JceUtil.hashCode(this.extLogo),
                JceUtil.hashCode(this.extIcon),
                JceUtil.hashCode(this.extBrief),
                JceUtil.hashCode(this.extDesc),
                JceUtil.hashCode(this.extEndpoints),
                JceUtil.hashCode(this.extSdkVersion),
                JceUtil.hashCode(this.extVersionOnline),
                JceUtil.hashCode(this.extTagInfos)
        };
        // Arrays.hashCode folds the per-field hashes in order; reordering the array would change
        // every hash value.
        return Arrays.hashCode(hashCodes);
    }

    /**
     * Because the class implements Cloneable, super.clone makes a field-by-field copy. The copy
     * shares the same endpoint list and tag map objects as the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cns) {
        }
        return o;
    }

    /**
     * Writes fields in ascending tag order 0 to 19. The int fields are always written; string,
     * list and map fields are written only when non-null. For example, with extVersionId 5 and
     * extName null, tag 0 carries 5 and tag 1 is absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must stay equal to those in readFrom and on the other side of the wire;
        // renumbering one field breaks decoding of every stored or sent record.
        _os.write(this.extVersionId, 0);
        String extName = this.extName;
        // A null string is skipped rather than written, so the reader sees that tag as missing.
        if (extName != null) {
            _os.write(extName, 1);
        }
        String extAuthorName = this.extAuthorName;
        if (extAuthorName != null) {
            _os.write(extAuthorName, 2);
        }
        String extVersion = this.extVersion;
        if (extVersion != null) {
            _os.write(extVersion, 3);
        }
        _os.write(this.extVersionType, 4);
        _os.write(this.extVersionAudit, 5);
        _os.write(this.extVersionDisable, 6);
        _os.write(this.extIsEbs, 7);
        String extEbsDomain = this.extEbsDomain;
        if (extEbsDomain != null) {
            _os.write(extEbsDomain, 8);
        }
        String extTestUri = this.extTestUri;
        if (extTestUri != null) {
            _os.write(extTestUri, 9);
        }
        String extResourceUrl = this.extResourceUrl;
        if (extResourceUrl != null) {
            _os.write(extResourceUrl, 10);
        }
        String extBuildUrl = this.extBuildUrl;
        if (extBuildUrl != null) {
            _os.write(extBuildUrl, 11);
        }
        String extLogo = this.extLogo;
        if (extLogo != null) {
            _os.write(extLogo, 12);
        }
        String extIcon = this.extIcon;
        if (extIcon != null) {
            _os.write(extIcon, 13);
        }
        String extBrief = this.extBrief;
        if (extBrief != null) {
            _os.write(extBrief, 14);
        }
        String extDesc = this.extDesc;
        if (extDesc != null) {
            _os.write(extDesc, 15);
        }
        // The endpoint list goes out as tag 16 with each ExtComEndpoint encoded as a nested
        // struct; a null list is left out.
        ArrayList<ExtComEndpoint> extEndpoints = this.extEndpoints;
        if (extEndpoints != null) {
            _os.write(extEndpoints, 16);
        }
        String extSdkVersion = this.extSdkVersion;
        if (extSdkVersion != null) {
            _os.write(extSdkVersion, 17);
        }
        // The online state is an int, so it is always written, even when it is 0.
        _os.write(this.extVersionOnline, 18);
        Map<Long, String> extTagInfos = this.extTagInfos;
        if (extTagInfos != null) {
            _os.write(extTagInfos, 19);
        }
    }

    /**
     * Reads tags 0 to 19 in the same ascending order writeTo used, none of them required. Each
     * value replaces the current field through its setter.
     */
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback, so a missing int tag leaves
        // extVersionId as it was (0 on a new record).
        this.setExtVersionId(_is.read(this.extVersionId, 0, false));
        // String tags carry no fallback argument: whatever readString returns when tag 1 is
        // missing replaces the "" default.
        this.setExtName(_is.readString(1, false));
        this.setExtAuthorName(_is.readString(2, false));
        this.setExtVersion(_is.readString(3, false));
        this.setExtVersionType(_is.read(this.extVersionType, 4, false));
        this.setExtVersionAudit(_is.read(this.extVersionAudit, 5, false));
        this.setExtVersionDisable(_is.read(this.extVersionDisable, 6, false));
        this.setExtIsEbs(_is.read(this.extIsEbs, 7, false));
        this.setExtEbsDomain(_is.readString(8, false));
        this.setExtTestUri(_is.readString(9, false));
        this.setExtResourceUrl(_is.readString(10, false));
        this.setExtBuildUrl(_is.readString(11, false));
        this.setExtLogo(_is.readString(12, false));
        this.setExtIcon(_is.readString(13, false));
        this.setExtBrief(_is.readString(14, false));
        this.setExtDesc(_is.readString(15, false));
        // Builds the shared endpoint prototype only once. Later reads reuse it, and every instance
        // relies on it holding a single ExtComEndpoint element.
        if (cache_extEndpoints == null) {
            cache_extEndpoints = new ArrayList<ExtComEndpoint>();
            cache_extEndpoints.add(new ExtComEndpoint());
        }
        // The prototype only fixes the element type; the decoded list is a separate object and is
        // cast back to ArrayList.
        this.setExtEndpoints((ArrayList) _is.read(cache_extEndpoints, 16, false));
        this.setExtSdkVersion(_is.readString(17, false));
        this.setExtVersionOnline(_is.read(this.extVersionOnline, 18, false));
        // Same lazy one-time set-up as for endpoints; the single 0L to "" entry fixes the key and
        // value types for tag 19.
        if (cache_extTagInfos == null) {
            cache_extTagInfos = new HashMap<Long, String>();
            cache_extTagInfos.put(0L, "");
        }
        this.setExtTagInfos((Map) _is.read(cache_extTagInfos, 19, false));
    }

    /**
     * Appends every field with its name to the builder, indented for the given nesting level, in
     * tag order; used for readable dumps of the record.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.extVersionId, "extVersionId");
        _ds.display(this.extName, "extName");
        _ds.display(this.extAuthorName, "extAuthorName");
        _ds.display(this.extVersion, "extVersion");
        _ds.display(this.extVersionType, "extVersionType");
        _ds.display(this.extVersionAudit, "extVersionAudit");
        _ds.display(this.extVersionDisable, "extVersionDisable");
        _ds.display(this.extIsEbs, "extIsEbs");
        _ds.display(this.extEbsDomain, "extEbsDomain");
        _ds.display(this.extTestUri, "extTestUri");
        _ds.display(this.extResourceUrl, "extResourceUrl");
        _ds.display(this.extBuildUrl, "extBuildUrl");
        _ds.display(this.extLogo, "extLogo");
        _ds.display(this.extIcon, "extIcon");
        _ds.display(this.extBrief, "extBrief");
        _ds.display(this.extDesc, "extDesc");
        _ds.display(this.extEndpoints, "extEndpoints");
        _ds.display(this.extSdkVersion, "extSdkVersion");
        _ds.display(this.extVersionOnline, "extVersionOnline");
        _ds.display(this.extTagInfos, "extTagInfos");
    }

    /**
     * Encodes the record with writeTo and puts the result into the parcel as one byte array, which
     * CREATOR reads back; the flags value is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Short Jce struct name, without the package prefix.
     */
    public String className() {
        return "MidExtQuery.ExtVersion";
    }

    /**
     * Returns 0 because the parcel holds only plain bytes and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Full Java class name, with the package prefix.
     */
    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtVersion";
    }
}
