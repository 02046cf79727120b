/*
 * Holds a chat message reply of six fields (a return code, a room id, message text, a type and two
 * thumbnail strings) and converts it to and from JCE binary form. writeTo and readFrom map the
 * fields to tags 0 to 5. writeToParcel and CREATOR carry that same encoding across Android parcels
 * as one byte array, so parceling only round-trips while the two methods agree on tags. equals and
 * hashCode cover the same six fields in the same order.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChatMessageRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Field initializers run before either constructor body, so these are the values a new
	 * instance holds until a setter or readFrom changes them.
	 */
	public int iRet = 0;
	public long lRoomId = 0l;
	public String sMessage = "";
	public int iType = 0;
	public String sThumbnail = "";
	public String sThumbnailPc = "";

	public ChatMessageRsp()
	{
		// Each setter receives the field's own initial value, so the object ends up exactly as the
		// initializers left it.
		setIRet(this.iRet);
		setLRoomId(this.lRoomId);
		setSMessage(this.sMessage);
		setIType(this.iType);
		setSThumbnail(this.sThumbnail);
		setSThumbnailPc(this.sThumbnailPc);
	}

	public ChatMessageRsp(int iRet, long lRoomId, String sMessage, int iType, String sThumbnail, String sThumbnailPc)
	{
		setIRet(iRet);
		setLRoomId(lRoomId);
		setSMessage(sMessage);
		setIType(iType);
		setSThumbnail(sThumbnail);
		setSThumbnailPc(sThumbnailPc);
	}

	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// Comparing with getClass rather than instanceof means a subclass instance never equals a
		// plain ChatMessageRsp, even when every field matches.
		if ((other == null) || (getClass() != other.getClass()))
		{
			return false;
		}

		ChatMessageRsp rsp = (ChatMessageRsp) other;
		return (JceUtil.equals(this.iRet, rsp.iRet)) && (JceUtil.equals(this.lRoomId, rsp.lRoomId)) && (JceUtil.equals(this.sMessage, rsp.sMessage)) && (JceUtil.equals(this.iType, rsp.iType)) && (JceUtil.equals(this.sThumbnail, rsp.sThumbnail)) && (JceUtil.equals(this.sThumbnailPc, rsp.sThumbnailPc));
	}

	public int hashCode()
	{
		// Arrays.hashCode folds the per-field hashes as 31 * result + h, starting from 1, so field
		// order matters. With only two per-field hashes a and b the result would be 961 + 31a + b.
		int[] hashes = { JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sThumbnail), JceUtil.hashCode(this.sThumbnailPc) };

		return Arrays.hashCode(hashes);
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			// If the superclass throws CloneNotSupportedException, the exception is swallowed and
			// null is returned.
			copy = super.clone();
		} catch (CloneNotSupportedException e)
		{
		}
		return copy;
	}

	public int getIRet()
	{
		return this.iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}

	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public String getSMessage()
	{
		return this.sMessage;
	}

	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}

	public int getIType()
	{
		return this.iType;
	}

	public void setIType(int iType)
	{
		this.iType = iType;
	}

	public String getSThumbnail()
	{
		return this.sThumbnail;
	}

	public void setSThumbnail(String sThumbnail)
	{
		this.sThumbnail = sThumbnail;
	}

	public String getSThumbnailPc()
	{
		return this.sThumbnailPc;
	}

	public void setSThumbnailPc(String sThumbnailPc)
	{
		this.sThumbnailPc = sThumbnailPc;
	}

	public void writeTo(JceOutputStream out)
	{
		// Primitive fields are always written, while each string is written only when non-null, so
		// a null string leaves its tag out of the stream.
		out.write(this.iRet, 0);

		out.write(this.lRoomId, 1);
		if (this.sMessage != null)
		{
			out.write(this.sMessage, 2);
		}
		out.write(this.iType, 3);
		if (this.sThumbnail != null)
		{
			out.write(this.sThumbnail, 4);
		}
		if (this.sThumbnailPc != null)
		{
			out.write(this.sThumbnailPc, 5);
		}
	}

	public void readFrom(JceInputStream in)
	{
		// Tags must stay identical to those in writeTo. The false argument marks every tag as
		// optional, and the primitive reads pass the current field value along with the tag.
		setIRet(in.read(this.iRet, 0, false));
		setLRoomId(in.read(this.lRoomId, 1, false));
		setSMessage(in.readString(2, false));
		setIType(in.read(this.iType, 3, false));
		setSThumbnail(in.readString(4, false));
		setSThumbnailPc(in.readString(5, false));
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		// The flags argument is ignored, and the whole struct travels as one JCE-encoded byte
		// array.
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		parcel.writeByteArray(out.toByteArray());
	}

	public String className()
	{
		// This is the short protocol name, which differs from fullClassName's Java package path.
		return "Thor.ChatMessageRsp";
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.iRet, "iRet");
		displayer.display(this.lRoomId, "lRoomId");
		displayer.display(this.sMessage, "sMessage");
		displayer.display(this.iType, "iType");
		displayer.display(this.sThumbnail, "sThumbnail");
		displayer.display(this.sThumbnailPc, "sThumbnailPc");
	}

	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<ChatMessageRsp> CREATOR = new Parcelable.Creator<ChatMessageRsp>()
	{
		public ChatMessageRsp createFromParcel(Parcel parcel)
		{
			// Reverses writeToParcel by wrapping the byte array in a stream and decoding it into a
			// freshly constructed instance.
			byte[] bytes = parcel.createByteArray();
			JceInputStream in = new JceInputStream();
			in.warp(bytes);
			ChatMessageRsp rsp = new ChatMessageRsp();
			rsp.readFrom(in);
			return rsp;

		}

		public ChatMessageRsp[] newArray(int size)
		{
			// Returns an array of the requested size with every slot null.
			return new ChatMessageRsp[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.Thor.ChatMessageRsp";
	}
}
