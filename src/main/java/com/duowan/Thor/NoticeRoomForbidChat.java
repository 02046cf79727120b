/*
 * Holds a notice made of three numeric fields and carries it in two forms. One is the TAF JCE
 * tagged wire format, through writeTo and readFrom. The other is an Android Parcel, where
 * writeToParcel packs the JCE bytes into a single byte array and CREATOR unpacks them with
 * readFrom. Each field is bound to a fixed tag (0, 1, 2), so both directions and any peer must
 * keep those numbers. equals, hashCode and display walk the same three fields in the same order.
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

public class NoticeRoomForbidChat extends JceStruct implements Cloneable, Parcelable
{

    /**
     * Wire tag 0. The setters store any long, with no range or sign check.
     */
    public long lPresenterUid = 0L;
    /**
     * Wire tag 1.
     */
    public long lRoomId = 0L;
    /**
     * Wire tag 2. Any int is accepted, since nothing here limits which operation types are valid.
     */
    public int iOptType = 0;

    /**
     * The fields keep their declared zeros. readFrom relies on this, because an absent tag falls
     * back to the value already held.
     */
    public NoticeRoomForbidChat()
    {
        setLPresenterUid(lPresenterUid);
        setLRoomId(lRoomId);
        setIOptType(iOptType);
    }

    public NoticeRoomForbidChat(long lPresenterUid, long lRoomId, int iOptType)
    {
        setLPresenterUid(lPresenterUid);
        setLRoomId(lRoomId);
        setIOptType(iOptType);
    }

    public long getLPresenterUid()
    {
        return lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid)
    {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public int getIOptType()
    {
        return iOptType;
    }

    public void setIOptType(int iOptType)
    {
        this.iOptType = iOptType;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        NoticeRoomForbidChat other = (NoticeRoomForbidChat) o;
        // Fields are compared one by one, and the first mismatch ends the check. The getClass test
        // above means an instance of a subclass never equals this type.
        if (!JceUtil.equals(lPresenterUid, other.lPresenterUid)) {
            return false;
        }
        if (!JceUtil.equals(lRoomId, other.lRoomId)) {
            return false;
        }
        if (!JceUtil.equals(iOptType, other.iOptType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly the fields that equals compares, so equal objects give equal hashes.
        // Adding a field to one method but not the other would break lookups in hash-based
        // collections.
        int[] result = new int[] {
                JceUtil.hashCode(lPresenterUid),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(iOptType)
        };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Object.clone makes a field-by-field copy, which is fully independent here because
            // every field is primitive. The class is Cloneable, so the catch is not expected to
            // run; if it did, null would be returned.
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(lPresenterUid, 0);
        os.write(lRoomId, 1);
        os.write(iOptType, 2);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // The current value is passed as the fallback, and false marks the tag as optional. For
        // example, a message lacking tag 1 leaves lRoomId at 0.
        setLPresenterUid(is.read(lPresenterUid, 0, false));
        setLRoomId(is.read(lRoomId, 1, false));
        setIOptType(is.read(iOptType, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lPresenterUid, "lPresenterUid");
        _os.display(lRoomId, "lRoomId");
        _os.display(iOptType, "iOptType");
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeRoomForbidChat";
    }

    public String className()
    {
        return "Thor.NoticeRoomForbidChat";
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1)
    {
        // The whole struct goes into the Parcel as one byte array, and the flags argument is not
        // consulted.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        arg0.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<NoticeRoomForbidChat> CREATOR = new Parcelable.Creator<NoticeRoomForbidChat> () {
        public NoticeRoomForbidChat createFromParcel(Parcel paramParcel) {
            // Reads back the one byte array written by writeToParcel. The two sides must stay in
            // step, one array per object.
            byte[] vec = paramParcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(vec);
            NoticeRoomForbidChat o = new NoticeRoomForbidChat();
            o.readFrom(is);
            return o;
        }

        public NoticeRoomForbidChat[] newArray(int paramInt) {
            return new NoticeRoomForbidChat[paramInt];
        }
    };

}
