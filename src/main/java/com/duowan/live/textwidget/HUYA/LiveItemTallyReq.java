/*
 * Carries a live-room item collection request with three fields: a user id, the id of the request
 * and a list of ItemTallyRecord. They are encoded with JCE tags 0, 1 and 2, and readFrom must read
 * the same tags that writeTo writes. writeToParcel and CREATOR reuse that encoding by wrapping the
 * JCE bytes in a Parcel byte array, so Parcel transport and wire transport share one format.
 * equals and hashCode cover the same three fields.
 */
package com.duowan.live.textwidget.HUYA;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 *	直播间道具收集
 */
public class LiveItemTallyReq extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Templates handed to the JCE reader in readFrom. Each is created once, on the first read, and
     * is then shared by every instance of this class.
     */
    static UserId cache_tUserId;
    static ArrayList<ItemTallyRecord> cache_vRecords;
	/**
	 * 用户id
	 */
	public UserId tUserId = null;
	/**
	 * 请求对应的唯一ID
	 */
	public long lPid = 0;
	/**
	 * 数据记录
	 */
	public ArrayList<ItemTallyRecord> vRecords = null;

    /**
     * Keeps the field defaults: no user, request id 0 and no record list.
     */
    public LiveItemTallyReq() {
        setTUserId(tUserId);
        setLPid(lPid);
        setVRecords(vRecords);

    }

    public LiveItemTallyReq(UserId tUserId, long lPid, ArrayList<ItemTallyRecord> vRecords) {
        setTUserId(tUserId);
        setLPid(lPid);
        setVRecords(vRecords);

    }

	public UserId getTUserId() {
		return tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
		
	}

	public long getLPid() {
		return lPid;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
		
	}

	public ArrayList<ItemTallyRecord> getVRecords() {
		return vRecords;
	}

	public void setVRecords(ArrayList<ItemTallyRecord> vRecords) {
		this.vRecords = vRecords;
		
	}

	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveItemTallyReq that = (LiveItemTallyReq)o;
        // Compares the fields one by one through JceUtil. Because of the getClass check above, an
        // instance of a subclass never equals an instance of this class.
        return (JceUtil.equals(this.tUserId, that.tUserId))
                && (JceUtil.equals(this.lPid, that.lPid))
                && (JceUtil.equals(this.vRecords, that.vRecords));
	}

	@Override
	public int hashCode() {
        // Combines the same three field hashes that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserId),
                    JceUtil.hashCode(lPid),
                    JceUtil.hashCode(vRecords)});
	}

	@Override
	public Object clone() {
        // If the superclass clone throws CloneNotSupportedException, the exception is swallowed
        // and null is returned, so callers must handle a null result.
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
	}

	public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the output. lPid is always written
        // because a primitive cannot be null.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPid, 1);
        if (null != this.vRecords) {
            _os.write(this.vRecords, 2);
        }
	}

	public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) _is.read(cache_tUserId, 0, false));
        // The current lPid is passed as the default, so it is kept when tag 1 is missing from the
        // input.
        this.setLPid(_is.read(this.lPid, 1, false));
        if (cache_vRecords == null) {
            cache_vRecords = new ArrayList<ItemTallyRecord>();
            // The single element tells the reader which element type to build for the list at tag
            // 2.
            cache_vRecords.add(new ItemTallyRecord());
        }
        this.setVRecords((ArrayList<ItemTallyRecord>) _is.read(cache_vRecords, 2, false));

	}

	public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.vRecords, "vRecords");
	}

    @Override
	public void writeToParcel(android.os.Parcel _os, final int _flags) {
		JceOutputStream _jos = new JceOutputStream();
		this.writeTo(_jos );
		byte[] _bs = _jos.toByteArray();
		// The flags argument is ignored. The whole struct travels as one byte array, which
		// createFromParcel wraps in a JceInputStream and passes to readFrom on a fresh instance.
		_os.writeByteArray(_bs);
	}

	public static final Creator<LiveItemTallyReq> CREATOR = new Creator<LiveItemTallyReq>()
	{
		@Override
		public LiveItemTallyReq createFromParcel(android.os.Parcel _is)
		{
			byte[] _bs = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_bs);
			LiveItemTallyReq _jceStruct = new LiveItemTallyReq();
			_jceStruct.readFrom(_jis);
			return _jceStruct;
		}

		@Override
		public LiveItemTallyReq[] newArray(int _size)
		{
			return new LiveItemTallyReq[_size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

    public String fullClassName() {
        return "com.duowan.HUYA.LiveItemTallyReq";
    }

    public String className() {
        return "HUYA.LiveItemTallyReq";
    }


}
