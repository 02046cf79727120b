// Stand-in for the Android support library class that the served refresh-layout 2.0.5 AAR (built against the
// support library, normally rewritten by Gradle's jetifier) refers to: the AndroidX class under the old name.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
