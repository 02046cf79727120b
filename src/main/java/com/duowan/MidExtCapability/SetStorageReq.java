/*
 * Carries a request to store one string value under a string key, along with a UserId, app id,
 * extension uuid, pid and a common request header. All seven fields are encoded as a JCE struct
 * with fixed tags 0 to 6 in writeTo and decoded with the same tags in readFrom. The Parcelable
 * creator and writeToParcel wrap that encoding in one byte array so the request can pass through
 * an Android Parcel. equals and hashCode cover the same seven fields.
 */
package com.duowan.MidExtCapability;

import com.duowan.taf.jce.JceInputStream;

/**
 * 设置数据的请求
 */
public class SetStorageReq extends com.duowan.taf.jce.JceStruct implements Cloneable, android.os.Parcelable {

/**
 * Lazily created templates shared by every instance. readFrom passes them to the stream so it can
 * decode the UserId at tag 0 and the request header at tag 6.
 */
static com.duowan.MidExtComm.UserId cache_tId;
static com.duowan.MidExtComm.ExtCommonRequest cache_request;
public static final android.os.Parcelable.Creator<SetStorageReq> CREATOR = new android.os.Parcelable.Creator<SetStorageReq>()
{
// Rebuilds a request from the byte array that writeToParcel stored, by decoding it into a fresh
// default instance.
public SetStorageReq createFromParcel(android.os.Parcel paramParcel)
{
byte[] arrayOfByte = paramParcel.createByteArray();
JceInputStream localJceInputStream = new JceInputStream();
localJceInputStream.warp(arrayOfByte);
SetStorageReq localSetStorageReq = new SetStorageReq();
localSetStorageReq.readFrom(localJceInputStream);
return localSetStorageReq;
}

public SetStorageReq[] newArray(int paramInt)
{
return new SetStorageReq[paramInt];
}
};
public com.duowan.MidExtComm.UserId tId;
public String appId;
public String extUuid;
public long pid;
public String dataKey;
public String dataValue;
public com.duowan.MidExtComm.ExtCommonRequest request;

/**
 * Starts with null struct fields, empty strings and a pid of 0. The null structs are skipped by
 * writeTo until they are set.
 */
public SetStorageReq() {
this.tId = null;
this.appId = "";
this.extUuid = "";
this.pid = 0L;
this.dataKey = "";
this.dataValue = "";
this.request = null;
setTId(this.tId);
setAppId(this.appId);
setExtUuid(this.extUuid);
setPid(this.pid);
setDataKey(this.dataKey);
setDataValue(this.dataValue);
setRequest(this.request);
}
public SetStorageReq(com.duowan.MidExtComm.UserId tId, String appId, String extUuid, long pid, String dataKey, String dataValue, com.duowan.MidExtComm.ExtCommonRequest request) {
this.tId = null;
this.appId = "";
this.extUuid = "";
this.pid = 0L;
this.dataKey = "";
this.dataValue = "";
this.request = null;
setTId(tId);
setAppId(appId);
setExtUuid(extUuid);
setPid(pid);
setDataKey(dataKey);
setDataValue(dataValue);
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
public long getPid() {
return this.pid;
}
public void setPid(long pid) {
this.pid = pid;
}
public String getDataKey() {
return this.dataKey;
}
public void setDataKey(String dataKey) {
this.dataKey = dataKey;
}
public String getDataValue() {
return this.dataValue;
}
public void setDataValue(String dataValue) {
this.dataValue = dataValue;
}
public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
return this.request;
}
public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
this.request = request;
}
public boolean equals(Object obj) {
if (this == obj) {
return true;
}
if (obj == null || getClass() != obj.getClass()) return false;
SetStorageReq other = (SetStorageReq) obj;
return (true && com.duowan.taf.jce.JceUtil.equals(this.tId, other.tId) && com.duowan.taf.jce.JceUtil.equals(this.appId, other.appId) && com.duowan.taf.jce.JceUtil.equals(this.extUuid, other.extUuid) && com.duowan.taf.jce.JceUtil.equals(this.pid, other.pid) && com.duowan.taf.jce.JceUtil.equals(this.dataKey, other.dataKey) && com.duowan.taf.jce.JceUtil.equals(this.dataValue, other.dataValue) && com.duowan.taf.jce.JceUtil.equals(this.request, other.request));
}
public int hashCode() {
int[] arrayInt= new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.tId), com.duowan.taf.jce.JceUtil.hashCode(this.appId), com.duowan.taf.jce.JceUtil.hashCode(this.extUuid), com.duowan.taf.jce.JceUtil.hashCode(this.pid), com.duowan.taf.jce.JceUtil.hashCode(this.dataKey), com.duowan.taf.jce.JceUtil.hashCode(this.dataValue), com.duowan.taf.jce.JceUtil.hashCode(this.request)};
return java.util.Arrays.hashCode(arrayInt);
}
/**
 * Object.clone gives a shallow copy, so the clone shares the UserId and request header objects
 * with the original. The catch only covers the checked exception, since the class implements
 * Cloneable.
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
if (null != this.appId) {
_os.write(this.appId, 1);
}
if (null != this.extUuid) {
_os.write(this.extUuid, 2);
}
// pid is a primitive, so it is written on every call even when it is still 0, while the other
// fields are written only when non-null.
_os.write(this.pid, 3);
if (null != this.dataKey) {
_os.write(this.dataKey, 4);
}
if (null != this.dataValue) {
_os.write(this.dataValue, 5);
}
if (null != this.request) {
_os.write(this.request, 6);
}
}
public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
if (null == SetStorageReq.cache_tId) {
SetStorageReq.cache_tId = new com.duowan.MidExtComm.UserId();
}
setTId((com.duowan.MidExtComm.UserId)_is.read(cache_tId, 0, false));
setAppId(_is.readString(1, false));
setExtUuid(_is.readString(2, false));
// The current pid is passed as the value to fall back on, and false marks tag 3 as optional, as
// with every field read here.
setPid(_is.read(this.pid, 3, false));
setDataKey(_is.readString(4, false));
setDataValue(_is.readString(5, false));
if (null == SetStorageReq.cache_request) {
SetStorageReq.cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
}
setRequest((com.duowan.MidExtComm.ExtCommonRequest)_is.read(cache_request, 6, false));
}
public void display(StringBuilder _os, int _level) {
com.duowan.taf.jce.JceDisplayer _ds=new com.duowan.taf.jce.JceDisplayer(_os, _level);
_ds.display(this.tId, "tId");
_ds.display(this.appId, "appId");
_ds.display(this.extUuid, "extUuid");
_ds.display(this.pid, "pid");
_ds.display(this.dataKey, "dataKey");
_ds.display(this.dataValue, "dataValue");
_ds.display(this.request, "request");
}
public int describeContents() {
return 0;
}
/**
 * flag is not used. The whole struct goes into the parcel as one byte array, which
 * CREATOR.createFromParcel reads back.
 */
public void writeToParcel(android.os.Parcel parcel, int flag) {
com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
writeTo(_os);
parcel.writeByteArray(_os.toByteArray());
}
public String className()
{
return "MidExtCapability.SetStorageReq";
}
public String fullClassName()
{
return "com.duowan.MidExtCapability.SetStorageReq";
}

}
