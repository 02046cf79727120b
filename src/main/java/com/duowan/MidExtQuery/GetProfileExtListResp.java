/*
 * Carries the reply to a profile extension list request: a common response header and a list of
 * ExtMain entries. writeTo and readFrom use tags 0 and 1 for the two fields, and the Parcelable
 * methods wrap that encoding in a single byte array so the object can be parceled.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetProfileExtListResp extends JceStruct implements Cloneable, Parcelable {
  public ExtCommonResponse response = null;
  public ArrayList<ExtMain> extMainList = null;

  /**
   * Both fields start null, so a default response encodes to no tags at all.
   */
  public GetProfileExtListResp() {
    setResponse(this.response);
    setExtMainList(this.extMainList);
  }

  public GetProfileExtListResp(ExtCommonResponse response, ArrayList<ExtMain> extMainList) {
    setResponse(response);
    setExtMainList(extMainList);
  }

  public ExtCommonResponse getResponse() {
    return this.response;
  }

  public void setResponse(ExtCommonResponse response) {
    this.response = response;
  }

  public ArrayList<ExtMain> getExtMainList() {
    return this.extMainList;
  }

  public void setExtMainList(ArrayList<ExtMain> extMainList) {
    this.extMainList = extMainList;
  }

  /**
   * Compares the exact class, then both fields with JceUtil.equals; hashCode hashes the same pair,
   * so the two stay consistent.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null)
      return false;
    if (getClass() != o.getClass())
      return false;
    GetProfileExtListResp other = (GetProfileExtListResp)o;
    return (JceUtil.equals(this.response, other.response)) && (JceUtil.equals(this.extMainList, other.extMainList));
  }

  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.response), JceUtil.hashCode(this.extMainList) });
  }

  /**
   * Returns null if super.clone throws CloneNotSupportedException.
   */
  public Object clone() {
    Object result = null;
    try {
      result = (GetProfileExtListResp)super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return result;
  }

  /**
   * Each field is written only when non-null; an empty list is non-null and is still written under
   * tag 1.
   */
  public void writeTo(JceOutputStream os) {
    if (this.response != null) {
      os.write(this.response, 0);
    }
    if (this.extMainList != null)
      os.write(this.extMainList, 1);
  }

  /**
   * Both tags are optional. The list prototype holds one ExtMain so the stream has an element
   * sample for the list, and it is built once and shared by all instances.
   */
  public void readFrom(JceInputStream is) {
    if (cache_response == null) cache_response = new ExtCommonResponse();
    setResponse((ExtCommonResponse)is.read(cache_response, 0, false));
    if (cache_extMainList == null) {
      cache_extMainList = new ArrayList();
      ExtMain extMain = new ExtMain();
      cache_extMainList.add(extMain);
    }
    setExtMainList((ArrayList)is.read(cache_extMainList, 1, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.response, "response");
    displayer.display(this.extMainList, "extMainList");
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream out = new JceOutputStream();
    writeTo(out);
    parcel.writeByteArray(out.toByteArray());
  }

  public String className() {
    return "MidExtQuery.GetProfileExtListResp";
  }

  public String fullClassName() {
    return "com.duowan.MidExtQuery.GetProfileExtListResp";
  }

  /**
   * Shared decoding prototypes, filled in lazily by readFrom.
   */
  static ExtCommonResponse cache_response;
  static ArrayList<ExtMain> cache_extMainList;
  /**
   * Reverses writeToParcel: the parcel's byte array is wrapped in a JceInputStream and decoded
   * into a new instance.
   */
  public static final Parcelable.Creator<GetProfileExtListResp> CREATOR = new Parcelable.Creator<GetProfileExtListResp>() {
    public GetProfileExtListResp createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream in = new JceInputStream();
      in.warp(bytes);
      GetProfileExtListResp resp = new GetProfileExtListResp();
      resp.readFrom(in);
      return resp;
    }

    public GetProfileExtListResp[] newArray(int size) {
      return new GetProfileExtListResp[size];
    }
  };
}
