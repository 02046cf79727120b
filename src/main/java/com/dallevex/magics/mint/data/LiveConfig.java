/*
 * Mutable settings of one live session: ids (live, app, asid, game, session, take-over session),
 * channel and game text, mode and feature flags, volumes, transfer-rate values and an attached
 * LivingParams. Almost every member is a plain get/set pair with no validation, so values are
 * stored exactly as given. The game id is the one value kept in two places: setGameId forwards it
 * to the attached params, and setLivingParams copies the stored id into newly attached params, so
 * either call order leaves both equal. Camera type is held only in LivingParams, so its accessors
 * need params attached first.
 */
package com.dallevex.magics.mint.data;

public class LiveConfig {
    /**
     * Initial value of mLiveStep; LIVE_STEP_LIVING is the other named step, but setLiveStep
     * accepts any int.
     */
    public static final int LIVE_STEP_PREVIEW = 1;

    private boolean mIsOW = false;

    private boolean mMultiRateEnable = false;

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Previous and current transfer-rate values, both 0 until their setters run.
     */
    private long preTxKbs = 0;
    private long currTxkbs = 0;

    public long getPreTxKbs() {
        return preTxKbs;
    }

    public void setPreTxKbs(long preTxKbs) {
        this.preTxKbs = preTxKbs;
    }

    public long getCurrTxkbs() {
        return currTxkbs;
    }

    public void setCurrTxkbs(long currTxkbs) {
        this.currTxkbs = currTxkbs;
    }

    private long mLiveId;

    private int mAppId;

    private long mAsid;

    private String mTopic;

    private int mChannelType;

    private long mGameId;

    private String mGameName;

    private int mSrvIdChatMsgDebug;

    private int mSrvIdChatMsgRelease;

    /**
     * 设置直播的appid
     *
     * @param appId appid
     */
    public void setAppId(int appId) {
        mAppId = appId;
    }

    /**
     * 获取直播的appid
     *
     * @return appid
     */
    public int getAppId() {
        return mAppId;
    }

    /**
     * 获取asid
     *
     * @return 返回asid
     */
    public long getAsid() {
        return mAsid;
    }

    /**
     * 设置asid
     *
     * @param asid asid
     */
    public void setAsid(long asid) {
        mAsid = asid;
    }


    /**
     * 设置gameid
     *
     * @param gameId gameId
     */
    public void setGameId(long gameId) {
        // Also updates the attached LivingParams so both copies of the game id stay equal. With no
        // params attached, the value is only stored here and is copied over later by
        // setLivingParams.
        mGameId = gameId;

        if (mLivingParams != null) {
            mLivingParams.setGameId(gameId);
        }
    }

    public long getGameId() {
        return mGameId;
    }

    /**
     * 设置topic
     *
     * @param topic topic
     */
    public void setTopic(String topic) {
        mTopic = topic;
    }

    public String getTopic() {
        return mTopic;
    }


    public static final int LIVE_STEP_LIVING = 2;




    /**
     * The preview and prepare modes are flags separate from mLiveStep; nothing here keeps them
     * consistent with the step.
     */
    private boolean mIsPreviewMode = false;

    private boolean mIsPrepareMode = false;

    private boolean mIsAudioLive = false;

    /**
     * Starts at preview (1); only setLiveStep moves it, for example to LIVE_STEP_LIVING (2).
     */
    private int mLiveStep = LIVE_STEP_PREVIEW;

    private boolean mIsBeautyOn = false;

    private boolean mIsPraiseOn = false;

    private boolean mIsGuess = false;

    /**
     * The three volumes start at -1 rather than 0, and their setters take any int without range
     * checks.
     */
    private int mSpeakerVol = -1;

    private int mMusicVol = -1;

    private int mSecondMusicVol = -1;

    private boolean mHitCall = false;

    private String password = null;

    private String roomIntroduction = null;

    /**
     * Session ids start at 0 until setSessionId or setTakeOverSessionId runs.
     */
    private long lSessionId = 0;

    /**
     * The microphone starts open (true), unlike the other feature flags, which start false.
     */
    private boolean isMicOpen = true;

    private long takeOverSessionId = 0;

    private long liveStartTime;// 计算从直播开播到下播的时间用的

    private int sourceType = -1;

    private int screenType = -1;// 设备信息：1 -- 手机;2 -- 平板

    /**
     * Used by the camera-type and game-id methods; null until setLivingParams is called.
     */
    private LivingParams mLivingParams;

    /**
     * Stays 0 until setHeartbeatInterval is called; the field and its getter keep the spelling
     * Hearbeat.
     */
    private int mHearbeatInterval = 0;

    /**
     * 频道类型：0 -- 个人 1 -- 公会
     * @param channelType 频道类型
     */
    public void setChannelType(int channelType) {
        mChannelType = channelType;
    }

    public int getChannelType() {
        return mChannelType;
    }

    public void setGameName(String gameName) {
        mGameName = gameName;
    }

    public String getmGameName() {
        return mGameName;
    }

    public void setHeartbeatInterval(int interval) {
        mHearbeatInterval = interval;
    }

    public int getHearbeatInterval() {
        return mHearbeatInterval;
    }

    /**
     * Pushes this config's stored game id into the new params, overwriting the game id they held.
     * For example, params built with gameId 9 after setGameId(4) end up with 4. Passing null
     * detaches the params.
     */
    public void setLivingParams(LivingParams params) {
        mLivingParams = params;
        if (mLivingParams != null) {
            mLivingParams.setGameId(mGameId);
        }
    }

    public LivingParams getLivingParams() {
        return mLivingParams;
    }

    // 设置直播号
    public void setLiveId(long liveId) {
        mLiveId = liveId;
    }

    // 获取直播号
    public long getLiveId() {
        return mLiveId;
    }

    public boolean isPraiseOn() {
        return mIsPraiseOn;
    }

    public void setIsPraiseOn(boolean isPraiseOn) {
        mIsPraiseOn = isPraiseOn;
    }



    public boolean isGuess() {
        return mIsGuess;
    }

    public void setIsGuess(boolean isGuess) {
        mIsGuess = isGuess;
    }

    public void setCameraType(LivingParams.CameraType type) {
        // Requires setLivingParams with a non-null value first; otherwise this dereferences null
        // and throws NullPointerException. The value is kept only in the LivingParams.
        mLivingParams.setCameraType(type);
    }

    public LivingParams.CameraType getCamaraType() {
        // Has the same precondition as setCameraType: with no LivingParams attached, this throws
        // NullPointerException.
        return mLivingParams.getCameraType();
    }

    /**
     * 设置是否OW
     *
     * @param isOW 是否OW
     */
    public void setIsOW(boolean isOW) {
        mIsOW = isOW;
    }

    public boolean isOW() {
        return mIsOW;
    }

    public boolean isMultiRateEnable() {
        return mMultiRateEnable;
    }

    public void setMultiRateEnable(boolean enable) {
        mMultiRateEnable = enable;
    }

    public boolean isPreviewMode() {
        return mIsPreviewMode;
    }

    public void setPreviewMode(boolean enable) {
        mIsPreviewMode = enable;
    }

    public boolean isPrepareMode() {
        return mIsPrepareMode;
    }

    public void setPrepareMode(boolean enable) {
        mIsPrepareMode = enable;
    }

    public int getLiveStep() {
        return mLiveStep;
    }

    /**
     * There is no check against the two step constants, so any int is stored.
     */
    public void setLiveStep(int step) {
        mLiveStep = step;
    }


    public int getSpeakerVol() {
        return mSpeakerVol;
    }

    public void setSpeakerVol(int vol) {
        mSpeakerVol = vol;
    }

    public int getMusicVol() {
        return mMusicVol;
    }

    public void setMusicVol(int vol) {
        mMusicVol = vol;
    }

    public int getSecondMusicVol() {
        return mSecondMusicVol;
    }

    public void setSecondMusicVol(int vol) {
        mSecondMusicVol = vol;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRoomIntroduction() {
        return roomIntroduction;
    }

    public void setRoomIntroduction(String roomIntroduction) {
        this.roomIntroduction = roomIntroduction;
    }

    public long getSessionId() {
        return lSessionId;
    }

    public void setSessionId(long lSessionId) {
        this.lSessionId = lSessionId;
    }

    public boolean isMicOpen() {
        return isMicOpen;
    }

    public void setMicOpen(boolean isMicOpen) {
        this.isMicOpen = isMicOpen;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public long getTakeOverSessionId() {
        return takeOverSessionId;
    }

    public void setTakeOverSessionId(long taskId) {
        this.takeOverSessionId = taskId;
    }




    private int liveMode;// 直播模式,1 -- 公会直播 2 -- 个人直播

    public int getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    private boolean isOpenAIBeauty;//是否开启AI美颜

    public boolean isOpenAIBeauty() {
        return isOpenAIBeauty;
    }

    public void setOpenAIBeauty(boolean OpenAIBeauty) {
        isOpenAIBeauty = OpenAIBeauty;
    }

    private boolean isGame;//是否为游戏

    public boolean isGame() {
        return isGame;
    }

    public void setIsGame(boolean isGame) {
        this.isGame = isGame;
    }




    //是否是前后双摄
    private boolean isDulCamera;

    //设置是否是前后双摄
    public void setIsDulCamera(boolean isDulCamera) {
        this.isDulCamera = isDulCamera;
    }

    public boolean getIsDulCamera() {
        return isDulCamera;
    }

    private boolean isOpen3DAIExpression;//是否开启3D AI 表情

    //是否开启3D AI 表情
    public boolean isOpen3DAIExpression() {
        return isOpen3DAIExpression;
    }

    //开启3D AI 表情
    public void setOpen3DAIExpression(boolean open3DAIExpression) {
        isOpen3DAIExpression = open3DAIExpression;
    }

    private boolean isOpenFaceCartoon;//打开脸部识别

    public boolean isOpenFaceCartoon() {
        return isOpenFaceCartoon;
    }
    //打开脸部识别
    public void setOpenFaceCartoon(boolean openFaceCartoon) {
        isOpenFaceCartoon = openFaceCartoon;
    }
}
