/*
 * Holds a request of five fields (tId, lAnchorUid, lRoomId, lChannelId, lTaskId) and converts it
 * to and from the JCE tagged binary form. writeTo and readFrom each handle the fields as tags 0 to
 * 4, in one fixed order. Android parceling uses the same encoding: writeToParcel stores the JCE
 * bytes as one byte array, and CREATOR decodes them into a fresh default instance through
 * readFrom. equals and hashCode compare the same five fields, so requests that match field by
 * field also hash alike.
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

/**
 * 订阅主播信息
 */
public class SubscribeAnchorReq extends JceStruct implements Cloneable, Parcelable {

	public UserId tId = null;
	public long lAnchorUid;
	public long lRoomId;
	public long lChannelId;
	
	/**
	 * 订阅任务id
	 */
	public long lTaskId;

    /**
     * Reassigns each field its own initializer value through the setter, so a default instance has
     * tId null and the four long fields zero.
     */
    public SubscribeAnchorReq() {
        setTId(this.tId);
        setLAnchorUid(this.lAnchorUid);
        setLRoomId(this.lRoomId);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
    }

    public SubscribeAnchorReq(UserId tId, long lAnchorUid, long lRoomId, long lChannelId, long lTaskId) {
        setTId(tId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLAnchorUid() {
		return lAnchorUid;
	}

	public void setLAnchorUid(long lAnchorUid) {
		this.lAnchorUid = lAnchorUid;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLChannelId() {
		return lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}

	public long getLTaskId() {
		return lTaskId;
	}

	public void setLTaskId(long lTaskId) {
		this.lTaskId = lTaskId;
	}

    /**
     * Only an object of exactly this runtime class can be equal, so a subclass instance never
     * equals a SubscribeAnchorReq even when every field matches.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;

        if (getClass() != other.getClass()) {
            return false;
        }

        SubscribeAnchorReq o = (SubscribeAnchorReq) other;

        return (JceUtil.equals(this.tId, o.tId))
                && (JceUtil.equals(this.lAnchorUid, o.lAnchorUid))
                && (JceUtil.equals(this.lRoomId, o.lRoomId))
                && (JceUtil.equals(this.lChannelId, o.lChannelId))
                && (JceUtil.equals(this.lTaskId, o.lTaskId));
    }

    /**
     * Gathers one hash per field in declaration order and folds them with Arrays.hashCode, which
     * starts at 1 and computes 31 * result + entry for each entry; with per-field hashes h0 to h4
     * the result is 31^5 + 31^4*h0 + 31^3*h1 + 31^2*h2 + 31*h3 + h4 in int arithmetic.
     */
    public int hashCode() {
        int[] result = new int[5];
        result[0] = JceUtil.hashCode(tId);
        result[1] = JceUtil.hashCode(lAnchorUid);
        result[2] = JceUtil.hashCode(lRoomId);
        result[3] = JceUtil.hashCode(lChannelId);
        result[4] = JceUtil.hashCode(lTaskId);

        return Arrays.hashCode(result);
    }

    /**
     * Returns null instead of a copy if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (SubscribeAnchorReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the stream, while the long fields are always written;
        // every tag number here must match the one readFrom uses for the same field.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lAnchorUid, 1);
        _os.write(this.lRoomId, 2);
        _os.write(this.lChannelId, 3);
        _os.write(this.lTaskId, 4);
    }

    /**
     * Static and shared by every instance: it is built once, on the first readFrom, and then
     * handed to each later read as the template object for tag 0.
     */
    static UserId cache_tId;
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));

        setLAnchorUid((long) _is.read(this.lAnchorUid, 1, false));

        setLRoomId((long) _is.read(this.lRoomId, 2, false));

        setLChannelId((long) _is.read(this.lChannelId, 3, false));

        setLTaskId((long) _is.read(this.lTaskId, 4, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lTaskId, "lTaskId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored; the parcel holds only the JCE byte array, which
     * createFromParcel must read back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SubscribeAnchorReq> CREATOR = new Parcelable.Creator<SubscribeAnchorReq>() {
        public SubscribeAnchorReq[] newArray(int size) {
            return new SubscribeAnchorReq[size];
        }

        public SubscribeAnchorReq createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            SubscribeAnchorReq _jce_var = new SubscribeAnchorReq();
            _jce_var.readFrom(_is);
            return _jce_var;
        }
    };

    /**
     * Fixed string with the package prefix dropped; both it and fullClassName must be edited by
     * hand if the class is renamed or moved.
     */
    public String className() {
        return "Thor.SubscribeAnchorReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.SubscribeAnchorReq";
    }
}
