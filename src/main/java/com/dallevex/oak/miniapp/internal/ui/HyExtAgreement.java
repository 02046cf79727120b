/*
 * Compound view for the agreement links: when built from XML it inflates the agreement layout into
 * itself and attaches a click listener to each of its two agreement text views.
 */
package com.dallevex.oak.miniapp.internal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.oak.miniapp.R;

public class HyExtAgreement extends LinearLayout {

    public static final String HUYA_SERVICE_POLICY_URL =
            "https://api.example/content/detail/2572";
    public static final String PRIVACY_POLICY_URL      =
            "https://api.example/content/detail/2573";

    public HyExtAgreement(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the root with attachToRoot true makes the inflated views children of
        // this layout, which is why the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.hyext_agreement, this, true);

        findViewById(R.id.tv_agreement1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.tv_agreement2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
