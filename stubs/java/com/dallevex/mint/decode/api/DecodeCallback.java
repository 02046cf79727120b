/*
 * Stand-in for the media engine's video decoder callback: the end of the file after the last loop.
 */
package com.dallevex.mint.decode.api;

public interface DecodeCallback {
    void onDecodeEnd();
}
