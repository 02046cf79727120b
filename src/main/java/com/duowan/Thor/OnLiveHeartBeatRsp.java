/*
 * Holds one int, iRet, and encodes it under JCE tag 0 in writeTo and reads it back from the same
 * tag in readFrom. writeToParcel and CREATOR carry that encoding through an Android Parcel as a
 * single byte array. Equality, hashing and display look only at iRet.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class OnLiveHeartBeatRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRet = 0;

    public OnLiveHeartBeatRsp()
    {
        // The setter receives the declared default, so a new instance holds 0 until it is set or
        // read.
        setIRet(iRet);
    }

    public OnLiveHeartBeatRsp(int iRet)
    {
        setIRet(iRet);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        OnLiveHeartBeatRsp o = (OnLiveHeartBeatRsp) obj;
        // The getClass check means subclass instances never compare equal; only iRet is compared
        // after that.
        return (JceUtil.equals(this.iRet, o.iRet));
    }

    @Override
    public int hashCode()
    {
        // With one element, Arrays.hashCode gives 31 * 1 + h, so the result is 31 plus JceUtil's
        // hash of iRet.
        int[] arr = new int[1];
        arr[0] = JceUtil.hashCode(this.iRet);
        return java.util.Arrays.hashCode(arr);
    }

    @Override
    public Object clone()
    {
        // A CloneNotSupportedException from super.clone is caught and ignored, leaving null as the
        // result.
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.iRet, 0);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // Tag 0 must match writeTo. The read is not required and passes the current iRet as the
        // fallback.
        setIRet((int) is.read(this.iRet, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iRet, "iRet");
    }

    public final static Parcelable.Creator<OnLiveHeartBeatRsp> CREATOR = new Parcelable.Creator<OnLiveHeartBeatRsp>()
    {
        @Override
        public OnLiveHeartBeatRsp createFromParcel(Parcel in)
        {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] __b = in.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(__b);
            OnLiveHeartBeatRsp o = new OnLiveHeartBeatRsp();
            o.readFrom(jceIs);
            return o;
        }

        @Override
        public OnLiveHeartBeatRsp[] newArray(int size)
        {
            return new OnLiveHeartBeatRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int arg1)
    {
        // The flags argument is ignored; writeTo's bytes are stored as one array for CREATOR to
        // read back.
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] __s = jceOs.toByteArray();
        out.writeByteArray(__s);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String className() {
        return "Thor.OnLiveHeartBeatRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnLiveHeartBeatRsp";
    }
}
