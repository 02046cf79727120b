/*
 * Stand-in for the beauty kit's (native renderer's) HBKMat4x4 value, filled by native code.
 */
package com.dallevex.beautykit;

public class HBKMat4x4 {
}
