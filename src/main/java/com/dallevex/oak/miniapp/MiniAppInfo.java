/*
 * Wraps a main record and an endpoint record into one Parcelable value that compares and hashes by
 * the contents of both records. writeToParcel writes the main record and then the endpoint, and
 * the Parcel constructor (called through CREATOR) reads them back in that same order. Each getter
 * reads one field from whichever record holds it and falls back to null or 0 when that record is
 * absent, so a missing record yields a default instead of an exception.
 */
package com.dallevex.oak.miniapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtQuery.ExtAppCspPolicy;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.duowan.MidExtQuery.ExtTypeIconInfo;

import java.util.Locale;
import java.util.Objects;

/**
 * A mini-app info.
 */
public final class MiniAppInfo implements Parcelable {
    public final ExtMain oExtMain;
    public final ExtComEndpoint oExtComEndpoint;
    
    public MiniAppInfo(ExtMain oExtMain, ExtComEndpoint oExtComEndpoint) {
        this.oExtMain = oExtMain;
        this.oExtComEndpoint = oExtComEndpoint;
    }

    /**
     * Reads in the order writeToParcel writes. Swapping either side would put each record in the
     * wrong field or fail the cast.
     */
    public MiniAppInfo(Parcel in) {
        this.oExtMain = (ExtMain) in.readParcelable(ExtMain.class.getClassLoader());
        this.oExtComEndpoint = (ExtComEndpoint) in.readParcelable(ExtComEndpoint.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.oExtMain, flags);
        dest.writeParcelable(this.oExtComEndpoint, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so only another MiniAppInfo can be equal, and only when
        // both records are equal or both are null.
        if (o == null || getClass() != o.getClass()) return false;
        MiniAppInfo that = (MiniAppInfo) o;
        return Objects.equals(oExtMain, that.oExtMain) &&
                Objects.equals(oExtComEndpoint, that.oExtComEndpoint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(oExtMain, oExtComEndpoint);
    }

    public static final Creator<MiniAppInfo> CREATOR = new Creator<MiniAppInfo>() {
        @Override
        public MiniAppInfo createFromParcel(Parcel in) {
            return new MiniAppInfo(in);
        }

        @Override
        public MiniAppInfo[] newArray(int size) {
            return new MiniAppInfo[size];
        }
    };

    public String getExtName() {
        return oExtMain != null ? oExtMain.extName : null;
    }

    public String getExtUuid() {
        return oExtMain != null ? oExtMain.extUuid : null;
    }

    public String getExtType() {
        return oExtComEndpoint != null ? oExtComEndpoint.extType : null;
    }

    /**
     * Returns 0 when the endpoint record is missing, which callers cannot tell apart from a stored
     * 0.
     */
    public int getShowForm() {
        return oExtComEndpoint != null ? oExtComEndpoint.showForm : 0;
    }

    public int getExtVersionType() {
        return oExtMain != null ? oExtMain.extVersionType : 0;
    }

    /**
     * Joins the front domain and the viewer path by plain concatenation, with no separator added:
     * domain "cdn" and path "/x" give "cdn/x". With no domain, the path alone is returned. With no
     * path, the result is null even when a domain exists.
     */
    public String getExtUrl() {
        String extUrl = null;
        String extViewerPath = oExtComEndpoint != null ? oExtComEndpoint.extViewerPath : null;
        String extFrontDomain = oExtMain != null && oExtMain.extFrontDomain != null ? oExtMain.extFrontDomain : null;
        if (extViewerPath != null) {
            if (extFrontDomain != null) {
                extUrl = String.format("%s%s", extFrontDomain, extViewerPath);
            } else {
                extUrl = extViewerPath;
            }
        }
        return extUrl;
    }

    public ExtAppCspPolicy getExtAppCspPolicy() {
        return oExtMain != null ? oExtMain.extAppCspPolicy : null;
    }

    public ExtTypeAuthority getExtTypeAuthority() {
        return oExtComEndpoint != null ? oExtComEndpoint.typeAuthority : null;
    }

    public ExtTypeIconInfo getExtTypeIconInfo() {
        ExtTypeAuthority authority = getExtTypeAuthority();
        return authority != null ? authority.extTypeIconInfo : null;
    }

    /**
     * String.format writes a missing uuid or type as the text "null": uuid "u1" with no endpoint
     * record gives "mini_app_fragment_u1_null".
     */
    public String getFragmentTag() {
        String uuid = oExtMain != null ? oExtMain.extUuid : null;
        String type = oExtComEndpoint != null ? oExtComEndpoint.extType : null;
        return String.format(Locale.US, "mini_app_fragment_%s_%s", uuid, type);
    }
}
