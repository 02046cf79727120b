/*
 * Hosts the screen for editing live-stream plugins. The editing UI and its dialogs are handed to
 * PluginEditManager and PluginDialogManager, which call back here through IPluginEditMgCallback.
 * When sticker backgrounds are enabled, the activity also keeps one background path: initBg loads
 * it from Config, a crop result or a sticker event replaces it, the delete dialog removes it, and
 * saveStickerBg commits it after a confirmation by writing Config and sending
 * SwitchPicLiveBackgroundEvent. Subclasses change the orientation keys, game mode and menu
 * behaviour by overriding getIsLandscape, isGame and stickerShowHideMenu.
 */
package com.duowan.live.textwidget.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BaseActivity;
import com.duowan.live.cropimg.CropImgNavigation;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IPluginDialogManager;
import com.duowan.live.textwidget.api.IPluginEditMgCallback;
import com.duowan.live.textwidget.event.PluginStickerBgEvent;
import com.duowan.live.textwidget.event.SwitchPicLiveBackgroundEvent;
import com.duowan.live.textwidget.event.TextWidgetEvent;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.manager.PluginDialogManager;
import com.duowan.live.textwidget.manager.PluginEditManager;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.report.StickerBgReport;
import com.duowan.live.textwidget.utils.StickerBgUtils;
import com.duowan.live.textwidget.widget.IPluginStickerBgView;
import com.dallevex.live.ui.dialog.CommonDialog;
import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.live.utils.system.StatusBarHelper;
import com.dallevex.mtp.utils.FileUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PluginEditActivity extends BaseActivity implements  IPluginEditMgCallback, IPluginStickerBgView {
    private static final String TAG = "PluginEditView";
    
    /**
     * Background paths deleted during this visit. onBack compares them with the initial path to
     * tell whether the background stored at entry no longer exists.
     */
    private List<String> mDeleteBgPath = new ArrayList<>();
    /**
     * Set by onBackPressed. onSaveFinish reads it so that a save started by the back key closes
     * the screen without the background dialog.
     */
    private boolean mIsonBackPressed;

    protected IPluginDialogManager mDialogManager;

    private ImageView mIvBgPluginEdit;
    private TextView mTvBgDelete;
    /**
     * Background shown now; an empty string means no background. It stays null when backgrounds
     * are disabled, because setStickerBg returns before assigning it, and saveStickerBg uses that
     * null to do nothing.
     */
    private String mPluginStcikerBgPath;
    /**
     * Last bean received from a sticker event. On save it is stored only while its file is still
     * the chosen background.
     */
    private StickerBean mStickerBg;
    /**
     * Background path read from Config at startup. saveStickerBg compares it with the current path
     * to detect changes, and onBack compares it with the deleted paths.
     */
    private String mInitPluginStcikerBgPath;
    protected PluginEditManager mPluginManger;


    @Override
    public int getLayoutId() {
        return R.layout.activity_plugin_edit;
    }

    private void adjustStatusBarStyle() {
        StatusBarHelper.setStatusBarTranslucent(this,true);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(Color.parseColor("#00000000"));
        // The menu is moved below the translucent status bar by its height plus 16 dp. The cast
        // requires the menu's parent to be a RelativeLayout.
        LinearLayout llMenu = this.findViewById(R.id.ll_menu);
        if (llMenu != null) {
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llMenu.getLayoutParams();
            layoutParams.topMargin = statusBarHeight + SystemUI.dpToPx(16.0F);
            llMenu.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Android O and later, a translucent or floating activity has its manifest orientation
        // cleared before super.onCreate, so the platform's check on fixed orientation for such
        // windows does not apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        isTranslucentOrFloating(this)) {
            fixOrientation(this);
        }

        super.onCreate(savedInstanceState);

        // Leaving here skips the manager setup, so mPluginManger stays null. Android runs
        // onDestroy without onResume after a finish inside onCreate, which is why onDestroy checks
        // for null.
        if (ArkValue.gContext == null) {
            L.error("base api need init");
            this.finish();
            return;
        }
        if (!isGame()) {
            adjustStatusBarStyle();
        }

        initPluginEditManager();

        initBg();
    }

    @Override
    public void initBg() {
        // When backgrounds are disabled, the views stay unset and setStickerBg and saveStickerBg
        // return early through the same check.
        if (!StickerBgUtils.isShowStcikerBg()) return;
        mIvBgPluginEdit = findViewById(R.id.iv_bg_plugin_edit);
        mTvBgDelete = findViewById(R.id.tv_sticker_bg_delete);
        if (mTvBgDelete == null) return;
        mTvBgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.getInstance(PluginEditActivity.this).
                        title(ArkValue.gContext.getString(R.string.sticker_bg_sure_delete)).
                        confirmListener(new CommonDialog.ConfirmClickListener() {
                            @Override
                            public boolean onClick(View view) {
                                // The folder is derived by removing the file name. For example,
                                // "/a/bg/7/livingBg.png" becomes "/a/bg/7", and that whole folder
                                // is deleted.
                                String filePath = mPluginStcikerBgPath.replace(File.separatorChar + "livingBg.png", "");
                                FileUtils.removeDir(filePath);
                                mDeleteBgPath.add(mPluginStcikerBgPath);
                                mPluginStcikerBgPath = "";
                                mIvBgPluginEdit.setImageDrawable(null);
                                mTvBgDelete.setVisibility(View.INVISIBLE);
                                // The deletion is a change that can be saved. Both the saved path
                                // and the cached path in Config are cleared, so nothing points at
                                // the removed files.
                                mPluginManger.setSaveEnabel(true);
                                //清除图片贴纸缓存
                                Config.setPluginStcikerBg(getIsLandscape()==1, "");
                                Config.setPluginStcikerBgCache(getIsLandscape()==1, "");
                                StickerBgReport.reportStickerBg(false);
                                L.info(TAG, "delete bg path:" + filePath);
                                return false;
                            }
                        }).show();
            }
        });

        // The initial path is kept apart from the current one so that saving can tell whether the
        // user changed anything.
        mInitPluginStcikerBgPath = Config.getPluginStcikerBg(getIsLandscape()==1);
        setStickerBg(Config.getPluginStcikerBg(getIsLandscape()==1));

        StickerBean pluginStcikerBgBean = Config.getPluginStcikerBgBean(getIsLandscape()==1);
        // A bean of type 0 keeps its delete button hidden even though setStickerBg above has just
        // shown it.
        if (pluginStcikerBgBean != null && pluginStcikerBgBean.type == 0) {
            mTvBgDelete.setVisibility(View.INVISIBLE);
        }
    }

    // 初始化UI及manager版 页面
    protected void initPluginEditManager() {
        // Both managers take this activity as their callback. initBg runs after this, so the
        // manager already exists when the delete dialog enables saving.
        mDialogManager = new PluginDialogManager(this, false);
        mPluginManger = new PluginEditManager(this, this, mDialogManager, false);
        mPluginManger.init(findViewById(R.id.root_view), isGame(), getIsLandscape());
        mPluginManger.setIsShowGiftCount(getIntent().getBooleanExtra("key_showGiftCount", true));
        mPluginManger.setStickerShowHideMenu(stickerShowHideMenu());
    }

    protected int getIsLandscape() {
        // 0 means portrait, so every Config lookup here uses portrait keys, because it compares
        // this value with 1.
        return 0;
    }

    protected boolean isGame() {
        return false;
    }

    protected boolean stickerShowHideMenu() {
        return false;
    }

    @Override
    protected void onResume() {
        mPluginManger.onResume();
        super.onResume();
        // Other components are told that the text widget editor is visible; onPause sends false.
        ArkUtils.send(new PluginEvent.TextWidgetVisibleEvent(true));
    }

    @Override
    protected void onPause() {
        mPluginManger.onPause();
        super.onPause();
        ArkUtils.send(new PluginEvent.TextWidgetVisibleEvent(false));
    }

    @Override
    public void onDestroy() {
        if (mPluginManger != null) {
            mPluginManger.onDestroy();
        }
        if (mDialogManager != null) {
            mDialogManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default closing animation on every exit path, including the delayed finish
        // after saving.
        overridePendingTransition(R.anim.transparent_in, R.anim.transparent_out);

    }

    @Override
    public void onGlobalLayoutPluginLayout() {

    }

    @Override
    public PluginEvent.PluginUpdate getPluginUpdateEvent(String updatePath) {
        return new PluginEvent.PluginUpdate(updatePath);
    }

    @Override
    public void onSaveFinish() {
        // Called after the plugins are saved. The background step runs only when backgrounds are
        // shown and the back key was not used.
        // The streaming screen's text widget reloads what was saved.
        ArkUtils.send(new TextWidgetEvent.OnUpdateTextWidgetEvent());
        if (!StickerBgUtils.isShowStcikerBg() || mIsonBackPressed) {
            finish();
        } else {
            saveStickerBg();
        }
    }

    @Override
    public void onBack() {
        // 初始背景已被删除时，切回无背景并清除记录
        for (String path : mDeleteBgPath) {
            if (path.equals(mInitPluginStcikerBgPath)) {
                SignalCenter.send(new SwitchPicLiveBackgroundEvent(""));
                Config.setPluginStcikerBgBean(getIsLandscape()==1, null);
            }
        }
        finish();
    }

    @Override
    public void saveStickerBg() {
        if (!StickerBgUtils.isShowStcikerBg()) return;
        // A null path means initBg never ran its background setup, so there is nothing to save.
        if (mPluginStcikerBgPath == null) {
            return;
        }
        // When the path has not changed, the screen closes without asking.
        if (mPluginStcikerBgPath.equals(mInitPluginStcikerBgPath)) {
            finish();
            return;
        }
        String tips = TextUtils.isEmpty(mPluginStcikerBgPath) ? ArkValue.gContext.getString(R.string.sticker_bg_not_use) : ArkValue.gContext.getString(R.string.sticker_bg_use);
        CommonDialog.getInstance(this).
                title(tips).confirmListener(new CommonDialog.ConfirmClickListener() {
                    @Override
                    public boolean onClick(View view) {
                        // The scheme sent to the report is chosen as follows. An empty path gives
                        // "camera". A new path with no initial background gives "bglive". A new
                        // path that replaces an existing background gives "change".
                        String scheme = TextUtils.isEmpty(mPluginStcikerBgPath) ? "camera" : "bglive";
                        if (scheme.equals("bglive") && !TextUtils.isEmpty(mInitPluginStcikerBgPath)) {
                            scheme = "change";
                        }
                        Config.setPluginStcikerBg(getIsLandscape()==1, mPluginStcikerBgPath);
                        SignalCenter.send(new SwitchPicLiveBackgroundEvent(mPluginStcikerBgPath));
                        // The bean is stored only if the chosen path equals the bean's file path,
                        // with a null file path treated as empty. A cropped upload therefore
                        // stores null.
                        Config.setPluginStcikerBgBean(getIsLandscape()==1,
                                mStickerBg != null && mPluginStcikerBgPath.equals(mStickerBg.filePath == null ? "" : mStickerBg.filePath) ? mStickerBg : null);
                        StickerBgReport.reportImageLive(scheme);
                        // After confirmation the screen closes 500 ms later, once the new
                        // background has been sent.
                        ArkValue.gMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                        return false;
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the manager handles the key, so it is already true when any save
        // callback arrives.
        mIsonBackPressed = true;
        if (mPluginManger != null) {
            mPluginManger.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @IASlot(executorID = 1)
    public void setPluginStickerEvent(PluginStickerBgEvent.SetPluginStickerEvent event) {
        // The bean is stored before the path so that saveStickerBg can later match the path
        // against its filePath.
        mStickerBg = event.stickerBean;
        setStickerBg(mStickerBg.filePath);
        mPluginManger.setSaveEnabel(true);
        if (mTvBgDelete != null && mStickerBg.type == 0) {
            mTvBgDelete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setStickerBg(String path) {
        if (!StickerBgUtils.isShowStcikerBg()) return;
        L.info(TAG, "setStickerBg path:" + path);
        // A null path becomes an empty string, meaning no background. The cache below still
        // receives the raw argument, which may be null.
        mPluginStcikerBgPath = path == null ? "" : path;
        if (!TextUtils.isEmpty(mPluginStcikerBgPath)) {
            mIvBgPluginEdit.setVisibility(View.VISIBLE);
            mTvBgDelete.setVisibility(View.VISIBLE);
            ImageBind.displayImageFromPath(this, mIvBgPluginEdit, mPluginStcikerBgPath,0, null);
            mIvBgPluginEdit.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            mTvBgDelete.setVisibility(View.INVISIBLE);
            mIvBgPluginEdit.setVisibility(View.INVISIBLE);
        }

        Config.setPluginStcikerBgCache(getIsLandscape()==1, path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results that succeeded are handled. The crop path is looked up even for the upload
        // case, which does not use it.
        if (resultCode != RESULT_OK) {
            return;
        }
        String cropImgPath = StickerBgUtils.getCropPath();
        switch (requestCode) {
            case 3000://上传
                if (intent != null && intent.getExtras() != null) {
                    // The cropped image is used only if the extra names a file that exists.
                    // Applying it enables saving and reports the upload.
                    String croppedImgPath = intent.getExtras().getString("key_crop_image_path");
                    if (croppedImgPath != null && com.dallevex.live.utils.FileUtils.isExists(croppedImgPath)) {
                        setStickerBg(croppedImgPath);
                        mPluginManger.setSaveEnabel(true);
                        StickerBgReport.reportStickerBg(true);
                    }
                }
                break;
            case 9047://选择图片
                Log.i(TAG, "onActivityResult: CHOOSE_COVER");
                if (intent == null) {
                    return;
                }
                Uri uri = intent.getData();
                // The picked image goes to the crop screen together with 3000, the value handled
                // by the upload case above.
                CropImgNavigation.coverNewCropImg(PluginEditActivity.this, uri, cropImgPath,
                        288, 512, 3000);
                break;
        }
    }

    /**
     * Reads the window style attributes through the platform's internal styleable array and calls
     * the hidden ActivityInfo check by reflection. Any failure is logged and gives false. The
     * TypedArray is recycled in the finally block even if the call throws.
     */
    public static boolean isTranslucentOrFloating(Activity activity){
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean)m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets the screenOrientation in the activity's private ActivityInfo to -1, the unspecified
     * orientation, by reflection. It returns true only if every reflective step succeeds.
     */
    public static boolean fixOrientation(Activity activity){
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(activity);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On Android O and later, orientation requests from a translucent or floating window are
        // dropped, matching the reset done in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isTranslucentOrFloating(this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
}
