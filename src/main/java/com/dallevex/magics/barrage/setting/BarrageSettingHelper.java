/*
 * Static helpers that bind size and alpha seek bars to BarrageConfig and announce each change as
 * an event through EventBusManager. Two static flags record user-made size and alpha changes; they
 * are shared by every screen using these helpers, read through isBarrageConfigChanged and cleared
 * by resetBarrageConfig. The alpha bar is offset by MIN_ALPHA_SEEK_BAR: progress 0..95 shows
 * 5%..100%. The saved alpha is clamped to 0.05..0.80. Because of that clamp, the raw percent is
 * also kept in Config, so a bar left above 80 can be shown where the user left it.
 */
package com.dallevex.magics.barrage.setting;

import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.kiwi.barrage.config.BarrageConfig;
import com.duowan.kiwi.barrage.config.BarrageContext;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.Config;

public final class BarrageSettingHelper {

    private static final String TAG = "BarrageSettingHelper";

    private static final String KEY_LANDSCAPE_STATUS = "key_barrage_helper_landscape_status";
    private static final String KEY_VERTICAL_STATUS = "key_barrage_helper_vertical_status";
    private static final String KEY_VIDEO_STATUS = "key_barrage_helper_video_status";
    /**
     * Holds the displayed percent (progress plus 5), not the raw bar progress.
     */
    private static final String KEY_ALPHA_SEEK_BAR_PROGRESS = "key_alpha_seek_bar_progress";

    private static final int MAX_ALPHA_SEEK_BAR = 100;
    private static final int MIN_ALPHA_SEEK_BAR = 5;
    /**
     * Percentages above this are still shown, but they are saved as alpha 0.80.
     */
    private static final int MAX_AVAILABLE_SEEK_BAR = 80;   // 可用弹幕透明度最大值

    private static final int DEFAULT_LIST_CONTAINER_WIDTH_DIP = 250;
    private static final int DEFAULT_LIST_CONTAINER_PADDING = 15;

    /**
     *
     * 弹幕最大透明度
     */
    private static final float BARRAGE_ALPHA_MAX = 0.8f;

    /**
     *
     * 弹幕最小透明度
     */
    private static final float BARRAGE_ALPHA_MIN = 0.05f;

    /**
     * 弹幕改动
     */
    private static boolean sBarrageSizeChanged;
    /**
     * Set only when an alpha drag ends; unlike the size flag, programmatic changes never set it.
     */
    private static boolean sBarrageAlphaChanged;

    /**
     * 弹幕配置是否改变
     * 改动包含：
     * 大小
     * 透明度
     */
    public static boolean isBarrageConfigChanged() {
        return sBarrageSizeChanged || sBarrageAlphaChanged;
    }

    public static boolean isBarrageSizeChanged() {
        return sBarrageSizeChanged;
    }

    public static boolean isBarrageAlphaChanged() {
        return sBarrageAlphaChanged;
    }

    public static void resetBarrageConfig() {
        sBarrageSizeChanged = false;
        sBarrageAlphaChanged = false;
    }

    /**
     * 弹幕设置项【大小】的拖动条
     *
     * @param seekBar 拖动条控件
     * @param sizeTV  弹幕大小显示的TV
     */
    public static void initBarrageSizeSeekBar(final SeekBar seekBar, final TextView sizeTV, final boolean isLandscape) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                KLog.info(TAG, "onProgressChanged:%d", progress);
                // For valid progress, saves the section, updates the label and posts a size event.
                if (progress >= 0) {
                    BarrageConfig.saveBarrageSizeSection(progress);
                    int sizeDp = BarrageConfig.getBarrageSizeDpBySection(progress, isLandscape);
                    // The label shows twice the dp value, e.g. section size 12 dp shows "24",
                    // matching initBarrageSizeViewValue.
                    sizeTV.setText(String.valueOf((sizeDp << 1)));
                    // Subscribers get pixels, converted from the dp size.
                    EventBusManager.post(new BarrageSizeChangeEvent(BarrageConfig.covertBarrageSizeFromDp(sizeDp)));
                    // Programmatic setProgress, as in initBarrageSizeViewValue, still saves and
                    // posts but does not mark the size as changed.
                    if (fromUser) {
                        sBarrageSizeChanged = true;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 弹幕透明度seekBar的拖动显示逻辑
     *
     * @param seekBar 弹幕透明度seekBar
     * @param tvAlpha 显示弹幕透明度的textView 如55%
     */
    public static void initBarrageAlphaSeekBar(final SeekBar seekBar, final TextView tvAlpha, final boolean isLandscape) {

        // Max becomes 95, so progress 0..95 maps to 5..100 percent.
        seekBar.setMax(MAX_ALPHA_SEEK_BAR - MIN_ALPHA_SEEK_BAR);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // 设置透明度百分比显示
                int value = progress + MIN_ALPHA_SEEK_BAR;
                // Example: progress 90 shows "95%", but returnAlphaValue clamps it, so the event
                // carries 0.80.
                tvAlpha.setText(value + "%");
                float alphaValue = returnAlphaValue(value);
                KLog.info(TAG, "====onProgressChanged:%f=====", alphaValue);
                // Posted on every change, including programmatic ones; storage happens only when
                // the drag stops.
                EventBusManager.post(new BarrageAlphaChangeEvent(alphaValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                progress += MIN_ALPHA_SEEK_BAR;
                // Config keeps the unclamped percent (e.g. 95), while BarrageConfig gets the
                // clamped alpha (0.80).
                Config.getInstance(BarrageContext.gContext).setInt(KEY_ALPHA_SEEK_BAR_PROGRESS, progress);
                saveAlphaValue(progress);
                // Flagged on every drag release, even if the value ends where it started.
                sBarrageAlphaChanged = true;
            }
        });
    }

    private static void saveAlphaValue(int progress) {
        BarrageConfig.saveBarrageAlpha(returnAlphaValue(progress));
    }

    /**
     * 初始化弹幕大小的显示，seekBar和textView的修改
     *
     * @param resultValueTV 显示弹幕大小的TextView
     * @return 弹幕大小配置的DP值
     */
    public static int initBarrageSizeViewValue(SeekBar seekBar, TextView resultValueTV, boolean isLandscape) {
        int size = BarrageConfig.getBarrageSizeSection();
        seekBar.setProgress(size);
        int sizeDp = BarrageConfig.getBarrageSizeDpBySection(size, isLandscape);
        resultValueTV.setText(String.valueOf(sizeDp * 2));
        return sizeDp;
    }

    /**
     * 获取弹幕透明度的seekbar显示的数值，百分制下
     */
    public static int getBarrageAlphaViewValue() {
        float barrageAlpha = BarrageConfig.getBarrageAlpha();
        // Saved alpha at the cap may stand for any percent from 80 to 100, so the stored raw
        // percent decides what to show.
        if (barrageAlpha >= BARRAGE_ALPHA_MAX) {
            //大于可用弹幕最大透明度，获取上次seekBar的
            int value = Config.getInstance(BarrageContext.gContext).getInt(KEY_ALPHA_SEEK_BAR_PROGRESS, 0);
            // Example: stored 95 shows 95%. A stored value below 80, including the default 0 when
            // nothing was saved, falls back to alpha × 100, i.e. 80.
            if (value >= MAX_AVAILABLE_SEEK_BAR) {
                barrageAlpha = value;
            } else {
                barrageAlpha *= 100;
            }
        } else {
            barrageAlpha *= 100;
        }
        return (int) barrageAlpha;
    }

    /**
     * 初始化弹幕透明度的显示，seekBar和TV的修改
     */
    public static void initBarrageAlphaViewValue(SeekBar seekBar, TextView tvAlpha) {
        initBarrageAlphaViewValue(seekBar, tvAlpha, getBarrageAlphaViewValue());
    }

    /**
     * 初始化弹幕透明度的显示，seekBar和TV的修改
     */
    public static void initBarrageAlphaViewValue(SeekBar seekBar, TextView tvAlpha, int viewValue) {
        tvAlpha.setText(viewValue + "%");
        // The bar is offset by the minimum, e.g. 55% sets progress 50.
        seekBar.setProgress(viewValue - MIN_ALPHA_SEEK_BAR);
    }
    /**
     * 计算viewValue：int型，百分制
     *
     * @return 返回透明度。范围[min，max]
     */
    public static float returnAlphaValue(int viewValue) {
        final float HUNDRED = 100.0f;
        float barrageAlpha;
        // Clamps to 5..80 and divides by 100: 3 gives 0.05, 95 gives 0.80, and 55 gives 0.55.
        if (viewValue < MIN_ALPHA_SEEK_BAR) {
            viewValue = MIN_ALPHA_SEEK_BAR;
        } else if (viewValue > MAX_AVAILABLE_SEEK_BAR) {
            viewValue = MAX_AVAILABLE_SEEK_BAR;
        }
        barrageAlpha = viewValue / HUNDRED;
        return barrageAlpha;
    }

    /**
     * 弹幕大小改变
     */
    public static class BarrageSizeChangeEvent {
        /**
         * Size in pixels, from covertBarrageSizeFromDp.
         */
        public int pixSize;

        BarrageSizeChangeEvent(int pixSize) {
            this.pixSize = pixSize;
        }
    }

    /**
     * 弹幕透明度改变
     */
    public static class BarrageAlphaChangeEvent {
        public float alpha;

        BarrageAlphaChangeEvent(float alpha) {
            this.alpha = alpha;
        }
    }

    /**
     * 弹幕模式改变
     */
    public static class BarrageModelChangeEvent {
        /**
         * The landscape dialog posts 0 for none, 1 for all and 2 for half.
         */
        public int model;

        BarrageModelChangeEvent(int model) {
            this.model = model;
        }
    }
}
