/*
 * Response struct pairing a nested result object with a token string and an integer expire value,
 * encoded under JCE tags 0, 1 and 2 and carried through Android parcels as those bytes. The
 * response field uses the fully qualified MidExtComm class because an unqualified
 * ExtCommonResponse here would resolve to the same-named class in this package. readFrom decodes
 * tag 0 against a static instance of that type, built on first use, and writeTo drops null object
 * fields.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetJWTResp extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<GetJWTResp> CREATOR = new Creator<GetJWTResp>() {
        @Override
        public GetJWTResp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetJWTResp t = new GetJWTResp();
            t.readFrom(jis);
            return t;
        }

        public GetJWTResp[] newArray(int size) {
            return new GetJWTResp[size];
        }
    };

    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    public String jwt = "";

    public int expire = 0;

    /**
     * response stays null in a default instance, so writeTo emits only tags 1 and 2 until one is
     * set.
     */
    public GetJWTResp() {
        setResponse(response);
        setJwt(jwt);
        setExpire(expire);
    }

    public GetJWTResp(com.duowan.MidExtComm.ExtCommonResponse response, String jwt, int expire) {
        setResponse(response);
        setJwt(jwt);
        setExpire(expire);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return response;

    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    public String getJwt() {
        return jwt;

    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public int getExpire() {
        return expire;

    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        GetJWTResp that = (GetJWTResp) o;
        // equals and hashCode both cover response, jwt and expire, which keeps the two consistent.
        return (JceUtil.equals(response, that.response) && JceUtil.equals(jwt, that.jwt) && JceUtil.equals(expire, that.expire));

    }

    @Override
    public int hashCode() {
        int[] iArray = {JceUtil.hashCode(response), JceUtil.hashCode(jwt), JceUtil.hashCode(expire)};
        return Arrays.hashCode(iArray);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone and the source share one response object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != response) {
            _os.write(response, 0);
        }
        if (null != jwt) {
            _os.write(jwt, 1);
        }
        // expire is always written, even when it is zero.
        _os.write(expire, 2);
    }

    /**
     * Built once on the first readFrom and then reused by every instance as the type to decode at
     * tag 0.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cachedResponse;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cachedResponse) {
            cachedResponse = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        // Cast back from the stream's general struct return type to the MidExtComm response class.
        setResponse((com.duowan.MidExtComm.ExtCommonResponse) _is.read(cachedResponse, 0, false));
        setJwt(_is.readString(1, false));
        // The current expire is the fallback when tag 2 is absent, so a fresh instance keeps 0.
        setExpire(_is.read(expire, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
        _ds.display(jwt, "jwt");
        _ds.display(expire, "expire");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // Parcel flags are not used; CREATOR reads this byte array back and runs readFrom on it.
        out.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "MidExtAuth.GetJWTResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetJWTResp";
    }
}
