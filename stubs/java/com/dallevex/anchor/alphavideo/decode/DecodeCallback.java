/*
 * Stand-in for the hardware video decoder's callback: the end of the file after the last loop.
 */
package com.dallevex.anchor.alphavideo.decode;

public interface DecodeCallback {
    void onDecodeEnd();
}
