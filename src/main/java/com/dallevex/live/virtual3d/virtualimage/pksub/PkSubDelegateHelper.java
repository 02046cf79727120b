/*
 * Keeps one shared PkSubDelegateHelper, built on first getInstance call by the holder class, with
 * two delegate slots. getDelegate returns the default slot, and useDelegate3D copies the 3D slot
 * into it.
 */
package com.dallevex.live.virtual3d.virtualimage.pksub;

public class PkSubDelegateHelper {

    IPkSubDelegate delegate;

    IPkSubDelegate delegate3D;

    public void setDelegate(IPkSubDelegate delegate){
        this.delegate = delegate;
    }

    public void setDelegate3D(IPkSubDelegate delegate){
        this.delegate3D = delegate;
    }

    public void useDelegate3D(){
        // This overwrites the default slot. If setDelegate3D was never called, getDelegate returns
        // null after this.
        this.delegate = this.delegate3D;
    }

    public IPkSubDelegate getDelegate() {
        return delegate;
    }

    public static PkSubDelegateHelper getInstance(){
        return PkSubDelegateHelper.Inner.one;
    }

    private static class Inner{
        private static  PkSubDelegateHelper one = new PkSubDelegateHelper();
    }
}
