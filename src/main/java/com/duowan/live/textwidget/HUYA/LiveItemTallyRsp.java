/*
 * Carries the answer to a live-room item collection request: a return code, the id of the request
 * it answers, the returned ItemTallyRecord list and an error message for failures. These are
 * encoded with JCE tags 0 to 3, and readFrom must read the same tags that writeTo writes.
 * writeToParcel and CREATOR wrap those JCE bytes in a Parcel byte array, so Parcel transport and
 * wire transport share one format. equals and hashCode use the same four fields.
 */
package com.duowan.live.textwidget.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 *直播间道具收集
 */
public class LiveItemTallyRsp extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Template list for reading tag 2. It is built on the first readFrom and shared by every
     * instance, and its one element tells the reader which element type to build.
     */
    static ArrayList<ItemTallyRecord> cache_vRecords;
	/**
	 * 返回码
	 */
	public int iReturnCode = 0;
	/**
	 * 请求对应的唯一ID
	 */
	public long lPid = 0;
	/**
	 * 返回的记录
	 */
	public ArrayList<ItemTallyRecord> vRecords = null;
	/**
	 * 失败时，返回一些错误说明
	 */
	public String sMessage = "";

    /**
     * Keeps the defaults: return code 0, request id 0, no records and an empty message.
     */
    public LiveItemTallyRsp() {
        setIReturnCode(iReturnCode);
        setLPid(lPid);
        setVRecords(vRecords);
        setSMessage(sMessage);

    }

    public LiveItemTallyRsp(int iReturnCode, long lPid, ArrayList<ItemTallyRecord> vRecords, String sMessage) {
        setIReturnCode(iReturnCode);
        setLPid(lPid);
        setVRecords(vRecords);
        setSMessage(sMessage);

    }

	public int getIReturnCode() {
		return iReturnCode;
	}

	public void setIReturnCode(int iReturnCode) {
		this.iReturnCode = iReturnCode;
		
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

	public String getSMessage() {
		return sMessage;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
		
	}

	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveItemTallyRsp that = (LiveItemTallyRsp)o;
        // Compares the fields one by one through JceUtil. Because of the getClass check above, an
        // instance of a subclass is never equal to an instance of this class.
        return (JceUtil.equals(this.iReturnCode, that.iReturnCode))
                && (JceUtil.equals(this.lPid, that.lPid))
                && (JceUtil.equals(this.vRecords, that.vRecords))
                && (JceUtil.equals(this.sMessage, that.sMessage));
	}

	@Override
	public int hashCode() {
        // Hashes the same four fields that equals compares, so two equal responses always hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iReturnCode),
                        JceUtil.hashCode(lPid),
                        JceUtil.hashCode(vRecords),
                        JceUtil.hashCode(sMessage)});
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
        // iReturnCode and lPid are primitives, so they are always written. vRecords and sMessage
        // are skipped when null, so a response built with a null message sends no tag 3 at all.
        _os.write(this.iReturnCode, 0);
        _os.write(this.lPid, 1);
        if (null != this.vRecords) {
            _os.write(this.vRecords, 2);
        }
        if (null != this.sMessage) {
            _os.write(this.sMessage, 3);
        }
	}

	public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as its default, and that value is
        // kept if the tag is missing.
        this.setIReturnCode(_is.read(this.iReturnCode, 0, false));
        this.setLPid(_is.read(this.lPid, 1, false));
        if (cache_vRecords == null) {
            cache_vRecords = new ArrayList<ItemTallyRecord>();
            cache_vRecords.add(new ItemTallyRecord());
        }
        this.setVRecords((ArrayList<ItemTallyRecord>) _is.read(cache_vRecords, 2, false));
        this.setSMessage(_is.readString(3, false));

	}

	public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReturnCode, "iReturnCode");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.vRecords, "vRecords");
        _ds.display(this.sMessage, "sMessage");
	}

    @Override
	public void writeToParcel(android.os.Parcel _os, final int _flags) {
		JceOutputStream _jos = new JceOutputStream();
		this.writeTo(_jos );
		byte[] _bs = _jos.toByteArray();
		// The flags argument is ignored. createFromParcel reverses this step by wrapping the bytes
		// in a JceInputStream and calling readFrom on a new instance.
		_os.writeByteArray(_bs);
	}

	public static final Creator<LiveItemTallyRsp> CREATOR = new Creator<LiveItemTallyRsp>()
	{
		@Override
		public LiveItemTallyRsp createFromParcel(android.os.Parcel _is)
		{
			byte[] _bs = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_bs);
			LiveItemTallyRsp _jceStruct = new LiveItemTallyRsp();
			_jceStruct.readFrom(_jis);
			return _jceStruct;
		}

		@Override
		public LiveItemTallyRsp[] newArray(int _size)
		{
			return new LiveItemTallyRsp[_size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

    public String fullClassName() {
        return "com.duowan.HUYA.LiveItemTallyRsp";
    }

    public String className() {
        return "HUYA.LiveItemTallyRsp";
    }


}
