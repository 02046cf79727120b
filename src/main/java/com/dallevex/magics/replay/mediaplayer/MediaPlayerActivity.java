/*
 * Plays one replay video from a URL passed in the launching intent. It hosts a player fragment
 * plus portrait and landscape overlay fragments, which share view models scoped to this activity.
 * startMediaPlayByUrl packs the URL, image and title into extras. onCreate reads them, creates the
 * view models, and binds views and adds fragments only when the URL is non-empty. The URL reaches
 * the player fragment through MediaPlayerViewModel, while ReplayerViewModel carries full-screen
 * and lock state: configuration changes write full-screen into it, its observers toggle the back
 * button and overlays, and its lock blocks the back key.
 */
package com.dallevex.magics.replay.mediaplayer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.live.R;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.base.BaseVideoActivity;
import com.dallevex.magics.commonui.systemui.ISystemUI;
import com.dallevex.magics.commonui.systemui.SystemUiController;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.live.widget.ValueStateView;
import com.dallevex.magics.replay.player.ReplayerViewModel;
import com.dallevex.magics.widget.AutoAdjustFrameLayout;
import com.dallevex.mtp.logwrapper.KLog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MediaPlayerActivity extends BaseVideoActivity {
    private static final String TAG = "MediaPlayerActivity";

    /**
     * Extra keys written by startMediaPlayByUrl and read back in initViewModel.
     */
    private static final String KEY_URL = "key_url";
    private static final String KEY_IMAGE = "key_image";
    private static final String KEY_TITLE = "key_title";

    /**
     * Starts the activity from any Context; a null or empty url makes the new activity show a
     * toast and finish at once.
     */
    public static void startMediaPlayByUrl(Context context, String url, String image, String title) {
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IMAGE, image);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @BindView(R.id.media_area_container)
    AutoAdjustFrameLayout mMediaAreaContainer;
    @BindView(R.id.media_touch_container)
    MediaTouchView mediaTouchView;
    @BindView(R.id.value_state_view)
    ValueStateView valueStateView;
    @BindView(R.id.backButton)
    Button mButton;
    @BindView(R.id.toolbar_title)
    TextView mTitleView;

    /**
     * Overlay fragments created in initMediaFragments, one per orientation.
     */
    VideoPlayAreaLandFragment landFragment;
    VideoPlayAreaPortFragment portFragment;
    ReplayerViewModel mPlayerViewModel;
    MediaPlayerViewModel mediaPlayerViewModel;
    /**
     * Last full-screen value pushed by setScreenMode; false until the first configuration change.
     */
    boolean mIsFullScreen = false;

    ISystemUI iSystemUI;
    String mVideoUrl;
    String mImageUrl;
    String mTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_replay);
        initViewModel();
        initView();
    }

    /**
     * Reads the extras and wires the view models; on an empty URL it returns before creating them,
     * so both view model fields stay null.
     */
    private void initViewModel(){
        mVideoUrl = getIntent().getStringExtra(KEY_URL);
        mTitle = getIntent().getStringExtra(KEY_TITLE);

        KLog.info(TAG, "initViewModel url:" + mVideoUrl);

        if(TextUtils.isEmpty(mVideoUrl)){
            ToastUtil.showToast(R.string.live_detail_exception);
            finish();
            return;
        }

        // Both view models are scoped to this activity, so MediaPlayerFragment, which also asks
        // for them with the activity, gets the same instances.
        mPlayerViewModel = new ViewModelProvider(this).get(ReplayerViewModel.class);
        mediaPlayerViewModel = new ViewModelProvider(this).get(MediaPlayerViewModel.class);

        // Hides the back button while full screen and shows it otherwise, for as long as this
        // activity's lifecycle is active.
        mPlayerViewModel.isFullScreenLiveData().observe(this,  isFullScreen ->{
            mButton.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        } );

    }
    /**
     * 初始化view
     */
    private void initView(){
        // Same empty-URL guard as initViewModel, so binding and fragment setup are skipped for an
        // activity that is already finishing and has no view models.
        if(!TextUtils.isEmpty(mVideoUrl)) {
            // Binding must come before the listeners below, since mButton and mTitleView are only
            // set by this call.
            ButterKnife.bind(this);
            initMediaFragments();
            // Posts the URL to the shared view model; the player fragment receives the latest
            // value whenever its observer becomes active, so this need not wait for the fragment
            // transaction.
            setPlayUrl();
            iSystemUI = new SystemUiController(this);
            iSystemUI.setFullScreen(true);
            mButton.setOnClickListener(v -> {
                finish();
            });
            mTitleView.setText(mTitle);
        }
        fixLandscape(false);
    }

    private void setPlayUrl(){
        mediaPlayerViewModel.setReplayUrl(mVideoUrl);
    }

    private void initMediaFragments(){
        addFragment(R.id.media_player_area, new MediaPlayerFragment());
        portFragment = new VideoPlayAreaPortFragment();
        addFragment(R.id.media_info_container, portFragment);
        landFragment = new VideoPlayAreaLandFragment();
        addFragment(R.id.landscape_area_root_container, landFragment);
    }

    /**
     * Tags each fragment with its container id as text, so this method adds at most one fragment
     * per container. After recreation, a fragment restored under that tag is kept and the new
     * instance is dropped.
     */
    private void addFragment(int containId, Fragment fragment) {
        final String tag = String.valueOf(containId);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (null != fragmentManager.findFragmentByTag(tag)) {
            KLog.info(TAG, "addFragment fragment :" + fragment.getClass().getCanonicalName() + " 已存在");
            return;
        }

        // commitAllowingStateLoss lets the add go ahead even after instance state has been saved,
        // instead of throwing.
        fragmentManager.beginTransaction().add(containId, fragment, tag)
                .commitAllowingStateLoss();
    }


    /**
     * Publishes full-screen state to the shared view model, whose observers switch the back button
     * and overlays, and turns off the container's auto-adjust while full screen.
     */
    private void setScreenMode(boolean isFullscreen) {
        mIsFullScreen = isFullscreen;
        mPlayerViewModel.setIsFullScreen(mIsFullScreen);
        mMediaAreaContainer.setAutoAdjust(!mIsFullScreen);
    }

    @Override
    public MediaTouchView getMediaTouchView() {
        return mediaTouchView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "onConfigurationChanged orientation = %d", newConfig.orientation);
        // LiveUtils decides full screen from the new configuration; a result of true hides the
        // back button and shows the landscape overlay.
        setScreenMode(LiveUtils.isFullScreen(newConfig));
    }

    /**
     * Shows the new brightness in the state view, on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBrightnessChanged(BrightnessUtils.OnBrightnessChangedEvent event) {
        float brightness = event.getBrightness();
        valueStateView.showBrightnessState(brightness);
    }

    /**
     * Volume changes reported by the base activity are shown in the same state view.
     */
    @Override
    protected void onVolumeChanged(int position, float value) {
        valueStateView.showVolumeState(value);
    }

    @Override
    public void onBackPressed() {
        // While the player is locked the back key does nothing; this also blocks the landscape
        // overlay's back button, which calls this method.
        if(mPlayerViewModel.isLock()){
            return;
        }
        super.onBackPressed();
    }
}
