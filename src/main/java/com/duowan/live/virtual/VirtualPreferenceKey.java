package com.duowan.live.virtual;

/**
 * Preference keys of the anchor's last virtual selections; VirtualConfig appends the uid and the
 * build type.
 */
public class VirtualPreferenceKey {
    public static final String KEY_SELECTED_VIRTUAL_MODEL = "key_selected_virtual_model_";
    public static final String KEY_SELECTED_VIRTUAL_MODEL_BKG = "key_selected_virtual_model_bkg_";
    public static final String KEY_SELECTED_VIRTUAL_MODEL_BKG_3D = "key_selected_virtual_model_bkg_3d_";
}
