/*
 * Sets up the media SDK once per process and fans its global events out to application code. A
 * lazily created singleton validates a Builder, reads two persisted feature flags from shared
 * preferences, picks a run environment from the oversea and test flags, initializes the SDK and
 * the Hydt module, then installs a static dispatcher listener and a main-looper message handler.
 * Network-status and video-link events are copied out of a lock-guarded list of AppHandler
 * instances and delivered to each one. The other SDK global events go to the single listener
 * supplied in the Builder. When the SDK reports that dynamic config arrived, both flags are
 * recomputed and written back, so the next init reads them.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.hydt.Hydt;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * HYSdk application Class
 * main
 * - init
 * - handler
 */

public class HYSdkApplication {


	/**
	 * Process-wide instance created by getInstance; init state lives on it, so every caller shares
	 * the same inited flag and handler list.
	 */
	private static HYSdkApplication mInstance = null;

    private static final String TAG = HYSdkApplication.class.getName();

    /**
     * Shared-preferences file and key names: init reads the two flags under these keys and
     * onNotifyDynConfig writes them, so both sides must use the same names.
     */
    private static String Key_Wrapper = "hysdkWrapper";
    private static String Key_IsUseHysdk = "isUseHysdk";
    private static String Key_IsUseHyRtmpPublisher = "IsUseHyRtmpPublisher";

    private Context mContext;
    private String logPath;

    /**
     * Set only at the end of init, so a second init with valid params returns early without
     * touching SDK state again.
     */
    private boolean inited = false;
    /**
     * Starts true, but init overwrites it from the builder, whose own default is false.
     */
    private boolean isTestEnv = true;
    /**
     * Values used before init; init replaces them with the persisted flags, which themselves
     * default to true when never written.
     */
    private boolean isUseHysdk = true;
    private boolean isUseHyRtmpPublisher = true;


    /**
     * Static so the static dispatcher can reach it; while it is null, the dispatcher calls only
     * the adapter defaults and the event goes no further.
     */
    private static HYLiveGlobalListenerAdapter mAppGlobalListener = null;
    /**
     * Registered with the SDK as its global listener. Each override first calls the adapter
     * default, then forwards to mAppGlobalListener when one is set; onNetworkStatus instead goes
     * to the AppHandler list through getInstance.
     */
    private static final HYLiveGlobalListenerAdapter mGlobalListenerDispatcher = new HYLiveGlobalListenerAdapter(){
        @Override
        public void onNetworkStatus(boolean bIsOnline) {
            super.onNetworkStatus(bIsOnline);
            HYSdkApplication.getInstance().onNetworkStatus(bIsOnline);
        }

        @Override
        public void onSdkInitResult(boolean bFlag){
            super.onSdkInitResult(bFlag);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onSdkInitResult(bFlag);
            }
        }
        @Override
        public void onMediaSdkReady(long callPoint , long lToken, int nStatus){
            super.onMediaSdkReady(callPoint, lToken, nStatus);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onMediaSdkReady(callPoint, lToken, nStatus);
            }
        }
        @Override
        public void onLoginVerify(int uid){
            super.onLoginVerify(uid);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onLoginVerify(uid);
            }
        }
        @Override
        public void onNoAvailableVPInfo(int error, long lToken, long uid, int kind){
            super.onNoAvailableVPInfo(error, lToken, uid, kind);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onNoAvailableVPInfo(error, lToken, uid, kind);
            }
        }

        @Override
        public void onAudioPlaybackData(int size, long sampleRate, byte[] audioData){
            super.onAudioPlaybackData(size, sampleRate, audioData);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onAudioPlaybackData(size, sampleRate, audioData);
            }
        }

        @Override
        public void onUsbAudioDeviceReconnectResult(int result){
            super.onUsbAudioDeviceReconnectResult(result);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onUsbAudioDeviceReconnectResult(result);
            }
        }
        @Override
        public void onAudioUsbOtgPlug(int state){
            super.onAudioUsbOtgPlug(state);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onAudioUsbOtgPlug(state);
            }
        }

        @Override
        public void onAudioHeadsetPlug(int state){
            super.onAudioHeadsetPlug(state);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onAudioHeadsetPlug(state);
            }
        }
        @Override
        public void onAudioBluetoothConnect(int type){
            super.onAudioBluetoothConnect(type);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onAudioBluetoothConnect(type);
            }
        }
        @Override
        public void onHYStreamServerTimeSync(long serverTime , long timeJitter){
            super.onHYStreamServerTimeSync(serverTime, timeJitter);
            if(mAppGlobalListener != null) {
                mAppGlobalListener.onHYStreamServerTimeSync(serverTime, timeJitter);
            }
        }
    };

    /**
     * Guards mHandlerList. The notifiers copy the list under this lock and call handlers outside
     * it, so a handler may add or remove handlers during a callback without a
     * ConcurrentModificationException.
     */
    private final Object mHandlerLock = new Object();
    private List<AppHandler> mHandlerList = new ArrayList<AppHandler>();

    /**
     * Runs messages on the looper given at construction (the main looper in init) and holds the
     * application only weakly, calling get() for each message.
     */
    private static class MediaHandler extends Handler{


        WeakReference<HYSdkApplication> mApplicaition = null;
        public MediaHandler(HYSdkApplication app , Looper looper){
            super(looper);
            mApplicaition = new WeakReference<HYSdkApplication>(app);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // video link info
                case 101: {
                    YCMessage.VideoLinkInfo info = (YCMessage.VideoLinkInfo)(msg.obj);
                    mApplicaition.get().onNotifyVideoLinkInfo(info.state);

                    YCLog.info(TAG, "onVideoLinkInfo status################now:" + info.state);
                    break;
                }
                // dynamic sdk config received
                case 307: {
                    mApplicaition.get().onNotifyDynConfig();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Double-checked creation: the unlocked test avoids synchronizing on every call, and the inner
     * test stops two threads that both saw null from each creating an instance.
     */
    public static HYSdkApplication getInstance() {
        if(mInstance == null){
            synchronized (HYSdkApplication.class){
                if(mInstance == null){
                    mInstance = new HYSdkApplication();
                }
            }
        }
        return mInstance;
    }

    /**
     * set userid and token to sdk
     *
     * @param uid   user id
     * @param token token
     */
    public synchronized void setUserInfo(long uid, String token){
        // A null or empty token is replaced by a fixed default before it is passed to the SDK with
        // the uid.
        if (TextUtils.isEmpty(token)){
            token = "testToken";
        }

        HYSDK.getInstance().setUserInfo(uid, token);
        YCLog.info(TAG, "setUserInfo, userUid:%s", uid);
    }

    public synchronized boolean isTestEnv(){
        return isTestEnv;
    }

    public void init(Builder builder) {
        // Validation runs before the inited check, so bad params throw even after a successful
        // init. The id test fails only when both ids are unset: appID -1 with sAppId "x" passes,
        // while appID -1 with no sAppId throws.
        if (builder == null
                || builder.context == null
                || (builder.appID < 0 && TextUtils.isEmpty(builder.sAppId))
                || TextUtils.isEmpty(builder.appUa)) {
            throw new RuntimeException("HYSdkApplication builder param is null or invalid params!");
        }
        if (inited) return;

        mContext = builder.context;

        // These are the values onNotifyDynConfig saved, so dynamic config received during one run
        // takes effect at the next init.
        isUseHysdk = mContext.getSharedPreferences(Key_Wrapper, Context.MODE_PRIVATE).getBoolean(Key_IsUseHysdk, true);
        isUseHyRtmpPublisher = mContext.getSharedPreferences(Key_Wrapper, Context.MODE_PRIVATE)
                .getBoolean(Key_IsUseHyRtmpPublisher, true);

        YCLog.info(TAG, "HYSdkApplication init, isUseHysdkPlayer:%b, isUseHyRtmpPublisher:%b", isUseHysdk, isUseHyRtmpPublisher);

        isTestEnv = builder.isTestEnv;
        // The two builder flags pick one of four environments; for example, oversea false with
        // isTestEnv true gives domesticDebug. The initial value is overwritten on every path.
        HYConstant.RunEnvType mEnv = HYConstant.RunEnvType.overseasOfficial;
        if(builder.oversea){
            if(builder.isTestEnv){
                mEnv = HYConstant.RunEnvType.overseasDebug;
            }else {
                mEnv = HYConstant.RunEnvType.overseasOfficial;
            }
        }else{
            if(builder.isTestEnv){
                mEnv = HYConstant.RunEnvType.domesticDebug;
            }else {
                mEnv = HYConstant.RunEnvType.domesticOfficial;
            }
        }

        // Missing appName, reportUrl or configUrl get built-in defaults written into the builder
        // itself, so the caller's builder sees the filled values.
        if (TextUtils.isEmpty(builder.appName)) {
            builder.appName = "huya";
        }
        if (TextUtils.isEmpty(builder.reportUrl)) {
            builder.reportUrl = "https://report.example";
        }
        if (TextUtils.isEmpty(builder.configUrl)) {
            builder.configUrl = "https://config.example";
        }

        logPath = builder.logPath;
        HYConstant.MonitorReportInfo mrInfo = new HYConstant.MonitorReportInfo(
                builder.appName, builder.reportUrl, builder.configUrl
        );

		HYConstant.SignalClientInfo signalClientInfo = new HYConstant.SignalClientInfo(builder.appUa,
				builder.appSrc, mEnv, true);
		// A non-empty string id takes precedence; the numeric appID overload is used only when
		// sAppId is empty.
		if(!TextUtils.isEmpty(builder.sAppId)){
            HYSDK.getInstance().init(builder.context, builder.sAppId, builder.logPath, signalClientInfo, mrInfo);
        }else{
            HYSDK.getInstance().init(builder.context, builder.appID, builder.logPath, signalClientInfo, mrInfo);
        }

        YCLog.info(TAG, "HYSdkApplication init, HySMGlobalInfo init");

        /** HYDT init */
        Hydt.getInstance().init();

        HYSDK.getInstance().setGlobalConfig(406, 1);
        HYSDK.getInstance().setGlobalConfig(337, 1);

        // With no listener in the builder, mAppGlobalListener keeps its earlier value.
        if(builder.globalListener != null) {
            mAppGlobalListener = builder.globalListener;
        }
        // The dispatcher is installed even when the app gave no listener, so network-status events
        // still reach the AppHandlers.
        HYSDK.getInstance().setGlobalListener(mGlobalListenerDispatcher);

        /** register global event */
        HYMedia.getInstance().addMsgHandler(new MediaHandler(this, Looper.getMainLooper()));

        // Set last: if SDK init throws, inited stays false and a later call runs the whole
        // sequence again.
        inited = true;
    }



    public boolean isUseHysdk() {
        return isUseHysdk;
    }
    public boolean isUseHyRtmpPublisher() {
        return isUseHyRtmpPublisher;
    }
    public String getLogPath() {
        return logPath;
    }

    public static abstract class AppHandler {
        public void onVideoLinkInfoNotity(int status) {
        }

        public void onNetworkStatus(boolean status) {
        }
    }

    /**
     * Duplicates are not filtered, so a handler added twice receives each event twice, and each
     * removeHandler call removes only one occurrence.
     */
    public void addHandler(AppHandler handler) {
        YCLog.info(TAG, "addHandler handler=" + handler);
        synchronized (mHandlerLock) {
            mHandlerList.add(handler);
        }
    }

    public void removeHandler(final AppHandler handler) {
        YCLog.info(TAG, "removeHandler handler=" + handler);
        synchronized (mHandlerLock) {
            mHandlerList.remove(handler);
        }
    }

    /**
     * Reached from MediaHandler, so handlers run on the looper thread that dispatched the message.
     */
    private void onNotifyVideoLinkInfo(int status) {
        List<AppHandler> tempHandlerList = new ArrayList<AppHandler>();
        synchronized (mHandlerLock) {
            tempHandlerList.addAll(mHandlerList);
        }

        for (AppHandler handler : tempHandlerList) {
            handler.onVideoLinkInfoNotity(status);
        }
    }

    /**
     * Reached from the dispatcher, so handlers run on whichever thread the SDK uses for that
     * callback.
     */
    private void onNetworkStatus(boolean bIsOnline) {
        List<AppHandler> tempHandlerList = new ArrayList<AppHandler>();
        synchronized (mHandlerLock) {
            tempHandlerList.addAll(mHandlerList);
        }

        for (AppHandler handler : tempHandlerList) {
            handler.onNetworkStatus(bIsOnline);
        }
    }

    /**
     * Only the stored preferences change; the in-memory flags keep their init-time values, so the
     * getters return the old values until the next init.
     */
    private void onNotifyDynConfig() {
        mContext.getSharedPreferences(Key_Wrapper, Context.MODE_PRIVATE).edit()
                .putBoolean(Key_IsUseHysdk, getDynIsUseHysdk()).apply();
        mContext.getSharedPreferences(Key_Wrapper, Context.MODE_PRIVATE).edit()
                .putBoolean(Key_IsUseHyRtmpPublisher, getDynIsUseHyRtmp()).apply();

        YCLog.info(TAG, "onNotifyDynConfig, isUseHysdkPlayer:%b, isUseHyRtmpPublisher:%b", getDynIsUseHysdk(), getDynIsUseHyRtmp());
    }
    /**
     * A missing key yields false, unlike the preference default of true; any value other than "0"
     * yields true, so "1" gives true and "0" gives false.
     */
    private boolean getDynIsUseHysdk() {
        /** read dynamic sdk config */
        String usehysdkplayer = HYMedia.getInstance().getSdkConfig("useHysdkPlayer");
        if (null == usehysdkplayer) {
            return false;
        }
        return !usehysdkplayer.equals("0");
    }

    /**
     * Same rule as getDynIsUseHysdk, applied to the RTMP publisher key.
     */
    private boolean getDynIsUseHyRtmp() {
        /** read dynamic sdk config */
        String useHyRtmpPublisher = HYMedia.getInstance().getSdkConfig("useHyRtmpPublisher");
        if (null == useHyRtmpPublisher) {
            return false;
        }
        return !useHyRtmpPublisher.equals("0");
    }

    /**
     * Builder class
     */
    public static class Builder {
        public Context context; // hysdk context
        /**
         * -1 means unset; init accepts it only when sAppId is non-empty.
         */
        public int appID = -1;

        public String appUa;
        public String appSrc;
        public String appName;
        public String sAppId = "";
        /**
         * Defaults to the overseas environments unless oversea(false) is called.
         */
        public boolean oversea = true;
        public boolean isTestEnv = false;


        /*! @param logPath sdk log file path */
        public String logPath;
        /*! @param reportUrl monitor report url */
        public String reportUrl;
        public String configUrl;
        /**
         * Receives the SDK global events the dispatcher forwards, except network status.
         */
        public HYLiveGlobalListenerAdapter globalListener;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder appID(int appID) {
            this.appID = appID;
            return this;
        }

        public Builder appUa(String appUa) {
            this.appUa = appUa;
            return this;
        }

        public Builder appSrc(String appSrc) {
            this.appSrc = appSrc;
            return this;
        }

        public Builder oversea(boolean oversea) {
            this.oversea = oversea;
            return this;
        }
        public Builder isTestEnv(boolean isTestEnv) {
            this.isTestEnv = isTestEnv;
            return this;
        }

        public Builder globalListener(HYLiveGlobalListenerAdapter globalListenerAdapter) {
            this.globalListener = globalListenerAdapter;
            return this;
        }

        public Builder logPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder reportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        public Builder configUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }
    }

}
