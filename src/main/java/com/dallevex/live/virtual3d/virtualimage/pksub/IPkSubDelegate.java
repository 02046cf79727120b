package com.dallevex.live.virtual3d.virtualimage.pksub;

/**
 * What a PK sub-screen supplies to the virtual module; held by PkSubDelegateHelper.
 */
public interface IPkSubDelegate {
}
