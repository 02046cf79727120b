/*
 * Shows a full-screen overlay for the VR template that inflates its guide layout into itself and
 * displays one of two children, a landscape guide or a portrait guide. Each constructor runs the
 * same setup, so both children and the background color are ready before the caller picks an
 * orientation through setLandGuideView.
 */
package com.dallevex.magics.live.vr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.live.R;

/**
 * VR模板引导手机横屏的View
 */
public class LandscapeGuideVrView  extends FrameLayout {

    View mRootView;
    View landView;
    View portView;

    public LandscapeGuideVrView(Context context) {
        super(context);
        initLandscapeGuideView(context);
    }

    public LandscapeGuideVrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLandscapeGuideView(context);
    }

    public LandscapeGuideVrView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLandscapeGuideView(context);
    }

    private void initLandscapeGuideView(Context context) {
        // With attachToRoot true, inflate returns this view itself, so the child lookups below
        // search the freshly inflated layout.
        mRootView = LayoutInflater.from(context).inflate(R.layout.channelpage_guide_vr_layout, this, true);
        landView = mRootView.findViewById(R.id.land_view);
        portView = mRootView.findViewById(R.id.port_view);
        setBackgroundColor(getResources().getColor(R.color.channel_background_vr_guide));
    }


    /**
     * Passing true shows the landscape child and hides the portrait one with GONE so it takes no
     * space; passing false does the reverse.
     */
    public void setLandGuideView(boolean isLand){
        if (isLand) {
            landView.setVisibility(VISIBLE);
            portView.setVisibility(GONE);
        } else {
            landView.setVisibility(GONE);
            portView.setVisibility(VISIBLE);
        }
    }

}
