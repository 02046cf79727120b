/*
 * Adds a title to ToastInfo's message, always with the default placement because the only
 * constructor calls super(msg). equals and hashCode cover the title after the parent's fields, and
 * a null title equals only a null title.
 */
package com.dallevex.magice.util.toastinfo;

public class TitleToastInfo extends ToastInfo {
    public final CharSequence mTitle;

    public TitleToastInfo(CharSequence title, CharSequence msg) {
        super(msg);
        mTitle = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TitleToastInfo that = (TitleToastInfo) o;

        return mTitle != null ? mTitle.equals(that.mTitle) : that.mTitle == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        return result;
    }
}
