/*
 * Builds a new list of React Native package classes each time it is called: MiniAppCommonPackage
 * first, then four community packages for linear gradients, sound, SVG and web views. It returns
 * classes, not instances.
 */
package com.dallevex.oak.miniapp;

import com.BV.LinearGradient.LinearGradientPackage;
import com.facebook.react.ReactPackage;
import com.horcrux.svg.SvgPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.zmxv.RNSound.RNSoundPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The mini app composite package.
 */
@Deprecated
public class MiniAppCompositePackage {
    public static List<Class<? extends ReactPackage>> get() {
        List<Class<? extends ReactPackage>> packages = new ArrayList<>();
        packages.add(MiniAppCommonPackage.class);
        // Appended after the common package, so MiniAppCommonPackage is always at index 0,
        // followed by the four community packages.
        packages.addAll(getCommunitySupport());
        return packages;
    }

    private static List<Class<? extends ReactPackage>> getCommunitySupport() {
        List<Class<? extends ReactPackage>> packages = new ArrayList<>();
        packages.add(LinearGradientPackage.class);
        packages.add(RNSoundPackage.class);
        packages.add(SvgPackage.class);
        packages.add(RNCWebViewPackage.class);
        return packages;
    }
}
