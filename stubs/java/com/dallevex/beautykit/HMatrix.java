/*
 * Stand-in for the beauty kit's (native renderer's) HMatrix value, filled by native code.
 */
package com.dallevex.beautykit;

public class HMatrix {
}
