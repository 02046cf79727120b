/*
 * Drives the loading views and start-failure handling for a virtual-avatar live stream that runs
 * either as a 3D cloud game or as a local 2D model. The handler registers on the event bus in
 * onCreate and receives cloud game start results, push-stream-name responses, loading start and
 * stop events, avatar save and update results, and logout. It passes these on to the 3D and 2D
 * load-logic objects that loadingImage creates. A failed non-game start sets the error flag and
 * opens a retry dialog, whose buttons either restart the cloud game from cached parameters or
 * switch to 2D. Activity lifecycle callbacks, attached in onResume, pause and resume the 3D
 * loading view for the activity given to loadingImage only. onCreate, loadingImage, setApplication
 * and onResume must all run for this to be wired up, and onDestroy removes the registrations.
 */
package com.duowan.live.virtual;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.VirtualServiceImpl;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderManager;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderSample;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.event.Virtual2DStartLoadingEvent;
import com.duowan.live.virtual.event.Virtual2DStopLoadingEvent;
import com.duowan.live.virtual.event.Virtual3DStartLoadingEvent;
import com.duowan.live.virtual.event.VirtualLiveTypeChangeEvent;
import com.duowan.live.virtual.event.VirtualModelEvent;
import com.duowan.live.virtual.helper.VirtualGameTypeHelper;
import com.duowan.live.virtual.manager.StopCloudGameManager;
import com.duowan.live.virtual.statistics.VirtualReportDauLiveManager;
import com.duowan.live.virtual.statistics.VirtualStatisticsManager;
import com.duowan.live.virtual.util.VirtualMyImageSelectMnagaer;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualBusParamCache;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtual.widget.CommonDialog;
import com.duowan.live.virtual.widget.Virtual2DLoadLogic;
import com.duowan.live.virtual.widget.Virtual3DLoadLogic;
import com.duowan.live.virtuallivebus.impl.R;
import com.duowan.live.virtualsession.out.process.VirtualSessionCacheHelper;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.live.virtual3d.session.bean.VirtualInput3DParam;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageErrorCode;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageModule;
import com.dallevex.live.virtual3d.virtualimage.util.VirtualStatistics3DManager;
import com.dallevex.live.virtualbase.bean.IVirtualInputParam;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;

import java.lang.ref.WeakReference;

public class VirtualModelHandler implements IVirtualModelHandler,Application.ActivityLifecycleCallbacks {
    private static final String TAG = "VirtualModelHandler";

    /**
     * Created in loadingImage and set to null in onDestroy, so every use checks for null first.
     */
    private Virtual3DLoadLogic virtual3DLoadLogic;

    private Virtual2DLoadLogic virtual2DLoadLogic;

    /**
     * Held weakly so this handler does not keep the activity alive. Every read must handle both a
     * reference that was never set and one that has been cleared.
     */
    private WeakReference<Context> mContext;

    /**
     * The retry dialog currently tracked, or null. Each button listener and onDestroy set it back
     * to null, and showGameErrorDialog closes a showing one before building another.
     */
    private CommonDialog mGameErrorDialog;

    /**
     * Set by a non-game start failure and cleared by any start success. It is read only through
     * isGameError().
     */
    private boolean isGameError = false;

    /**
     * Needed to attach and detach the activity lifecycle callbacks. While it is null those
     * callbacks are never attached.
     */
    private Application mApplication;

    @Override
    public void onCreate() {
        L.info(TAG, "onCreate");
        ArkUtils.register(this);
        VirtualLiveLiveModeProviderManager.addListener(callBack);
    }

    @Override
    public void loadingImage(Context context, ImageView loadingView) {
        // Each call keeps the new context weakly and builds fresh 3D and 2D load logic for it. The
        // loadingView argument is not used.
        mContext = new WeakReference<>(context);
        virtual3DLoadLogic = new Virtual3DLoadLogic(context);
        virtual2DLoadLogic = new Virtual2DLoadLogic(context);
    }

    @Override
    public void setApplication(Application application) {
        mApplication = application;
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop and drop both loading views, stop the cloud game if a 3D session is
        // still marked living, close any retry dialog, then remove the mode listener and the
        // lifecycle callbacks.
        L.info(TAG, "onDestroy");
        ArkUtils.unregister(this);
        if (virtual2DLoadLogic != null) {
            virtual2DLoadLogic.stopVirtualLoading();
            virtual2DLoadLogic = null;
        }
        if (virtual3DLoadLogic != null) {
            virtual3DLoadLogic.stopVirtualLoading();
            virtual3DLoadLogic = null;
        }
        // Only a session flagged as 3D living has a cloud game to stop.
        if (VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
            StopCloudGameManager.stopCloudGame();
            stopVirtualLoading();
        }
        if (mGameErrorDialog != null) {
            mGameErrorDialog.closeDialog();
            mGameErrorDialog = null;
        }

        VirtualLiveLiveModeProviderManager.rmListener(callBack);

        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
    }

    public boolean isGameError() {
        return isGameError;
    }

    @Override
    public void onResume() {
        if (VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
            isGameError();
        }
        VirtualSessionBusUtils.hasConnectVirtualLiving();
        // Unregistering first means repeated onResume calls leave this handler in the
        // application's callback list at most once.
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
            mApplication.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onStop() {
        // Detached while stopped, so activity pause and resume events stop reaching the 3D loading
        // logic until the next onResume attaches them again.
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
    }


    @IASlot
    public void onStartCloudGameSuccess(VirtualImageInterface.StartCloudGameSuccess event) {
        // The error flag is cleared for every success. The 3D model is marked living only when the
        // start was not for a game.
        L.info(TAG, "onStartCloudGameSuccess success.isGame=" + event.isGame);
        if (!event.isGame) {
            // connect cloudgame game not set live
            VirtualModelManager.getInstance().set3DVirtualModelLiving(true);
        }
        isGameError = false;
    }

    /*云游戏启动失败，非游戏时显示重试dialog*/
    @IASlot(executorID = 1)
    public void onStartCloudGameError(VirtualImageInterface.StartCloudGameError event) {
        L.info(TAG, "onStartCloudGameError");
        // A null event is handled like a non-game failure: the loading notice is dismissed, the
        // flag is set and the dialog is shown. The error code is reported only when an event
        // exists, because it is read from the event. The report timer stops in both cases.
        if (null == event || !event.isGame) {
            ArkUtils.send(new VirtualModelEvent.DismissLoadingNotice());
            isGameError = true;
            showGameErrorDialog();
            if (event != null) {
                VirtualStatisticsManager.report3DLoadFail(event.errorCode);
            }
            VirtualReportDauLiveManager.stopReportTimer();
        } else {
            L.info(TAG, "onStartCloudGameError error.isGame");
        }
    }

    /*非游戏时检查推流名称，为空则按失败处理*/
    @IASlot(executorID = 1)
    public void onPushStreamNameResponse(VirtualInput3DParam param) {
        L.info(TAG, "onPushStreamNameResponse");
        // Only a non-game 3D start is checked here. A game start or missing parameters just logs.
        if (null != param && null != param.getVirtualStart3DParam() &&
                !param.getVirtualStart3DParam().isGame()) {
            String streamName = VirtualLiveConfigContext.getInstance().getVirtual3DStreamName();

            // TextUtils.isEmpty is true for both null and "", so a missing stream name counts as a
            // start failure.
            if (TextUtils.isEmpty(streamName)) {
                getEmptyStreamName();
            }
        } else {
            L.info(TAG, "onPushStreamNameResponse return");
        }
    }

    /**
     * Reports the stream-name failure to statistics and posts a StartCloudGameError. A dismiss
     * notice is sent only while loading is active.
     */
    private void getEmptyStreamName() {
        VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_PUSH_STREAM_NAME);
        VirtualStatistics3DManager.reportVirtual3DStreamNameFail();
        ArkUtils.send(new VirtualImageInterface.StartCloudGameError(""));
        if (VirtualModelManager.getInstance().isLoading()) {
            ArkUtils.send(new VirtualModelEvent.DismissLoadingNotice());
        }
    }

    /**
     * Restarts the cloud game from the 3D parameters held in VirtualBusParamCache, adjusted by
     * modifyForRestart. If nothing is cached no start is requested, but the loading view still
     * starts.
     */
    public static void reStartCloudGame() {
        L.info("VirtualImageModule", "VirtualImageModule VirtualModelHandler PushStreamNameRequest");
        final IVirtualInputParam paramLast = VirtualSessionCacheHelper.getParamLast();
        if (paramLast != null && !paramLast.is3D()) {
            L.info(TAG, "IVirtualInputParam not 3D");
        }
        VirtualInput3DParam param3D = VirtualBusParamCache.getInstance().getInput3DParam();
        if (param3D != null) {
            VirtualSessionBusUtils.startVirtual(VirtualUtil.modifyForRestart(param3D));
        }
        VirtualUtil.startLoadingView();
    }

    /**
     * Posts the notice with false and touches no handler state, so it can be static.
     */
    public static void hideEditIcon() {
        ArkUtils.send(new VirtualAppInterface.CustomVirtualModelClickedNotice(false));
    }

    /**
     * 展示游戏失败的Dialog，这里展示的Dialog的通用的Dialog
     */
    public void showGameErrorDialog() {
        if (mContext == null) {
            L.info(TAG, "context == null");
            return;
        }
        Context compatContext = mContext.get();
        if (compatContext == null) {
            L.info(TAG, "context == null");
            return;
        }
        if (mGameErrorDialog != null && mGameErrorDialog.isShow()) {
            mGameErrorDialog.closeDialog();
            mGameErrorDialog = null;
        }
        boolean inChannelGameType = VirtualUtil.isInChannelGameType();
        boolean isVirtualGameType = VirtualUtil.isVirtualGameType();

        L.info(TAG, "showGameErrorDialog inChannelGameType=" + inChannelGameType +
                "-virtualGameType=" + isVirtualGameType);
        // In this case no dialog appears, although the caller has already set the error flag.
        if (inChannelGameType) {
            return;
        }
        // Not the virtual game type: a plain retry dialog with the default button texts, whose
        // cancel only forgets the dialog.
        if (!isVirtualGameType) {
            final String s = compatContext.getString(R.string.tips_for_3d_model_retry);
            mGameErrorDialog = CommonDialog.getInstance(compatContext).title(s)
                    .confirmListener(new CommonDialog.ConfirmClickListener() {
                        @Override
                        public boolean onClick(View view) {
                            L.info(TAG, "showGameErrorDialog, confirmListener");
                            // Marking 3D living before the restart means a later onDestroy will
                            // stop the restarted cloud game.
                            VirtualModelManager.getInstance().set3DVirtualModelLiving(true);
                            reStartCloudGame();
                            // Clearing the field lets the next failure build a new dialog.
                            mGameErrorDialog = null;
                            return false;
                        }
                    })
                    .cancelListener(new CommonDialog.CancelClickListener() {
                        @Override
                        public void onCancel(View view) {
                            L.info(TAG, "showGameErrorDialog, cancelListener");
                            mGameErrorDialog = null;
                        }
                    });
        } else {
            // Virtual game type: confirm retries the same way, and cancel becomes a switch to 2D
            // with its own button text.
            final String s = compatContext.getString(R.string.virtual_type_tips_for_3d_model_retry);
            String confirmText = compatContext.getString(R.string.virtual_type_retry);
            String cancelText = compatContext.getString(R.string.virtual_type_change_2d);
            mGameErrorDialog = CommonDialog.getInstance(compatContext).title(s).setConfirmViewText(confirmText).
                    confirmListener(new CommonDialog.ConfirmClickListener() {
                        @Override
                        public boolean onClick(View view) {
                            L.info(TAG, "showGameErrorDialog, confirmListener");
                            VirtualModelManager.getInstance().set3DVirtualModelLiving(true);
                            reStartCloudGame();
                            mGameErrorDialog = null;
                            return false;
                        }
                    }).
                    setCancelViewText(cancelText).
                    cancelListener(new CommonDialog.CancelClickListener() {
                        @Override
                        public void onCancel(View view) {
                            L.info(TAG, "showGameErrorDialog, cancelListener");
                            // Clearing both living flags before the 2D start keeps onDestroy from
                            // stopping a cloud game. The change event then tells listeners that
                            // the live type has changed.
                            VirtualModelManager.getInstance().set3DVirtualModelLiving(false);
                            VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
                            VirtualGameTypeHelper.startVirtual2D();
                            ArkUtils.send(new VirtualLiveTypeChangeEvent());
                            mGameErrorDialog = null;
                        }
                    });
        }
        mGameErrorDialog.closeDialog();
        mGameErrorDialog.show();

        L.info(TAG, "mGameErrorDialog.show()");
        // One second later this only logs whether the activity is finishing and whether the dialog
        // is still showing, and changes no state. By then mGameErrorDialog may be null if a button
        // was pressed.
        if (ArkValue.gMainHandler != null) {
            ArkValue.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContext != null) {
                        Context compatContext = mContext.get();
                        if (compatContext instanceof Activity) {
                            L.info(TAG, "finishing=" + ((Activity) compatContext).isFinishing());
                        }
                    }
                    boolean show = false;
                    if (mGameErrorDialog != null) {
                        show = mGameErrorDialog.isShow();
                    }
                    L.info(TAG, "show =" + show);
                }
            }, 1000);
        }
    }

    /**
     * 停止3D加载展示
     */
    @Override
    public void stopVirtualLoading() {
        // Only the 3D loading view is stopped; the 2D view is left as it is.
        L.info(TAG, "stopVirtualLoading");
        if (virtual3DLoadLogic != null) {
            virtual3DLoadLogic.stopVirtualLoading();
        }
    }

    @Override
    public void change2CameraMode() {
        // Leaving for camera mode stops both loading views.
        stopVirtualLoading();
        if (virtual2DLoadLogic != null) {
            virtual2DLoadLogic.stopVirtualLoading();
        }
    }

    @IASlot(executorID = 1)
    public void onDismissLoadingNotice(VirtualModelEvent.DismissLoadingNotice virtualLoadingNotice) {
        // Stops the 3D loading view whenever a dismiss notice arrives, including those this
        // handler posts on start failure.
        L.info(TAG, "onDismissLoadingNotice");
        stopVirtualLoading();
    }

    /**
     * 停止加载2D的事件
     */
    @IASlot(executorID = 1)
    public void onVirtual2DStopLoading(Virtual2DStopLoadingEvent event) {
        // Ignored before loadingImage or after onDestroy, while the 2D logic is null.
        L.info(TAG, "Virtual2DStopLoadingEvent");
        if (virtual2DLoadLogic != null) {
            virtual2DLoadLogic.stopVirtualLoading();
        }
    }

    /**
     * 开始加载2D的加载事件
     */
    @IASlot(executorID = 1)
    public void onVirtual2DStartLoading(Virtual2DStartLoadingEvent event) {
        L.info(TAG, "Virtual2DStartLoadingEvent");
        if (virtual2DLoadLogic != null) {
            virtual2DLoadLogic.startLoadingView();
        }
    }

    @IASlot(executorID = 1)
    public void onPushStreamNameRequest(Virtual3DStartLoadingEvent virtualStartLoadingEvent) {
        // Shows the 3D loading view except in the in-channel game type, the same case in which
        // showGameErrorDialog shows nothing.
        boolean inChannelGameType = VirtualUtil.isInChannelGameType();

        L.info(TAG, "onPushStreamNameRequest inChannelGameType=" + inChannelGameType);
        if (!inChannelGameType) {
            startLoadingView();
        }
    }

    /**
     * 直播模式切换回调
     */
    VirtualLiveLiveModeProviderSample callBack = new VirtualLiveLiveModeProviderSample() {

        @Override
        public void onSwitchToVirtual2DMode(final String avatarUrl, String coverUrl, final String[] filterIds) {
            // Entering 2D ends any 3D loading view and starts the report timer with true.
            super.onSwitchToVirtual2DMode(avatarUrl, coverUrl, filterIds);
            stopVirtualLoading();
            VirtualReportDauLiveManager.startReportTimer(true);
        }

        @Override
        public void onSwitchToVirtual3DMode() {
            // Entering 3D stops only the 2D loading view. The 3D loading view is left to the cloud
            // game result and dismiss events.
            super.onSwitchToVirtual3DMode();
            if (virtual2DLoadLogic != null) {
                virtual2DLoadLogic.stopVirtualLoading();
            }
        }

        @Override
        public void onSwitchToVirtual3DBKMode(String reportPoint, String displayType) {
            // Entering this 3D mode also ends the 3D loading view.
            super.onSwitchToVirtual3DBKMode(reportPoint, displayType);
            stopVirtualLoading();
        }

    };


    /**
     * Reached from onPushStreamNameRequest. It does nothing before loadingImage has created the 3D
     * logic.
     */
    private void startLoadingView() {
        if (virtual3DLoadLogic != null) {
            virtual3DLoadLogic.startLoadingView();
        }
    }

    @IASlot(executorID = 1)
    public void onClickOtherImage(VirtualImageInterface.ClickOtherImage otherImage) {
        VirtualMyImageSelectMnagaer.getInstance().setImageId(otherImage.sId);
    }


    @IASlot(executorID = 1)
    public void onClickVirtualModel(ClickVirtualModel clickVirtualModel) {
        VirtualMyImageSelectMnagaer.getInstance().setImageId(clickVirtualModel.sId);
    }


    @IASlot(executorID = 1)
    public void onUpdateVirtualIdolInfoResponse(VirtualImageInterface.UpdateVirtualIdolInfoResponse mOnUpdateVirtualIdolInfoResponse) {
        if (mOnUpdateVirtualIdolInfoResponse.isSuccess) {
            VirtualImageInterface.GetVirtualIdolInfo mGetVirtualIdolInfo = new VirtualImageInterface.GetVirtualIdolInfo(null);
            VirtualImageModule.getInstance().GetVirtualImageIdol(mGetVirtualIdolInfo, VirtualUtil.getSelectMyImageId());
            ToastUtil.showToast("更新形象成功");
        } else {
            ToastUtil.showToast("更新形象失败");
        }
    }

    @IASlot(executorID = 1)
    public void onSaveImageResult(VirtualImageInterface.SaveVirtualIdolInfoSuccess mSaveVirtualIdolInfoSuccess) {
        if (mSaveVirtualIdolInfoSuccess.success) {
            VirtualImageInterface.GetVirtualIdolInfo mGetVirtualIdolInfo = new VirtualImageInterface.GetVirtualIdolInfo(null);
            VirtualImageModule.getInstance().GetVirtualImageIdol(mGetVirtualIdolInfo, VirtualUtil.getSelectMyImageId());
            ToastUtil.showToast("保存形象成功");
        } else {
            ToastUtil.showToast("保存形象失败");
        }
    }

    /**
     * 退出登录时恢复形象并隐藏
     */
    @IASlot(executorID = 1)
    public void onLogout(LoginEvent.LogOutFinished event) {
        // Delegates entirely to the service, which restores and hides the idol.
        L.info(TAG, "onLogout");
        VirtualServiceImpl.getInstance().restoreIdolAndHide();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The created, started, stopped, save-state and destroyed callbacks only log.
        logActivityLifeEvent(activity, "onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logActivityLifeEvent(activity, "onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logActivityLifeEvent(activity, "onActivityResumed");
        if (mContext == null) {
            L.info(TAG, "context == null");
            return;
        }
        Context compatContext = mContext.get();
        if (compatContext == null) {
            L.info(TAG, "context == null");
            return;
        }
        if (compatContext == activity) {
            if (virtual3DLoadLogic != null) {
                virtual3DLoadLogic.onResume();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logActivityLifeEvent(activity, "onActivityPaused");
        if (mContext == null) {
            L.info(TAG, "context == null");
            return;
        }
        Context compatContext = mContext.get();
        if (compatContext == null) {
            L.info(TAG, "context == null");
            return;
        }
        if (compatContext == activity) {
            if (virtual3DLoadLogic != null) {
                virtual3DLoadLogic.onStop();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logActivityLifeEvent(activity, "onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        logActivityLifeEvent(activity, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logActivityLifeEvent(activity, "onActivityDestroyed");
    }

    private void logActivityLifeEvent(Activity activity, String eventName) {
        // Logs only for a non-null activity and only when the build is debuggable.
        if (activity != null && VirtualContextDelegate.debuggable()) {
            L.info(TAG, "logActivityLifeEvent=" + eventName + "-simpleName="
                    + activity.getClass().getSimpleName());
        }
    }

}
