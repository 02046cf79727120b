/*
 * Wraps a reply that holds only a common response header. The header travels as JCE tag 0: writeTo
 * emits it when it is non-null and readFrom decodes it. The Parcelable methods move that same
 * encoding through an Android Parcel as a byte array.
 */
package com.duowan.MidExtCapability;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

/**
 * 设置数据的返回
 */
public class SetStorageResp extends com.duowan.taf.jce.JceStruct implements Cloneable, android.os.Parcelable {

/**
 * Template shared by all instances and built on the first readFrom. It tells the stream which
 * struct type to decode at tag 0.
 */
static com.duowan.MidExtComm.ExtCommonResponse cache_response;
public static final android.os.Parcelable.Creator<SetStorageResp> CREATOR = new android.os.Parcelable.Creator<SetStorageResp>()
{
public SetStorageResp createFromParcel(android.os.Parcel paramParcel)
{
byte[] arrayOfByte = paramParcel.createByteArray();
JceInputStream localJceInputStream = new JceInputStream();
localJceInputStream.warp(arrayOfByte);
SetStorageResp localSetStorageResp = new SetStorageResp();
localSetStorageResp.readFrom(localJceInputStream);
return localSetStorageResp;
}

public SetStorageResp[] newArray(int paramInt)
{
return new SetStorageResp[paramInt];
}
};
public com.duowan.MidExtComm.ExtCommonResponse response;

public SetStorageResp() {
this.response = null;
setResponse(this.response);
}
public SetStorageResp(com.duowan.MidExtComm.ExtCommonResponse response) {
this.response = null;
setResponse(response);
}
public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
return this.response;
}
public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
this.response = response;
}
public boolean equals(Object obj) {
if (this == obj) {
return true;
}
if (obj == null || getClass() != obj.getClass()) return false;
SetStorageResp other = (SetStorageResp) obj;
// Equality depends on the response header alone, which matches the single value hashed below.
return (true && com.duowan.taf.jce.JceUtil.equals(this.response, other.response));
}
public int hashCode() {
int[] arrayInt= new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.response)};
return java.util.Arrays.hashCode(arrayInt);
}
/**
 * Shallow copy via Object.clone: the clone refers to the same response header object as the
 * original.
 */
public Object clone() {
Object o = null;
try {
o = super.clone();
} catch (CloneNotSupportedException ex) {
}
return o;
}
/**
 * With a null response nothing is written, so the encoded struct is empty.
 */
public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
if (null != this.response) {
_os.write(this.response, 0);
}
}
public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
if (null == SetStorageResp.cache_response) {
SetStorageResp.cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
}
setResponse((com.duowan.MidExtComm.ExtCommonResponse)_is.read(cache_response, 0, false));
}
public void display(StringBuilder _os, int _level) {
com.duowan.taf.jce.JceDisplayer _ds=new com.duowan.taf.jce.JceDisplayer(_os, _level);
_ds.display(this.response, "response");
}
public int describeContents() {
return 0;
}
/**
 * describeContents returns 0 above because the parcel carries only a byte array. flag is ignored
 * here.
 */
public void writeToParcel(android.os.Parcel parcel, int flag) {
JceOutputStream _os = new JceOutputStream();
writeTo(_os);
parcel.writeByteArray(_os.toByteArray());
}
public String className()
{
return "MidExtCapability.SetStorageResp";
}
public String fullClassName()
{
return "com.duowan.MidExtCapability.SetStorageResp";
}


}
