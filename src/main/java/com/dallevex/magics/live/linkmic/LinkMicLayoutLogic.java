/*
 * Drives the link-mic panel of a live room. init binds the views, builds the panel's enter and
 * exit animations and registers for bus events; after that, the host switches the panel between a
 * request row (link or cancel button with a hint) and a settings row (camera, mic and turn-over
 * toggles). Clicks either toggle the panel or are forwarded to a LinkBtnListener together with
 * isChatRoomFragment. That flag also decides whether showing and hiding are animated and which bus
 * events are accepted. init must come before every other method, and unRegisterEventBus ends the
 * bus registration.
 */
package com.dallevex.magics.live.linkmic;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.base.PanelVisibilityListener;
import com.dallevex.magics.commonui.RoundImageView;
import com.dallevex.magics.mint.timer.LiveTimeUtil;
import com.dallevex.mtp.logwrapper.KLog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LinkMicLayoutLogic {

    private static final String TAG = "LinkMicLayoutLogic";
    @BindView(2131427774)
    RoundImageView mIvAnchorAvatar;
    @BindView(2131428464)
    TextView mTvAnchorName;


    @BindView(2131427852)
    RoundImageView mIvUserAvatar;
    @BindView(2131428529)
    TextView mTvUserName;

    @BindView(2131427816)
    ImageView mIvLinkMic;
    @BindView(2131427506)
    Button mBtnCancelRequest;
    @BindView(2131427520)
    Button mBtnLinkMic;

    @BindView(2131428463)
    TextView mTvLinkDuration;
    @BindView(2131427806)
    ImageView mBtnEndLink;
    @BindView(2131427789)
    ImageView mIvCamera;
    @BindView(2131427820)
    ImageView mIvMic;
    @BindView(2131427851)
    ImageView mIvTurnOver;
    @BindView(2131428482)
    TextView mTvOperationContent;
    @BindView(2131428429)
    TextView mTvCamera;
    @BindView(2131428475)
    TextView mTvMic;
    @BindView(2131427915)
    LinearLayout mLayoutTurnOver;
    @BindView(2131427877)
    LinearLayout mLayoutCamera;
    @BindView(2131427903)
    LinearLayout mLayoutRequestLinkMic;
    @BindView(2131427890)
    LinearLayout mLayoutLinkSettings;
    @BindView(2131427889)
    LinearLayout mLayoutLinkMic;
    private LinkBtnListener mLinkBtnListener;
    /**
     * Set once in init. It lets each instance react only to its own bus events, and when true it
     * turns off the panel animations.
     */
    private boolean isChatRoomFragment;
    private Animation enterAnim;
    private Animation exitAnim;
    private Context context;
    private PanelVisibilityListener panelVisibilityListener;

    /**
     * ButterKnife.bind must come before initAnim, which builds the animations around
     * mLayoutLinkMic, and registration comes last so that no bus event reaches unbound views.
     */
    public void init(Context context, View rootView, boolean isChatRoomFragment) {
        this.context = context;
        ButterKnife.bind(this, rootView);
        this.isChatRoomFragment = isChatRoomFragment;
        initAnim(context);
        EventBusManager.register(this);
    }

    /**
     * Either argument may be null, and its row is then left as it is; an empty avatar URL keeps
     * whatever image the view already shows.
     */
    public void initInfo(GetUserInfoRsp userInfoRsp, AnchorInfo anchorInfo){
        if(null != userInfoRsp){
            mTvUserName.setText(userInfoRsp.getSNick());
            if(!StringUtil.isEmpty(userInfoRsp.getSAvatarUrl())){
                CommonUtils.loadImage(mIvUserAvatar, userInfoRsp.getSAvatarUrl());
            }
        }
        if(null != anchorInfo){
            mTvAnchorName.setText(anchorInfo.getSNick());
            if(!StringUtil.isEmpty(anchorInfo.getSAvatarUrl())){
                CommonUtils.loadImage(mIvAnchorAvatar, anchorInfo.getSAvatarUrl());
            }
        }
    }

    public void setLinkBtnListener(LinkBtnListener linkBtnListener) {
        mLinkBtnListener = linkBtnListener;
    }

    @OnClick(2131427816)
    public void onIvLinkMicClicked() {
        handleLinkMicBtnClickEvent();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLinkMicBtnClickEvent(LinkMicBtnClickEvent event) {
        // An instance whose chat-room flag differs ignores the event, so only the matching panel
        // toggles.
        if (isChatRoomFragment == event.isChatRoomFragment) {
            handleLinkMicBtnClickEvent();
        }
    }

    /**
     * Opens the panel when it is GONE or INVISIBLE and closes it otherwise.
     */
    private void handleLinkMicBtnClickEvent() {
        if (mLayoutLinkMic.getVisibility() != View.VISIBLE) {
            showLinkMicLayout();
        } else {
            hideLinkMicLayout();
        }
    }

    @OnClick(2131427851)
    void onTurnOverBtnClicked() {
        // 切换前后摄像头
        boolean isSelected = mIvTurnOver.isSelected();
        // The turn-over state flips locally even when no listener is set.
        mIvTurnOver.setSelected(!isSelected);
        if (mLinkBtnListener != null) {
            mLinkBtnListener.switchCamera();
        }
    }

    @OnClick(2131427789)
    void onCameraBtnClicked() {
        boolean isSelected = mIvCamera.isSelected();
        KLog.info(TAG, "onCameraBtnClicked :" + !isSelected);
        setCameraBtnSelected(!isSelected);
        if (mLinkBtnListener == null) {
            return;
        }
        // Selected means the camera is off. With the camera on, a click sets selected to true,
        // calls disableVideo and shows a toast; with it off, the click clears the state and calls
        // enableVideo. The button and label have already changed above, even without a listener.
        if (isSelected) {
            mLinkBtnListener.enableVideo(isChatRoomFragment);
        } else {
            mLinkBtnListener.disableVideo(isChatRoomFragment);
            ToastUtil.showBlackBgToast("你已关闭摄像头");
        }
    }

    private void setTvCameraText(boolean isSelected) {
        mTvCamera.setText(isSelected ? "摄像头已关" : "摄像头已开");
    }

    private void setTvMicText(boolean isSelected) {
        mTvMic.setText(isSelected ? "麦克风已关" : "麦克风已开");
    }

    @OnClick(2131427820)
    void onMicBtnClicked() {
        boolean isSelected = mIvMic.isSelected();
        KLog.info(TAG, "onMicBtnClicked :" + !isSelected);
        setMicBtnSelected(!isSelected);
        if (mLinkBtnListener == null) {
            return;
        }
        // This mirrors the camera toggle: an old selected value of true means the mic was off and
        // is now enabled.
        if (isSelected) {
            mLinkBtnListener.enableAudio(isChatRoomFragment);
        } else {
            mLinkBtnListener.disableAudio(isChatRoomFragment);
            ToastUtil.showBlackBgToast("你已关闭麦克风");
        }
    }

    @OnClick(2131427520)
    void onLinkMicBtnClicked() {
        if (mLinkBtnListener != null) {
            mLinkBtnListener.checkPermissionToSendLinkInvitation();
        }
    }

    @OnClick(2131427806)
    void onEndLinkBtnClicked() {
        if (mLinkBtnListener != null) {
            // false is passed as needFinishActivity, so the exit dialog is requested without the
            // finish-activity flag.
            mLinkBtnListener.showExitLinkMicDialog(false);
        }
    }

    @OnClick(2131427506)
    public void onCancelRequest() {
        if (mLinkBtnListener != null) {
            mLinkBtnListener.cancelLinkMicRequest();
        }
    }

    /**
     * Despite its name, isGone true shows the turn-over and camera rows and false hides them. Both
     * toggles are reset to unselected (on) and re-enabled, and the request row is swapped for the
     * settings row.
     */
    public void showLinkSettingsLayout(boolean isGone) {
        KLog.info(TAG,"showLinkSettingsLayout：isChatRoomFragment="+isChatRoomFragment);
        mIvCamera.setEnabled(true);
        mIvMic.setEnabled(true);
        mIvTurnOver.setSelected(false);
        setCameraBtnSelected(false);
        setMicBtnSelected(false);
        mLayoutTurnOver.setVisibility(isGone ? View.VISIBLE : View.GONE);
        mLayoutCamera.setVisibility(isGone ? View.VISIBLE : View.GONE);
        mLayoutRequestLinkMic.setVisibility(View.GONE);
        mLayoutLinkSettings.setVisibility(View.VISIBLE);
    }

    public void hideLinkSettingsLayout() {
        mLayoutLinkSettings.setVisibility(View.GONE);
    }

    /**
     * This has the same effect as showAudioLinkRequestBtn; both defer to showLinkRequestBtn.
     */
    public void showVideoLinkRequestBtn() {
        showLinkRequestBtn();
    }

    public void showAudioLinkRequestBtn() {
        showLinkRequestBtn();
    }

    /**
     * A full reset into the request state: side button shown, cancel hidden, link button enabled
     * and visible, and the settings row swapped for the request row.
     */
    public void showLinkRequestBtn() {
        displayLinkMicSideBtn(true);
        mBtnCancelRequest.setVisibility(View.GONE);
        mBtnLinkMic.setEnabled(true);
        mBtnLinkMic.setVisibility(View.VISIBLE);
        mTvOperationContent.setText(context.getString(R.string.link_mic_hint));
        mLayoutLinkSettings.setVisibility(View.GONE);
        mLayoutRequestLinkMic.setVisibility(View.VISIBLE);
    }

    public void setLinkBtnEnabled(boolean state) {
        mBtnLinkMic.setEnabled(state);
    }


    /**
     * A lighter version of showLinkRequestBtn: it swaps cancel for the link button and restores
     * the hint, but leaves the enabled state, side button and rows untouched.
     */
    public void showLinkBtn() {
        KLog.info(TAG,"showLinkBtn：isChatRoomFragment="+isChatRoomFragment);
        mBtnCancelRequest.setVisibility(View.GONE);
        mBtnLinkMic.setVisibility(View.VISIBLE);
        mTvOperationContent.setText(context.getString(R.string.link_mic_hint));
    }

    /**
     * Hides the side button and, if it is open, the panel.
     */
    public void hideUpMicBtn() {
        displayLinkMicSideBtn(false);
        hideLinkMicLayout();
    }

    /**
     * The request-pending state: the link button gives way to the cancel button, which calls
     * cancelLinkMicRequest.
     */
    public void showCancelUpMicBtn() {
        mBtnLinkMic.setVisibility(View.GONE);
        mBtnCancelRequest.setVisibility(View.VISIBLE);
        mTvOperationContent.setText("已申请，等待主播通过");
    }


    public void setCameraBtnSelected(boolean isSelected) {
        KLog.info(TAG, "setCameraBtnSelected  selected:" + isSelected);
        mIvCamera.setSelected(isSelected);
        setTvCameraText(isSelected);
    }

    public void setMicBtnSelected(boolean isSelected) {
        KLog.info(TAG, "setMicBtnSelected  selected:" + isSelected);
        mIvMic.setSelected(isSelected);
        setTvMicText(isSelected);
    }

    public void setCameraBtnEnabled(boolean isEnabled) {
        mIvCamera.setEnabled(isEnabled);
    }

    public void setMicBtnEnbaled(boolean isEnabled) {
        mIvMic.setEnabled(isEnabled);
    }

    /**
     * LiveTimeUtil.toTimeFormat decides both the format and the unit of duration.
     */
    public void setDuration(long duration) {
        mTvLinkDuration.setText(LiveTimeUtil.toTimeFormat(duration));
    }

    private void initAnim(Context context) {
        enterAnim = CommonUtils.getEnterAnim(context, mLayoutLinkMic);
        exitAnim = CommonUtils.getExitAnim(context, mLayoutLinkMic);
    }

    public void showLinkMicLayout() {
        // Returning early when the panel is already visible keeps the enter animation and the
        // visibility callback from firing twice.
        if(mLayoutLinkMic.getVisibility() == View.VISIBLE){
            return;
        }
        mLayoutLinkMic.setVisibility(View.VISIBLE);
        if (!isChatRoomFragment) {
            mLayoutLinkMic.startAnimation(enterAnim);
        }
        callbackPanelVisibilityChanged(true);
    }

    public boolean hideLinkMicLayout() {
        if (mLayoutLinkMic.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Chat-room panels hide at once; otherwise only exitAnim is started and visibility is not
        // changed here. The method returns false when the panel was already not visible and
        // nothing happened, and true when a hide was started.
        if (isChatRoomFragment) {
            mLayoutLinkMic.setVisibility(View.GONE);
        }else{
            mLayoutLinkMic.startAnimation(exitAnim);
        }
        callbackPanelVisibilityChanged(false);
        return true;
    }

    /**
     * The listener receives the new state along with the panel itself.
     */
    private void callbackPanelVisibilityChanged(boolean visible){
        if(panelVisibilityListener != null){
            panelVisibilityListener.onPanelVisibilityChanged(visible,mLayoutLinkMic);
        }
    }

    public void setPanelVisibilityListener(PanelVisibilityListener panelVisibilityListener) {
        this.panelVisibilityListener = panelVisibilityListener;
    }

    public LinearLayout getLinkMicLayout(){
        return mLayoutLinkMic;
    }

    /**
     * true shows the side link-mic icon; false removes it from the layout.
     */
    public void displayLinkMicSideBtn(boolean isSelected){
        mIvLinkMic.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * Undoes the registration made in init; without this call, bus events keep reaching this
     * instance.
     */
    public void unRegisterEventBus(){
        EventBusManager.unRegister(this);
    }
}
