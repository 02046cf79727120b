package com.duowan.live.virtual.widget;

import android.content.Context;

/**
 * The spinner over the live screen while the 3D avatar's cloud game starts; it is taken down while
 * the live screen is paused and put back when it resumes during the start.
 */
public class Virtual3DLoadLogic extends Virtual2DLoadLogic {

    public Virtual3DLoadLogic(Context context) {
        super(context);
    }

    public void onResume() {
        if (mLoading) {
            showView(true);
        }
    }

    public void onStop() {
        showView(false);
    }
}
