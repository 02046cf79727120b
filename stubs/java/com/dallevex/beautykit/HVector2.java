/*
 * Stand-in for the beauty kit's (native renderer's) HVector2 value, filled by native code.
 */
package com.dallevex.beautykit;

public class HVector2 {
}
