/*
 * Holds seven fields, four of them integers and two strings, and moves them between Java objects,
 * JCE tagged streams and Android parcels. writeTo emits dealTag, noticeMsg, hrefUrl, isModal,
 * isLogin, popupWidth and popupHeight under tags 0 to 6 in that order, and readFrom reads the same
 * tags back, so any added or renamed field needs matching tags in both. The parcel path wraps the
 * JCE bytes in one byte array, and CREATOR turns them back into a default instance filled by
 * readFrom. equals, hashCode and display cover the same seven fields.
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

public class ExtDisableInfo extends JceStruct implements Cloneable,Parcelable{

    /**
     * The int fields are stored and serialized as given; no setter checks ranges, so a negative
     * popupWidth or popupHeight passes through unchanged.
     */
    public int dealTag = 0;
    public String noticeMsg = "";
    public String hrefUrl = "";
    public int isModal = 0;
    public int isLogin = 0;
    public int popupWidth = 0;
    public int popupHeight = 0;
    /**
     * Runs each field's initializer through its setter, so a new instance has zero in every int
     * field and empty strings for noticeMsg and hrefUrl.
     */
    public ExtDisableInfo()
    {
        setDealTag(this.dealTag);
        setNoticeMsg(this.noticeMsg);
        setHrefUrl(this.hrefUrl);
        setIsModal(this.isModal);
        setIsLogin(this.isLogin);
        setPopupWidth(this.popupWidth);
        setPopupHeight(this.popupHeight);
    }
    public ExtDisableInfo(int dealTag, String noticeMsg, String hrefUrl, int isModal, int isLogin, int popupWidth, int popupHeight)
    {
        setDealTag(dealTag);
        setNoticeMsg(noticeMsg);
        setHrefUrl(hrefUrl);
        setIsModal(isModal);
        setIsLogin(isLogin);
        setPopupWidth(popupWidth);
        setPopupHeight(popupHeight);
    }
    public int getDealTag()
    {
        return this.dealTag;
    }

    public void setDealTag(int dealTag)
    {
        this.dealTag = dealTag;
    }

    public String getNoticeMsg()
    {
        return this.noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg)
    {
        this.noticeMsg = noticeMsg;
    }

    public String getHrefUrl()
    {
        return this.hrefUrl;
    }

    public void setHrefUrl(String hrefUrl)
    {
        this.hrefUrl = hrefUrl;
    }

    public int getIsModal()
    {
        return this.isModal;
    }

    public void setIsModal(int isModal)
    {
        this.isModal = isModal;
    }

    public int getIsLogin()
    {
        return this.isLogin;
    }

    public void setIsLogin(int isLogin)
    {
        this.isLogin = isLogin;
    }

    public int getPopupWidth()
    {
        return this.popupWidth;
    }

    public void setPopupWidth(int popupWidth)
    {
        this.popupWidth = popupWidth;
    }

    public int getPopupHeight()
    {
        return this.popupHeight;
    }

    public void setPopupHeight(int popupHeight)
    {
        this.popupHeight = popupHeight;
    }

    /**
     * Needs an exact class match, so subclass instances are never equal; all seven fields must
     * match through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        //强制类型转换
        ExtDisableInfo r = (ExtDisableInfo) o;
        return JceUtil.equals(this.dealTag, r.dealTag) && JceUtil.equals(this.noticeMsg, r.noticeMsg) && JceUtil.equals(this.hrefUrl, r.hrefUrl) && JceUtil.equals(this.isModal, r.isModal) && JceUtil.equals(this.isLogin, r.isLogin) && JceUtil.equals(this.popupWidth, r.popupWidth) && JceUtil.equals(this.popupHeight, r.popupHeight);
    }

    public int hashCode()
    {
        // Arrays.hashCode combines the seven field hashes in field order, each step multiplying
        // the running value by 31 before adding the next; for two fields h0 and h1 it would be
        // 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.dealTag), JceUtil.hashCode(this.noticeMsg),
                JceUtil.hashCode(this.hrefUrl), JceUtil.hashCode(this.isModal), JceUtil.hashCode(this.isLogin),
                JceUtil.hashCode(this.popupWidth), JceUtil.hashCode(this.popupHeight)});
    }
    /**
     * Shallow copy from super.clone(): strings are shared, ints copied; null is returned if
     * super.clone throws.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (ExtDisableInfo) super.clone();
        }
        catch (CloneNotSupportedException e)
        {}
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Each int field is written on every call, while the two strings are skipped when null,
        // leaving tags 1 or 2 absent from the stream.
        _os.write(dealTag, 0);
        if (noticeMsg != null)        _os.write(noticeMsg, 1);
        if (hrefUrl != null)        _os.write(hrefUrl, 2);
        _os.write(isModal, 3);
        _os.write(isLogin, 4);
        _os.write(popupWidth, 5);
        _os.write(popupHeight, 6);
    }

    public void readFrom(JceInputStream _is)
    {
        int _int_dealTag;
        // Each int read passes the field's current value as its default; on an instance from
        // CREATOR every such default is 0.
        _int_dealTag = _is.read(dealTag, 0, false);
        setDealTag(_int_dealTag);

        String _str_noticeMsg = "";
        // The empty-string initializer is overwritten by readString's return value.
        _str_noticeMsg = _is.readString(1, false);
        setNoticeMsg(_str_noticeMsg);

        String _str_hrefUrl = "";
        _str_hrefUrl = _is.readString(2, false);
        setHrefUrl(_str_hrefUrl);

        int _int_isModal;
        _int_isModal = _is.read(isModal, 3, false);
        setIsModal(_int_isModal);

        int _int_isLogin;
        _int_isLogin = _is.read(isLogin, 4, false);
        setIsLogin(_int_isLogin);

        int _int_popupWidth;
        _int_popupWidth = _is.read(popupWidth, 5, false);
        setPopupWidth(_int_popupWidth);

        int _int_popupHeight;
        _int_popupHeight = _is.read(popupHeight, 6, false);
        setPopupHeight(_int_popupHeight);

    }

    public void display(StringBuilder _os, int _level)
    {
        // Appends each field with its label to the builder at the given indent level, in tag
        // order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dealTag, "dealTag");
        _ds.display(noticeMsg, "noticeMsg");
        _ds.display(hrefUrl, "hrefUrl");
        _ds.display(isModal, "isModal");
        _ds.display(isLogin, "isLogin");
        _ds.display(popupWidth, "popupWidth");
        _ds.display(popupHeight, "popupHeight");
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole struct through writeTo first, so the parcel and the JCE stream always
        // carry the same bytes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public static final Creator<ExtDisableInfo> CREATOR = new Creator<ExtDisableInfo>() {

        @Override
        public ExtDisableInfo createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array written by writeToParcel; a fresh default instance
            // then takes its fields through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ExtDisableInfo _r = new ExtDisableInfo();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public ExtDisableInfo[] newArray(int i)
        {
            // Returns an array of the requested length with every slot null, as the Parcelable
            // Creator contract expects.
            return new ExtDisableInfo[i];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "MidExtQuery.ExtDisableInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtQuery.ExtDisableInfo";
    }


}
