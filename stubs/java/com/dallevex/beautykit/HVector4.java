/*
 * Stand-in for the beauty kit's (native renderer's) HVector4 value, filled by native code.
 */
package com.dallevex.beautykit;

public class HVector4 {
}
