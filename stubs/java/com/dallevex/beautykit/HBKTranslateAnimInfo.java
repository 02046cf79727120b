/*
 * Stand-in for the beauty kit's (native renderer's) HBKTranslateAnimInfo value, filled by native code.
 */
package com.dallevex.beautykit;

public class HBKTranslateAnimInfo {
}
