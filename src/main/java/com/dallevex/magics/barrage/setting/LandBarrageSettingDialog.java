/*
 * A full-height dialog docked on the right for landscape barrage settings, with a mode radio group
 * and the size and alpha bars wired through BarrageSettingHelper with isLandscape true. onCreate
 * attaches the bar listeners before loading stored values, so loading the bars already runs those
 * listeners. The radio listener is set after the first mode load, so that first check posts
 * nothing. The mode itself is only posted as an event; nothing here writes it to BarrageConfig.
 */
package com.dallevex.magics.barrage.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.kiwi.barrage.config.BarrageConfig;
import com.dallevex.live.R;
import com.dallevex.live.ui.utils.LbThemeUtil;
import com.dallevex.magice.util.EventBusManager;

public class LandBarrageSettingDialog extends Dialog {


    private RadioGroup mRadioGroup;
    private SeekBar mSbSize;
    private TextView mTvSize;
    private SeekBar mSbAlpha;
    private TextView mTvAlpha;

    public LandBarrageSettingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barrage_setting_landscape_layout);
        // Full window height, right gravity and a slide-in animation style make it a side panel.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.RightInOut;
        lp.gravity = Gravity.RIGHT;
        getWindow().setAttributes(lp);
        initView();
        initViewData();
        setRadioGroupChangeListener();
        //点击对话框以外区域时关闭对话框
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The status bar is hidden on every start, not only the first one.
        LbThemeUtil.setStatusBarVisibility(getWindow(), false);
    }

    private void initView() {
        mRadioGroup = findViewById(R.id.rg_barrage_mode);
        mSbSize = findViewById(R.id.sb_barrage_size);
        mTvSize = findViewById(R.id.tv_barrage_size);
        BarrageSettingHelper.initBarrageSizeSeekBar(mSbSize, mTvSize, true);
        mSbAlpha = findViewById(R.id.sb_barrage_alpha);
        mTvAlpha = findViewById(R.id.tv_barrage_alpha);
        BarrageSettingHelper.initBarrageAlphaSeekBar(mSbAlpha, mTvAlpha, true);
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show() triggers onCreate, which already loaded the values; this
        // call refreshes them on each later show. These reloads run with the radio listener set,
        // so a change of checked button here posts a mode event.
        initViewData();
    }

    private void initViewData() {
        initBarrageMode();
        BarrageSettingHelper.initBarrageSizeViewValue(mSbSize, mTvSize, true);
        BarrageSettingHelper.initBarrageAlphaViewValue(mSbAlpha, mTvAlpha);
    }

    private void initBarrageMode() {
        // Stored model 1 maps to all, 2 to half, and any other value to none.
        int barrageModel = BarrageConfig.getBarrageModel();
        switch (barrageModel) {
            case 1:
                mRadioGroup.check(R.id.rb_barrage_mode_all);
                break;
            case 2:
                mRadioGroup.check(R.id.rb_barrage_mode_half);
                break;
            default:
                mRadioGroup.check(R.id.rb_barrage_mode_none);
                break;
        }
    }

    private void setRadioGroupChangeListener() {
        // Each checked-button change posts a mode event through saveBarrageMode.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> saveBarrageMode(checkedId));
    }

    /**
     * This is the reverse of initBarrageMode; any id other than none or half, including -1 from
     * clearing the group, posts 1.
     */
    private void saveBarrageMode(int id) {
        if (id == R.id.rb_barrage_mode_none) {
            EventBusManager.post(new BarrageSettingHelper.BarrageModelChangeEvent(0));
        } else if (id == R.id.rb_barrage_mode_half) {
            EventBusManager.post(new BarrageSettingHelper.BarrageModelChangeEvent(2));
        } else {
            EventBusManager.post(new BarrageSettingHelper.BarrageModelChangeEvent(1));
        }
    }
}
