/*
 * Stand-in for the beauty kit's (native renderer's) HQuaternion value, filled by native code.
 */
package com.dallevex.beautykit;

public class HQuaternion {
}
