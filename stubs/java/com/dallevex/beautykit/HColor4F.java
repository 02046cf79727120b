/*
 * Stand-in for the beauty kit's (native renderer's) HColor4F value, filled by native code.
 */
package com.dallevex.beautykit;

public class HColor4F {
}
