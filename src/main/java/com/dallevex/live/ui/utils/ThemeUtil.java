package com.dallevex.live.ui.utils;

/**
 * The name the live panels use for the theme helpers of LbThemeUtil.
 */
public class ThemeUtil extends LbThemeUtil {
}
