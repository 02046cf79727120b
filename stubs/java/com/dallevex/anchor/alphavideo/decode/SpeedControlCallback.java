/*
 * Stand-in for the hardware video decoder's frame pacing.
 */
package com.dallevex.anchor.alphavideo.decode;

public class SpeedControlCallback {
}
