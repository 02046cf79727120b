/*
 * Stand-in for the beauty kit's (native renderer's) HBoundingMask value, filled by native code.
 */
package com.dallevex.beautykit;

public class HBoundingMask {
}
