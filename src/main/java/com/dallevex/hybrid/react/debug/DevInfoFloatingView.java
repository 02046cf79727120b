/*
 * Adds a small tappable "RN" label to the bottom end corner of a frame layout. Each tap switches
 * it between that short text and the text the getter returns at tap time. Once
 * ReactViewHelper.measureView calls back for the parent, the label is brought to the front of its
 * siblings.
 */
package com.dallevex.hybrid.react.debug;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.hybrid.react.utils.ReactViewHelper;

/**
 * A debug label over the page that shows the page's load figures; a tap refreshes them.
 */
public final class DevInfoFloatingView {
    public interface Getter {
        String getInfo();
    }

    public static void create(ReactViewHelper.OnPreDrawListenerCleanup cleanup, FrameLayout parent, final Getter getter) {
        final TextView label = new TextView(parent.getContext());
        label.setTextSize(9);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0x99000000);
        label.setText("RN");
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is longer than two characters only while it shows the info, so such a
                // tap collapses it back to "RN" and any other tap fetches fresh info. If the
                // getter returns two characters or fewer, the next tap fetches again.
                label.setText(label.getText().length() > 2 ? "RN" : getter.getInfo());
            }
        });
        parent.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        ReactViewHelper.measureView(cleanup, parent, new Runnable() {
            @Override
            public void run() {
                // Raising the label after measurement keeps it above children added to the parent
                // after it.
                label.bringToFront();
            }
        });
    }
}
