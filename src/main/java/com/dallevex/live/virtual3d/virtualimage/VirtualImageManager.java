/*
 * Drives the cloud-rendered virtual image session through static methods. It starts and stops the
 * cloud game, sends face points, sound, emotions, encoding and background changes to
 * VirtualImageNetHelper, and passes start success, failure and upstream notices to
 * VirtualStartCallBackManager. Most commands check hasConnectVirtualLiving first: they run at once
 * when connected and are otherwise queued in VirtualRunnableManager, whose queue stopCloudGame and
 * exitLiveRoom clear. A shared counter records whether a start is pending, and
 * VirtualLiveStatusManager holds the session flags that start, failure, stop and exit reset.
 */
package com.dallevex.live.virtual3d.virtualimage;

import android.text.TextUtils;

import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.bean.HUYA.VideoCodecParams;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureHiddenReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStartReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStopReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureUpdateParameterReq;
import com.dallevex.live.virtual3d.virtualimage.anim.VirtualSoundAnimManager;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualStartCallBackManager;
import com.dallevex.live.virtual3d.virtualimage.event.VirtualUpStreamStatusNoticeArk;
import com.dallevex.live.virtual3d.virtualimage.helper.IVirtualCodeHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualCloudGameHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageModule;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageNetHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualNetControl;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualTimeOutHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualVideoCodecHelper;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualModifyImageManager;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualRunnableManager;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;
import com.dallevex.live.virtual3d.virtualimage.util.VirtualStatistics3DManager;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.util.VirtualStringUtils;
import com.dallevex.live.virtualbase.util.VirtualTagUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class VirtualImageManager {
    private static final String TAG = "VirtualImageModule";
    /**
     * Start state. startCloudGame sets it to 1, stopCloudGame and exitLiveRoom set it to 0, and
     * each start failure decrements it. isStartCloudGaming is true only while it equals InitCount,
     * so after a second failure the value -1 also reads as not started.
     */
    private static AtomicInteger startCloudGameCount = new AtomicInteger(0);
    private static final int InitCount = 1;
    private static final int ExitCount = 0;

    public static boolean isLogEnable() {
        return false;
    }

    /**
     * 调用开启云游戏接口
     *
     * @param bgType         背景类型
     * @param varyStreamName 虚拟形象流名
     * @param extraParam     透传字段，与虚拟形象分配到同一个容器
     * @param isGame         是否为游戏
     */
    public static void startCloudGame(String bgType, String varyStreamName, String extraParam, boolean isGame) {
        VirtualLog.info(TAG, "VirtualImageModule" + " --  startCloudGame  --VirtualImageManager"
                + " bgType = " + bgType + ""
                + " -- varyStreamName = " + varyStreamName + "");
        VirtualLog.info(TAG, "VirtualImageModule" + "--"
                + "extraParam=" + extraParam + ""
                + "-isGame=" + isGame + "");
        // A repeat start while already started and connected sends no new request. It only selects
        // the default image again through the no-argument selectOldImage.
        if (isStartCloudGaming() && hasConnectVirtualLiving()) {
            VirtualLog.info(TAG, "VirtualImageModule startCloudGame has start cloud game and chose old image");
            selectOldImage();
            return;
        }
        // The counter is set before the request goes out, so a failure reported through
        // sendStartCloudGameErrorArk takes it from 1 to 0 and notifies listeners.
        startCloudGameCount.set(1);
        //清除数据
        VirtualLiveStatusManager.getInstance().clearGameTransparentDataCallOnce();
        VirtualImageNetHelper.getInstance().setBgType(bgType);

        VirtualImageInterface.StartCloudGame game = new VirtualImageInterface.StartCloudGame(VirtualImageConstant.getVirtualImageGameId())
                .setExtraParam(extraParam);
        // The request carries the game id read from VirtualImageConstant and the caller's
        // extraParam. isGame is recorded only after the request has been handed to the module.
        VirtualImageModule.getInstance().StartCloudGame(game);
        VirtualStatistics3DManager.setInvokeStartGame();
        VirtualLiveStatusManager.getInstance().setIsGame(isGame);
    }

    public static void setGameId(String gameType) {
        VirtualLog.info(TAG, "setGameId gameId =" + gameType);
        // A null or empty value is ignored, so the id already stored in VirtualImageConstant stays
        // in effect.
        if (!TextUtils.isEmpty(gameType)) {
            VirtualImageConstant.setGameId(gameType);
        }
    }


    /**
     * 停止云游戏，释放资源
     */
    public static void stopCloudGame() {
        // The reset comes first, so isStartCloudGaming already returns false while the teardown
        // below runs.
        startCloudGameCount.set(0);
        VirtualLog.info(TAG, "VirtualImageModule" + " --  stopCloudGame  --VirtualImageManager"
                + " count = " + startCloudGameCount.get() + "");
        VirtualImageNetHelper.getInstance().destoryVirtualImage();
        VirtualStatistics3DManager.clear();
        VirtualSoundAnimManager.getInstance().onDestroy();
        VirtualTimeOutHelper.getInstance().clearMsg();
        // Empties the queue that the disconnected branches of the methods below fill, so deferred
        // commands do not carry over past the stop.
        VirtualRunnableManager.getInstance().clearRunnable();
        // The PK delegate is optional, and every place that calls it checks it for null first.
        if (PkSubDelegateHelper.getInstance().getDelegate() != null) {
            PkSubDelegateHelper.getInstance().getDelegate().stopCloudGame();
        }
        VirtualLiveStatusManager.getInstance().clearGameTransparentData();
    }

    /**
     * Runs the same teardown as stopCloudGame and also clears the editing server bean and the
     * isGame flag. On the net helper it calls exitLiveRoom instead of destoryVirtualImage.
     */
    public static void exitLiveRoom() {
        startCloudGameCount.set(0);
        VirtualLog.info(TAG, "VirtualImageModule" + " --  exitLiveRoom  --VirtualImageManager"
                + " count = " + startCloudGameCount.get() + "");
        VirtualImageNetHelper.getInstance().exitLiveRoom();
        VirtualTimeOutHelper.getInstance().clearMsg();
        VirtualCloudDataCacheManager.getInstance().setEditingServerBean(null);
        VirtualStatistics3DManager.clear();
        VirtualSoundAnimManager.getInstance().onDestroy();
        VirtualRunnableManager.getInstance().clearRunnable();
        if (PkSubDelegateHelper.getInstance().getDelegate() != null) {
            PkSubDelegateHelper.getInstance().getDelegate().exitLiveRoom();
        }
        VirtualLiveStatusManager.getInstance().setIsGame(false);
        VirtualLiveStatusManager.getInstance().clearGameTransparentData();
    }

    /**
     * 选择默认形象
     *
     * @param imageId 形象id
     */
    public static void selectOldImage(String imageId) {
        VirtualLog.info(TAG, "VirtualImageModule " + " selectOldImage " + "imageId=" + imageId + "" + " - VirtualImageManager.hasConnectVirtualLiving()=" + VirtualImageManager.hasConnectVirtualLiving() + "");
        // When connected, the image is applied at once. Otherwise the selection is wrapped in a
        // runnable and queued in VirtualRunnableManager.
        if (hasConnectVirtualLiving()) {
            VirtualModifyImageManager.selectOldImageActor(imageId);
        } else {
            VirtualRunnableManager.getInstance().addRunnable(VirtualModifyImageManager.getSelectOldImageRunnable(imageId));

        }
    }

    /**
     * This no-argument variant is the one the repeat-start branch of startCloudGame uses. It
     * follows the same connect-or-queue rule as the overload above.
     */
    public static void selectOldImage() {
        VirtualLog.info(TAG, "VirtualImageModule " + " selectOldImage " + "deprecated");
        if (hasConnectVirtualLiving()) {
            VirtualModifyImageManager.selectOldImageActor();
        } else {
            VirtualRunnableManager.getInstance().addRunnable(VirtualModifyImageManager.getSelectOldImageRunnable());

        }
    }


    /**
     * 选择自定义形象
     *
     * @param huyaMyVirtualActorIdolInfo huyaMyVirtualActorIdolInfo
     */
    public static void selectCustomImage(HuyaMyVirtualActorIdolInfo huyaMyVirtualActorIdolInfo) {
        // A null actor is ignored without logging.
        if (huyaMyVirtualActorIdolInfo == null) {
            return;
        }
        // Unlike selectOldImage, this requires both a pending start and a connection. If either is
        // missing, the actor info goes to addSelectImage rather than to the runnable queue.
        if (VirtualImageManager.isStartCloudGaming() && hasConnectVirtualLiving()) {
            VirtualModifyImageManager.selectImage(huyaMyVirtualActorIdolInfo);
            return;
        }
        VirtualModifyImageManager.addSelectImage(huyaMyVirtualActorIdolInfo);
    }


    /**
     * 开启云游戏失败回调
     *
     * @param retCode retCode
     * @param isGame  是否为游戏
     */
    public static void sendStartCloudGameErrorArk(int retCode, boolean isGame) {
        // Example: a start sets the counter to 1, and the first failure gives 0 and runs the
        // cleanup below. Another failure gives -1 and is only logged, so listeners hear of a
        // failed start once per start.
        int count = startCloudGameCount.decrementAndGet();
        VirtualLog.info(TAG, "VirtualImageModule" + " --  sendStartCloudGameErrorArk  --VirtualImageManager"
                + " count = " + count + "");
        if (count == ExitCount) {
            VirtualLog.info(TAG, "VirtualImageModule " + " -- sendStartCloudGameErrorArk " + " sent");
            //通知前端
            VirtualStartCallBackManager.onHandleStartCloudGameError(new VirtualImageInterface.StartCloudGameError(VirtualImageConstant.START_CLOUD_GAME_ERROR_MSG).setErrorCode(retCode).setGame(isGame));
            //cloudGame 没有启动，重置时间同步
            VirtualCloudGameHelper.onHYStreamServerTimeSync(0L, 0L);
            VirtualStatistics3DManager.clear();
            if (PkSubDelegateHelper.getInstance().getDelegate() != null) {
                PkSubDelegateHelper.getInstance().getDelegate().sendStartCloudGameErrorArk();
            }
            // Clearing the startSession flag stops later calls to sendUpStreamStatusNotice from
            // reaching listeners until something sets the flag again.
            VirtualLiveStatusManager.getInstance().setIsGame(false);
            VirtualLiveStatusManager.getInstance().setStartSessionVirtual(false);
            VirtualLiveStatusManager.getInstance().clearGameTransparentData();
            VirtualTimeOutHelper.getInstance().clearMsg();
        }
    }

    /**
     * The counter is not changed here, so isStartCloudGaming stays true after success until a
     * stop, an exit or a failure.
     */
    public static void sendStartCloudGameSuccessArk(boolean isNew) {
        VirtualLog.info(TAG, "VirtualImageModule" + " --  sendStartCloudGameSuccessArk  --VirtualImageManager");
        VirtualStartCallBackManager.onHandleStartCloudGameSuccess(new VirtualImageInterface.StartCloudGameSuccess(isNew));
        if (PkSubDelegateHelper.getInstance().getDelegate() != null) {
            PkSubDelegateHelper.getInstance().getDelegate().sendStartCloudGameSuccessArk();
        }
    }

    public static void sendRestartCloudGameArk() {
        VirtualLog.info(TAG, "VirtualImageModule" + " --  sendRestartCloudGameArk  --VirtualImageManager");
        VirtualStartCallBackManager.onHandleReStartCloudGame(new VirtualImageInterface.RestartCloudGame());
    }


    /**
     * 使用当前编码参数更新云端编码参数
     */
    public static void changeByCurEncodeParams() {
        VideoCodecParams codecParams = VirtualVideoCodecHelper.getCurVideoCodec(); //VideoCodecParams 封装了编码参数
        // The JSON is built and logged even when no current codec is available. Only non-null
        // parameters are forwarded.
        String json = VirtualStringUtils.toJson(codecParams);
        VirtualLog.info(VirtualTagUtil.getVirtualInputTag(), "VirtualImageModule" + " --  changeByCurEncodeParams toJson=" + json);
        if (codecParams != null) {
            changeEncodeParams(codecParams);
        }
    }

    public static void changeEncodeParams(VideoCodecParams codecParams) {
        String json = VirtualStringUtils.toJson(codecParams);
        VirtualLog.info(VirtualTagUtil.getVirtualInputTag(), "changeEncodeParams toJson=" + json);
        // The queued runnable holds the same codecParams reference, so it sends that object in
        // whatever state it is in when the queue runs it.
        if (hasConnectVirtualLiving()) {
            VirtualImageNetHelper.getInstance().changeEncodeParams(codecParams);
        } else {
            VirtualRunnableManager.getInstance().addRunnable(new Runnable() {
                @Override
                public void run() {
                    VirtualImageNetHelper.getInstance().changeEncodeParams(codecParams);
                }
            });

        }
    }

    /**
     * 上传特征点数据
     *
     * @param pFaceInfo pFaceInfo
     * @param orderId   orderId
     * @param imgType   imgType
     */
    public static void updatePoints(HYFaceInfo pFaceInfo, int orderId, int imgType) {
        if (pFaceInfo == null) {
            return;
        }
        // Points, sound and emotions are dropped when VirtualNetControl reports that data should
        // not be uploaded. They are not queued for later.
        if (!VirtualImageManager.shouldUploadData()) {
            return;
        }
        VirtualImageNetHelper.getInstance().sendPointToCloudGame(pFaceInfo, orderId, imgType);
    }


    private static boolean shouldUploadData() {
        return VirtualNetControl.shouldUploadData();
    }

    /**
     * 上传语音数据
     *
     * @param fAudioVolume fAudioVolume
     */
    public static void updateSound(float fAudioVolume) {
        if (!VirtualImageManager.shouldUploadData()) {
            return;
        }
        VirtualSoundAnimManager.getInstance().sendSoundToCloudGame(fAudioVolume);
    }


    public static void sendUpStreamStatusNotice(final boolean success, final String streamName,
                                                final int w, final int h, final boolean isFromCloudMix, final String from) {
        boolean startSessionVirtual = VirtualLiveStatusManager.getInstance().isStartSessionVirtual();
        VirtualLog.info(TAG, "VirtualImageModule" + " -- sendUpStreamStatusNotice " + "virtual3DStreamName = " + streamName + "" + " -- success= " + success + "-startSessionVirtual=" + startSessionVirtual + "- isFromCloudMix=" + isFromCloudMix + "");
        // The pull-stream time is recorded for every notice, including notices that are not
        // forwarded.
        VirtualStatistics3DManager.setStartPullStreamTime();
        // Listeners hear upstream status only while the startSession flag is set.
        // sendStartCloudGameErrorArk clears that flag.
        if (startSessionVirtual) {
            VirtualUpStreamStatusNoticeArk noticeArk = new VirtualUpStreamStatusNoticeArk(success, streamName, w, h, isFromCloudMix, from);
            VirtualStartCallBackManager.onHandleUpStreamNotice(noticeArk);
        }
    }

    public static void changeVirtual3DBg(final String type) {
        VirtualLog.info(TAG, "VirtualImageModule" + " -- changeVirtual3DBg VirtualImageManager "
                + " -- type  =" + " " + type + ""
        );
        // A null or empty type is ignored before any direct call or queueing.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (hasConnectVirtualLiving()) {
            VirtualImageNetHelper.getInstance().changeVirtual3DBg(type);
        } else {
            VirtualRunnableManager.getInstance().addRunnable(new Runnable() {
                @Override
                public void run() {
                    VirtualImageNetHelper.getInstance().changeVirtual3DBg(type);
                }
            });
        }
    }

    public static void sendBadNetWorkJudgeByHeartTime() {
        VirtualLog.info(TAG, "VirtualImageModule" + " sendBadNetWorkJudgeByHeartTime ");
        VirtualStartCallBackManager.onHandleBadNetWork(new VirtualImageInterface.BadNetWorkJudgeByHeartTime());
    }

    public static boolean hasConnectVirtualLiving() {
        return VirtualImageNetHelper.getInstance().isHasConnectVirtualLiving();
    }

    public static boolean isStartCloudGaming() {
        // This is true only for exactly 1. The value 0 after a stop or exit, and negative values
        // after repeated failures, both read as false.
        return startCloudGameCount.get() == InitCount;
    }

    public static void sendEmotion(int emotionType) {
        if (!VirtualImageManager.shouldUploadData()) {
            return;
        }
        VirtualImageNetHelper.getInstance().sendEmotion(emotionType);
    }

    /**
     * Uses the same connect-or-queue rule as changeVirtual3DBg: the call runs now when connected
     * and is otherwise queued.
     */
    public static void setDriverTypeRunnableAppleX() {
        if (hasConnectVirtualLiving()) {
            VirtualImageNetHelper.getInstance().setDriverTypeRunnableAppleX();
        } else {
            VirtualRunnableManager.getInstance().addRunnable(new Runnable() {
                @Override
                public void run() {
                    VirtualImageNetHelper.getInstance().setDriverTypeRunnableAppleX();

                }
            });
        }
    }

    /**
     * Uses the same connect-or-queue rule as setDriverTypeRunnableAppleX.
     */
    public static void setDriverTypeRunnable106() {
        if (hasConnectVirtualLiving()) {
            VirtualImageNetHelper.getInstance().setDriverTypeRunnable106();
        } else {
            VirtualRunnableManager.getInstance().addRunnable(new Runnable() {
                @Override
                public void run() {
                    VirtualImageNetHelper.getInstance().setDriverTypeRunnable106();
                }
            });
        }
    }

    public static void startLiveSuccess() {
        VirtualLog.info(TAG, "VirtualImageModule-startLiveSuccess");
        // Uses the same upload check as face points. When the check fails, the call is dropped
        // rather than queued.
        if (VirtualNetControl.shouldUploadData()) {
            VirtualImageNetHelper.getInstance().startLiveSuccess();
        }
    }

    public static void onExpression(final String timeStamp, final float x, final float y, final float z, final boolean needSubEye) {
        // No upload check and no connection check are applied here; the call is always forwarded
        // straight to the net helper.
        VirtualImageNetHelper.getInstance().onExpression(timeStamp, x, y, z, needSubEye);
    }

    public static void setIVirtualCodeHelper(IVirtualCodeHelper helper) {
        VirtualVideoCodecHelper.setVirtualCodeHelper(helper);
    }


    public static void pushReady() {
        boolean connectVirtualLiving = hasConnectVirtualLiving();
        VirtualLog.info(TAG, "VirtualImageModule" + "-pushReady -hasConnectVirtualLiving=" + connectVirtualLiving);
        // The cloud mix is joined only when already connected. A call made before the connection
        // is neither queued nor retried.
        if (connectVirtualLiving) {
            VirtualImageNetHelper.getInstance().joinCloudMix();
        }
    }


    /**
     * Only logs; the request object is not read.
     */
    public static void onStartCloudMix(VACloudMixtureStartReq req) {
        VirtualLog.info(TAG, "VirtualImageModule" + "-onStartCloudMix");
    }

    public static void onStopCloudMix(VACloudMixtureStopReq req) {
        VirtualLog.info(TAG, "VirtualImageModule" + "-onStopCloudMix");
        // The runnable is built once, then either posted through the net helper when connected or
        // queued until a connection exists.
        Runnable cloudStopMixRunnable = VirtualCloudGameHelper.getCloudStopMixRunnable(req);
        if (hasConnectVirtualLiving()) {
            VirtualImageNetHelper.getInstance().post(cloudStopMixRunnable);
        } else {
            VirtualRunnableManager.getInstance().addRunnable(cloudStopMixRunnable);
        }
    }

    public static void onUpdateCloudMixLayout(VACloudMixtureUpdateParameterReq data) {
        VirtualLog.info(TAG, "VirtualImageModule" + "-onUpdateCloudMixLayout");
        Runnable cloudUpdatePositionMixRunnable = VirtualCloudGameHelper.getCloudUpdatePositionMixRunnable(data);
        if (hasConnectVirtualLiving()) {
            VirtualImageNetHelper.getInstance().post(cloudUpdatePositionMixRunnable);
        } else {
            VirtualRunnableManager.getInstance().addRunnable(cloudUpdatePositionMixRunnable);

        }
    }

    public static void sendVACloudMixtureHiddenReq(VACloudMixtureHiddenReq data) {
        VirtualLog.info(TAG, "VirtualImageModule" + "-sendVACloudMixtureHiddenReq");
        Runnable runnable =VirtualCloudGameHelper.sendVACloudMixtureHiddenReq(data);
        if (hasConnectVirtualLiving()) {
            VirtualImageNetHelper.getInstance().post(runnable);
        } else {
            VirtualRunnableManager.getInstance().addRunnable(runnable);

        }
    }

    /**
     * The switch is cleared by stopCloudGame, exitLiveRoom and a start failure, but not by
     * startCloudGame.
     */
    public static void setEnableGameTransparent(boolean enableTransparent) {
        VirtualLiveStatusManager.getInstance().setEnableGameTransparent(enableTransparent);
    }
}
