/*
 * Declares an empty ViewModel that holds only a log tag.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import androidx.lifecycle.ViewModel;

public class SettingViewModel extends ViewModel {
    private static String TAG = "SettingViewModel";
}
