/*
 * Describes a source file for an incremental update by path, MD5 string and size, and converts it
 * to and from the JCE tagged format under tags 0, 1 and 2. Parcel support reuses that encoding,
 * storing the bytes from writeTo as one array and decoding them with readFrom in CREATOR.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IncrementalUpdateSource extends JceStruct implements Cloneable, Parcelable {
  public String sourcePath = "";
  public String sourceMd5 = "";
  public long sourceSize = 0L;

  /**
   * Reassigns the declared defaults through the setters; the strings start non-null, so a default
   * instance writes all three tags.
   */
  public IncrementalUpdateSource() {
    setSourcePath(this.sourcePath);
    setSourceMd5(this.sourceMd5);
    setSourceSize(this.sourceSize);
  }

  public IncrementalUpdateSource(String sourcePath, String sourceMd5, long sourceSize) {
    setSourcePath(sourcePath);
    setSourceMd5(sourceMd5);
    setSourceSize(sourceSize);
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

  public long getSourceSize() {
    return this.sourceSize;
  }

  public void setSourceSize(long sourceSize) {
    this.sourceSize = sourceSize;
  }

  /**
   * Equal only for the same class with path, MD5 and size all matching; hashCode combines the same
   * three fields in order.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null)
      return false;
    if (getClass() != o.getClass())
      return false;
    IncrementalUpdateSource other = (IncrementalUpdateSource)o;
    return (JceUtil.equals(this.sourcePath, other.sourcePath)) && (JceUtil.equals(this.sourceMd5, other.sourceMd5)) && (JceUtil.equals(this.sourceSize, other.sourceSize));
  }

  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sourcePath), JceUtil.hashCode(this.sourceMd5), JceUtil.hashCode(this.sourceSize) });
  }

  /**
   * Yields null if super.clone throws CloneNotSupportedException.
   */
  public Object clone() {
    Object result = null;
    try {
      result = (IncrementalUpdateSource)super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return result;
  }

  /**
   * The two strings are skipped when null, but the size is always written, so even an object with
   * null strings emits tag 2.
   */
  public void writeTo(JceOutputStream os) {
    if (this.sourcePath != null) {
      os.write(this.sourcePath, 0);
    }
    if (this.sourceMd5 != null) {
      os.write(this.sourceMd5, 1);
    }
    os.write(this.sourceSize, 2);
  }

  /**
   * Needs no prototype caches because the fields are two strings and a primitive; every tag is
   * read as optional.
   */
  public void readFrom(JceInputStream is) {
    setSourcePath(is.readString(0, false));
    setSourceMd5(is.readString(1, false));
    setSourceSize(is.read(this.sourceSize, 2, false));
  }

  /**
   * Appends the three fields with their names at the given indent level.
   */
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.sourcePath, "sourcePath");
    displayer.display(this.sourceMd5, "sourceMd5");
    displayer.display(this.sourceSize, "sourceSize");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Stores the JCE encoding as one byte array; flags does not change the output.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream out = new JceOutputStream();
    writeTo(out);
    parcel.writeByteArray(out.toByteArray());
  }

  public String className() {
    return "MidExtQuery.IncrementalUpdateSource";
  }

  public String fullClassName() {
    return "com.duowan.MidExtQuery.IncrementalUpdateSource";
  }

  /**
   * Inverse of writeToParcel: reads the byte array, wraps it in a JceInputStream and decodes it
   * into a new instance.
   */
  public static final Parcelable.Creator<IncrementalUpdateSource> CREATOR = new Parcelable.Creator<IncrementalUpdateSource>() {
    public IncrementalUpdateSource createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream in = new JceInputStream();
      in.warp(bytes);
      IncrementalUpdateSource source = new IncrementalUpdateSource();
      source.readFrom(in);
      return source;
    }

    public IncrementalUpdateSource[] newArray(int size) {
      return new IncrementalUpdateSource[size];
    }
  };
}
