// Stand-in for the Android support library class that the served refresh-layout 2.0.5 AAR (built against the
// support library, normally rewritten by Gradle's jetifier) refers to: the AndroidX class under the old name.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
