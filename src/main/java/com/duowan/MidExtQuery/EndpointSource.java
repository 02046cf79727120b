/*
 * Describes one downloadable resource: its size, path, md5, incremental-update flag and id.
 * writeTo encodes the five fields under JCE tags 0 through 4, and readFrom decodes the same tags
 * in ascending order through the setters. Android Parcel support wraps that same JCE byte
 * encoding, and equals and hashCode compare all five fields.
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

public class EndpointSource extends JceStruct implements Cloneable,Parcelable {

	/** 大小*/
	public long getSourceSize() {
		return sourceSize;
	}
	/** 大小*/
	public void setSourceSize(long sourceSize) {
		this.sourceSize = sourceSize;
	}
	/** 大小*/
	public long sourceSize = 0L;

	/** 路径*/
	public String getSourcePath() {
		return sourcePath;
	}
	/** 路径*/
	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}
	/** 路径*/
	public String sourcePath = "";

	/** md5*/
	public String getSourceMd5() {
		return sourceMd5;
	}
	/** md5*/
	public void setSourceMd5(String sourceMd5) {
		this.sourceMd5 = sourceMd5;
	}
	/** md5*/
	public String sourceMd5 = "";

	/** 增量更新*/
	public boolean getIncrementalUpdate() {
		return incrementalUpdate;
	}
	/** 增量更新*/
	public void setIncrementalUpdate(boolean incrementalUpdate) {
		this.incrementalUpdate = incrementalUpdate;
	}
	/** 增量更新*/
	public boolean incrementalUpdate = true;

	/** id*/
	public String getSourceId() {
		return sourceId;
	}
	/** id*/
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	/** id*/
	public String sourceId = "";

	/**
	 * Applies the declared defaults through the setters, including incrementalUpdate = true,
	 * before any readFrom.
	 */
	public EndpointSource() {
		setSourceSize(this.sourceSize);
		setSourcePath(this.sourcePath);
		setSourceMd5(this.sourceMd5);
		setIncrementalUpdate(this.incrementalUpdate);
		setSourceId(this.sourceId);
	}

	public EndpointSource(long sourceSize, String sourcePath, String sourceMd5, boolean incrementalUpdate, String sourceId) {
		setSourceSize(sourceSize);
		setSourcePath(sourcePath);
		setSourceMd5(sourceMd5);
		setIncrementalUpdate(incrementalUpdate);
		setSourceId(sourceId);
	}
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ( null == o || getClass() != o.getClass())
			return false;

		 	EndpointSource t = (EndpointSource) o;
		return (JceUtil.equals(sourceSize, t.sourceSize)) 
				&& (JceUtil.equals(sourcePath, t.sourcePath)) 
				&& (JceUtil.equals(sourceMd5, t.sourceMd5)) 
				&& (JceUtil.equals(incrementalUpdate, t.incrementalUpdate)) 
				&& (JceUtil.equals(sourceId, t.sourceId)) 
				;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, keeping the equals/hashCode contract.
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(sourceSize), 
				JceUtil.hashCode(sourcePath), 
				JceUtil.hashCode(sourceMd5), 
				JceUtil.hashCode(incrementalUpdate), 
				JceUtil.hashCode(sourceId), 
				});
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// sourceSize and incrementalUpdate are always written, and null strings are skipped. For
		// example, sourcePath null with the rest set gives tags 0, 2, 3 and 4.
		_os.write(sourceSize, 0);
		if (null != this.sourcePath) {
			_os.write(sourcePath, 1);
		}
		if (null != this.sourceMd5) {
			_os.write(sourceMd5, 2);
		}
		_os.write(incrementalUpdate, 3);
		if (null != this.sourceId) {
			_os.write(sourceId, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current value is passed as the fallback for numeric and boolean tags, so a missing
		// tag 3 leaves incrementalUpdate true on a default-built object.
		setSourceSize(_is.read(sourceSize, 0, false));
		setSourcePath(_is.readString(1, false));
		setSourceMd5(_is.readString(2, false));
		setIncrementalUpdate(_is.read(incrementalUpdate, 3, false));
		setSourceId(_is.readString(4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sourceSize,"sourceSize");
		_ds.display(sourcePath,"sourcePath");
		_ds.display(sourceMd5,"sourceMd5");
		_ds.display(incrementalUpdate,"incrementalUpdate");
		_ds.display(sourceId,"sourceId");
	}

	/**
	 * The flags are ignored, and the JCE bytes go into the Parcel as one array.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream output = new JceOutputStream();
		this.writeTo(output);
		dest.writeByteArray(output.toByteArray());
	}

	public static final Parcelable.Creator<EndpointSource> CREATOR = new Parcelable.Creator<EndpointSource>() {
		@Override
		public EndpointSource createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(data);
			// A default instance is the base, so fields absent from the bytes keep their declared
			// defaults.
			EndpointSource ret = new EndpointSource();
			ret.readFrom(input);
			return ret;
		}

		@Override
		public EndpointSource[] newArray(int size) {
			return new EndpointSource[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "MidExtQuery.EndpointSource";
	}

	public String fullClassName() {
		return "com.duowan.MidExtQuery.EndpointSource";
	}

}
