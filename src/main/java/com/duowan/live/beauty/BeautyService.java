/*
 * A static entry point for the beauty feature. It forwards the parameter-file and beauty-data
 * lookups to the config classes and opens the landscape or portrait settings dialog. Each show
 * method reuses or creates the dialog fragment through getInstance, copies the caller's flags into
 * it, and then shows it.
 */
package com.duowan.live.beauty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.beauty.config.BeautyDataSupport;
import com.duowan.live.beauty.data.BeautyParamConfigFactory;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.io.File;
import java.util.Map;

public final class BeautyService {

    /**
     * The private constructor keeps this a static-only holder that is never instantiated.
     */
    private BeautyService() {
    }

    public static File getBeautyParamFile() {
        return BeautyParamConfigFactory.getBeautyParamFile();
    }

    /**
     * isHdMode selects which set of key-to-value beauty data the config layer returns.
     */
    public static Map<LiveBeautyKey, Float> getBeautyData(boolean isHdMode) {
        return BeautyDataSupport.getBeautyData(isHdMode);
    }

    /**
     * The flags must be set before show, because the dialog copies them into its container only
     * when its view is created. A dialog that is already showing does not reapply them.
     */
    public static void showLandBeautyDialog(FragmentManager fm, boolean enableExposureCompensation, boolean enableFaceDetect, boolean livePreviewMode) {
        LandBeautySettingDialogFragment landBeautySettingDialogFragment = LandBeautySettingDialogFragment.getInstance(fm);
        landBeautySettingDialogFragment.setEnableExposureCompensation(enableExposureCompensation);
        landBeautySettingDialogFragment.setEnableFaceDetect(enableFaceDetect);
        landBeautySettingDialogFragment.setLivePreviewMode(livePreviewMode);
        landBeautySettingDialogFragment.show(fm);
    }

    /**
     * This method returns the fragment so the caller can keep a handle on it. Unlike the landscape
     * variant, it takes an HD-mode flag instead of face detection.
     */
    public static Fragment showPortBeautyDialog(FragmentManager childFragmentManager,boolean enableExposureCompensation, boolean livePreviewMode, boolean enableHdMode) {
        PortBeautySettingDialogFragment portBeautySettingDialogFragment =  PortBeautySettingDialogFragment.getInstance(childFragmentManager);
        portBeautySettingDialogFragment.setEnableExposureCompensation(enableExposureCompensation);
        portBeautySettingDialogFragment.setLivePreviewMode(livePreviewMode);
        portBeautySettingDialogFragment.setEnableHdMode(enableHdMode);
        portBeautySettingDialogFragment.show(childFragmentManager);
        return portBeautySettingDialogFragment;
    }
}
