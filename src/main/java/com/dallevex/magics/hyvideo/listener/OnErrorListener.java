/*
 * Generic error callback reporting the source object plus two integer codes.
 */
package com.dallevex.magics.hyvideo.listener;

public interface OnErrorListener<T> {

    void onError(T who, int what, int extra);
}
