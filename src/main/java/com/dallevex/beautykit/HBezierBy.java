/*
 * Bezier action built on HActionInterval. clone and reverse ask native for a new action and wrap
 * its handle in a plain HAction, while tag and flags are ints kept natively.
 */
package com.dallevex.beautykit;

public class HBezierBy extends HActionInterval {
    public HBezierBy(long ptr) {
        super(ptr);
    }

    /**
     * The clone is typed HAction, not HBezierBy, so Bezier-specific methods are not reachable
     * through it.
     */
    @Override public HAction clone(){return new HAction(clone(ptr));}

    private native long /*BKAction*/ clone(long ptr);

    @Override public HAction reverse(){return new HAction(reverse(ptr));}

    private native long /*BKAction*/ reverse(long ptr);

    @Override public int getTag(){return getTag(ptr);}

    private native int getTag(long ptr);

    @Override public void setTag( int tag){setTag(ptr,tag);}

    private native void setTag(long ptr, int tag);

    @Override public int getFlags(){return getFlags(ptr);}

    private native int getFlags(long ptr);

    @Override public void setFlags( int flags){setFlags(ptr,flags);}

    private native void setFlags(long ptr, int flags);
}
