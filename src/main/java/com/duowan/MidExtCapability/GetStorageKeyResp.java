/*
 * Holds a JCE struct that replies with a common response header and a stored string value, with
 * the header at tag 0 and the value at tag 1. writeTo and readFrom are the two halves of that
 * encoding. The Parcelable hooks reuse them so an instance crosses an Android Parcel as a single
 * JCE byte array.
 */
package com.duowan.MidExtCapability;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

/**
 * 获取存储key的返回
 */
public class GetStorageKeyResp extends com.duowan.taf.jce.JceStruct implements Cloneable, android.os.Parcelable {

/**
 * Template object created on the first readFrom and shared by all instances. It is handed to the
 * stream's read so the stream knows which struct type tag 0 holds.
 */
static com.duowan.MidExtComm.ExtCommonResponse cache_response;
public static final android.os.Parcelable.Creator<GetStorageKeyResp> CREATOR = new android.os.Parcelable.Creator<GetStorageKeyResp>()
{
// Reverses writeToParcel: it takes the byte array written there, wraps it in a JCE stream and
// fills a fresh default instance through readFrom.
public GetStorageKeyResp createFromParcel(android.os.Parcel paramParcel)
{
byte[] arrayOfByte = paramParcel.createByteArray();
JceInputStream localJceInputStream = new JceInputStream();
localJceInputStream.warp(arrayOfByte);
GetStorageKeyResp localGetStorageKeyResp = new GetStorageKeyResp();
localGetStorageKeyResp.readFrom(localJceInputStream);
return localGetStorageKeyResp;
}

public GetStorageKeyResp[] newArray(int paramInt)
{
return new GetStorageKeyResp[paramInt];
}
};
public com.duowan.MidExtComm.ExtCommonResponse response;
public String dataValue;

public GetStorageKeyResp() {
this.response = null;
this.dataValue = "";
setResponse(this.response);
setDataValue(this.dataValue);
}
public GetStorageKeyResp(com.duowan.MidExtComm.ExtCommonResponse response, String dataValue) {
this.response = null;
this.dataValue = "";
setResponse(response);
setDataValue(dataValue);
}
public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
return this.response;
}
public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
this.response = response;
}
public String getDataValue() {
return this.dataValue;
}
public void setDataValue(String dataValue) {
this.dataValue = dataValue;
}
public boolean equals(Object obj) {
if (this == obj) {
return true;
}
if (obj == null || getClass() != obj.getClass()) return false;
GetStorageKeyResp other = (GetStorageKeyResp) obj;
// Fields are compared through JceUtil, and hashCode below hashes the same two fields, so any new
// field must be added to both.
return (true && com.duowan.taf.jce.JceUtil.equals(this.response, other.response) && com.duowan.taf.jce.JceUtil.equals(this.dataValue, other.dataValue));
}
public int hashCode() {
int[] arrayInt= new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.response), com.duowan.taf.jce.JceUtil.hashCode(this.dataValue)};
return java.util.Arrays.hashCode(arrayInt);
}
public Object clone() {
Object o = null;
try {
o = super.clone();
} catch (CloneNotSupportedException ex) {
}
return o;
}
/**
 * A null field is left out of the output, so the reader sees that tag as absent. The tag numbers
 * here must match readFrom and the peer's definition of the struct.
 */
public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
if (null != this.response) {
_os.write(this.response, 0);
}
if (null != this.dataValue) {
_os.write(this.dataValue, 1);
}
}
public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
if (null == GetStorageKeyResp.cache_response) {
GetStorageKeyResp.cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
}
setResponse((com.duowan.MidExtComm.ExtCommonResponse)_is.read(GetStorageKeyResp.cache_response, 0, false));
setDataValue(_is.readString(1, false));
}
public void display(StringBuilder _os, int _level) {
com.duowan.taf.jce.JceDisplayer _ds=new com.duowan.taf.jce.JceDisplayer(_os, _level);
_ds.display(this.response, "response");
_ds.display(this.dataValue, "dataValue");
}
public int describeContents() {
return 0;
}
public void writeToParcel(android.os.Parcel parcel, int flag) {
JceOutputStream _os = new JceOutputStream();
writeTo(_os);
parcel.writeByteArray(_os.toByteArray());
}
public String className()
{
return "MidExtCapability.GetStorageKeyResp";
}
public String fullClassName()
{
return "com.duowan.MidExtCapability.GetStorageKeyResp";
}
}
