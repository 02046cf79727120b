/*
 * Landscape settings panel that shows the beauty items in a two-column grid and forwards item
 * clicks, seek bar drags and reset clicks to an AiBeautyPresenter, which calls back through
 * IAiBeautyView to update the labels, range, value and reset button. It has no loading indicator,
 * because showLoadingView does nothing. The grid gets 20dp between rows and no gap between
 * columns.
 */
package com.duowan.live.aibeauty;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.beautify.BaseSettingFragment;
import com.duowan.live.beauty.R;
import com.duowan.live.common.widget.TextSeekBar;
import com.duowan.live.one.util.SystemUI;

/**
 * 横屏美妆界面
 *
 */
public class LandAiBeautySettingDialog extends BaseSettingFragment implements IAiBeautyView {

    private static final String TAG = "LandAiBeautySettingDialog";

    /**
     * Returns the fragment already registered under TAG in this manager, otherwise a new instance
     * not yet added to any manager.
     */
    public static LandAiBeautySettingDialog getInstance(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment instanceof LandAiBeautySettingDialog) {
            return (LandAiBeautySettingDialog) fragment;
        }
        return new LandAiBeautySettingDialog();
    }

    /**
     * Created with the fragment, so the presenter's selection index lives exactly as long as this
     * instance.
     */
    private final AiBeautyPresenter mPresenter = new AiBeautyPresenter(this);

    private boolean isShowLoadingView;
    private RecyclerView mRecyclerView;
    private AiBeautyAdapter mAiBeautyAdapter;
    private View mResetView;
    private View mFlSeekBar;
    private TextView mTvLeft;
    private TextView mTvRight;
    private TextSeekBar mTextSeekBar;

    public void setShowLoadingView(boolean isShowLoadingView) {
        this.isShowLoadingView = isShowLoadingView;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.land_ai_beauty_setting_dialog;
    }

    @Override
    protected void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mResetView = view.findViewById(R.id.ll_reset);
        mResetView.setOnClickListener(mOnClickListener);
        mFlSeekBar = view.findViewById(R.id.fl_seek_bar);
        mTvLeft = view.findViewById(R.id.tv_left);
        mTvRight = view.findViewById(R.id.tv_right);
        mTextSeekBar = view.findViewById(R.id.tsb_adjust_value);
        mTextSeekBar.setProgressListener(mSeekBarProgressListener);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(SystemUI.dpToPx(20), 0));

        mAiBeautyAdapter = new AiBeautyAdapter();
        // Reading the select position can replay handleSelectItem on the presenter, so it runs
        // only after the seek bar, labels and reset view above are bound.
        mAiBeautyAdapter.setSelectPosition(mPresenter.getSelectPosition());
        mAiBeautyAdapter.updateItems(mPresenter.getItems());
        mAiBeautyAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAiBeautyAdapter);
    }

    @Override
    protected int getWindowAnimationsId() {
        return R.style.anim_right_slide_inout;
    }

    @Override
    protected boolean isLandscape() {
        return true;
    }

    @Override
    public void showSeekBar() {
        mFlSeekBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSeekBar() {
        // INVISIBLE rather than GONE keeps the seek bar's space in the layout.
        mFlSeekBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setLeftText(int resId) {
        mTvLeft.setText(resId);
    }

    @Override
    public void setRightText(int resId) {
        mTvRight.setText(resId);
    }

    @Override
    public void setProgress(int progress) {
        // Progress set while the seek bar is hidden is dropped, which is why the presenter shows
        // the seek bar before setting a value.
        if(mFlSeekBar.getVisibility() != View.VISIBLE) {
            return;
        }
        mTextSeekBar.setProgress(progress);
    }

    @Override
    public void setMinMaxProgress(int min, int max) {
        mTextSeekBar.setMin(min);
        mTextSeekBar.setMax(max);
    }

    @Override
    public void showResetView(boolean isShow) {
        mResetView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Left empty: landscape shows no loading overlay and never sets the manager's loading flag.
     */
    @Override
    public void showLoadingView(boolean isShow) {
    }

    private final AiBeautyAdapter.OnItemClickListener mOnItemClickListener = new AiBeautyAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            mPresenter.handleSelectItem(position);
        }
    };

    /**
     * Only the reset view is wired to this listener.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mResetView) {
                mPresenter.reset();
            }
        }
    };

    private TextSeekBar.SeekBarProgressListener mSeekBarProgressListener = new TextSeekBar.SeekBarProgressListener() {

        @Override
        public void onProgress(TextSeekBar seekBar, int progress, boolean byUser) {
            // byUser decides whether the presenter reports the change.
            mPresenter.handleDragProgress(progress, byUser);
        }
    };
}
