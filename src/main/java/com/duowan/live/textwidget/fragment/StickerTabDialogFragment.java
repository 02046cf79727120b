/*
 * Shows the sticker tab container in a dialog. It fills the container at once from StickerHelper's
 * current tab data, then starts a fetch. The fetch callback holds the fragment weakly and, on
 * success, re-reads that data only while the fragment is visible. A visibility event is broadcast
 * on resume and on pause. The window becomes a 280dp full-height side panel in landscape or a
 * full-width bottom sheet in portrait. Any configuration change dismisses the dialog, and
 * onDestroy tells the Callback through onHide.
 */
package com.duowan.live.textwidget.fragment;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.auk.ArkUtils;
import com.duowan.live.common.framework.BaseDialogFragment;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.container.StickerTabContainer;
import com.duowan.live.textwidget.helper.StickerHelper;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.wup.StickerRepositoryCenter;
import com.dallevex.live.ui.utils.ThemeUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 贴纸弹窗
 */
public class StickerTabDialogFragment extends BaseDialogFragment {
    /**
     * The flag travels in the fragment arguments, which Android keeps when it recreates the
     * fragment, unlike the callback field.
     */
    private static final String KEY_IS_SHOW_GIFT_COUNT = "KEY_IS_SHOW_GIFT_COUNT";
    private static final String TAG = StickerTabDialogFragment.class.getSimpleName();
    private Callback mCallback;
    private StickerTabContainer mStcTab;
    private boolean mIsShowGiftCount;

    public static StickerTabDialogFragment getInstance(FragmentManager fragmentManager, boolean isShowGiftCount, Callback callback) {
        // Arguments and callback are set only on a new instance; a fragment found under TAG keeps
        // its earlier flag and callback, and the values passed in here are ignored.
        StickerTabDialogFragment fragment = (StickerTabDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new StickerTabDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_IS_SHOW_GIFT_COUNT, isShowGiftCount);
            fragment.setArguments(bundle);
            fragment.setCallback(callback);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends true on every resume and false on every pause, so listeners see the panel as
        // visible only while it is in the foreground.
        ArkUtils.send(new PluginEvent.TextWidgetVisibleEvent(true));
    }

    @Override
    public void onPause() {
        ArkUtils.send(new PluginEvent.TextWidgetVisibleEvent(false));
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker_tab, container, false);
        // Read before updateData, because getTabAllStickerInfo uses this flag to build the tabs.
        mIsShowGiftCount = getArguments().getBoolean(KEY_IS_SHOW_GIFT_COUNT);
        mStcTab = view.findViewById(R.id.stc_tab);
        // The cached data is shown first; fetchData then refreshes it in the background.
        updateData();
        fetchData();
        return view;
    }

    private void fetchData() {
        StickerHelper.getInstance().fetchStickerData(new StickerCallBackImpl(this), false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }

        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = isLandscape() ? R.style.anim_right_slide_inout : R.style.anim_bottom_slide_inout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }

        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }

        if (isLandscape()) {
            // In landscape the window is 280dp wide and -1 (MATCH_PARENT) tall, anchored to the
            // END edge.
            int width = SystemUI.dpToPx(280.0F);
            int height = -1;
            window.setLayout(width, height);
            window.setGravity(Gravity.END);

            ThemeUtil.setStatusBarVisibility(window, false);//横屏时隐藏状态栏

        } else {
            // In portrait the window is -1 (MATCH_PARENT) wide and -2 (WRAP_CONTENT) tall,
            // anchored to the bottom.
            int width = -1;
            int height = -2;
            window.setLayout(width, height);
            window.setGravity(Gravity.BOTTOM);
        }

        // A transparent window background in both orientations leaves only the inflated layout
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private boolean isLandscape() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        if (mCallback != null) {
            // onHide runs before super.onDestroy, while the fragment is still attached.
            mCallback.onHide();
        }
        super.onDestroy();
    }

    public void updateData() {
        // Needs mStcTab, so it may only be called after onCreateView has run.
        mStcTab.updateData(StickerHelper.getInstance().getTabAllStickerInfo(mIsShowGiftCount), false);
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closing on rotation means the size and gravity chosen in onStart are never kept for the
        // other orientation.
        dismissAllowingStateLoss();
    }

    public interface Callback {
        void onHide();
    }

    /**
     * Being static with a WeakReference, the callback does not keep a closed fragment in memory
     * while the fetch is pending.
     */
    private static class StickerCallBackImpl implements StickerRepositoryCenter.StickercallBack {
        private WeakReference<StickerTabDialogFragment> mFragments;

        public StickerCallBackImpl(StickerTabDialogFragment fragment) {
            mFragments = new WeakReference<>(fragment);
        }

        @Override
        public void onSuccess(List<TabStickerInfo> stickerInfoList, List<TabStickerInfo> animationNonGiftList, List<TabStickerInfo> animationGiftList) {
            // The lists passed in are not used; a visible fragment re-reads the data from
            // StickerHelper through updateData.
            if (mFragments != null && mFragments.get() != null && mFragments.get().isVisible()) {
                mFragments.get().updateData();
            }
        }

        @Override
        public void onFail(int errorCode, String msg) {

        }
    }
}
