/*
 * Runs the viewer side of a live-room link (audience co-streaming with the anchor by voice or
 * video). Server notices arrive on the event bus, user actions arrive through the link button,
 * dialog and permission callbacks, and requests go to the link service. Room status sets whether
 * linking is open and which type it is. A request or an accepted invitation passes a permission
 * check first, and a start notice then begins upload, heartbeat and a duration counter. Upload
 * callbacks track remote participants and push a cloud-mix layout, then play the mixed stream;
 * every stop path ends in stopLinkMic(boolean), and init must run before anything else.
 */
package com.dallevex.magics.live.linkmic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewTreeObserver;

import androidx.lifecycle.MutableLiveData;

import com.duowan.Thor.CancelUpMcReq;
import com.duowan.Thor.CancelUpMcRsp;
import com.duowan.Thor.GetRoomLinkInfoReq;
import com.duowan.Thor.GetRoomLinkInfoRsp;
import com.duowan.Thor.LinkHeartBeatReq;
import com.duowan.Thor.LinkHeartBeatRsp;
import com.duowan.Thor.NoticeLinkInvitation;
import com.duowan.Thor.NoticeMcUserPrivChange;
import com.duowan.Thor.NoticeRoomLinkStatus;
import com.duowan.Thor.NoticeStartLink;
import com.duowan.Thor.NoticeUpMcEvent;
import com.duowan.Thor.ReplyLinkInvitationReq;
import com.duowan.Thor.ReplyLinkInvitationRsp;
import com.duowan.Thor.ReportMcUserEventReq;
import com.duowan.Thor.ReportMcUserEventRsp;
import com.duowan.Thor.RequestUpMcReq;
import com.duowan.Thor.RequestUpMcRsp;
import com.duowan.Thor.StopLinkReq;
import com.duowan.Thor.StopLinkRsp;
import com.duowan.Thor.api.LiveLinkServant;
import com.google.android.material.tabs.TabLayout;
import com.dallevex.live.R;
import com.dallevex.magice.util.AppObserver;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.ImageUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.core.view.BaseActivityCallback;
import com.dallevex.magics.homepage.api.IHomeModule;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.live.chatroom.ChatRoomFragment;
import com.dallevex.magics.live.chatroom.ChatRoomViewModel;
import com.dallevex.magics.live.event.RefreshPlayEvent;
import com.dallevex.magics.live.event.ToChannelDetailPageEvent;
import com.dallevex.magics.live.event.ToLiveRoomPageEvent;
import com.dallevex.magics.live.event.ToProblemFeedbackPageEvent;
import com.dallevex.magics.live.event.ToProfilePageEvent;
import com.dallevex.magics.live.event.ToReplayRoomPageEvent;
import com.dallevex.magics.live.feedback.ProblemFeedbackActivity;
import com.dallevex.magics.live.linkmic.network.NetStateChangeObserver;
import com.dallevex.magics.live.linkmic.network.NetStateChangeReceiver;
import com.dallevex.magics.live.linkmic.network.NetworkType;
import com.dallevex.magics.live.mediaarea.MediaAreaLandFragment;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.magics.live.preview.LivePreviewLayout;
import com.dallevex.magics.live.state.LiveStateView;
import com.dallevex.magics.live.widget.BitmapView;
import com.dallevex.magics.live.widget.VideoLinkMicView;
import com.dallevex.magics.live.widget.VoiceLinkView;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.config.MediaConfigHelper;
import com.dallevex.magics.mint.data.LinkMicInfo;
import com.dallevex.magics.mint.manager.LivePresent;
import com.dallevex.mint.client.base.video.cover.BitmapCoverData;
import com.dallevex.mint.upload.huya.HuyaWrapperUploadConfig;
import com.dallevex.mint.upload.huya.HuyaWrapperUploadListener;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.cloudmix.AudioBean;
import com.dallevex.wrapper.cloudmix.CodecBean;
import com.dallevex.wrapper.cloudmix.InputStreamListBean;
import com.dallevex.wrapper.cloudmix.OutStreamBean;
import com.dallevex.wrapper.cloudmix.PutRectBean;
import com.dallevex.wrapper.cloudmix.VideoBean;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * One object serves as link button listener, permission and dialog callback, activity lifecycle
 * callback and network observer, so all of these entry points read and change the same fields
 * below. Callbacks from the network and upload layers hop to the main thread before they change
 * that state.
 */
public class LinkMicPresenter implements LinkBtnListener,
        LinkMicPermissionRequestProxy.AllPermissionGrantedCallback,
        LinkMicRequestDialog.LinkRequestCallback,
        ExitLinkMicDialog.ExitLinkMicCallback,
        BaseActivityCallback, NetStateChangeObserver {

    private static final String TAG = "LinkMicPresenter";

    private Context mContext;
    private LiveActivity activity;
    private LiveStateView liveStateView;
    private LivePreviewLayout hyCameraPreViewLayout;
    private VoiceLinkView mVoiceLinkView;
    private VideoLinkMicView mVideoLinkMicView;
    private TabLayout tabs;
    private BitmapView mVoiceLinkBitmapView;

    private PlayerViewModel mPlayerViewModel;
    private ChatRoomViewModel mChatRoomViewModel;
    private LiveRoomViewModel mLiveRoomViewModel;
    private LinkMicPermissionRequestProxy linkMicPermissionRequestProxy;

    private ExitLinkMicDialog mExitLinkMicDialog;
    private LinkMicRequestDialog mLinkMicRequestDialog;

    private MediaAreaLandFragment landFragment;
    private ChatRoomFragment chatRoomFragment;

    /**
     * True from startLinkMic until stopLinkMic(boolean) clears it. Upload callbacks drop their
     * work while it is false, and isLinkMicOrLiveErrorState uses it to keep the request buttons
     * hidden during a link.
     */
    private boolean isLinkMicState = false;
    /**
     * Decides what allPermissionGranted does. It is true after
     * checkPermissionToSendLinkInvitation, which asks for an up-mic slot, and false after
     * checkPermissionToAcceptLinkMicRequest, which accepts the anchor's invitation.
     */
    private boolean isApplyLinkMic;

    /**
     * Last size seen by the global layout listener in init, so setMineLinkView reruns only when
     * the player layout really changes size.
     */
    private int videoLayoutWidth;
    private int videoLayoutHeight;

    private Bitmap voiceLinkBitmap;

    private TextureView textureView;

    /**
     * Size of the cloud-mix output canvas in pixels. setMineLinkView also uses its height as the
     * reference when it scales the local link view into the on-screen player.
     */
    private static final int OUT_WIDHT = 1280;
    private static final int OUT_HEIGHT = 720;
    /**
     * Guest tiles are 213 by 120 and start at y 600, so they fill the bottom strip of the canvas
     * (600 + 120 = 720). Six tiles of 213 cover 1278 of the 1280 pixels, and getPutRect stretches
     * the sixth tile to the edge.
     */
    private static final int ITEM_HEIGHT = 120;
    private static final int ITEM_WIDTH = 213;
    private static final int ITEM_TOP = 600;

    /**
     * Fractions of the upload frame that place the self cover in updateSelfCover: the left edge,
     * the top edge and the bottom edge. The right edge is computed there from the view's measured
     * width.
     */
    private static final float VIDEO_MIC_VIEW_LEFT_RATE = 0.027f;
    private static final float VIDEO_MIC_VIEW_TOP_RATE = 0.048f;
    private static final float VIDEO_MIC_VIEW_BOTTOM_RATE = 0.226f;

    /**
     * True for a video link and false for a voice link. Room status notices, getRoomLinkInfo,
     * start notices and invitations set it, and it chooses between camera preview and voice bitmap
     * and picks which request button is shown.
     */
    private boolean isVideoLink;
    /**
     * Anchor uid and own uid of the current link. startLinkMic sets them and stopLinkMic zeroes
     * them; getPutRect gives the stream whose uid equals the anchor uid the full canvas.
     */
    private long mAnchorlUid;
    private long mUserId;
    /**
     * Reset at each start and set on the first audio or video publish success. Until it is set,
     * participant changes only re-layout the local view and do not push a mix layout.
     */
    private boolean isPublishSuccess;

    /**
     * Defaults that getRoomLinkInfo overwrites: right becomes iWidth and bottom becomes five
     * sixths of iHeight, so a height of 1080 gives 900, the same as this default.
     */
    private int anchorCropRectRight = 1920;
    private int anchorCropRectBottom = 900;

    /**
     * Keeps a single heartbeat chain: starters set it only when it is false. Clearing it makes the
     * next scheduled tick return without sending or rescheduling.
     */
    private volatile boolean mNeedSendHeartBeat = false;

    /**
     * The pending heartbeat tick, so that only one chain is ever scheduled.
     */
    private Runnable mHeartbeatRunnable;

    /**
     * Delay in milliseconds between heartbeats, i.e. ten seconds.
     */
    private static final int HEARTBEAT_INTERVAL = 10000;

    /**
     * Elapsed link time in milliseconds. startCounting resets it to 0 and countingRunnable adds
     * 1000 per tick.
     */
    private long linkMicDuration;

    /**
     * Whether the anchor has opened linking for this room. When it turns true and the user is
     * logged in, the observer in init shows the request button for the current type. A null value
     * reads as false in isOpenLinkMic.
     */
    private MutableLiveData<Boolean> isOpenLinkMicLiveData = new MutableLiveData<>();

    /**
     * Created on the first startLinkMic() and reused for later links. Before that it is null,
     * which is why the enable and disable helpers check it.
     */
    private LivePresent mLivePresent;

    /**
     * Player for the mixed stream. startPlayMixOther creates it and replaces it when the name
     * changes, and stopLinkMic releases it and sets it to null.
     */
    private HYLivePlayer mHYLivePlayer;

    /**
     * True from startLinkMic() until stopLinkMic(boolean), which clears it even when it returns
     * early. The lifecycle hooks use it to stop and restart the camera preview and to forward
     * orientation changes, and the layout listener uses it to reposition the local view.
     */
    private volatile boolean mLinkPreview = false;

    /**
     * Remote participants reported by onUserChange, one entry per uid and never the local user. It
     * is cleared at the start of each link, and updateCloudMixParam turns it into mix inputs;
     * Vector makes each single call synchronized.
     */
    private Vector<StreamInfo> mPlayerUids = new Vector<>();
    /**
     * Output name of the cloud mix, from onCloudMixStreamName. updateCloudMixParam does nothing
     * while it is empty, and onNetConnected appends a timestamp suffix to it.
     */
    private String mMutualStreamName = "";
    private String mCDNStreamName = "";
    /**
     * Name of the mixed stream now playing. startPlayMixOther skips a request for the same name,
     * and stopLinkMic resets it to empty so the next link starts playback again.
     */
    private String mCurrentPlayStreamName = "";

    /**
     * Extra key and value that allPermissionGranted adds when it relaunches the live activity;
     * onNewIntent looks for them to select the first tab.
     */
    private static final String KEY_INTENT = "KEY_INTENT";
    private static final String INTENT_LINK_MIC = "INTENT_LINK_MIC";

    /**
     * Stops a second registration, since both init and onCreate call registerNetStateReceiver;
     * unregisterNetStateReceiver clears it.
     */
    private boolean registerdNetStateReceiver;

    /**
     * A remote participant's uid paired with the stream name the upload layer reported for it.
     */
    public static class StreamInfo {
        public StreamInfo(long uid, String streamName) {
            this.uid = uid;
            this.streamName = streamName;
        }

        public long uid;
        public String streamName;
    }

    /**
     * Must run before any other method, because every field it sets is used without a null check
     * elsewhere. It registers on the event bus and as an activity callback, installs this object
     * as link button listener on both fragments and registers the network receiver; onDestroy
     * undoes these. The LiveData observers are bound to the activity's lifecycle.
     */
    public void init(LiveActivity context, MediaAreaLandFragment landFragment, ChatRoomFragment chatRoomFragment, LiveStateView liveStateView,
                     LivePreviewLayout hyCameraPreViewLayout, VoiceLinkView voiceLinkView, VideoLinkMicView videoLinkMicView,
                     BitmapView bitmapView, TabLayout tabs, PlayerViewModel playerViewModel, ChatRoomViewModel chatRoomViewModel, LiveRoomViewModel liveRoomViewModel) {
        this.mContext = context;
        this.activity = context;
        this.landFragment = landFragment;
        this.chatRoomFragment = chatRoomFragment;
        this.liveStateView = liveStateView;
        this.hyCameraPreViewLayout = hyCameraPreViewLayout;
        this.mVoiceLinkView = voiceLinkView;
        this.mVideoLinkMicView = videoLinkMicView;
        this.mVoiceLinkBitmapView = bitmapView;
        this.tabs = tabs;

        this.mPlayerViewModel = playerViewModel;
        this.mChatRoomViewModel = chatRoomViewModel;
        this.mLiveRoomViewModel = liveRoomViewModel;

        // Each new user info response reinitialises both link views, the voice view and the video
        // view.
        mLiveRoomViewModel.getGetUserInfoRsp().observe(context, getUserInfoRsp -> {
            voiceLinkView.init(getUserInfoRsp);
            videoLinkMicView.init(getUserInfoRsp);
        });

        EventBusManager.register(this);
        context.addBaseCallback(this);

        setLinkBtnListener(this);

        // Only a true value does anything here. A false value from onNoticeRoomLinkStatus hides
        // the button there, and the button for the current isVideoLink is chosen at the moment the
        // value arrives.
        isOpenLinkMicLiveData.observe(context, isOpenLinkMic -> {
            if (isOpenLinkMic && ServiceCenter.getService(ILoginModule.class).isLogin()) {
                if (isVideoLink) {
                    showVideoLinkBtn();
                } else {
                    showAudioLinkBtn();
                }
            }
        });

        // Every time the player view model supplies a new video layout, a size listener is
        // attached to it; a null layout is ignored.
        playerViewModel.setVideoLayoutCallback(new PlayerViewModel.VideoLayoutCallback() {
            @Override
            public void onSetVideoLayout(HYMVideoLayout videoLayout) {
                if (videoLayout == null) {
                    return;
                }
                videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int width = mPlayerViewModel.getVideoLayout().getWidth();
                                int height = mPlayerViewModel.getVideoLayout().getHeight();
                                // Global layout fires on every layout pass, so an unchanged size
                                // returns here at once. Only a real change updates the cache and
                                // may move the local view.
                                if (videoLayoutWidth == width && videoLayoutHeight == height) {
                                    return;
                                }
                                videoLayoutWidth = width;
                                videoLayoutHeight = height;

                                // The local link view is only placed while a link preview is
                                // running.
                                if (mLinkPreview) {
                                    setMineLinkView();
                                }
                            }
                        });
            }
        });

        registerNetStateReceiver();
    }

    public boolean isLinkMicState() {
        return isLinkMicState;
    }

    /**
     * LiveData holds null until the first value is set, so the null case reads as closed.
     */
    public boolean isOpenLinkMic() {
        return isOpenLinkMicLiveData.getValue() != null ? isOpenLinkMicLiveData.getValue() : false;
    }

    public MutableLiveData<Boolean> getIsOpenLinkMic() {
        return isOpenLinkMicLiveData;
    }

    /**
     * Starts upload and playback for one link. It installs an upload listener whose callbacks feed
     * mPlayerUids and the mix names, turns on the mic, shows the link controls, posts the start
     * events and starts the heartbeat. startLinkMic() calls it after the stream has been set up.
     */
    private void startLinkMic(LinkMicInfo minInfo, boolean isVideoLink) {
        KLog.info(TAG, "startLinkMic isVideoLink:" + isVideoLink + ", minInfo:" + minInfo.toString());
        // Set before the listener is installed, because each callback below drops its work while
        // the flag is false.
        isLinkMicState = true;
        isPublishSuccess = false;
        HuyaWrapperUploadListener uploadListener = new HuyaWrapperUploadListener() {
            @Override
            public void onReportPublishNetwork(boolean strongNet, int uploadRate, int expectRate) {

            }

            @Override
            public void onEncodeDrawFrame(int shareTag, int strmIndex, int width, long height) {

            }

            @Override
            public void onPublishLinkStatusChange(HYInteractiveLiveProxy.PublishLinkStatus linkStatus, HYInteractiveLiveProxy.PublishSuccessStatus status) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        if (linkStatus == HYInteractiveLiveProxy.PublishLinkStatus.kVideoPublishSuccess) {
                            KLog.info("QBXDK", "kVideoPublishSuccess    isPublishSuccess: " + isPublishSuccess);
                        }
                        if (linkStatus == HYInteractiveLiveProxy.PublishLinkStatus.kAudioPublishSuccess) {
                            KLog.info("QBXDK", "kAudioPublishSuccess    isPublishSuccess: " + isPublishSuccess);
                        }

                        // Each callback does its work on the main thread and drops it if the link
                        // ended between the event and the posted runnable.
                        if (!isLinkMicState) {
                            return;
                        }
                        // Only the first success of either kind pushes the mix layout; later ones
                        // are skipped by the flag. For example, audio success followed by video
                        // success causes exactly one updateCloudMixParam call from here.
                        if (!isPublishSuccess && (linkStatus == HYInteractiveLiveProxy.PublishLinkStatus.kVideoPublishSuccess
                                || linkStatus == HYInteractiveLiveProxy.PublishLinkStatus.kAudioPublishSuccess)) {
                            isPublishSuccess = true;
                            //update mutual streaming param
                            updateCloudMixParam();
                        }
                    }
                });
            }

            @Override
            public void onUserChange(boolean beIn, long uid, String audioStreamName) {
                KLog.info(TAG, "startLinkMic onUserChange enter：" + beIn + ", uid:" + uid + ", streamName:" + audioStreamName);

                ThreadUtils.runOnMainThread(() -> {
                    if (!isLinkMicState) {
                        return;
                    }
                    // A leaving participant is removed, its first matching entry only, and the
                    // local view is re-laid out. The mix is pushed again only if publishing has
                    // already succeeded.
                    if (!beIn) {
                        for (StreamInfo streamInfo : mPlayerUids) {
                            if (streamInfo.uid == uid) {
                                mPlayerUids.remove(streamInfo);
                                break;
                            }
                        }
                        setMineLinkView();
                        if (isPublishSuccess) {
                            updateCloudMixParam();
                        }
                    } else {
                        // An event for the local uid only re-lays out the local view, so the local
                        // user never appears in mPlayerUids.
                        if (uid != minInfo.getUid().lUid) {
                            // Removing any earlier entry before adding keeps one entry per uid,
                            // and a rejoin with a new stream name replaces the old name.
                            for (StreamInfo streamInfo : mPlayerUids) {
                                if (streamInfo.uid == uid) {
                                    mPlayerUids.remove(streamInfo);
                                    break;
                                }
                            }
                            mPlayerUids.add(new StreamInfo(uid, audioStreamName));
                            setMineLinkView();
                            if (isPublishSuccess) {
                                updateCloudMixParam();
                            }
                        } else {
                            setMineLinkView();
                        }
                    }
                });
            }

            @Override
            public void onVideoUploadRate(int fps, int kBitRate) {

            }

            @Override
            public void onCloudMixStreamName(String mixStreamName, String streamName) {
                KLog.info(TAG, "startLinkMic onCloudMixStreamName mutualStreamName：" + mixStreamName + ", CDNStreamName:" + streamName);
                ThreadUtils.runOnMainThread(() -> {
                    if (!isLinkMicState) {
                        return;
                    }
                    // Both names stay as they are until the next callback or onNetConnected. The
                    // mix name is used as the output in updateCloudMixParam and as the playback
                    // target in onCloudStreamTaskRes.
                    mMutualStreamName = mixStreamName;
                    mCDNStreamName = streamName;
                });
            }

            @Override
            public void onCloudStreamTaskRes(String streamName, int streamFlag, int res, Map<String, String> map) {
                KLog.info(TAG, "startLinkMic onCloudStreamTaskRes streamName：" + streamName + ", resCode:" + res);
                KLog.info("QBXDK", "onCloudStreamTaskRes: ");
                // Any result code leads to the same steps: the regular player leaves and the mixed
                // stream plays. A repeat callback for the same mix name is a no-op inside
                // startPlayMixOther.
                ThreadUtils.runOnMainThread(() -> {
                    if (!isLinkMicState) {
                        return;
                    }
                    if (mPlayerViewModel != null) {
                        mPlayerViewModel.leave();
                    }

                    startPlayMixOther(mMutualStreamName);
                });
            }
        };

        // Both views show the mic as open because enableAudio below opens it. The voice view is
        // then captured as the bitmap the upload shows.
        mVoiceLinkView.setMicState(true);
        mVideoLinkMicView.setMicState(true);
        generateVoiceLinkBitmap();

        // For video the self cover is drawn first. If the app is not in the foreground, the camera
        // preview is stopped at once, and startPreviewOnStart restarts it when the activity starts
        // again.
        if (isVideoLink) {
            updateSelfCover();
            if (!AppObserver.isAppForeground()) {
                mLivePresent.stopVideoPreview();
            }
        }
        mAnchorlUid = minInfo.getAnchorUid();
        mUserId = minInfo.getUid().lUid;

        mLivePresent.getLiveStreamMgr().client().setUpLoadListener(uploadListener);
        // The upload config combines a video config for the link type, the audio config, the
        // anchor uid, the task id and a flag telling whether this user is the anchor.
        HuyaWrapperUploadConfig config = MediaConfigHelper.createLinkUploadConfig(
                MediaConfigHelper.createLinkVideoConfig(isVideoLink),
                MediaConfigHelper.createAudioConfig(), mAnchorlUid, minInfo.getTaskId(), mAnchorlUid == minInfo.getUid().lUid);

        KLog.info(TAG, "verify init order: HydtStreamManager.getInstance from startLinkMic()");
        // The upload listener was set on the line above, before the upload starts.
        mLivePresent.getLiveStreamMgr().client().startUpload(config);
        enableAudio();
        showLinkSettingsLayout(isVideoLink);
        // The link layout is shown only on the fragment that matches the current screen mode: the
        // landscape one in full screen and the chat room one otherwise.
        showLinkMicLayout(mPlayerViewModel.isFullScreen());
        EventBusManager.post(new LinkMicStartEvent());

        // onNoticeUpMcEvent may have started the heartbeat already when the up-mic succeeded. The
        // flag keeps this from starting a second chain.
        if (!mNeedSendHeartBeat) {
            mNeedSendHeartBeat = true;
            sendLinkHeartbeat(minInfo);
        }

        if (mPlayerViewModel != null) {
            mPlayerViewModel.setLinkStartStatus(true);
        }

        EventBusManager.post(new LinkMicStateChangeEvent(true));
    }

    /**
     * Tears down one link in a fixed order: timer and heartbeat, ids, the stop request, preview,
     * playback, media, the mix player, then the refresh and state events. stopLinkMic(boolean)
     * calls it only when a link was active.
     */
    private void stopLinkMic(LinkMicInfo minInfo) {
        KLog.info(TAG, "stopLinkMic isVideoLink:" + isVideoLink + ", minInfo:" + minInfo.toString());
        // The duration timer stops. Clearing the heartbeat flag makes the pending tick return
        // without sending or rescheduling.
        stopCounting();
        mNeedSendHeartBeat = false;
        mAnchorlUid = 0;
        mUserId = 0;
        // Clearing the name lets the next link start playback even if it reuses the same mix name.
        mCurrentPlayStreamName = "";

        // The stop request is sent first; its reply is only logged and is not awaited before local
        // teardown.
        sendStopLinkRequest(minInfo);

        if (isVideoLink) {
            mLivePresent.stopVideoPreview();
        }

        // Playback for the anchor's room is stopped in the player layout, the media session stops,
        // and the mix player is released and set to null so a later link creates a fresh one.
        mLivePresent.getLiveStreamMgr().client().stopPlay(minInfo.getAnchorRoomId(), minInfo.getAnchorUid(), mPlayerViewModel.getVideoLayout());
        mLivePresent.stop(false);
        if (mHYLivePlayer != null) {
            mHYLivePlayer.release();
            mHYLivePlayer = null;
        }
        if (mPlayerViewModel != null) {
            EventBusManager.post(new RefreshPlayEvent());
        }

        if (mPlayerViewModel != null) {
            mPlayerViewModel.setLinkStartStatus(false);
        }

        EventBusManager.post(new LinkMicStateChangeEvent(false));
    }

    /**
     * Rebuilds the whole cloud-mix layout from mPlayerUids and commits it under this user's
     * publish stream. onUserChange, the first publish success and onNetConnected call it.
     */
    private void updateCloudMixParam() {
        KLog.info(TAG, "updateCloudMixParam!");

        String streamName = mLivePresent.getLiveStreamMgr().getPublishStreamName();

        // Nothing is sent without a publish name, a mix name and at least one participant. A later
        // participant change or reconnection calls this again.
        if (TextUtils.isEmpty(streamName) || TextUtils.isEmpty(mMutualStreamName) || mPlayerUids.size() <= 0) {
            return;
        }

        KLog.info(TAG, "updateCloudMixParam publishStreamName:" + streamName);

        List<InputStreamListBean> inputStreamListBeans = new ArrayList<>();

        KLog.info(TAG, "mPlayerUidList Print Start:【");
        // Guest slots are numbered from 2, and the anchor does not use a number. For the list
        // [anchor, A, B], the anchor gets the full canvas, A gets index 2 at x 214 to 426 and B
        // gets index 3 at x 426 to 640.
        int index = 2;
        for (StreamInfo playerUid : mPlayerUids) {
            boolean isAnchor = playerUid.uid == mAnchorlUid;
            KLog.info(TAG, "mPlayerUid: " + playerUid.uid + (isAnchor ? "[Anchor]" : "") + "   streamName: " + playerUid.streamName);
            inputStreamListBeans.add(getInputBean(getPutRect(playerUid.uid, index, mPlayerUids.size()), playerUid.streamName, isAnchor));
            if (!isAnchor) {
                index++;
            }
        }
        KLog.info(TAG, "mPlayerUidList Print End.】");

        // Output settings: stereo AAC at 44100 Hz, and H.264 at 30 fps, 1280 by 720, 1200 kbps.
        OutStreamBean outStreamBean = new OutStreamBean();
        outStreamBean.setStreamName(mMutualStreamName);

        CodecBean codecBean = new CodecBean();
        AudioBean audioBean = new AudioBean();
        audioBean.setChannel(2);
        audioBean.setCodec("aac");
        audioBean.setSample_rate(44100);
        codecBean.setAudio(audioBean);

        VideoBean videoBean = new VideoBean();
        videoBean.setCodec("h264");
        videoBean.setFps(30);
        videoBean.setWidth(OUT_WIDHT);
        videoBean.setHeight(OUT_HEIGHT);
        videoBean.setKbps(1200);
        codecBean.setVideo(videoBean);
        outStreamBean.setCodec(codecBean);

        // The task is keyed by this user's publish stream and user id and is committed right away.
        // Each call sends the full input list, not only the change.
        mLivePresent.getLiveStreamMgr().addCloudMixTask(streamName, "low_latency_cloud_mix_key", mUserId, inputStreamListBeans, outStreamBean);
        mLivePresent.getLiveStreamMgr().commitCloudStreamTask();
    }

    /**
     * The voice link view is captured as a bitmap, kept for setMineLinkView and
     * updateVoiceLinkBitmap, and given to the upload stream as its shown bitmap.
     */
    private void generateVoiceLinkBitmap() {
        voiceLinkBitmap = ImageUtils.convertViewToBitmap(mVoiceLinkView);
        mLivePresent.getLiveStreamMgr().client().videoStream().changeShowBitmap(voiceLinkBitmap);
    }

    /**
     * Rescales the kept bitmap to the bitmap view's current layout size. createScaledBitmap throws
     * for a width or height of zero or less, so the layout params must hold real positive sizes.
     */
    private void updateVoiceLinkBitmap() {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mVoiceLinkBitmapView.getLayoutParams();
        mVoiceLinkBitmapView.setBitmap(Bitmap.createScaledBitmap(voiceLinkBitmap, marginLayoutParams.width, marginLayoutParams.height, true));
        mVoiceLinkBitmapView.invalidate();
    }

    /**
     * The video link view is measured unconstrained and its width turned into a fraction of the
     * frame width. The view is then captured as a cover placed in that rectangle.
     */
    private void updateSelfCover() {
        mVideoLinkMicView.measure(0, 0);
        // A measured width of half the sw_111dp dimension gives 0.5, so the cover spans from 0.027
        // to 0.527 horizontally and from 0.048 to 0.226 vertically.
        float videoLinkMicViewWith = mVideoLinkMicView.getMeasuredWidth() / mContext.getResources().getDimension(R.dimen.sw_111dp);
        RectF self_rect = new RectF(VIDEO_MIC_VIEW_LEFT_RATE, VIDEO_MIC_VIEW_TOP_RATE, VIDEO_MIC_VIEW_LEFT_RATE + videoLinkMicViewWith, VIDEO_MIC_VIEW_BOTTOM_RATE);
        mLivePresent.getLiveStreamMgr().client().videoStream().updateSelfCover(0, new BitmapCoverData(self_rect, 3, ImageUtils.convertViewToBitmap(mVideoLinkMicView)));
    }

    /**
     * Places the local preview (video) or voice bitmap view over the spot its tile takes in the
     * mixed picture. The 1280 by 720 canvas is scaled to the player's height and centered
     * horizontally.
     */
    private void setMineLinkView() {
        float bottomH = OUT_HEIGHT;
        float scale = mPlayerViewModel.getVideoLayout().getHeight() / bottomH;
        float bottomW = OUT_WIDHT * scale;
        // For a 1920 by 720 layout the scale is 1, bottomW is 1280 and marginLeft is (1920 - 1280)
        // / 2 = 320. When bottomW equals the cached width the margin is 0.
        int marginLeft = bottomW != videoLayoutWidth ? (int) ((mPlayerViewModel.getVideoLayout().getWidth() - bottomW) / 2.0f + 0.5f) : 0;
        if (isVideoLink) {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) hyCameraPreViewLayout.getLayoutParams();
            setMarginLayoutParams(marginLeft, scale, marginLayoutParams);
            hyCameraPreViewLayout.setLayoutParams(marginLayoutParams);
        } else if (voiceLinkBitmap != null) {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mVoiceLinkBitmapView.getLayoutParams();
            setMarginLayoutParams(marginLeft, scale, marginLayoutParams);
            mVoiceLinkBitmapView.setBitmap(Bitmap.createScaledBitmap(voiceLinkBitmap, marginLayoutParams.width, marginLayoutParams.height, true));
            mVoiceLinkBitmapView.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Gives the rectangle, in output pixels, for one input: the anchor fills the canvas, and
     * guests sit side by side in the bottom strip by index.
     */
    private PutRectBean getPutRect(long uid, int index, int totalCount) {
        PutRectBean mine;
        //主播,位于最底层
        if (uid == mAnchorlUid) {
            // The full canvas, under the guest tiles because getInputBean gives the anchor a lower
            // z-order.
            mine = new PutRectBean(0, 0, OUT_WIDHT, OUT_HEIGHT);
        } else {
            //前5个位于底部
            int left = 1 + (index - 1) * ITEM_WIDTH;
            // Index 2 gives left 1 + 213 = 214 and right 214 + 212 = 426, both even, so neither is
            // adjusted.
            int right = left + ITEM_WIDTH - 1;
            // Index 6 gives left 1066 and a right edge pushed out to 1280, so the last tile uses
            // the 2 pixels that six tiles of 213 leave over.
            if (index == 6) {
                //第6个拉伸布局
                right = OUT_WIDHT;
            }
            // Odd edges are moved outward to even values. Index 3 gives left 427 becoming 426 and
            // right 639 becoming 640, so neighbouring tiles share an edge.
            if (right % 2 == 1) {
                //如果是奇数
                right += 1;
            }
            if (left % 2 == 1) {
                left -= 1;
            }
            int bottom = OUT_HEIGHT;
            // Vertical bounds are 601 to 721, the strip from 600 to 720 shifted down by one pixel.
            mine = new PutRectBean(left, ITEM_TOP + 1, right, bottom + 1);
        }
        return mine;
    }

    /**
     * Scales the tile size and top offset into view pixels. At scale 0.5, width = ceil(106.5) + 2
     * = 109, height = (int) 60.5 = 60 and top = (int) 300.5 = 300; at scale 1 they are 215, 120
     * and 600.
     */
    private void setMarginLayoutParams(int marginLeft, float scale, MarginLayoutParams params) {
        int videoLinkMicViewW = (int) Math.ceil(ITEM_WIDTH * scale) + 2;
        int videoLinkMicViewH = (int) (ITEM_HEIGHT * scale + 0.5f);
        int videoLinkMicViewT = (int) (ITEM_TOP * scale + 0.5f);
        params.width = videoLinkMicViewW;
        params.height = videoLinkMicViewH;
        params.topMargin = videoLinkMicViewT;
        params.leftMargin = marginLeft;
    }

    /**
     * Guests get z-order 3, above the anchor's 2, so their tiles are drawn over the full-frame
     * anchor. Volume is 100 and mix type is 0 for every input.
     */
    private InputStreamListBean getInputBean(PutRectBean putRectBean, String streamName, boolean isAnchor) {
        InputStreamListBean bean = new InputStreamListBean();
        bean.setType("av_stream");
        bean.setContent(streamName);
        bean.setPutRect(putRectBean);
        bean.setZOrder(isAnchor ? 2 : 3);
        bean.setVolume(100);
        bean.setMixType(0);
        return bean;
    }

    private InputStreamListBean getBlackBackgroundInputBean() {
        InputStreamListBean blackBackground = new InputStreamListBean();
        blackBackground.setType("image_resource");
        blackBackground.setContent("nothing.png");
        blackBackground.setPutRect(new PutRectBean(0, ITEM_TOP + 1, OUT_WIDHT, OUT_HEIGHT + 1));
        blackBackground.setZOrder(1);//最低层
        return blackBackground;
    }

    /**
     * Plays the mixed stream in the regular player's video layout. A call for the name already
     * playing is ignored; otherwise any previous mix player is released and a new one is
     * configured and started.
     */
    private void startPlayMixOther(String streamName) {
        KLog.info("QBXDK", "startPlayMixOther streamName: " + streamName);
        if (TextUtils.equals(mCurrentPlayStreamName, streamName)) {
            return;
        }

        mCurrentPlayStreamName = streamName;
        // At most one mix player exists at a time.
        if (mHYLivePlayer != null) {
            mHYLivePlayer.release();
            mHYLivePlayer = null;
        }
        mHYLivePlayer = HYLivePlayer.create(new HYPlayerInitParam());
        HYLivePlayerConfig livePlayerConfig = new HYLivePlayerConfig();
        livePlayerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        livePlayerConfig.setAnchorUid(mAnchorlUid);
        livePlayerConfig.setCoderate(0);
        livePlayerConfig.setEnablePullMode(true);
        livePlayerConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        livePlayerConfig.setLoginModel(1);
        livePlayerConfig.setLineId(4);
        mHYLivePlayer.setConfig(livePlayerConfig);
        // The mixed video renders into the same layout the regular player used;
        // onCloudStreamTaskRes made that player leave first.
        mHYLivePlayer.addVideoView(activity, mPlayerViewModel.getVideoLayout());

        HYLivePlayerListenerAdapter adapter = new HYLivePlayerListenerAdapter() {
            @Override
            public void onSetVpListResult(int result, String msg) {
                KLog.info(TAG, "startPlayMixOther mCurrentPlayStreamName:" + mCurrentPlayStreamName + ", status:" + result);
            }

            @Override
            public void onPlayEvent(HYLivePlayer player, HYConstant.LivePlayerPlayEventType event) {
                super.onPlayEvent(player, event);
                KLog.info(TAG, "LivePlayerPlayEventType :" + event);
                // The loading view shown by startLinkMic() is hidden once the first video of the
                // mixed stream starts.
                if (event == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START) {
                    RuntimeInfo.runOnMainThread(() -> activity.hideLoadingView());
                }
            }
        };
        mHYLivePlayer.setPlayerListener(adapter);

        mHYLivePlayer.startPlayLinkMic(mCurrentPlayStreamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "");
    }

    /**
     * Tells the link service that this user ends the link; the own uid fills both the audience and
     * stopper fields. The reply and any error are only logged.
     */
    private void sendStopLinkRequest(LinkMicInfo minInfo) {
        StopLinkReq stopLinkReq = new StopLinkReq();
        stopLinkReq.lAnchorId = minInfo.getAnchorUid();
        stopLinkReq.lAudienceId = minInfo.getUid().lUid;
        stopLinkReq.lTaskId = minInfo.getTaskId();
        stopLinkReq.lChannelId = minInfo.getlChannelId();
        stopLinkReq.lStopperId = minInfo.getUid().lUid;
        stopLinkReq.tId = minInfo.getUid();
        NS.get(LiveLinkServant.class).stopLink(stopLinkReq).enqueue(new NSCallback<StopLinkRsp>() {
            @Override
            public void onResponse(NSResponse<StopLinkRsp> response) {
                StopLinkRsp data = response.getData();
                KLog.info(TAG, "StopLinkRsp " + data.iRet);
            }

            @Override
            public void onError(NSException e) {
                KLog.error(TAG, e);
            }

            @Override
            public void onCancelled() {

            }
        });
    }


    /**
     * Opens the camera again and redraws the self cover so the mic icon in it stays current.
     * Nothing happens before the first link has created mLivePresent.
     */
    private void enableVideo() {
        if (mLivePresent != null) {
            mLivePresent.getLiveStreamMgr().client().openCamera();
            updateSelfCover();
        }
    }

    private void disableVideo() {
        if (mLivePresent != null) {
            mLivePresent.getLiveStreamMgr().client().closeCamera();
        }
    }

    /**
     * Opens the mic and refreshes every mic icon through updateMicState. Both audio helpers do
     * nothing while mLivePresent is null.
     */
    private void enableAudio() {
        if (mLivePresent != null) {
            mLivePresent.getLiveStreamMgr().client().enableMic(true);
            updateMicState(true);

        }
    }

    private void disableAudio() {
        if (mLivePresent != null) {
            mLivePresent.getLiveStreamMgr().client().enableMic(false);
            updateMicState(false);
        }
    }

    /**
     * Sends one heartbeat and schedules the next tick 10 seconds later, so a chain started at t =
     * 0 sends at 0, 10 s, 20 s and so on until the flag is cleared. Each tick reuses the
     * LinkMicInfo of the start call.
     */
    private void sendLinkHeartbeat(LinkMicInfo minInfo) {
        if (!mNeedSendHeartBeat) {
            KLog.info(TAG, "mNeedSendHeartBeat is false");
            return;
        }
        // Removing the pending tick first means repeated calls replace the chain instead of
        // running two in parallel.
        if (mHeartbeatRunnable != null) {
            RuntimeInfo.removeRunOnMainThread(mHeartbeatRunnable);
        }
        mHeartbeatRunnable = () -> sendLinkHeartbeat(minInfo);
        RuntimeInfo.runOnMainThreadDelayed(mHeartbeatRunnable, HEARTBEAT_INTERVAL);
        LinkHeartBeatReq linkHeartBeatReq = new LinkHeartBeatReq();
        linkHeartBeatReq.tId = minInfo.getUid();
        linkHeartBeatReq.lTaskId = minInfo.getTaskId();
        linkHeartBeatReq.lChannelId = minInfo.getlChannelId();
        NS.get(LiveLinkServant.class).linkHeartBeat(linkHeartBeatReq).enqueue(new NSCallback<LinkHeartBeatRsp>() {
            @Override
            public void onResponse(NSResponse<LinkHeartBeatRsp> response) {
                LinkHeartBeatRsp data = response.getData();
                KLog.info(TAG, "LinkHeartBeatRsp " + data);
                // A reply with both iRet and iStatus equal to 0 ends things locally: an active
                // link is stopped, otherwise the user leaves the up-mic queue.
                if (data.iRet == 0 && data.iStatus == 0) {
                    RuntimeInfo.runOnMainThread(() -> {
                        if (isLinkMicState) {
                            stopLinkMic(false);
                        } else {
                            leaveUpMicQueue();
                        }
                    });
                }
            }

            @Override
            public void onError(NSException e) {
                KLog.error(TAG, e);
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Stops the heartbeat chain at its next tick and shows the plain link button again, unless a
     * link is active or the live error view is up.
     */
    private void leaveUpMicQueue() {
        mNeedSendHeartBeat = false;
        showLinkBtn();
    }

    /**
     * Accepts the anchor's invitation for seat 0. Only failures are reported here, as a toast; the
     * link itself starts when onNoticeStartLink arrives.
     */
    private void acceptLinkMicRequest(ChatRoomViewModel chatRoomViewModel) {
        ReplyLinkInvitationReq req = new ReplyLinkInvitationReq();
        req.tId = chatRoomViewModel.getUserId();
        req.lTaskId = chatRoomViewModel.getlTaskId();
        req.lChannelId = chatRoomViewModel.getlChannelId();
        req.lAnchorId = chatRoomViewModel.getlUid();
        req.iAccept = 1;
        req.iSeatPos = 0;
        NS.get(LiveLinkServant.class).replyLinkInvitation(req).enqueue(new NSCallback<ReplyLinkInvitationRsp>() {
            @Override
            public void onResponse(NSResponse<ReplyLinkInvitationRsp> response) {
                ReplyLinkInvitationRsp data = response.getData();
                KLog.info(TAG, "ReplyLinkInvitationRsp = " + data);
                if (data.iRet != 0) {
                    RuntimeInfo.runOnMainThread(() -> ToastUtil.showToast(data.sErrMsg));
                }
            }

            @Override
            public void onError(NSException exception) {
                KLog.error(TAG, exception);
                RuntimeInfo.runOnMainThread(() -> ToastUtil.showToastCenter("连线失败，请稍后再试"));
            }

            @Override
            public void onCancelled() {

            }
        });
    }


    /**
     * Declines the invitation. On success the plain link button returns; on failure the server
     * message is shown.
     */
    private void refuseLinkMicRequest(ChatRoomViewModel chatRoomViewModel) {
        ReplyLinkInvitationReq req = new ReplyLinkInvitationReq();
        req.tId = chatRoomViewModel.getUserId();
        req.lTaskId = chatRoomViewModel.getlTaskId();
        req.lChannelId = chatRoomViewModel.getlChannelId();
        req.lAnchorId = chatRoomViewModel.getlUid();
        req.iAccept = 0;
        req.iSeatPos = 0;
        NS.get(LiveLinkServant.class).replyLinkInvitation(req).enqueue(new NSCallback<ReplyLinkInvitationRsp>() {
            @Override
            public void onResponse(NSResponse<ReplyLinkInvitationRsp> response) {
                ReplyLinkInvitationRsp data = response.getData();
                KLog.info(TAG, "ReplyLinkInvitationRsp = " + data);
                RuntimeInfo.runOnMainThread(() -> {
                    if (data.iRet == 0) {
                        showLinkBtn();
                    } else {
                        ToastUtil.showToast(data.sErrMsg);
                    }
                });
            }

            @Override
            public void onError(NSException exception) {
                KLog.error(TAG, exception);
                RuntimeInfo.runOnMainThread(() -> ToastUtil.showToastCenter("拒绝失败，请稍后再试"));
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Asks to join the up-mic queue, and each known iRet code gets its own toast. Success turns
     * the button into a cancel button, and -1001 hides the button.
     */
    private void requestUpMc(ChatRoomViewModel chatRoomViewModel) {
        RequestUpMcReq req = new RequestUpMcReq();
        req.tId = chatRoomViewModel.getUserId();
        req.lTaskId = chatRoomViewModel.getlTaskId();
        req.lChannelId = chatRoomViewModel.getlChannelId();
        NS.get(LiveLinkServant.class).requestUpMc(req).enqueue(new NSCallback<RequestUpMcRsp>() {
            @Override
            public void onResponse(NSResponse<RequestUpMcRsp> response) {
                RequestUpMcRsp data = response.getData();
                KLog.info(TAG, "requestUpMc = " + data);
                RuntimeInfo.runOnMainThread(() -> {
                    switch (data.iRet) {
                        case 0: //申请成功
                            ToastUtil.showToastCenter("申请成功");
                            showCancelUpMicBtn();
                            break;
                        case -1://内部错误
                            ToastUtil.showToastCenter("申请失败，请稍后再试");
                            break;
                        case 1: //当前队列已经满了
                            ToastUtil.showToastCenter("连线上麦队列已满，请稍后再试");
                            break;
                        case 2: //用户处于cd中
                            // Cooldown: the button is disabled at once and enabled again after
                            // iCdTime seconds, e.g. 30 gives 30000 ms, unless the activity is
                            // finishing or destroyed by then.
                            RuntimeInfo.runOnMainThreadDelayed(() -> {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    setLinkBtnEnabled(true);
                                }
                            }, data.iCdTime * 1000);
                            setLinkBtnEnabled(false);
                            ToastUtil.showToastCenter(activity.getResources().getString(R.string.link_mic_request_frequently, data.iCdTime));
                            break;
                        case -1001: //直播已经结束
                            ToastUtil.showToastCenter("直播已结束");
                            hideUpMicBtn();
                            break;
                        default:
                            break;
                    }
                });
            }

            @Override
            public void onError(NSException exception) {

            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Leaves the up-mic queue; on success the plain link button returns.
     */
    private void cancelUpMc(ChatRoomViewModel chatRoomViewModel) {
        CancelUpMcReq req = new CancelUpMcReq();
        req.tId = chatRoomViewModel.getUserId();
        req.lTaskId = chatRoomViewModel.getlTaskId();
        req.lChannelId = chatRoomViewModel.getlChannelId();
        NS.get(LiveLinkServant.class).cancelUpMc(req).enqueue(new NSCallback<CancelUpMcRsp>() {
            @Override
            public void onResponse(NSResponse<CancelUpMcRsp> response) {
                CancelUpMcRsp data = response.getData();
                KLog.info(TAG, "cancelUpMc = " + data);
                RuntimeInfo.runOnMainThread(() -> {
                    if (data.iRet == 0) {
                        ToastUtil.showToastCenter("取消成功");
                        showLinkBtn();
                    } else {
                        ToastUtil.showToastCenter("取消失败，请稍后再试");
                    }
                });
            }

            @Override
            public void onError(NSException exception) {

            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Loads the room's link state. A successful reply updates the open flag, the anchor crop
     * bounds and, while linking is open, the link type; other link type values keep the previous
     * type.
     */
    public void getRoomLinkInfo(ChatRoomViewModel chatRoomViewModel) {
        GetRoomLinkInfoReq req = new GetRoomLinkInfoReq();
        req.tId = chatRoomViewModel.getUserId();
        req.lTaskId = chatRoomViewModel.getlTaskId();
        req.lChannelId = chatRoomViewModel.getlChannelId();
        NS.get(LiveLinkServant.class).getRoomLinkInfo(req).enqueue(new NSCallback<GetRoomLinkInfoRsp>() {
            @Override
            public void onResponse(NSResponse<GetRoomLinkInfoRsp> response) {
                GetRoomLinkInfoRsp data = response.getData();
                KLog.info(TAG, "GetRoomLinkInfoRsp = " + data);
                if (data.iRet == 0) {
                    RuntimeInfo.runOnMainThread(() -> {
                        boolean isLinkMc = data.isLinkMc == 1;
                        // postValue only delivers to observers later on the main thread, so the
                        // observer in init sees the isVideoLink value set further down in this
                        // runnable.
                        isOpenLinkMicLiveData.postValue(isLinkMc);
                        anchorCropRectRight = data.iWidth;
                        // Five sixths of the height, e.g. 720 gives 600.
                        anchorCropRectBottom = (int) (data.iHeight / 6f * 5);
                        if (isLinkMc) {
                            //连麦状态  1.视频 2.语音
                            if (data.iLinkType == 1) {
                                isVideoLink = true;
                            } else if (data.iLinkType == 2) {
                                isVideoLink = false;
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(NSException exception) {

            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Turns the camera on, updates the camera button on the other fragment (the one that did not
     * send the action) and reports event type 2 with option 1. Selected means off in these
     * buttons.
     */
    @Override
    public void enableVideo(boolean isFromChatRoomFragment) {
        KLog.info(TAG, "enableVideo isFromChatRoomFragment:" + isFromChatRoomFragment);
        enableVideo();
        setCameraBtnSelected(isFromChatRoomFragment, false);
        reportMcUserEvent(2, 1);
    }

    @Override
    public void disableVideo(boolean isFromChatRoomFragment) {
        KLog.info(TAG, "disableVideo isFromChatRoomFragment:" + isFromChatRoomFragment);
        disableVideo();
        setCameraBtnSelected(isFromChatRoomFragment, true);
        reportMcUserEvent(2, 0);
    }

    /**
     * The audio pair works like the video pair but uses event type 1; option 1 means on and 0
     * means off.
     */
    @Override
    public void enableAudio(boolean isFromChatRoomFragment) {
        KLog.info(TAG, "enableAudio isFromChatRoomFragment:" + isFromChatRoomFragment);
        enableAudio();
        setMicBtnSelected(isFromChatRoomFragment, false);
        reportMcUserEvent(1, 1);
    }

    @Override
    public void disableAudio(boolean isFromChatRoomFragment) {
        KLog.info(TAG, "disableAudio isFromChatRoomFragment:" + isFromChatRoomFragment);
        disableAudio();
        setMicBtnSelected(isFromChatRoomFragment, true);
        reportMcUserEvent(1, 0);
    }

    /**
     * Keeps every mic indicator in step: the voice view, its captured bitmap and the scaled copy
     * on screen, and for video also the video view and the self cover.
     */
    private void updateMicState(boolean isOpen) {
        mVoiceLinkView.setMicState(isOpen);
        generateVoiceLinkBitmap();
        updateVoiceLinkBitmap();
        if (isVideoLink) {
            mVideoLinkMicView.setMicState(isOpen);
            updateSelfCover();
        }
    }

    @Override
    public void switchCamera() {
        if (mLivePresent != null) {
            mLivePresent.switchCamera();
        }
    }

    /**
     * Reports a camera (type 2) or mic (type 1) change with option 1 for on and 0 for off. The
     * task id comes from the live room view model and the other fields from the chat room view
     * model; the reply is only logged.
     */
    private void reportMcUserEvent(int iEventType, int iOpt) {
        KLog.info(TAG, "reportMcUserEvent type:" + iEventType + "  option:" + iOpt);
        ReportMcUserEventReq req = new ReportMcUserEventReq();
        req.tId = mChatRoomViewModel.getUserId();
        req.lTaskId = mLiveRoomViewModel.getlTaskId();
        req.lChannelId = mChatRoomViewModel.getlChannelId();
        req.iEventType = iEventType;
        req.iOpt = iOpt;
        NS.get(LiveLinkServant.class).reportMcUserEvent(req).enqueue(new NSCallback<ReportMcUserEventRsp>() {
            @Override
            public void onResponse(NSResponse<ReportMcUserEventRsp> response) {
                ReportMcUserEventRsp data = response.getData();
                KLog.info(TAG, "reportMcUserEventRsp = " + data);
            }

            @Override
            public void onError(NSException exception) {

            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Refuses to link with oneself or in replay mode. Otherwise it marks this as an up-mic request
     * and checks permissions, and allPermissionGranted goes on from there.
     */
    @Override
    public void checkPermissionToSendLinkInvitation() {
        if (mLiveRoomViewModel.getAnchorInfo().lUid == mChatRoomViewModel.getUserId().lUid) {
            ToastUtil.showToastCenter("不能与自己连线");
            return;
        }
        if (isReplayMode()) {
            return;
        }
        isApplyLinkMic = true;
        verifyPermission();
    }

    /**
     * Shows a toast when it returns true, so callers only need to return.
     */
    private boolean isReplayMode() {
        if (mPlayerViewModel.isReplayMode()) {
            ToastUtil.showToastCenter("在直播状态才能连线");
            return true;
        }
        return false;
    }

    @Override
    public void showExitLinkMicDialog(boolean isFromChatRoomFragment) {
        // A new dialog is made each time, carrying the current link type and which fragment opened
        // it, and it reports back through onExitLinkMic.
        mExitLinkMicDialog = new ExitLinkMicDialog(activity, isVideoLink, isFromChatRoomFragment, this);
        mExitLinkMicDialog.show();
    }

    @Override
    public void cancelLinkMicRequest() {
        cancelUpMc(mChatRoomViewModel);
    }

    /**
     * The proxy is created once, bound to the activity on top of the stack at the first call, and
     * reused after that. It receives the current link type.
     */
    private void verifyPermission() {
        if (linkMicPermissionRequestProxy == null) {
            linkMicPermissionRequestProxy = new LinkMicPermissionRequestProxy((Activity) RuntimeInfo.mStack.getTopActivity(), this);
        }
        linkMicPermissionRequestProxy.verifyPermission(isVideoLink);
    }

    @Override
    public void allPermissionGranted() {
        // When another activity is on top, the live activity is started again with the link extra,
        // and onNewIntent then selects the first tab.
        if (RuntimeInfo.mStack.getTopActivity() != activity) {
            Intent intent = new Intent(RuntimeInfo.mStack.getTopActivity(), activity.getClass());
            intent.putExtra(KEY_INTENT, INTENT_LINK_MIC);
            activity.startActivity(intent);
        }
        // The request goes on right away, whether or not the activity was restarted.
        if (isApplyLinkMic) {
            requestUpMc(mChatRoomViewModel);
        } else {
            acceptLinkMicRequest();
        }
    }

    /**
     * Restarts the camera preview on the TextureView that already exists, if its surface is still
     * available. A surface that is not available yet is handled by the SurfaceTextureListener from
     * showFloatingWindow.
     */
    private void startPreviewOnStart() {
        KLog.info(TAG, "onStart mLinkPreview:" + mLinkPreview + ", isVideoLink:" + isVideoLink);
        if (mLinkPreview && isVideoLink) {
            TextureView textureView1 = null;
            if (hyCameraPreViewLayout.getChildCount() > 0) {
                View child = hyCameraPreViewLayout.getChildAt(0);
                if (child instanceof TextureView) {
                    textureView1 = (TextureView) child;
                }
            }

            if (textureView1 != null && textureView1.isAvailable()) {
                mLivePresent.startVideoPreview(new Surface(textureView1.getSurfaceTexture()));
                mLivePresent.surfaceChanged(textureView1.getWidth(), textureView1.getHeight());
                KLog.info(TAG, "onStart width:" + textureView1.getWidth() + ", height:" + textureView1.getHeight());
            }
        }
    }

    /**
     * The first tick is scheduled a second out, and the display shows 0 at once; countingRunnable
     * keeps rescheduling itself until stopCounting removes it.
     */
    private void startCounting() {
        RuntimeInfo.runOnMainThreadDelayed(countingRunnable, 1000);
        linkMicDuration = 0;
        setDuration();
    }

    private void stopCounting() {
        RuntimeInfo.removeRunOnMainThread(countingRunnable);
    }

    /**
     * Prepares a new link and starts it. It marks the preview as running, clears participants from
     * any earlier link, creates the media helper once with beauty off and noise reduction on,
     * starts the link stream and shows the loading and floating views, then starts the service and
     * the upload.
     */
    private void startLinkMic() {
        mLinkPreview = true;
        mPlayerUids.clear();
        if (mLivePresent == null) {
            mLivePresent = new LivePresent();
            mLivePresent.setNeedBeauty(false);
            mLivePresent.setDeNoise(true, 2);
        }
        mLivePresent.startLinkVideoStream(isVideoLink);
        // The loading view stays until the mix player reports that video has started.
        activity.showLoadingView();
        showFloatingWindow();
        LinkMicService.startLinkMicService();
        startLinkMic(getLinkMicInfo(), isVideoLink);
    }

    /**
     * A voice link shows only the bitmap view. A video link puts a fresh TextureView into the
     * preview layout, and its listener starts the camera preview when the surface appears and
     * stops it when the surface goes.
     */
    private void showFloatingWindow() {
        if (!isVideoLink) {
            hyCameraPreViewLayout.setVisibility(View.GONE);
            mVoiceLinkBitmapView.setVisibility(View.VISIBLE);
            return;
        }
        hyCameraPreViewLayout.setVisibility(View.VISIBLE);
        hyCameraPreViewLayout.removeAllViews();
        textureView = new TextureView(mContext);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                KLog.info(TAG, "onSurfaceTextureAvailable, width:" + width + ", height:" + height);
                mLivePresent.startVideoPreview(new Surface(surfaceTexture));
                mLivePresent.surfaceChanged(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                KLog.info(TAG, "onSurfaceTextureSizeChanged, width:" + width + ", height:" + height);
                mLivePresent.surfaceChanged(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                KLog.info(TAG, "onSurfaceTextureDestroyed!");
                mLivePresent.stopVideoPreview();
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
        hyCameraPreViewLayout.addVideoView(textureView);
    }

    /**
     * Hides both local views and drops the TextureView, so the next video link creates a new one.
     */
    private void dismissFloatingWindow() {
        hyCameraPreViewLayout.removeAllViews();
        hyCameraPreViewLayout.setVisibility(View.GONE);
        mVoiceLinkBitmapView.setVisibility(View.GONE);
    }

    /**
     * Being kicked out finishes the activity, and its onDestroy then runs stopLinkMic(false).
     * Otherwise the link stops right here.
     */
    @Override
    public void onExitLinkMic(boolean isKickOut) {
        KLog.info(TAG, "onExitLinkMic");
        if (isKickOut) {
            activity.finish();
        } else {
            stopLinkMic(false);
        }
    }

    /**
     * Common end of every stop path. It returns at once when no link is active, so it is safe to
     * call twice; otherwise it tears down the media, the floating window, the service and the
     * settings, restores the request button if linking is still open and shows a toast that says
     * who ended it.
     */
    private void stopLinkMic(boolean isHostStop) {
        mLinkPreview = false;
        KLog.info(TAG, "stopLinkMic isHostStop:" + isHostStop);
        // mLinkPreview was already cleared above, so even this early return stops the lifecycle
        // hooks from touching the preview.
        if (!isLinkMicState) return;
        isLinkMicState = false;
        stopLinkMic(getLinkMicInfo());
        dismissFloatingWindow();
        LinkMicService.stopLinkMicService();
        hideLinkSettingsLayout();
        // isLinkMicState is already false here, so the show methods are not blocked by it.
        if (isOpenLinkMic()) {
            if (isVideoLink) {
                showVideoLinkBtn();
            } else {
                showAudioLinkBtn();
            }
        }
        if (isHostStop) {
            CommonUtils.dismissDialog(mExitLinkMicDialog);
        }
        // A stop by the host closes any open exit dialog and shows a fixed message. Otherwise the
        // message names the voice or video type.
        ToastUtil.showBlackBgToast(isHostStop ? "主播已断开连麦" : mContext.getString(R.string.exit_link, mContext.getString(isVideoLink ? R.string.video : R.string.voice)));
    }

    /**
     * Built fresh from the view models on each call, so it reflects the current anchor, task,
     * channel and user.
     */
    private LinkMicInfo getLinkMicInfo() {
        return new LinkMicInfo(mLiveRoomViewModel.getAnchorInfo().lRoomId,
                mLiveRoomViewModel.getAnchorInfo().lUid, mLiveRoomViewModel.getlTaskId(), mChatRoomViewModel.getlChannelId(), mChatRoomViewModel.getUserId());
    }

    /**
     * No dialog is shown during a link or while the live error view is up, and only one is shown
     * at a time. Callers pass the seat position as the request type.
     */
    private void showLinkMicRequestDialog(String audienceAvartar, String audienceName, int requestType, boolean isFromUpMcRequest) {
        if (isLinkMicOrLiveErrorState()) {
            return;
        }

        if (mLinkMicRequestDialog != null && mLinkMicRequestDialog.isShowing()) {
            KLog.info(TAG, "mLinkMicRequestDialog has been popup");
            return;
        }

        mLinkMicRequestDialog = new LinkMicRequestDialog(RuntimeInfo.mStack.getTopActivity(), audienceAvartar, audienceName, isVideoLink, requestType, isFromUpMcRequest, this);
        mLinkMicRequestDialog.show();
    }

    @Override
    public void checkPermissionToAcceptLinkMicRequest() {
        if (isReplayMode()) {
            return;
        }
        isApplyLinkMic = false;
        verifyPermission();
    }

    /**
     * Closes the invitation dialog before sending the accept reply.
     */
    private void acceptLinkMicRequest() {
        KLog.info(TAG, "acceptLinkMicRequest");
        dismissLinkMicRequestDialog();
        acceptLinkMicRequest(mChatRoomViewModel);
    }

    @Override
    public void refuseLinkMicRequest() {
        KLog.info(TAG, "refuseLinkMicRequest");
        refuseLinkMicRequest(mChatRoomViewModel);
    }

    /**
     * The same listener goes to both fragments' link layouts, so either screen mode can drive this
     * presenter.
     */
    private void setLinkBtnListener(LinkBtnListener linkBtnListener) {
        chatRoomFragment.getLinkMicLayoutLogic().setLinkBtnListener(linkBtnListener);
        landFragment.getLinkMicLayoutLogic().setLinkBtnListener(linkBtnListener);
    }

    private void showLinkMicLayout(boolean isFullScreen) {
        if (isFullScreen) {
            if (landFragment.isAdded()) {
                landFragment.getLinkMicLayoutLogic().showLinkMicLayout();
            }
        } else {
            if (chatRoomFragment.isAdded()) {
                chatRoomFragment.getLinkMicLayoutLogic().showLinkMicLayout();
            }
        }
    }

    /**
     * Settings are shown on every fragment that is added, unlike the link layout, which follows
     * the screen mode.
     */
    private void showLinkSettingsLayout(boolean isVideoLink) {
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().showLinkSettingsLayout(isVideoLink);
        }
        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().showLinkSettingsLayout(isVideoLink);
        }
    }

    private void hideLinkSettingsLayout() {
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().hideLinkSettingsLayout();
        }
        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().hideLinkSettingsLayout();
        }
    }

    public void hideUpMicBtn() {
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().hideUpMicBtn();
        }
        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().hideUpMicBtn();
        }
    }

    /**
     * The two blocks only group the calls by fragment.
     */
    private void setLinkBtnEnabled(boolean isEnabled) {
        {
            if (landFragment.isAdded()) {
                landFragment.getLinkMicLayoutLogic().setLinkBtnEnabled(isEnabled);
            }
        }
        {
            if (chatRoomFragment.isAdded()) {
                chatRoomFragment.getLinkMicLayoutLogic().setLinkBtnEnabled(isEnabled);
            }
        }
    }

    /**
     * Every show-button method does nothing during a link or while the live error view is visible,
     * then updates each fragment that is added.
     */
    private void showVideoLinkBtn() {
        if (isLinkMicOrLiveErrorState()) {
            return;
        }
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().showVideoLinkRequestBtn();
        }
        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().showVideoLinkRequestBtn();
        }
    }

    private void showAudioLinkBtn() {
        if (isLinkMicOrLiveErrorState()) {
            return;
        }
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().showAudioLinkRequestBtn();
        }
        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().showAudioLinkRequestBtn();
        }
    }


    private void showLinkBtn() {
        if (isLinkMicOrLiveErrorState()) {
            return;
        }
        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().showLinkBtn();
        }
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().showLinkBtn();
        }
    }

    private void showCancelUpMicBtn() {
        if (isLinkMicOrLiveErrorState()) {
            return;
        }

        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().showCancelUpMicBtn();
        }
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().showCancelUpMicBtn();
        }
    }


    /**
     * True during a link or while the live state view is visible; it guards the request buttons
     * and the invitation dialog.
     */
    private boolean isLinkMicOrLiveErrorState() {
        KLog.info(TAG, "isLinkMicState=%s   liveStateView.isVisible=%s", isLinkMicState, liveStateView.isVisible());
        return isLinkMicState || liveStateView.isVisible();
    }


    /**
     * Sets both fragments, not only the one on the other side, because the server forced the
     * change.
     */
    private void setAllCameraBtnSelected(boolean selected) {
        KLog.info(TAG, "setAllCameraBtnSelected  selected:" + selected);
        setCameraBtnSelected(true, selected);
        setCameraBtnSelected(false, selected);
    }

    private void setAllMicBtnSelected(boolean selected) {
        KLog.info(TAG, "setAllMicBtnSelected  selected:" + selected);
        setMicBtnSelected(true, selected);
        setMicBtnSelected(false, selected);
    }


    /**
     * Only the fragment opposite the source is updated: from the chat room fragment it updates the
     * landscape one, and from the landscape one the chat room one.
     */
    private void setCameraBtnSelected(boolean isFromChatRoomFragment, boolean selected) {
        KLog.info(TAG, "setCameraBtnSelected isFromChatRoomFragment :" + isFromChatRoomFragment + "  selected:" + selected);
        if (isFromChatRoomFragment) {
            if (landFragment.isAdded()) {
                landFragment.getLinkMicLayoutLogic().setCameraBtnSelected(selected);
            }
        } else {
            if (chatRoomFragment.isAdded()) {
                chatRoomFragment.getLinkMicLayoutLogic().setCameraBtnSelected(selected);
            }
        }
    }

    private void setMicBtnSelected(boolean isFromChatRoomFragment, boolean selected) {
        KLog.info(TAG, "setMicBtnSelected isFromChatRoomFragment :" + isFromChatRoomFragment + "  selected:" + selected);
        if (isFromChatRoomFragment) {
            if (landFragment.isAdded()) {
                landFragment.getLinkMicLayoutLogic().setMicBtnSelected(selected);
            }
        } else {
            if (chatRoomFragment.isAdded()) {
                chatRoomFragment.getLinkMicLayoutLogic().setMicBtnSelected(selected);
            }
        }
    }

    private void setCameraBtnEnabled(boolean enabled) {
        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().setCameraBtnEnabled(enabled);
        }
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().setCameraBtnEnabled(enabled);
        }
    }

    private void setMicBtnEnbaled(boolean enabled) {
        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().setMicBtnEnbaled(enabled);
        }
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().setMicBtnEnbaled(enabled);
        }
    }


    /**
     * Sends the elapsed milliseconds to each fragment that is added.
     */
    private void setDuration() {
        if (landFragment.isAdded()) {
            landFragment.getLinkMicLayoutLogic().setDuration(linkMicDuration);
        }
        if (chatRoomFragment.isAdded()) {
            chatRoomFragment.getLinkMicLayoutLogic().setDuration(linkMicDuration);
        }
    }

    /**
     * Returns what CommonUtils.dismissDialog reports; onNoticeLinkInvitation only reacts to a
     * cancel when this is true.
     */
    public boolean dismissLinkMicRequestDialog() {
        return CommonUtils.dismissDialog(mLinkMicRequestDialog);
    }

    public void dismissLinkMicView() {
        dismissLinkMicRequestDialog();
        hideUpMicBtn();
    }

    /**
     * Reschedules itself before adding a second, so the counter keeps running until stopCounting
     * removes it.
     */
    private Runnable countingRunnable = new Runnable() {
        @Override
        public void run() {
            RuntimeInfo.runOnMainThreadDelayed(this, 1000);
            linkMicDuration += 1000;
            setDuration();
        }
    };

    /**
     * Page jumps below use this to block navigation during a link; it shows a toast when it
     * blocks.
     */
    private boolean shouldFinishLinkMicFirst() {
        if (isLinkMicState) {
            ToastUtil.showToastCenter(R.string.please_exit_link_mic_first);
            return true;
        }
        return false;
    }

    /**
     * Each navigation event is ignored during a link, and otherwise opens the requested page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toProfilePage(ToProfilePageEvent event) {
        if (shouldFinishLinkMicFirst()) {
            return;
        }
        ServiceCenter.getService(IHomeModule.class).toProfile(mContext, event.getlUid());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toChannelDetailPage(ToChannelDetailPageEvent event) {
        if (shouldFinishLinkMicFirst()) {
            return;
        }
        ServiceCenter.getService(IHomeModule.class).toChannelDetail(activity, event.getChannelID(), event.getChannelName());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toLiveRoomPage(ToLiveRoomPageEvent event) {
        if (shouldFinishLinkMicFirst()) {
            return;
        }
        ServiceCenter.getService(ILiveModule.class).toLiveRoom(mContext, event.lChannelId, event.lTaskId, event.tAnchorInfo);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toReplayRoomPage(ToReplayRoomPageEvent event) {
        if (shouldFinishLinkMicFirst()) {
            return;
        }
        ServiceCenter.getService(ILiveModule.class).toReplayRoom(mContext, event.lChannelId, event.lTaskId);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toProblemFeedbackPage(ToProblemFeedbackPageEvent event) {
        if (shouldFinishLinkMicFirst()) {
            return;
        }
        activity.startActivity(new Intent(mContext, ProblemFeedbackActivity.class));
    }

    /**
     * Notices for other tasks are ignored. Status 1 opens linking as video, 2 as voice, and 0
     * closes it and hides the button.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeRoomLinkStatus(NoticeRoomLinkStatus noticeRoomLinkStatus) {
        KLog.info(TAG, "NoticeRoomLinkStatus：" + noticeRoomLinkStatus);
        if (noticeRoomLinkStatus.lTaskId != mChatRoomViewModel.getlTaskId()) {
            return;
        }
        if (noticeRoomLinkStatus.iLinkStatus == 1) {
            // setValue tells the observer in init right away, and it reads isVideoLink at that
            // moment.
            isOpenLinkMicLiveData.setValue(true);
            isVideoLink = true;
        } else if (noticeRoomLinkStatus.iLinkStatus == 2) {
            isOpenLinkMicLiveData.setValue(true);
            isVideoLink = false;
        } else if (noticeRoomLinkStatus.iLinkStatus == 0) {
            isOpenLinkMicLiveData.setValue(false);
            hideUpMicBtn();
        }
    }

    /**
     * Notices for another task are ignored, and so are notices whose host is the local user. Type
     * 1 selects video and 2 voice, while other types keep the current type; then the timer and the
     * link start.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeStartLink(NoticeStartLink noticeStartLink) {
        if (noticeStartLink.lTaskId != mChatRoomViewModel.getlTaskId() || noticeStartLink.lHostId == mChatRoomViewModel.getUserId().lUid) {
            return;
        }
        KLog.info(TAG, "NoticeStartLink：" + noticeStartLink);
        if (noticeStartLink.iType == 1) {//1.视频 2.音频 3.娱乐
            isVideoLink = true;
        } else if (noticeStartLink.iType == 2) {
            isVideoLink = false;
        }
        startCounting();
        startLinkMic();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeLinkInvitation(NoticeLinkInvitation noticeLinkInvitation) {
        if (noticeLinkInvitation.lTaskId != mChatRoomViewModel.getlTaskId()) {
            return;
        }
        KLog.info(TAG, "NoticeLinkInvitation：" + noticeLinkInvitation);
        // Types 3 and 4 withdraw the invitation. If a dialog was actually dismissed, the plain
        // link button returns for an up-mic apply dialog, and a toast tells the user.
        if (noticeLinkInvitation.iType == 3 || noticeLinkInvitation.iType == 4) {
            if (dismissLinkMicRequestDialog()) {
                if (mLinkMicRequestDialog.isLinkMicApplyState()) {
                    showLinkBtn();
                }
                ToastUtil.showBlackBgToast("主播已取消连麦邀请");
            }
        } else {
            // Any other type opens the invitation dialog. iLinkType 1 means video and every other
            // value means voice, and type 2 marks it as coming from an up-mic request.
            isVideoLink = noticeLinkInvitation.iLinkType == 1;
            boolean isUpMcRequest = noticeLinkInvitation.iType == 2;
            showLinkMicRequestDialog(mChatRoomViewModel.gettAnchorInfo().sAvatarUrl, mChatRoomViewModel.gettAnchorInfo().sNick, noticeLinkInvitation.iSeatPos, isUpMcRequest);
        }
    }

    /**
     * Only events for this task, this anchor and the local user are handled. Event 0 is leaving
     * the queue, 1 is a successful up-mic that starts the heartbeat, and 3 ends an active link.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeUpMcEvent(NoticeUpMcEvent noticeUpMcEvent) {
        KLog.info(TAG, "onNoticeUpMcEvent：" + noticeUpMcEvent);
        if (noticeUpMcEvent.lTaskId != mChatRoomViewModel.getlTaskId() || noticeUpMcEvent.lHostId != mChatRoomViewModel.gettAnchorInfo().lUid || noticeUpMcEvent.tUser.lUid != mChatRoomViewModel.getUserId().lUid) {
            return;
        }

        switch (noticeUpMcEvent.iEvent) {
            case 0: //下麦
                if (noticeUpMcEvent.iReason == 1) {
                    ToastUtil.showToastCenter("您的连麦申请被主播拒绝，请稍后再试");
                }
                // With reason 3 the queue state is kept. Any other reason leaves the queue, but
                // only when no link is running.
                if (noticeUpMcEvent.iReason != 3) {
                    if (!isLinkMicState) {
                        leaveUpMicQueue();
                    }
                }
                break;
            case 1: //上麦成功
                // The flag keeps a second chain from starting if startLinkMic has already started
                // the heartbeat.
                if (!mNeedSendHeartBeat) {
                    mNeedSendHeartBeat = true;
                    sendLinkHeartbeat(getLinkMicInfo());
                }
                break;
            case 3://下麦
                // Reasons 0 and 2 end the link as a user stop, and 1 and 4 as a host stop, which
                // changes the toast and closes the exit dialog; other reasons are ignored.
                switch (noticeUpMcEvent.iReason) {
                    case 0: //用户自己下麦
                    case 2://挂断连麦
                        stopLinkMic(false);
                        break;
                    case 1://被主播取消
                    case 4:
                        stopLinkMic(true);

                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only handled during an active link for this task, anchor and user. Type 1 is the mic and any
     * other type the camera, and camera notices are ignored for voice links.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeMcUserPrivChange(NoticeMcUserPrivChange noticeMcUserPrivChange) {
        KLog.info(TAG, "NoticeMcUserPrivChange：" + noticeMcUserPrivChange);
        if (noticeMcUserPrivChange.lTaskId != mChatRoomViewModel.getlTaskId()
                || noticeMcUserPrivChange.lHostId != mChatRoomViewModel.gettAnchorInfo().lUid
                || noticeMcUserPrivChange.lUid != mChatRoomViewModel.getUserId().lUid
                || !isLinkMicState) {
            return;
        }
        // Option 0 forces the device off, marks both fragments' buttons as off and disables them.
        // Any other option only enables the buttons again; the device stays off until the user
        // turns it on.
        if (noticeMcUserPrivChange.iType == 1) {
            if (noticeMcUserPrivChange.iOpt == 0) {
                disableAudio();
                setAllMicBtnSelected(true);
                setMicBtnEnbaled(false);
                ToastUtil.showToastCenter("您的麦克风权限已被管理员强制关闭");

            } else {
                setMicBtnEnbaled(true);
                ToastUtil.showToastCenter("您的麦克风权限已被管理员恢复启用");
            }
        } else {
            if (!isVideoLink) {
                return;
            }
            if (noticeMcUserPrivChange.iOpt == 0) {
                disableVideo();
                setAllCameraBtnSelected(true);
                setCameraBtnEnabled(false);
                ToastUtil.showToastCenter("您的摄像头权限已被管理员强制关闭");

            } else {
                setCameraBtnEnabled(true);
                ToastUtil.showToastCenter("您的摄像头权限已被管理员恢复启用");
            }
        }
    }

    /**
     * Follows up the relaunch done in allPermissionGranted by selecting the first tab.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (INTENT_LINK_MIC.equals(intent.getStringExtra(KEY_INTENT))) {
            tabs.getTabAt(0).select();
        }
    }

    @Override
    public void onStart() {
        startPreviewOnStart();
    }

    /**
     * The camera preview stops while the activity is not visible, and onStart restores it.
     */
    @Override
    public void onStop() {
        KLog.info(TAG, "onStop mLinkPreview:" + mLinkPreview + ", isVideoLink:" + isVideoLink);
        if (mLinkPreview && isVideoLink) {
            mLivePresent.stopVideoPreview();
        }
    }

    /**
     * Orientation changes go to the media helper only while a link preview is running.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mLinkPreview && mLivePresent != null) {
            mLivePresent.onOrientationChanged(newConfig.orientation);
        }
    }

    /**
     * Registration is guarded by registerdNetStateReceiver, so calling it here after init does not
     * register twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerNetStateReceiver();
    }

    /**
     * Unregisters from the event bus first, then stops any active link, which is a no-op when none
     * is running, and releases the receiver and the activity callback.
     */
    @Override
    public void onDestroy() {
        EventBusManager.unRegister(this);
        stopLinkMic(false);
        unregisterNetStateReceiver();
        if (activity != null) {
            activity.removeBaseCallback(this);
        }
    }

    private void registerNetStateReceiver() {
        if (mContext != null && !registerdNetStateReceiver) {
            KLog.info("QBXDK", "registerNetStateReceiver: ");
            NetStateChangeReceiver.registerNetStateReceiver(mContext);
            registerdNetStateReceiver = true;
        }
    }

    private void unregisterNetStateReceiver() {
        if (mContext != null && registerdNetStateReceiver) {
            KLog.info("QBXDK", "unregisterNetStateReceiver: ");
            NetStateChangeReceiver.unRegisterReceiver(mContext);
            registerdNetStateReceiver = false;
        }
    }

    /**
     * Network changes are observed only while the activity is resumed.
     */
    @Override
    public void onResume() {
        NetStateChangeReceiver.registerObserver(this);
        KLog.info("QBXDK", "registerObserver: ");
    }

    @Override
    public void onPause() {
        NetStateChangeReceiver.unRegisterObserver(this);
        KLog.info("QBXDK", "unRegisterObserver: ");
    }

    @Override
    public void onNetDisconnected() {
        KLog.info("QBXDK", "onNetDisconnected: ");
    }

    /**
     * After reconnecting during a link that has a mix name, the name gets a fresh timestamp suffix
     * and the mix layout is sent again.
     */
    @Override
    public void onNetConnected(NetworkType networkType) {
        KLog.info("QBXDK", "onNetConnected  networkType: " + networkType + "    isLinkMicState: " + isLinkMicState);
        if (isLinkMicState && !TextUtils.isEmpty(mMutualStreamName)) {
            // strip the last "-" suffix once the name has many parts, then append a fresh timestamp
            if (mMutualStreamName.split("-").length > 10) {
                // A name of 11 dash parts loses its last part, back to 10, and gets a new one,
                // back to 11. Names with 10 or fewer parts grow by one part per reconnection until
                // they reach 11.
                int index = mMutualStreamName.lastIndexOf("-");
                mMutualStreamName = mMutualStreamName.substring(0, index);
            }
            mMutualStreamName = mMutualStreamName + "-" + System.currentTimeMillis();
            KLog.info("QBXDK", "mMutualStreamName :" + mMutualStreamName);
            updateCloudMixParam();
        }
    }

    /**
     * Empty marker event posted when startLinkMic begins a link.
     */
    public static class LinkMicStartEvent {
    }

}
