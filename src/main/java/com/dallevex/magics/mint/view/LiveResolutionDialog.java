/*
 * Shows the resolution list as a side panel in landscape or as a bottom sheet in portrait. The
 * caller sets the listener and the current resolution, then shows the dialog; onCreate sizes the
 * window and builds a LiveResolutionAdapter that receives both values. The listener is handed over
 * only in initView, so it must be set before the first show. setSelectResolution also works later,
 * because it forwards to an existing adapter.
 */
package com.dallevex.magics.mint.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.live.ui.utils.LbThemeUtil;
import com.dallevex.magics.mint.config.ResolutionOptions;
import com.dallevex.magics.mint.config.ResolutionParam;

public class LiveResolutionDialog extends Dialog {
    private boolean isLandscape;
    RecyclerView mResolutionList;

    LiveResolutionAdapter mResolutionAdapter;

    ResolutionSelectListener mSelectListener;

    /**
     * Starts at the SuperParam resolution, so the list has a highlight even if the caller never
     * sets one.
     */
    int selectResolution = ResolutionOptions.SuperParam.getResolution();

    public LiveResolutionDialog(Context context, boolean isLandscape) {
        super(context);
        this.isLandscape = isLandscape;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is used in both orientations; only the window parameters below differ.
        setContentView(R.layout.layout_select_resolution_landscape);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Landscape gives a 271dp-wide, full-height panel at the end edge with the right-in
        // animation. Portrait gives full width and content height at the bottom with the
        // bottom-sheet animation.
        params.width = isLandscape ? getContext().getResources().getDimensionPixelSize(R.dimen.sw_271dp) : WindowManager.LayoutParams.MATCH_PARENT;
        params.height = !isLandscape ? WindowManager.LayoutParams.WRAP_CONTENT : WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = isLandscape ? R.style.RightInOut : R.style.BottomDialogAnimation;
        params.gravity = isLandscape ? Gravity.END : Gravity.BOTTOM;
        getWindow().setAttributes(params);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hides the status bar every time the dialog starts, not only when it is created.
        LbThemeUtil.setStatusBarVisibility(getWindow(), false);
    }

    private void initView() {
        mResolutionList = findViewById(R.id.resolution_list);
        // A grid of one column, so the rows stack vertically.
        mResolutionList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mResolutionAdapter = new LiveResolutionAdapter();
        mResolutionList.setAdapter(mResolutionAdapter);
        if (mSelectListener != null) {
            mResolutionAdapter.setSelectListener(mSelectListener);
        }
        // Pushes the stored selection, which may have been set before onCreate, into the new
        // adapter.
        mResolutionAdapter.setSelectResolution(selectResolution);
    }

    public void setSelectListener(ResolutionSelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    public void setSelectResolution(int resolution) {
        this.selectResolution = resolution;
        if (mResolutionAdapter != null) {
            mResolutionAdapter.setSelectResolution(selectResolution);
        }
    }

    public interface ResolutionSelectListener {
        public void onSelectResolution(ResolutionParam resolutionParam, boolean fromUser);
    }
}
