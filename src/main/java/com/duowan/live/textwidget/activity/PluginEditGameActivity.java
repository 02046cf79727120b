/*
 * Hosts the game-mode plugin editor, whose content is a LivingStickerView. startActivity opens
 * this screen or its landscape subclass for a result and passes the virtual-menu flag. onCreate
 * writes that flag into the view's PluginGameViewManager before it calls the view's onCreate and
 * initTextWidget. Later lifecycle events go to the view, back presses to the manager and activity
 * results to StickerBgUtils, while NotchTools keeps the window full screen.
 */
package com.duowan.live.textwidget.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.live.one.module.report.Report;
import com.duowan.live.textwidget.LivingStickerView;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.helper.ReportHelper;
import com.duowan.live.textwidget.manager.PluginGameViewManager;
import com.duowan.live.textwidget.utils.StickerBgUtils;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

public class PluginEditGameActivity extends Activity implements OnNotchCallBack {
    private static final String TAG = "PluginEditGameActivity";
    public static final String KEY_CHANNEL_SETTING_AUTO_VIRTUAL = "KEY_CHANNEL_SETTING_AUTO_VIRTUAL";

    private LivingStickerView mLivingStickerView;
    private PluginGameViewManager mPluginGameViewManager;

    /**
     * Reports the entrance click, launches the screen, then reports again; a launch failure is
     * caught and printed, and the second report still runs.
     */
    public static void startActivity(Activity activity, boolean isLandscape, boolean isShowVirtualMenu) {
        try {
            Report.event("Click/Live2/Plugin", "点击/直播间/控件入口");
            Intent intent = new Intent();
            intent.setClass(activity, isLandscape ? PluginEditLandGameActivity.class : PluginEditGameActivity.class);
            intent.putExtra(KEY_CHANNEL_SETTING_AUTO_VIRTUAL, isShowVirtualMenu);
            // The caller's onActivityResult receives the outcome under request code 102.
            activity.startActivityForResult(intent, 102);

        } catch (Exception e) {
            e.printStackTrace();
        }
        ReportHelper.reportUsrClickStickerEntrance(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_edit_game);
        mLivingStickerView = findViewById(R.id.living_sticker_view);
        // Passing this as the callback routes notch details to onNotchPropertyCallback, which the
        // landscape subclass overrides.
        NotchTools.getFullScreenTools().fullScreenUseStatusForActivityOnCreate(this, this);
        mPluginGameViewManager = mLivingStickerView.getPluginGameViewManager();
        // The flag is applied only when the view supplies a manager; a missing intent or a missing
        // extra gives false.
        if (mPluginGameViewManager != null) {
            if (getIntent() == null) {
                mPluginGameViewManager.setChannelSettingAutoVirtual(false);
            } else {
                mPluginGameViewManager.setChannelSettingAutoVirtual(getIntent().getBooleanExtra(KEY_CHANNEL_SETTING_AUTO_VIRTUAL, false));
            }
        }
        mLivingStickerView.onCreate();
        mLivingStickerView.initTextWidget();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not run here and the back
        // key is left to the manager.
        if (mPluginGameViewManager != null)
            mPluginGameViewManager.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLivingStickerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLivingStickerView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLivingStickerView.onDestroy();
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Full screen is applied again each time the window regains focus.
            NotchTools.getFullScreenTools().fullScreenUseStatusForOnWindowFocusChanged(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result, whatever its request code, is passed on to StickerBgUtils.
        StickerBgUtils.onActivityResult(this, requestCode, resultCode, intent);
    }
}
