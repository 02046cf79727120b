/*
 * Holds a request message made of a UserId, a common request header, an app id, an extension uuid,
 * a pid, a list of component type tags, a countdown value and a corner mark id. The eight fields
 * map to JCE tags 0 to 7. writeTo emits them in tag order and readFrom decodes them with the same
 * tags, using static template objects for the nested structs and the string list. The Parcelable
 * creator and writeToParcel carry that encoding as one byte array, and equals, hashCode and
 * display walk the same eight fields.
 */
package com.duowan.MidExtCapability;

import com.duowan.taf.jce.JceInputStream;

public class ShowEntranceReq extends com.duowan.taf.jce.JceStruct implements Cloneable, android.os.Parcelable {

/**
 * Templates shared by all instances and created lazily in readFrom. They tell the stream which
 * types tags 0, 1 and 5 hold.
 */
static com.duowan.MidExtComm.UserId cache_tId;
static com.duowan.MidExtComm.ExtCommonRequest cache_request;
static java.util.ArrayList<String> cache_extComponentTypeTag;
public static final android.os.Parcelable.Creator<ShowEntranceReq> CREATOR = new android.os.Parcelable.Creator<ShowEntranceReq>()
{
// Rebuilds an instance by decoding the parcel's byte array into a default-constructed object via
// readFrom.
public ShowEntranceReq createFromParcel(android.os.Parcel paramParcel)
{
byte[] arrayOfByte = paramParcel.createByteArray();
JceInputStream localJceInputStream = new JceInputStream();
localJceInputStream.warp(arrayOfByte);
ShowEntranceReq localShowEntranceReq = new ShowEntranceReq();
localShowEntranceReq.readFrom(localJceInputStream);
return localShowEntranceReq;
}

public ShowEntranceReq[] newArray(int paramInt)
{
return new ShowEntranceReq[paramInt];
}
};
public com.duowan.MidExtComm.UserId tId;
public com.duowan.MidExtComm.ExtCommonRequest request;
public String appId;
public String extUuid;
public long pid;
public java.util.ArrayList<String> extComponentTypeTag;
public int countDown;
public String cornerMarkId;

/**
 * extComponentTypeTag starts as null rather than an empty list, so tag 5 is left out of the output
 * until a list is set.
 */
public ShowEntranceReq() {
this.tId = null;
this.request = null;
this.appId = "";
this.extUuid = "";
this.pid = 0L;
this.extComponentTypeTag = null;
this.countDown = 0;
this.cornerMarkId = "";
setTId(this.tId);
setRequest(this.request);
setAppId(this.appId);
setExtUuid(this.extUuid);
setPid(this.pid);
setExtComponentTypeTag(this.extComponentTypeTag);
setCountDown(this.countDown);
setCornerMarkId(this.cornerMarkId);
}
public ShowEntranceReq(com.duowan.MidExtComm.UserId tId, com.duowan.MidExtComm.ExtCommonRequest request, String appId, String extUuid, long pid, java.util.ArrayList<String> extComponentTypeTag, int countDown, String cornerMarkId) {
this.tId = null;
this.request = null;
this.appId = "";
this.extUuid = "";
this.pid = 0L;
this.extComponentTypeTag = null;
this.countDown = 0;
this.cornerMarkId = "";
setTId(tId);
setRequest(request);
setAppId(appId);
setExtUuid(extUuid);
setPid(pid);
setExtComponentTypeTag(extComponentTypeTag);
setCountDown(countDown);
setCornerMarkId(cornerMarkId);
}
public com.duowan.MidExtComm.UserId getTId() {
return this.tId;
}
public void setTId(com.duowan.MidExtComm.UserId tId) {
this.tId = tId;
}
public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
return this.request;
}
public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
this.request = request;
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
public long getPid() {
return this.pid;
}
public void setPid(long pid) {
this.pid = pid;
}
public java.util.ArrayList<String> getExtComponentTypeTag() {
return this.extComponentTypeTag;
}
public void setExtComponentTypeTag(java.util.ArrayList<String> extComponentTypeTag) {
this.extComponentTypeTag = extComponentTypeTag;
}
public int getCountDown() {
return this.countDown;
}
public void setCountDown(int countDown) {
this.countDown = countDown;
}
public String getCornerMarkId() {
return this.cornerMarkId;
}
public void setCornerMarkId(String cornerMarkId) {
this.cornerMarkId = cornerMarkId;
}
public boolean equals(Object obj) {
if (this == obj) {
return true;
}
if (obj == null || getClass() != obj.getClass()) return false;
ShowEntranceReq other = (ShowEntranceReq) obj;
return (true && com.duowan.taf.jce.JceUtil.equals(this.tId, other.tId) && com.duowan.taf.jce.JceUtil.equals(this.request, other.request) && com.duowan.taf.jce.JceUtil.equals(this.appId, other.appId) && com.duowan.taf.jce.JceUtil.equals(this.extUuid, other.extUuid) && com.duowan.taf.jce.JceUtil.equals(this.pid, other.pid) && com.duowan.taf.jce.JceUtil.equals(this.extComponentTypeTag, other.extComponentTypeTag) && com.duowan.taf.jce.JceUtil.equals(this.countDown, other.countDown) && com.duowan.taf.jce.JceUtil.equals(this.cornerMarkId, other.cornerMarkId));
}
public int hashCode() {
int[] arrayInt= new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.tId), com.duowan.taf.jce.JceUtil.hashCode(this.request), com.duowan.taf.jce.JceUtil.hashCode(this.appId), com.duowan.taf.jce.JceUtil.hashCode(this.extUuid), com.duowan.taf.jce.JceUtil.hashCode(this.pid), com.duowan.taf.jce.JceUtil.hashCode(this.extComponentTypeTag), com.duowan.taf.jce.JceUtil.hashCode(this.countDown), com.duowan.taf.jce.JceUtil.hashCode(this.cornerMarkId)};
return java.util.Arrays.hashCode(arrayInt);
}
/**
 * Shallow copy: the clone shares the UserId, the request header and the same ArrayList, so adding
 * a tag to one instance's list changes the other's too.
 */
public Object clone() {
Object o = null;
try {
o = super.clone();
} catch (CloneNotSupportedException ex) {
}
return o;
}
public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
if (null != this.tId) {
_os.write(this.tId, 0);
}
if (null != this.request) {
_os.write(this.request, 1);
}
if (null != this.appId) {
_os.write(this.appId, 2);
}
if (null != this.extUuid) {
_os.write(this.extUuid, 3);
}
// pid at tag 4 and countDown at tag 6 are primitives, so unlike the null-checked fields they are
// written on every call, 0 included.
_os.write(this.pid, 4);
// The string list is written as one field at tag 5. An empty list is still written; only null is
// skipped.
if (null != this.extComponentTypeTag) {
_os.write(this.extComponentTypeTag, 5);
}
_os.write(this.countDown, 6);
if (null != this.cornerMarkId) {
_os.write(this.cornerMarkId, 7);
}
}
/**
 * Reads in tag order 0 to 7, with each field marked optional by the false argument. For pid and
 * countDown the current value is passed as the fallback.
 */
public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
if (null == ShowEntranceReq.cache_tId) {
ShowEntranceReq.cache_tId = new com.duowan.MidExtComm.UserId();
}
setTId((com.duowan.MidExtComm.UserId)_is.read(cache_tId, 0, false));
if (null == ShowEntranceReq.cache_request) {
ShowEntranceReq.cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
}
setRequest((com.duowan.MidExtComm.ExtCommonRequest)_is.read(cache_request, 1, false));
setAppId(_is.readString(2, false));
setExtUuid(_is.readString(3, false));
setPid(_is.read(this.pid, 4, false));
// Built once and shared by all instances. The single empty string gives the stream a String
// element to model tag 5 on.
if (null == ShowEntranceReq.cache_extComponentTypeTag) {
ShowEntranceReq.cache_extComponentTypeTag = new java.util.ArrayList<>();
ShowEntranceReq.cache_extComponentTypeTag.add("");
}
// The raw ArrayList cast drops the generic type, so the element type comes only from the template
// above.
setExtComponentTypeTag((java.util.ArrayList)_is.read(ShowEntranceReq.cache_extComponentTypeTag, 5, false));
setCountDown(_is.read(this.countDown, 6, false));
setCornerMarkId(_is.readString(7, false));
}
public void display(StringBuilder _os, int _level) {
com.duowan.taf.jce.JceDisplayer _ds=new com.duowan.taf.jce.JceDisplayer(_os, _level);
_ds.display(this.tId, "tId");
_ds.display(this.request, "request");
_ds.display(this.appId, "appId");
_ds.display(this.extUuid, "extUuid");
_ds.display(this.pid, "pid");
_ds.display(this.extComponentTypeTag, "extComponentTypeTag");
_ds.display(this.countDown, "countDown");
_ds.display(this.cornerMarkId, "cornerMarkId");
}
public int describeContents() {
return 0;
}
/**
 * Encodes through writeTo and stores the bytes as one array. flag is not used, and CREATOR reads
 * the same array back.
 */
public void writeToParcel(android.os.Parcel parcel, int flag) {
com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
writeTo(_os);
parcel.writeByteArray(_os.toByteArray());
}
public String className()
{
return "MidExtCapability.ShowEntranceReq";
}
public String fullClassName()
{
return "com.duowan.MidExtCapability.ShowEntranceReq";
}

}
