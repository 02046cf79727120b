/*
 * Carries one HTTP request's method, host, port, path and three string maps for headers, query
 * parameters and cookies, and encodes them as a Jce struct under tags 0 to 6. writeTo and readFrom
 * must give each field the same tag, since the peer decodes by tag. Parcel transport reuses the
 * same Jce bytes, so a field left out of writeTo or readFrom is also lost when the request is
 * parcelled. The static maps only serve as type samples while decoding.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP request that a mini app sends to its backend through the EBS proxy: method, host, port,
 * path, headers, query parameters and cookies.
 */
public class EbsRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and built lazily on the first readFrom. Each holds one
     * String-to-String entry so the Jce reader knows which key and value types to decode for its
     * tag.
     */
    static Map<String, String> cache_header;
    static Map<String, String> cache_param;
    static Map<String, String> cache_cookies;

    public String httpMethod = "";
    public String host = "";
    public int port = 0;
    public String path = "";
    /**
     * The maps start as null and are then left out of the encoding. The strings start empty, so
     * they are written unless set to null.
     */
    public Map<String, String> header = null;
    public Map<String, String> param = null;
    public Map<String, String> cookies = null;

    public EbsRequest() {
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    public Map<String, String> getCookies() {
        return cookies;
    }

    public void setCookies(Map<String, String> cookies) {
        this.cookies = cookies;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EbsRequest t = (EbsRequest) o;
        // Compares all seven fields, so two requests that differ only in one cookie are unequal.
        return JceUtil.equals(httpMethod, t.httpMethod)
                && JceUtil.equals(host, t.host)
                && JceUtil.equals(port, t.port)
                && JceUtil.equals(path, t.path)
                && JceUtil.equals(header, t.header)
                && JceUtil.equals(param, t.param)
                && JceUtil.equals(cookies, t.cookies);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals, in the same order, so equal requests give equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(httpMethod), JceUtil.hashCode(host), JceUtil.hashCode(port), JceUtil.hashCode(path), JceUtil.hashCode(header), JceUtil.hashCode(param), JceUtil.hashCode(cookies)});
    }

    @Override
    public Object clone() {
        try {
            // super.clone makes a shallow copy, so the clone shares the header, param and cookies
            // maps with this request.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != httpMethod) {
            _os.write(httpMethod, 0);
        }
        if (null != host) {
            _os.write(host, 1);
        }
        // port is an int and has no null case, so tag 2 is always written, even when it is 0.
        _os.write(port, 2);
        if (null != path) {
            _os.write(path, 3);
        }
        if (null != header) {
            _os.write(header, 4);
        }
        if (null != param) {
            _os.write(param, 5);
        }
        if (null != cookies) {
            _os.write(cookies, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        httpMethod = _is.readString(0, false);
        host = _is.readString(1, false);
        // The current port acts as the type sample for tag 2, as the cache maps do for tags 4 to
        // 6.
        port = _is.read(port, 2, false);
        path = _is.readString(3, false);
        // The sample is built once and then reused by every later readFrom in any instance.
        if (null == cache_header) {
            Map<String, String> _tmp_header = new HashMap<String, String>();
            _tmp_header.put("", "");
            cache_header = _tmp_header;
        }
        header = (Map<String, String>) _is.read(cache_header, 4, false);
        if (null == cache_param) {
            Map<String, String> _tmp_param = new HashMap<String, String>();
            _tmp_param.put("", "");
            cache_param = _tmp_param;
        }
        param = (Map<String, String>) _is.read(cache_param, 5, false);
        if (null == cache_cookies) {
            Map<String, String> _tmp_cookies = new HashMap<String, String>();
            _tmp_cookies.put("", "");
            cache_cookies = _tmp_cookies;
        }
        cookies = (Map<String, String>) _is.read(cache_cookies, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(httpMethod, "httpMethod");
        _ds.display(host, "host");
        _ds.display(port, "port");
        _ds.display(path, "path");
        _ds.display(header, "header");
        _ds.display(param, "param");
        _ds.display(cookies, "cookies");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds the whole Jce encoding as one byte array rather than separate field
        // writes.
        dest.writeByteArray(toByteArray());
    }

    public static final Parcelable.Creator<EbsRequest> CREATOR = new Parcelable.Creator<EbsRequest>() {
        @Override
        public EbsRequest createFromParcel(Parcel in) {
            EbsRequest t = new EbsRequest();
            // Reverses writeToParcel by decoding the byte array with readFrom into a fresh
            // request.
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public EbsRequest[] newArray(int size) {
            return new EbsRequest[size];
        }
    };
}
