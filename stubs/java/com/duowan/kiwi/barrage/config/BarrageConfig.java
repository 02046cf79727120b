/*
 * Stand-in for the barrage renderer's settings: display mode, opacity and text size section,
 * kept in the app's settings, and the sizes that follow from them.
 */
package com.duowan.kiwi.barrage.config;

import android.content.res.Resources;

import com.duowan.auk.util.Config;

public class BarrageConfig {

    private static final String CONFIG_NAME = "barrage_config";
    private static final String KEY_MODEL = "barrage_model";
    private static final String KEY_ALPHA = "barrage_alpha";
    private static final String KEY_SIZE_SECTION = "barrage_size_section";
    private static final int DEFAULT_SIZE_SECTION = 2;
    private static final int LANDSCAPE_BASE_DP = 14;
    private static final int VERTICAL_BASE_DP = 12;
    private static final int DP_PER_SECTION = 2;

    public static final int DEFAULT_DURATION = 8000;
    public static final int LANDSCAPE_SIZE_BIG = covertBarrageSizeFromDp(LANDSCAPE_BASE_DP + 4 * DP_PER_SECTION);

    public static int sBorderColor;

    private static Config config() {
        return Config.getInstance(BarrageContext.gContext, CONFIG_NAME);
    }

    public static int readBarrageModel() {
        return config().getInt(KEY_MODEL, 0);
    }

    public static int getBarrageModel() {
        return readBarrageModel();
    }

    public static void saveBarrageModel(int model) {
        config().setInt(KEY_MODEL, model);
    }

    public static float getBarrageAlpha() {
        return config().getInt(KEY_ALPHA, 80) / 100f;
    }

    public static void saveBarrageAlpha(float alpha) {
        config().setInt(KEY_ALPHA, Math.round(alpha * 100));
    }

    public static int getBarrageSizeSection() {
        return config().getInt(KEY_SIZE_SECTION, DEFAULT_SIZE_SECTION);
    }

    public static void saveBarrageSizeSection(int section) {
        config().setInt(KEY_SIZE_SECTION, section);
    }

    public static int getBarrageSizeDpBySection(int section, boolean isLandscape) {
        return (isLandscape ? LANDSCAPE_BASE_DP : VERTICAL_BASE_DP) + section * DP_PER_SECTION;
    }

    public static int covertBarrageSizeFromDp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getBarrageSize() {
        return covertBarrageSizeFromDp(getBarrageSizeDpBySection(getBarrageSizeSection(), true));
    }

    public static int getVerticalBarrageSize() {
        return covertBarrageSizeFromDp(getBarrageSizeDpBySection(getBarrageSizeSection(), false));
    }
}
