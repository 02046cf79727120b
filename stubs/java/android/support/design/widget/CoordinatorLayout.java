// Stand-in for the Android support library class that the served refresh-layout 2.0.5 AAR (built against the
// support library, normally rewritten by Gradle's jetifier) refers to: the AndroidX class under the old name.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
