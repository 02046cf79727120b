/*
 * Stand-in for the beauty kit's (native renderer's) HBKRotateAnimInfo value, filled by native code.
 */
package com.dallevex.beautykit;

public class HBKRotateAnimInfo {
}
