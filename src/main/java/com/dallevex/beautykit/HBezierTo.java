/*
 * Subclass of HBezierBy that redeclares each override with private native methods of its own.
 * Because HBezierBy's private natives are not visible here, clone, reverse, tag and flags calls
 * bind to HBezierTo's native functions.
 */
package com.dallevex.beautykit;

public class HBezierTo extends HBezierBy {
    public HBezierTo(long ptr) {
        super(ptr);
    }

    @Override public HAction clone(){return new HAction(clone(ptr));}

    private native long /*BKAction*/ clone(long ptr);

    /**
     * Like clone, the reversed action comes back as a plain HAction, not an HBezierTo.
     */
    @Override public HAction reverse(){return new HAction(reverse(ptr));}

    private native long /*BKAction*/ reverse(long ptr);

    @Override public int getTag(){return getTag(ptr);}

    private native int getTag(long ptr);

    @Override public void setTag(int tag){setTag(ptr,tag);}

    private native void setTag(long ptr, int tag);

    @Override public int getFlags(){return getFlags(ptr);}

    private native int getFlags(long ptr);

    @Override public void setFlags(int flags){setFlags(ptr,flags);}

    private native void setFlags(long ptr, int flags);
}
