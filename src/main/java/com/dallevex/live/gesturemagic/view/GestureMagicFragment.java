/*
 * Shows a dialog that lists gesture groups vertically, with a horizontal row of magic items in
 * each group. A fragment-scoped GestureMagicViewModel supplies the group list and the changes to
 * the selected item through LiveData, and taps in the rows come back through GestureAdapter's
 * listener into the view model. onCreateView must inflate mView before onActivityCreated runs
 * initView, subscribe and initData, because all of them look up views through mView. The
 * orientation reported by BeautyPanelManager decides the slide animation, the window size and the
 * gravity. The dialog dismisses itself on pause or on a configuration change, and the dismiss
 * listener is told when the view is destroyed.
 */
package com.dallevex.live.gesturemagic.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.gesture.api.IGestureDismissListener;
import com.dallevex.live.gesturemagic.bean.GestureGroup;
import com.dallevex.live.gesturemagic.bean.MagicItem;
import com.dallevex.live.gesturemagic.view.adapter.GestureAdapter;
import com.dallevex.live.gesturemagic.viewmodel.GestureMagicViewModel;
import com.dallevex.live.sub.gesturemagic.R;
import com.dallevex.live.ui.utils.LbThemeUtil;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

public class GestureMagicFragment extends DialogFragment implements View.OnClickListener, GestureAdapter.MagicItemSelectedListener {

    /**
     * Also used by GestureMagicHelper and GestureMagicActivity as the tag when they add the panel.
     */
    public static final String TAG = "GestureMagicFragment";
    private RecyclerView mRecyclerView;
    private GestureAdapter mAdapter;
    private TextView mTvTip;
    private TextView mTvCancelAll;
    /**
     * Root of the inflated layout, used by the private findViewById; it stays null until
     * onCreateView has run.
     */
    private View mView;
    private LinearLayout mLlEmptyTips;
    private IGestureDismissListener listener;
    private GestureMagicViewModel viewModel;

    /**
     * Widths in dp, used only in landscape; magics() chooses between them.
     */
    private static final int MAGICS_WIDTH = 280;
    private static final int LIVE_WIDTH = 330;



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // In landscape the panel slides in from the right, otherwise from the bottom.
            getDialog().getWindow().getAttributes().windowAnimations = isLandscape() ? R.style.hyzs_anim_right_slide_inout : R.style.hyzs_anim_bottom_slide_inout;
        }
        viewModel = ViewModelProviders.of(this).get(GestureMagicViewModel.class);
        // The view model is registered as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);
        // initView must come first, because both observers use mAdapter and the tip views that it
        // sets up.
        initView();
        subscribe();
        initData();

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both layouts must contain recycler_view, since initView and onStart use it without a
        // null check; the tip, cancel-all and empty-tips views are optional and are null-checked.
        int layout = BeautyPanelManager.getInstance().magics() ? R.layout.magics_fragment_gesture_magic : R.layout.hyzs_fragment_gesture_magic;
        mView = inflater.inflate(layout, container, false);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the height in pixels of the default display; onStart uses it to size the list in
     * landscape.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * The empty-tips view starts out visible and is hidden only once a non-empty group list
     * arrives.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new GestureAdapter();
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mTvTip = findViewById(R.id.tv_tip);
        mTvCancelAll = findViewById(R.id.tv_cancel_all);
        mLlEmptyTips = findViewById(R.id.ll_empty_tips);

        if (mTvCancelAll != null) {
            mTvCancelAll.setOnClickListener(this);
        }
        if (mLlEmptyTips != null) {
            mLlEmptyTips.setVisibility(View.VISIBLE);
        }
    }


    private void initData() {
        // An empty list is still handed to the adapter, but the empty tips stay visible; a null
        // list, or no adapter yet, is ignored.
        viewModel.requestAndGetGroupData().observe(this, new Observer<List<GestureGroup>>() {
            @Override
            public void onChanged(List<GestureGroup> gestureGroups) {
                if (mAdapter == null || gestureGroups == null) {
                    return;
                }
                if (gestureGroups.size() > 0) {
                    mLlEmptyTips.setVisibility(View.GONE);
                }
                mAdapter.setDatas(gestureGroups);
                updateTipsContent();
            }
        });
    }

    /**
     * Returns null before onCreateView has run, or if the id is not in the chosen layout.
     */
    private <T extends View> T findViewById(int id) {
        if (mView == null) {
            return null;
        }

        return mView.findViewById(id);
    }

    private void subscribe() {
        // Each change to the selected item redraws only that item's cell and then refreshes the
        // header tip.
        viewModel.getLDMagicItem().observe(this, new Observer<MagicItem>() {
            @Override
            public void onChanged(MagicItem magicItem) {
                if (magicItem == null) {
                    return;
                }
                notifyMagicItemChange(magicItem);
                updateTipsContent();
            }
        });
    }

    public void setDismissListener(IGestureDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every teardown of the view, including the dismissals from onPause and
        // onConfigurationChanged.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel-all view registers this fragment as its click listener.
        if (v.getId() == mTvCancelAll.getId()) {
            viewModel.cancelAll();
        }
    }

    @Override
    public void onMagicItemSelected(MagicItem item) {
        viewModel.onMagicItemSelected(item);
    }

    @Override
    public void startDownloadMagic(MagicItem item) {
        viewModel.startDownloadMagic(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window's size and gravity are applied here, after the dialog exists. In landscape
        // the list height is the screen height minus 50 dp: for example, a 1080 px screen at
        // density 3 gives 1080 - 150 = 930 px. That height is applied only when the result is
        // positive.
        if (getDialog() != null && getDialog().getWindow() != null) {
            if (isLandscape()) {
                int width = BeautyPanelManager.getInstance().magics() ? MAGICS_WIDTH : LIVE_WIDTH;
                // The window uses the full height and a fixed width of 280 or 330 dp, and it is
                // attached to the right edge.
                getDialog().getWindow().setLayout(SystemUI.dpToPx(width), LinearLayout.LayoutParams.MATCH_PARENT);
                getDialog().getWindow().setGravity(Gravity.RIGHT);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                LbThemeUtil.setStatusBarVisibility(getDialog().getWindow(), false);
                int rvHeight = getScreenHeight(getActivity()) - DensityUtil.dip2px(getActivity(), 50);
                if (rvHeight > 0) {
                    mRecyclerView.getLayoutParams().height = rvHeight;
                    mRecyclerView.requestLayout();
                }
            } else {
                // In portrait the panel spans the full width, fits its content and sits at the
                // bottom.
                getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    private boolean isLandscape() {
        return BeautyPanelManager.getInstance().isLandscape();
    }

    //已添加时再次调用则关闭对话框
    @Override
    public void show(FragmentManager manager, String tag) {
        // Calling show again on an instance that is already added closes the dialog, so repeated
        // calls toggle it.
        if (isAdded()) {
            dismissAllowingStateLoss();
        } else {
            if (manager != null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                if (fragmentTransaction != null) {
                    // commitAllowingStateLoss lets the panel be added even after the activity has
                    // saved its state, without throwing.
                    fragmentTransaction.add(this, tag).commitAllowingStateLoss();
                }

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    private void updateTipsContent() {
        // With magics() true the header is skipped, so the tip text and cancel-all visibility are
        // left as the layout defines them.
        if (BeautyPanelManager.getInstance().magics()) {
            //魔法模式没有头部文字显示
            return;
        }
        if (mTvTip == null || mTvCancelAll == null) {
            return;
        }
        boolean hasSelected = viewModel.hasItemSelected();
        // The tip text and the cancel-all button both follow hasItemSelected(); with nothing
        // selected the button is hidden.
        mTvTip.setText(hasSelected ? R.string.hyzs_gm_tip_select : R.string.hyzs_gm_tip_no_select);
        mTvCancelAll.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
    }


    /**
     * Finds the changed item by reference (==), so item must be the very instance held in the
     * adapter's lists. The outer index i is used as the adapter position of the group row, and j
     * as the position inside that row's MagicAdapter.
     */
    public void notifyMagicItemChange(MagicItem item) {
        if (mAdapter == null) {
            return;
        }
        List<GestureGroup> groups = mAdapter.getDataList();
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            List<MagicItem> magicBeans = groups.get(i).getMagicBeans();
            for (int j = 0; j < magicBeans.size(); j++) {
                if (magicBeans.get(j) == item) {
                    //下标i为对应的组下标
                    GestureAdapter.GestureViewHolder holder = (GestureAdapter.GestureViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
                    // Rows that are off screen have no holder, so they are skipped here; they pick
                    // up the current item state the next time they are bound, because setData
                    // rebuilds the inner adapter.
                    if (holder != null) {
                        holder.getAdapter().notifyItemChanged(j);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The panel does not outlive its host being paused, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The window size, gravity and animation were chosen for the old orientation, so the
        // dialog is closed instead of being re-laid out.
        dismiss();
    }
}
