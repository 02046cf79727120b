/*
 * Portrait settings panel that lists beauty items in a horizontal row and forwards clicks, drags
 * and resets to an AiBeautyPresenter, which calls back through IAiBeautyView. Unlike the landscape
 * panel it has a loading overlay: while the overlay shows, the manager's loading flag makes the
 * presenter ignore selections and drags, the seek bar is disabled, and outside touches do not
 * close the panel. Loading starts from the presenter or an AILoadingDialogEvent, and it ends from
 * the presenter, that event, an AIBeautyErrorEvent or view destruction. An error shows a modal
 * dialog whose dismissal clears the stored position to 0 and closes this panel.
 */
package com.duowan.live.aibeauty;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.signal.IASlot;
import com.duowan.live.aibeauty.event.AIBeautyErrorEvent;
import com.duowan.live.aibeauty.event.AILoadingDialogEvent;
import com.duowan.live.aibeauty.report.AiBeautyReportHelper;
import com.duowan.live.beautify.BaseSettingFragment;
import com.duowan.live.beauty.R;
import com.duowan.live.common.widget.TextSeekBar;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * 竖屏美妆界面
 *
 */
public class PortAiBeautySettingDialog extends BaseSettingFragment implements IAiBeautyView {

    private static final String TAG = "PortAiBeautySettingDialog";

    /**
     * Reuses the fragment registered under TAG, or creates a new one not yet added.
     */
    public static PortAiBeautySettingDialog getInstance(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment instanceof PortAiBeautySettingDialog) {
            return (PortAiBeautySettingDialog) fragment;
        }
        return new PortAiBeautySettingDialog();
    }

    private final AiBeautyPresenter mPresenter = new AiBeautyPresenter(this);

    private ViewGroup mRootView;
    private RecyclerView mRecyclerView;
    private View mResetView;
    private View mFlLoading;
    private ImageView mIvLoading;
    private TextSeekBar mTextSeekBar;
    private TextView mTvLeft;
    private TextView mTvRight;
    private View mFlSeekBar;
    private AiBeautyAdapter mAiBeautyAdapter;

    private Dialog mErrorDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the AiBeautyDialog for this activity that the settings panel exists; onDestroy
        // clears the same flag.
        AiBeautyDialog.getInstance(getActivity()).setShowSettingDialog(true);
    }

    @Override
    public void onDestroy() {
        AiBeautyDialog.getInstance(getActivity()).setShowSettingDialog(false);
        super.onDestroy();
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.port_ai_beauty_setting_dialog;
    }

    @Override
    protected void initViews(View view) {
        mRootView = view.findViewById(R.id.ll_root);// 非加载中点击空白区域关闭弹框
        mRootView.setOnClickListener(mOnClickListener);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mResetView = view.findViewById(R.id.ll_reset);
        mResetView.setOnClickListener(mOnClickListener);
        mFlSeekBar = view.findViewById(R.id.fl_seek_bar);
        mTvLeft = view.findViewById(R.id.tv_left);
        mTvRight = view.findViewById(R.id.tv_right);
        mTextSeekBar = view.findViewById(R.id.tsb_adjust_value);
        mTextSeekBar.setProgressListener(mSeekBarProgressListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(DividerItemDecoration.HORIZONTAL, SystemUI.dpToPx(20)));

        mAiBeautyAdapter = new AiBeautyAdapter();
        // Reading the select position can replay handleSelectItem, which drives the seek bar,
        // labels and reset view bound above; mFlLoading is bound only below, so a loading request
        // made during that replay finds it null and is skipped.
        mAiBeautyAdapter.setSelectPosition(mPresenter.getSelectPosition());
        mAiBeautyAdapter.updateItems(mPresenter.getItems());
        mAiBeautyAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAiBeautyAdapter);

        mFlLoading = view.findViewById(R.id.fl_loading);
        mIvLoading = view.findViewById(R.id.iv_loading);
    }

    @Override
    protected int getWindowAnimationsId() {
        return R.style.anim_bottom_slide_inout;
    }

    @Override
    protected boolean isLandscape() {
        return false;
    }

    @Override
    public void showSeekBar() {
        mFlSeekBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSeekBar() {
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
        // Progress is dropped while the seek bar is hidden; the presenter calls showSeekBar before
        // setProgress.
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
    public void onDestroyView() {
        // Ending loading here clears the manager's loading flag, which would otherwise keep the
        // presenter ignoring input after this view is gone.
        stopLoading();
        if (mErrorDialog != null) {
            // The dismiss listener is removed first so that closing the dialog here neither resets
            // the stored position nor dismisses this fragment again.
            mErrorDialog.setOnDismissListener(null);
            mErrorDialog.dismiss();
            mErrorDialog = null;
        }
        super.onDestroyView();
    }

    private final AiBeautyAdapter.OnItemClickListener mOnItemClickListener = new AiBeautyAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            mPresenter.handleSelectItem(position);
        }
    };

    private TextSeekBar.SeekBarProgressListener mSeekBarProgressListener = new TextSeekBar.SeekBarProgressListener() {

        @Override
        public void onProgress(TextSeekBar seekBar, int progress, boolean byUser) {
            mPresenter.handleDragProgress(progress, byUser);
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mResetView) {
                mPresenter.reset();
            } else if (v == mRootView) {
                if (mFlLoading.getVisibility() != View.VISIBLE) {
                    PortAiBeautySettingDialog.this.dismiss();
                }
            }
        }
    };

    /**
     * Does nothing before the views are bound or while the overlay is already visible, so repeated
     * requests neither restart the animation nor repeat the lock; otherwise it locks input, blocks
     * outside touches and starts the overlay animation.
     */
    private void showLoading() {
        if (mFlLoading == null) {
            return;
        }

        if (mFlLoading.getVisibility() == View.VISIBLE) {
            return;
        }

        AiBeautyDataManager.getInstance().setLoading(true);// 不能点击选择新美妆源
        mTextSeekBar.setEnabled(false);// 不能滑动seek bar

        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);// 不能点击周围取消弹框
        }

        mFlLoading.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable; any other drawable type
        // fails this cast.
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvLoading.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * Undoes showLoading step by step; it returns when the overlay is INVISIBLE, so a second call
     * does not touch the manager's loading flag again.
     */
    private void stopLoading() {
        if (mFlLoading == null || mFlLoading.getVisibility() == View.INVISIBLE) {
            return;
        }

        AiBeautyDataManager.getInstance().setLoading(false);
        mTextSeekBar.setEnabled(true);

        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);// 可以点击周围取消弹框
        }

        AnimationDrawable animationDrawable = (AnimationDrawable) mIvLoading.getBackground();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        mFlLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showResetView(boolean isShow) {
        mResetView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showLoadingView(boolean isShow) {
        if (isShow) {
            showLoading();
        } else {
            stopLoading();
        }
    }

    /**
     * Runs on the event bus executor with id 1 and shows or hides the overlay as the event's
     * isShow asks, the same as showLoadingView.
     */
    @IASlot(executorID = 1)
    public void onAiLoadingDialogEvent(AILoadingDialogEvent event) {
        if (event.isShow) {
            showLoading();
        } else {
            stopLoading();
        }
    }

    /**
     * Ends loading first so input is not left locked, then shows the error dialog, creating it on
     * first use; if it cannot be built, the event is dropped without a report. The busy-dialog
     * report is sent on every event, even when the dialog was already showing.
     */
    @IASlot(executorID = 1)
    public void onAIBeautyErrorEvent(AIBeautyErrorEvent event) {
        stopLoading();
        if (mErrorDialog == null) {
            if (!initErrorDialog()) {
                return;
            }
        }
        if (!mErrorDialog.isShowing()) {
            mErrorDialog.show();
        }
        AiBeautyReportHelper.showBusyDialog();
    }

    /**
     * Builds the modal error dialog in the activity's context and returns false when there is no
     * activity or the dialog has no window. Because setCancelable(false) is set, the OK button is
     * the user's way out.
     */
    private boolean initErrorDialog() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        mErrorDialog = new Dialog(activity);
        mErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mErrorDialog.setContentView(R.layout.dialog_ai_beauty_error);
        mErrorDialog.setCancelable(false);
        mErrorDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorDialog != null) {
                    mErrorDialog.dismiss();
                }
            }
        });
        // Any dismissal made while this listener is set stores position 0 as the selection and
        // closes the settings panel.
        mErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AiBeautyDataManager.getInstance().setLastPosition(0);
                PortAiBeautySettingDialog.this.dismiss();
            }
        });

        Window window = mErrorDialog.getWindow();
        if (window == null) {
            return false;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        // Centred, with a transparent window background behind the layout.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        lp.width = DensityUtil.dip2px(activity, 280);
        return true;
    }
}
