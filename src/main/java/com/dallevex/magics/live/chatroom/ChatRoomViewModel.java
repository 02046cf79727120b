/*
 * Holds the chat state of one live room and exposes it as LiveData: displayed messages, barrage
 * messages, barrage mode, the image CDN URL, the sender flag and a restriction state (0 normal, 1
 * personal mute, 2 blacklisted, 3 room mute). init must run first, because sends, queries and
 * notice handlers read userId and tAnchorInfo; onAuthSuccess then inserts the system item, loads
 * the barrage mode, fetches the live config and queries the mute status. Server notices arrive
 * through EventBus on the main thread and update three restriction flags. The state goes back to 0
 * only when none of the three flags remains. Image messages wait in a sending list until the
 * server echo with the same text fills in their final content, and list redraws are requested with
 * RefreshChatRoomListEvent.
 */
package com.dallevex.magics.live.chatroom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.ChatMessageReq;
import com.duowan.Thor.ChatMessageRsp;
import com.duowan.Thor.GetLiveConfReq;
import com.duowan.Thor.GetLiveConfRsp;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.IsForbidUserReq;
import com.duowan.Thor.IsForbidUserRsp;
import com.duowan.Thor.MessageInfo;
import com.duowan.Thor.NoticeChatMsg;
import com.duowan.Thor.NoticeForbidChat;
import com.duowan.Thor.NoticeKickUser;
import com.duowan.Thor.NoticeUserBan;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.ChatServant;
import com.duowan.kiwi.barrage.config.BarrageConfig;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.broadcast.LinkStateChangeEvent;
import com.dallevex.magics.barrage.setting.BarrageSettingHelper;
import com.dallevex.magics.live.emoji.EmojiParser;
import com.dallevex.magics.live.event.QueryChannelInfoEvent;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRoomViewModel extends ViewModel {
    public static String TAG = "ChatRoomViewModel";
    /**
     * Value of Message.what that the main handler treats as a MessageInfo to display; such
     * messages go through handleMessageInfo as local (non-callback) messages.
     */
    public static final int MSG_DEAL = 100;
    private static final String KEY_SOURCE_PLATFORM = "source_platform";
    private static final String ANDROID_LIVEROOM = "android_liveroom";

    private UserId userId;
    private AnchorInfo tAnchorInfo;
    private long tHelperInfolUid;
    /**
     * Guards onAuthSuccess so its setup runs once, until setAuthSuccess(false) clears the guard.
     */
    private boolean mAuthSuccess = false;
    private long lChannelId = 0;
    private long lTaskId = 0;

    private boolean mIsInBlackList;//防止被拉黑多次
    private boolean mIsLiveroomMute;//防止直播间被禁言多次
    private boolean mIsPersonalMute;//防止个人被禁言多次
    /**
     * When true, incoming image messages become a text placeholder instead of needing the CDN URL.
     */
    private boolean isForLiveLayout;
    //发布中的图片消息集合
    private List<MessageInfo> mSendingMessageInfoList;
    //最近一次发送成功的消息是否为图片消息
    private boolean isImageMessageWhichSended;

    /**
     * Receives each message to show in the chat list; LiveData holds only the latest value, and
     * setValue must be called on the main thread.
     */
    private MutableLiveData<MessageInfo> mMsgStream = new MutableLiveData<>();
    private MutableLiveData<Integer> mSendBySelf = new MutableLiveData<>();  // 0: not Self; 1: self
    private MutableLiveData<Integer> mChatState = new MutableLiveData<>();  //0:  正常; 1:个人禁言; 2:被拉黑; 3:直播间禁言
    private MutableLiveData<Boolean> mImageForbidState = new MutableLiveData<>(false);
    private MutableLiveData<MessageInfo> mBarrageStream = new MutableLiveData<>();
    //弹幕开关
    private MutableLiveData<Integer> mBarrageType = new MutableLiveData<>();  //0:关闭弹幕; 1:所有弹幕开关打开; 2:主播，房管弹幕开关
    /**
     * Filled from the getLiveConf response; while it is empty and the live layout is off, incoming
     * image messages are dropped in handleMessageInfo.
     */
    private MutableLiveData<String> sChatImgCdnUrl = new MutableLiveData<>();
    private Handler mMainHandler;

    /**
     * Refreshes userId after a login; it is registered with observeForever, so init and onCleared
     * remove it explicitly.
     */
    Observer<LoginState> loginStateObserver;

    public ChatRoomViewModel() {
        mSendingMessageInfoList = new CopyOnWriteArrayList<>();
        mSendBySelf.setValue(0);
        mChatState.setValue(0);
        EventBusManager.register(this);
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_DEAL:
                        if (msg.obj instanceof MessageInfo) {
                            handleMessageInfo((MessageInfo) msg.obj, false);
                        }
                        break;
                    default:
                        break;
                }
            }

        };
    }

    public AnchorInfo gettAnchorInfo() {
        return tAnchorInfo;
    }

    public UserId getUserId() {
        return userId;
    }

    public long getlChannelId() {
        return lChannelId;
    }

    public long getlTaskId() {
        return lTaskId;
    }

    /**
     * Dereferences tAnchorInfo, so it throws NullPointerException before init has run.
     */
    public long getlUid() {
        return tAnchorInfo.lUid;
    }

    public void setForLiveLayout(boolean forLiveLayout) {
        isForLiveLayout = forLiveLayout;
    }

    /**
     * States 1, 2 and 3 are each posted once, until their flag is cleared elsewhere; for example,
     * calling setChatState(2) twice posts 2 only once. State 0 always passes. postValue lets
     * network callbacks call this off the main thread.
     */
    public void setChatState(Integer chatState) {
        //禁止重复
        if (chatState == 2) {
            if (mIsInBlackList)
                return;
            else
                mIsInBlackList = true;
        }
        if (chatState == 3) {
            if (mIsLiveroomMute)
                return;
            else
                mIsLiveroomMute = true;
        }
        if (chatState == 1) {
            if (mIsPersonalMute)
                return;
            else
                mIsPersonalMute = true;
        }
        mChatState.postValue(chatState);
    }

    public LiveData<Integer> getSendBySelf() {
        return mSendBySelf;
    }

    public LiveData<Integer> getChatState() {
        return mChatState;
    }

    public void setSendImageStatus(boolean status) {
        mImageForbidState.setValue(status);
    }

    /**
     * True when image sending is forbidden explicitly or when the chat state is anything but 0;
     * for example, a personal mute (1) also blocks images.
     */
    public boolean isImageForbid() {
        return (mImageForbidState.getValue() != null && mImageForbidState.getValue())
                || (mChatState.getValue() != null && mChatState.getValue() != 0);
    }

    public LiveData<MessageInfo> getMsgStream() {
        return mMsgStream;
    }


    public LiveData<MessageInfo> getBarrageStream() {
        return mBarrageStream;
    }

    public LiveData<Integer> getBarrageType() {
        return mBarrageType;
    }


    public void setBarrageType(int type) {
        mBarrageType.setValue(type);
    }

    /**
     * True for type 1 or 2 (any nonzero value), false for 0 or when no value is set yet.
     */
    public Boolean isBarrageOpen() {
        return mBarrageType != null && mBarrageType.getValue() != null && mBarrageType.getValue() != 0;
    }

    /**
     * Prepares the view model for a room: it replaces any earlier login observer so repeated calls
     * don't stack observers, then clears all three restriction flags and resets the state to 0. It
     * uses setValue, so it must run on the main thread.
     */
    public void init(AnchorInfo anchorInfo, long channelId, long taskId) {
        userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        if (loginStateObserver != null) {
            ServiceCenter.getService(ILoginModule.class).getLoginState().removeObserver(loginStateObserver);
        }
        loginStateObserver = loginState -> {
            if (loginState.mIsLogin) {
                userId = ServiceCenter.getService(ILoginModule.class).getUserId();
            }
        };
        ServiceCenter.getService(ILoginModule.class).getLoginState().observeForever(loginStateObserver);
        this.tAnchorInfo = anchorInfo;
        this.lChannelId = channelId;
        this.lTaskId = taskId;
        mIsInBlackList = false;
        mIsLiveroomMute = false;
        mIsPersonalMute = false;
        mChatState.setValue(0);
    }


    /**
     * Runs the setup steps only on the first success; the mute query at the end needs the userId
     * and anchor set by init.
     */
    public void onAuthSuccess() {
        KLog.info(TAG, "onAuthSuccess!");
        if (!mAuthSuccess) {
            mAuthSuccess = true;
            insertSystemMessage();
            initBarrageType();
            getLiveConf();
            quireChatState();
        }
    }

    public void setAuthSuccess(boolean authSuccess) {
        mAuthSuccess = authSuccess;
    }

    public void insertSystemMessage() {
        mMsgStream.setValue(ChatRoomMsgAdapter.getSystemInfoItem());
    }

    private void initBarrageType() {
        int model = BarrageConfig.getBarrageModel();
        mBarrageType.setValue(model);
    }

    /**
     * Asks the server for the room config; only the image CDN URL is used. Errors are ignored, so
     * the URL stays unset after a failure.
     */
    private void getLiveConf() {
        NS.get(ChatServant.class).getLiveConf(new GetLiveConfReq(getUserId(), getlChannelId(), getlTaskId())).enqueue(new NSCallback<GetLiveConfRsp>() {
            @Override
            public void onResponse(NSResponse<GetLiveConfRsp> response) {
                GetLiveConfRsp data = response.getData();
                KLog.info(TAG, "getLiveConf onResponse: " + data);
                // postValue lets this run from whichever thread the callback uses.
                sChatImgCdnUrl.postValue(data.getSChatImgCdnUrl());
            }

            @Override
            public void onError(NSException e) {
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * Shows the message locally first; with isCallBack false it always reaches the stream. It then
     * sends the message with type 2 when the text is only emoji and type 0 otherwise.
     */
    public void sendMsg(String msg) {
        int type = 0;
        if (EmojiParser.getInstance().isOnlyContainsEmoji(msg)) {
            type = 2;
        }
        MessageInfo messageInfo = getMessageInfo();
        messageInfo.sMessage = msg;
        messageInfo.iType = type;
        handleMessageInfo(messageInfo, false);
        // A one-element array lets the anonymous callback store the server result.
        final int[] res = new int[]{-1};
        NS.get(ChatServant.class).chatMessage(new ChatMessageReq(userId, tAnchorInfo.lRoomId, msg, tAnchorInfo.lUid, lChannelId, lTaskId, type, 0, 0, getExtDataMap())).enqueue(new NSCallback<ChatMessageRsp>() {
            @Override
            public void onResponse(NSResponse<ChatMessageRsp> response) {
                res[0] = response.getData().iRet;
                KLog.info(TAG, "Send Message. Ret: " + res[0] + " Content: " + response.getData().getSMessage());
                isImageMessageWhichSended = false;
                // Any result other than -101 is posted directly as the chat state, without
                // setChatState's repeat guards; for example, iRet 0 sets the state to normal.
                if (res[0] != -101) {
                    mChatState.postValue(res[0]);
                }
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, "Send Message. onError: ", e);
                e.printStackTrace();
            }

            @Override
            public void onCancelled() {
                KLog.info(TAG, "Send Message.onCancelled!");
            }
        });
    }

    /**
     * The caller passes the message already shown in the list; it stays in the sending list until
     * a matching server echo or an error. The request uses type 1, and ChatMessageReq takes the
     * height before the width.
     */
    public void sendImageMsg(String skey, int imgWidth, int imgHeight, final MessageInfo messageInfo) {
        addSendingMessageInfo(messageInfo);
        final int[] res = new int[]{-1};
        NS.get(ChatServant.class).chatMessage(new ChatMessageReq(userId, tAnchorInfo.lRoomId, skey, tAnchorInfo.lUid, lChannelId, lTaskId, 1, imgHeight, imgWidth, getExtDataMap())).enqueue(new NSCallback<ChatMessageRsp>() {
            @Override
            public void onResponse(NSResponse<ChatMessageRsp> response) {
                res[0] = response.getData().iRet;
                KLog.info(TAG, "Send Message. Ret: " + res[0] + " Content: " + response.getData().getSMessage());
                // The message becomes type 1003 when the result is -101, otherwise type 1, and the
                // list is then redrawn on the main thread.
                messageInfo.iType = res[0] == -101 ? 1003 : 1;
                RuntimeInfo.runOnMainThread(() -> refreshChatRoomList());
                isImageMessageWhichSended = true;
                if (res[0] != -101) {
                    mChatState.postValue(res[0]);
                }
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, "Send Message. onError: ", e);
                removeSendingMessageInfo(messageInfo);
                // The message is removed from the sending list and keeps its image dimensions
                // together with the failed status.
                messageInfo.iType = 1002;// 消息状态  失败
                messageInfo.sImageWidth = imgWidth;
                messageInfo.sImageHeight = imgHeight;
                RuntimeInfo.runOnMainThread(() -> refreshChatRoomList());
                e.printStackTrace();
            }

            @Override
            public void onCancelled() {
                KLog.info(TAG, "Send Message.onCancelled!");
            }
        });
    }

    private void refreshChatRoomList(){
        EventBusManager.post(new RefreshChatRoomListEvent());
    }

    /**
     * Builds an outgoing message with the current uid and the cached nickname; the nickname is
     * empty when user info isn't loaded yet, and userId must be non-null.
     */
    public MessageInfo getMessageInfo() {
        GetUserInfoRsp value = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.lUid = userId.lUid;
        messageInfo.sNick = value != null ? value.sNick : "";
        return messageInfo;
    }

    /**
     * Tags every outgoing message with the source platform, so handleMessageInfo can recognise
     * echoes of messages sent from here.
     */
    static Map<String, String> getExtDataMap() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_SOURCE_PLATFORM, ANDROID_LIVEROOM);
        return map;
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeChatMsg(NoticeChatMsg noticeChatMsg) {
        // Only notices with iMessageOpt 0 are displayed; any other value is ignored.
        if (noticeChatMsg.iMessageOpt == 0) {
            handleMessageInfo(noticeChatMsg.getTMessage(), true);
        }
    }

    /**
     * Shared path for local sends (isCallBack false) and server notices (true).
     */
    public void handleMessageInfo(MessageInfo messageInfo, boolean isCallBack) {
        if (messageInfo == null) {
            KLog.error(TAG, "onNoticeChatMsg noticeChatMsg.getTMessage() == null");
            return;
        }
        // The sender flag is updated before filtering, so it changes even for echoes that are not
        // shown again.
        if (messageInfo.getLUid() == userId.getLUid()) {
            mSendBySelf.setValue(1);
        } else {
            mSendBySelf.setValue(0);
        }
        // With the live layout, image messages are shown as a text placeholder; without it, an
        // image message is dropped while no CDN URL is known.
        if (isForLiveLayout) {
            if (messageInfo.iType == 1) {
                messageInfo.iType = 0;
                messageInfo.sMessage = "[图片]";
            }
        } else if (messageInfo.iType == 1 && TextUtils.isEmpty(getsChatImgCdnUrl().getValue())) {
            KLog.error(TAG, "onNoticeChatMsg cdnUrl empty!");
            return;
        }
        boolean isAndroidSourcePlatform = TextUtils.equals(messageInfo.getMExtData() != null ? messageInfo.getMExtData().get(KEY_SOURCE_PLATFORM) : null, ANDROID_LIVEROOM);
        KLog.debug(TAG, "onNoticeChatMsg receive msg : " + messageInfo + ", filterSelf:" + isCallBack + ", isAndroidSourcePlatform:" + isAndroidSourcePlatform);
        // Every message is emitted except a server echo of the user's own message tagged as from
        // this platform, which was already shown locally; for example, text sent through sendMsg
        // appears once, from the local call.
        if (!isCallBack || messageInfo.getLUid() != userId.getLUid() || !isAndroidSourcePlatform) {
            mMsgStream.setValue(messageInfo);
            // Image-type messages (1 and 1000–1003) go to the chat list but never to the barrage
            // stream.
            if (isNotImageMessageType(messageInfo)) {
                mBarrageStream.setValue(messageInfo);
            }
        }
        // For the user's own image echo, each sending entry whose sMessage equals the echo's text
        // takes the server's message and thumbnail and leaves the list. Removing entries while
        // looping works because CopyOnWriteArrayList iterates over a snapshot.
        if (isCallBack && messageInfo.iType == 1 && messageInfo.getLUid() == userId.getLUid() && isAndroidSourcePlatform) {
            String textFromImageThumb = messageInfo.getSMessage();
            for (MessageInfo sendInfo : mSendingMessageInfoList) {
                if (StringUtils.equal(textFromImageThumb, sendInfo.getSMessage())) {
                    sendInfo.sMessage = messageInfo.sMessage;
                    sendInfo.sThumbnail = messageInfo.sThumbnail;
                    refreshChatRoomList();
                    removeSendingMessageInfo(sendInfo);
                }
            }
        }
    }

    /**
     * Treats type 1 and the 1000–1003 range as image messages.
     */
    private boolean isNotImageMessageType(MessageInfo messageInfo) {
        return (messageInfo.iType != 1
                && messageInfo.iType != 1000
                && messageInfo.iType != 1001
                && messageInfo.iType != 1002
                && messageInfo.iType != 1003);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeForbidChat(NoticeForbidChat noticeForbidChat) {
        KLog.info(TAG, "onNoticeForbidChat receive msg : " + noticeForbidChat);
        if (noticeForbidChat.lTaskId == getlTaskId()) {
            if (noticeForbidChat.iType == 1) {
                mImageForbidState.setValue(noticeForbidChat.isForbidChat == 1);
            } else {
                if (noticeForbidChat.isForbidChat == 1) {
                    if (mIsLiveroomMute)
                        return;
                    mIsLiveroomMute = true;
                    mChatState.setValue(3);
                } else {
                    if (!mIsLiveroomMute)
                        return;
                    mIsLiveroomMute = false;
                    //黑名单->直播间禁言->个人禁言
                    if (mIsInBlackList || mIsPersonalMute)
                        return;
                    // The state returns to 0 with a toast only when neither the blacklist nor a
                    // personal mute is still active.
                    mChatState.setValue(0);
                    ToastUtil.showToast("直播间禁言已解除");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeUserBan(NoticeUserBan noticeUserBan) {
        KLog.info(TAG, "onNoticeUserBan receive msg : " + noticeUserBan);
        if (noticeUserBan.lUid == userId.lUid) {
            switch (noticeUserBan.iOptType) {
                case 0:
                    mIsPersonalMute = false;
                    //黑名单->直播间禁言->个人禁言
                    if (mIsInBlackList || mIsLiveroomMute)
                        return;
                    mChatState.setValue(0);
                    ToastUtil.showToast("禁言已解除");
                    break;
                case 1:
                    mIsPersonalMute = true;
                    mChatState.setValue(1);
                    break;
                case 2:
                    mIsInBlackList = true;
                    mChatState.setValue(2);
                    break;
                case 3:
                    mIsInBlackList = false;
                    if (!mIsPersonalMute && !mIsLiveroomMute)
                        mChatState.setValue(0);
                    EventBusManager.post(new QueryChannelInfoEvent());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeKickUser(NoticeKickUser noticeKickUser) {
        KLog.debug(TAG, "onNoticeKickUser receive msg : " + noticeKickUser);
        if (noticeKickUser.getLKickUid() == userId.getLUid()) {
            if (!mIsInBlackList) {
                mChatState.setValue(2);
                mIsInBlackList = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLinkStateChange(LinkStateChangeEvent event) {
        KLog.info(TAG, "onLinkStateChange status = " + event.status);
        if (event.status == 4) {
            quireChatState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBarrageModelChangeEvent(BarrageSettingHelper.BarrageModelChangeEvent event) {
        KLog.info(TAG, "onBarrageModelChangeEvent value:" + event.model);
        mBarrageType.setValue(event.model);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBusManager.unRegister(this);
        ServiceCenter.getService(ILoginModule.class).getLoginState().removeObserver(loginStateObserver);
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * isForbid 1 sets a personal mute, which is ignored if one is already set. Any other value
     * acts only if a personal mute was flagged: the flag is cleared, and the state returns to 0
     * with a toast unless a blacklist or room mute remains.
     */
    public void quireChatState() {
        NS.get(ChatServant.class).isForbidUser(new IsForbidUserReq(userId, tAnchorInfo.lUid, tAnchorInfo.lRoomId,
                userId.lUid, lChannelId, lTaskId)).enqueue(new NSCallback<IsForbidUserRsp>() {

            @Override
            public void onResponse(NSResponse<IsForbidUserRsp> response) {
                int isForbid = response.getData().isForbid;
                KLog.info(TAG, "isForbid :" + isForbid);
                if (isForbid == 1) {
                    setChatState(1);
                } else {
                    if (!mIsPersonalMute)
                        return;
                    //黑名单->直播间禁言->个人禁言
                    if (!mIsInBlackList && !mIsLiveroomMute) {
                        setChatState(0);
                        ToastUtil.showToast("禁言已解除");
                    }
                    mIsPersonalMute = false;
                }
            }

            @Override
            public void onError(NSException e) {
                KLog.error(TAG, "isForbidUser onError : " + e.getCause());
            }

            @Override
            public void onCancelled() {
                KLog.info(TAG, "isForbidUser onCancelled");
            }
        });
    }

    public long gettHelperInfolUid() {
        return tHelperInfolUid;
    }

    public void settHelperInfolUid(long infolUid) {
        tHelperInfolUid = infolUid;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public MutableLiveData<String> getsChatImgCdnUrl() {
        return sChatImgCdnUrl;
    }

    public boolean isImageMessageWhichSended() {
        return isImageMessageWhichSended;
    }

    /**
     * Skips a message that is already in the list, as judged by equals, so a repeated send doesn't
     * add a duplicate.
     */
    private void addSendingMessageInfo(MessageInfo messageInfo) {
        if (!mSendingMessageInfoList.contains(messageInfo))
            mSendingMessageInfoList.add(messageInfo);
    }

    public void removeSendingMessageInfo(MessageInfo messageInfo) {
        mSendingMessageInfoList.remove(messageInfo);
    }
}
