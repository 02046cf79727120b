/*
 * Stand-in for the beauty kit's (native renderer's) HColor4B value, filled by native code.
 */
package com.dallevex.beautykit;

public class HColor4B {
}
