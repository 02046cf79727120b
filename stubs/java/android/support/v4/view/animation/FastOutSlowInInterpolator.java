/*
 * Stand-in for the old support library's FastOutSlowInInterpolator, which the served refresh-header-material
 * (MaterialHeader's spinner) still names: the AndroidX class under the old name.
 */
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
