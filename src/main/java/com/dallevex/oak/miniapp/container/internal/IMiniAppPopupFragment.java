/*
 * Combines visibility, click and size-change callbacks into one popup fragment contract, plus a
 * listener that receives the fragment when its blank area is clicked.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.view.View;

public interface IMiniAppPopupFragment extends
        OnVisibilityChangeListener,
        View.OnClickListener,
        OnSizeChangeListener {


    interface OnBlankAreaClickListener {
        void onBlankAreaClick(IMiniAppPopupFragment fragment);
    }

    void setOnBlankAreaClickListener(OnBlankAreaClickListener onBlankAreaClickListener);
}
