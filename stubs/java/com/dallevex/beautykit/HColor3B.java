/*
 * Stand-in for the beauty kit's (native renderer's) HColor3B value, filled by native code.
 */
package com.dallevex.beautykit;

public class HColor3B {
}
