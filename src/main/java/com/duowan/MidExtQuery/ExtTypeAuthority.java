/*
 * Carries seventeen fields (fifteen ints, one nested ExtTypeIconInfo and one list of
 * ExtAPIAuthority) and converts them to and from a JCE byte stream and an Android Parcel. writeTo
 * emits the fields under tags 0 to 16, and readFrom reads them back under the same tags, so the
 * two must change together. writeToParcel and CREATOR wrap that same encoding in a byte array, so
 * the Parcel form depends entirely on writeTo and readFrom. The two static cache fields are shared
 * by all instances and are touched only while reading.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ExtTypeAuthority extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Prototype list handed to the stream when reading tag 11. It is created once on the first
     * read and holds a single empty ExtAPIAuthority whose type gives the stream the element to
     * build. It is shared by every instance.
     */
    static ArrayList<ExtAPIAuthority> cache_apiAuthority;
    /**
     * Prototype handed to the stream when reading tag 10. It is created on the first read and
     * shared by every instance, rather than using a per-object value.
     */
    static ExtTypeIconInfo cache_extTypeIconInfo;

    public int width = 0;
    public int height = 0;
    public int posX = 0;
    public int posY = 0;
    public int isCanClose = 0;
    public int isCanDrag = 0;
    public int isProfileControlShow = 0;
    public int maxShowCount = 0;
    public int isNeedAuth = 0;
    public int isNeedLogin = 0;
    /**
     * Nested struct that writeTo emits under tag 10 only when it is non-null.
     */
    public ExtTypeIconInfo extTypeIconInfo = null;
    /**
     * List that writeTo emits under tag 11 only when it is non-null. The setter stores the
     * reference it is given, so the caller and this object share one list.
     */
    public ArrayList<ExtAPIAuthority> apiAuthority = null;
    public int weight = 0;
    public int frameType = 0;
    public int isSilenceRun = 0;
    public int popupContainer = 0;
    public int popupLevel = 0;

    /**
     * Runs every setter with the field's own initial value, so a new instance ends with all ints
     * at 0 and both references null.
     */
    public ExtTypeAuthority() {
        setWidth(this.width);
        setHeight(this.height);
        setPosX(this.posX);
        setPosY(this.posY);
        setIsCanClose(this.isCanClose);
        setIsCanDrag(this.isCanDrag);
        setIsProfileControlShow(this.isProfileControlShow);
        setMaxShowCount(this.maxShowCount);
        setIsNeedAuth(this.isNeedAuth);
        setIsNeedLogin(this.isNeedLogin);
        setExtTypeIconInfo(this.extTypeIconInfo);
        setApiAuthority(this.apiAuthority);
        setWeight(this.weight);
        setFrameType(this.frameType);
        setIsSilenceRun(this.isSilenceRun);
        setPopupContainer(this.popupContainer);
        setPopupLevel(this.popupLevel);
    }

    /**
     * Stores each argument through its setter in declaration order. The nested struct and the list
     * are kept by reference, and nulls are accepted for both.
     */
    public ExtTypeAuthority(int width, int height, int posX, int posY, int isCanClose, int isCanDrag, int isProfileControlShow, int maxShowCount, int isNeedAuth, int isNeedLogin, ExtTypeIconInfo extTypeIconInfo, ArrayList<ExtAPIAuthority> apiAuthority, int weight, int frameType, int isSilenceRun, int popupContainer, int popupLevel) {
        setWidth(width);
        setHeight(height);
        setPosX(posX);
        setPosY(posY);
        setIsCanClose(isCanClose);
        setIsCanDrag(isCanDrag);
        setIsProfileControlShow(isProfileControlShow);
        setMaxShowCount(maxShowCount);
        setIsNeedAuth(isNeedAuth);
        setIsNeedLogin(isNeedLogin);
        setExtTypeIconInfo(extTypeIconInfo);
        setApiAuthority(apiAuthority);
        setWeight(weight);
        setFrameType(frameType);
        setIsSilenceRun(isSilenceRun);
        setPopupContainer(popupContainer);
        setPopupLevel(popupLevel);
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPosX() {
        return this.posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return this.posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public int getIsCanClose() {
        return this.isCanClose;
    }

    public void setIsCanClose(int isCanClose) {
        this.isCanClose = isCanClose;
    }

    public int getIsCanDrag() {
        return this.isCanDrag;
    }

    public void setIsCanDrag(int isCanDrag) {
        this.isCanDrag = isCanDrag;
    }

    public int getIsProfileControlShow() {
        return this.isProfileControlShow;
    }

    public void setIsProfileControlShow(int isProfileControlShow) {
        this.isProfileControlShow = isProfileControlShow;
    }

    public int getMaxShowCount() {
        return this.maxShowCount;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public int getIsNeedAuth() {
        return this.isNeedAuth;
    }

    public void setIsNeedAuth(int isNeedAuth) {
        this.isNeedAuth = isNeedAuth;
    }

    public int getIsNeedLogin() {
        return this.isNeedLogin;
    }

    public void setIsNeedLogin(int isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public ExtTypeIconInfo getExtTypeIconInfo() {
        return this.extTypeIconInfo;
    }

    public void setExtTypeIconInfo(ExtTypeIconInfo extTypeIconInfo) {
        this.extTypeIconInfo = extTypeIconInfo;
    }

    public ArrayList<ExtAPIAuthority> getApiAuthority() {
        return this.apiAuthority;
    }

    public void setApiAuthority(ArrayList<ExtAPIAuthority> apiAuthority) {
        this.apiAuthority = apiAuthority;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getFrameType() {
        return this.frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public int getIsSilenceRun() {
        return this.isSilenceRun;
    }

    public void setIsSilenceRun(int isSilenceRun) {
        this.isSilenceRun = isSilenceRun;
    }

    public int getPopupContainer() {
        return this.popupContainer;
    }

    public void setPopupContainer(int popupContainer) {
        this.popupContainer = popupContainer;
    }

    public int getPopupLevel() {
        return this.popupLevel;
    }

    public void setPopupLevel(int popupLevel) {
        this.popupLevel = popupLevel;
    }

    /**
     * Equal only for the same concrete class with all seventeen fields matching through
     * JceUtil.equals, including the nested struct and the list. Because of the getClass check, a
     * subclass instance never equals a base-class instance.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtTypeAuthority obj = (ExtTypeAuthority) o;
        if (JceUtil.equals(this.width, obj.width) && JceUtil.equals(this.height, obj.height) && JceUtil.equals(this.posX, obj.posX) && JceUtil.equals(this.posY, obj.posY) && JceUtil.equals(this.isCanClose, obj.isCanClose) && JceUtil.equals(this.isCanDrag, obj.isCanDrag) && JceUtil.equals(this.isProfileControlShow, obj.isProfileControlShow) && JceUtil.equals(this.maxShowCount, obj.maxShowCount) && JceUtil.equals(this.isNeedAuth, obj.isNeedAuth) && JceUtil.equals(this.isNeedLogin, obj.isNeedLogin) && JceUtil.equals(this.extTypeIconInfo, obj.extTypeIconInfo) && JceUtil.equals(this.apiAuthority, obj.apiAuthority) && JceUtil.equals(this.weight, obj.weight) && JceUtil.equals(this.frameType, obj.frameType) && JceUtil.equals(this.isSilenceRun, obj.isSilenceRun)) {
            // The last two fields are checked in a second step; the result is the same as one
            // combined condition.
            if (JceUtil.equals(this.popupContainer, obj.popupContainer) && JceUtil.equals(this.popupLevel, obj.popupLevel)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Hashes the same seventeen fields that equals compares, so equal objects get equal hashes.
     * Adding a field to one of the two methods needs the matching change in the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.posX), JceUtil.hashCode(this.posY), JceUtil.hashCode(this.isCanClose), JceUtil.hashCode(this.isCanDrag), JceUtil.hashCode(this.isProfileControlShow), JceUtil.hashCode(this.maxShowCount), JceUtil.hashCode(this.isNeedAuth), JceUtil.hashCode(this.isNeedLogin), JceUtil.hashCode(this.extTypeIconInfo), JceUtil.hashCode(this.apiAuthority), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.frameType), JceUtil.hashCode(this.isSilenceRun), JceUtil.hashCode(this.popupContainer), JceUtil.hashCode(this.popupLevel)});
    }

    /**
     * Delegates to the inherited clone and returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Writes the fields in ascending tag order, 0 to 16. For example, a default instance with
     * width set to 320 and both references null emits tags 0 to 9 and 12 to 16 and skips 10 and
     * 11. readFrom matches on these tag numbers, so renumbering one breaks data that was already
     * encoded.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.width, 0);
        jceOutputStream.write(this.height, 1);
        jceOutputStream.write(this.posX, 2);
        jceOutputStream.write(this.posY, 3);
        jceOutputStream.write(this.isCanClose, 4);
        jceOutputStream.write(this.isCanDrag, 5);
        jceOutputStream.write(this.isProfileControlShow, 6);
        jceOutputStream.write(this.maxShowCount, 7);
        jceOutputStream.write(this.isNeedAuth, 8);
        jceOutputStream.write(this.isNeedLogin, 9);
        ExtTypeIconInfo iconInfo = this.extTypeIconInfo;
        if (iconInfo != null) {
            jceOutputStream.write(iconInfo, 10);
        }
        ArrayList<ExtAPIAuthority> authorities = this.apiAuthority;
        if (authorities != null) {
            jceOutputStream.write(authorities, 11);
        }
        jceOutputStream.write(this.weight, 12);
        jceOutputStream.write(this.frameType, 13);
        jceOutputStream.write(this.isSilenceRun, 14);
        jceOutputStream.write(this.popupContainer, 15);
        jceOutputStream.write(this.popupLevel, 16);
    }

    /**
     * Reads each tag with required set to false and passes the current field value as the
     * fallback. An int tag missing from the stream therefore leaves that field unchanged.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setWidth(jceInputStream.read(this.width, 0, false));
        setHeight(jceInputStream.read(this.height, 1, false));
        setPosX(jceInputStream.read(this.posX, 2, false));
        setPosY(jceInputStream.read(this.posY, 3, false));
        setIsCanClose(jceInputStream.read(this.isCanClose, 4, false));
        setIsCanDrag(jceInputStream.read(this.isCanDrag, 5, false));
        setIsProfileControlShow(jceInputStream.read(this.isProfileControlShow, 6, false));
        setMaxShowCount(jceInputStream.read(this.maxShowCount, 7, false));
        setIsNeedAuth(jceInputStream.read(this.isNeedAuth, 8, false));
        setIsNeedLogin(jceInputStream.read(this.isNeedLogin, 9, false));
        // Both prototypes are created lazily on the first read of any instance and reused by every
        // later read.
        if (cache_extTypeIconInfo == null) {
            cache_extTypeIconInfo = new ExtTypeIconInfo();
        }
        setExtTypeIconInfo((ExtTypeIconInfo) jceInputStream.read(cache_extTypeIconInfo, 10, false));
        if (cache_apiAuthority == null) {
            cache_apiAuthority = new ArrayList<>();
            cache_apiAuthority.add(new ExtAPIAuthority());
        }
        setApiAuthority((ArrayList) jceInputStream.read(cache_apiAuthority, 11, false));
        setWeight(jceInputStream.read(this.weight, 12, false));
        setFrameType(jceInputStream.read(this.frameType, 13, false));
        setIsSilenceRun(jceInputStream.read(this.isSilenceRun, 14, false));
        setPopupContainer(jceInputStream.read(this.popupContainer, 15, false));
        setPopupLevel(jceInputStream.read(this.popupLevel, 16, false));
    }

    /**
     * Appends each field with its name to sb through a JceDisplayer built with i, in the same
     * order as the tags.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.posX, "posX");
        jceDisplayer.display(this.posY, "posY");
        jceDisplayer.display(this.isCanClose, "isCanClose");
        jceDisplayer.display(this.isCanDrag, "isCanDrag");
        jceDisplayer.display(this.isProfileControlShow, "isProfileControlShow");
        jceDisplayer.display(this.maxShowCount, "maxShowCount");
        jceDisplayer.display(this.isNeedAuth, "isNeedAuth");
        jceDisplayer.display(this.isNeedLogin, "isNeedLogin");
        jceDisplayer.display(this.extTypeIconInfo, "extTypeIconInfo");
        jceDisplayer.display(this.apiAuthority, "apiAuthority");
        jceDisplayer.display(this.weight, "weight");
        jceDisplayer.display(this.frameType, "frameType");
        jceDisplayer.display(this.isSilenceRun, "isSilenceRun");
        jceDisplayer.display(this.popupContainer, "popupContainer");
        jceDisplayer.display(this.popupLevel, "popupLevel");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one byte array, so the Parcel carries exactly
     * the JCE encoding. The second argument is not read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ExtTypeAuthority> CREATOR = new Creator<ExtTypeAuthority>() {
        // Reverses writeToParcel: reads the byte array, wraps it in a stream and fills a fresh
        // default instance through readFrom. Int tags that are absent keep their zero defaults.
        public ExtTypeAuthority createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ExtTypeAuthority extTypeAuthority = new ExtTypeAuthority();
            extTypeAuthority.readFrom(jceInputStream);
            return extTypeAuthority;
        }

        public ExtTypeAuthority[] newArray(int i) {
            return new ExtTypeAuthority[i];
        }
    };

    /**
     * className and fullClassName return fixed literals, so they do not follow a rename or a
     * package move.
     */
    public String className() {
        return "MidExtQuery.ExtTypeAuthority";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtTypeAuthority";
    }
}
