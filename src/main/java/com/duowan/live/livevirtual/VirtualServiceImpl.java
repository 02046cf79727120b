package com.duowan.live.livevirtual;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelHandler;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.VirtualDialogEvent;
import com.duowan.live.virtual.fragment.VirtualModelDialogFragment;
import com.duowan.live.virtual.fragment.VirtualModelEditorHostFragment;
import com.duowan.live.virtual.fragment.land.VirtualModelDialogLandFragment;
import com.duowan.live.virtual.impl.CL2DDelegateImpl;
import com.duowan.live.virtual.impl.VirtualContextImpl;
import com.duowan.live.virtual.impl.VirtualEditCallBackImpl;
import com.duowan.live.virtual.impl.VirtualImageImpl;
import com.duowan.live.virtual.impl.VirtualLiveConfigDelegateImpl;
import com.duowan.live.virtual.impl.VirtualLogImpl;
import com.duowan.live.virtual.impl.VirtualThreadImpl;
import com.duowan.live.virtual.impl.VirtualToastImpl;
import com.duowan.live.virtual.listener.ModelListener;
import com.duowan.live.virtual.listener.VirtualListenerUtil;
import com.duowan.live.virtual.listener.VirtualLiveBaseListener;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.statistics.VirtualReportDauLiveManager;
import com.duowan.live.virtual.util.VirtualCommonCodeHelper;
import com.duowan.live.virtual.util.VirtualModelItemHelper;
import com.duowan.live.virtual.util.VirtualMyImageSelectMnagaer;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.UserInfoProvider;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualEditDelegate;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualLiveConfigDelegate;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualVideoCodecHelper;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualImageDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.delegate.VirtualThreadDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualToast;
import com.dallevex.live.virtualbase.ui.calback.VirtualViewEditorCallBack;
import com.dallevex.live.virtualnet.wup.callback.IVirtualDataCombineCallBack;
import com.dallevex.virtual2dsession.CL2DDelegate;

/**
 * The virtual avatar module as the live screen sees it: installs the module's delegates and
 * sessions, opens its panels, loads the model list and keeps the avatar across going live and
 * orientation changes.
 */
public class VirtualServiceImpl {

    private static final String TAG = "VirtualServiceImpl";
    private static final String MONITOR_BID = "virtual";

    private static class Inner {
        private static final VirtualServiceImpl INSTANCE = new VirtualServiceImpl();
    }

    private final VirtualModelHandler mModelHandler = new VirtualModelHandler();
    private volatile boolean mNeedReStartVirtual;
    private ModelItem mModelBeforeScreenChange;

    public static VirtualServiceImpl getInstance() {
        return Inner.INSTANCE;
    }

    /**
     * Installs the module's delegates, starts the 2D and 3D sessions and the model handler.
     */
    public void onCreate() {
        VirtualContextDelegate.setImpl(new VirtualContextImpl());
        VirtualLog.setImpl(new VirtualLogImpl());
        VirtualThreadDelegate.setImpl(new VirtualThreadImpl());
        VirtualToast.setImpl(new VirtualToastImpl());
        VirtualImageDelegate.setImpl(new VirtualImageImpl());
        VirtualEditDelegate.setImpl(new VirtualEditCallBackImpl());
        VirtualLiveConfigDelegate.setImpl(new VirtualLiveConfigDelegateImpl());
        VirtualVideoCodecHelper.setVirtualCodeHelper(VirtualCommonCodeHelper.getInstance());
        CL2DDelegate.setImpl(new CL2DDelegateImpl());
        VirtualSession.init(ArkValue.gContext);
        mModelHandler.onCreate();
    }

    /**
     * The module's metrics go to the monitor SDK for the user the provider gives; when the app
     * has already set the SDK up, its set-up is kept.
     */
    public void initMonitorCenter(Context context, UserInfoProvider provider) {
        if (!MonitorSDK.isInit()) {
            MonitorSDK.init(new MonitorSDK.MonitorConfig(context, MONITOR_BID, null, null, provider));
        }
    }

    public void startLive() {
        VirtualReportDauLiveManager.beginLiveReport();
    }

    public void stopLive() {
        VirtualReportDauLiveManager.endLiveReport();
    }

    /**
     * Only clearing is used: the live screen went back to the camera.
     */
    public void setVirtualModelLiving(boolean living) {
        if (!living) {
            VirtualModelManager.getInstance().set2DVirtualModelLiving(false);
            VirtualModelManager.getInstance().set3DVirtualModelLiving(false);
            VirtualModelManager.getInstance().setBkVirtualModelLiving(false);
        }
    }

    public boolean isNeedReStartVirtual() {
        return mNeedReStartVirtual;
    }

    public void setNeedReStartVirtual(boolean needReStartVirtual) {
        mNeedReStartVirtual = needReStartVirtual;
    }

    /**
     * Remembers the 2D model on air before the orientation changes.
     */
    public void saveLiveModeStatusBeforScreenChange() {
        mModelBeforeScreenChange = VirtualModelManager.getInstance().is2DVirtualModelLiving()
                ? VirtualConfig.getLastSelectedVirtualModel() : null;
    }

    /**
     * Closes the 2D avatar for the preview restart without switching back to the camera.
     */
    public void closeVirtualModelLivingForRestart() {
        VirtualListenerUtil.closeLivingVirtual2D(false);
    }

    /**
     * Puts the remembered 2D model back on air after the preview restarted.
     */
    public void reStartVirtualForScreenChange() {
        ModelItem item = mModelBeforeScreenChange;
        mModelBeforeScreenChange = null;
        if (item != null) {
            ModelListener.onClickVirtual2D(item, true);
        }
    }

    public String getVirtual2DBkgKey() {
        return VirtualUtil.getBkgKey();
    }

    /**
     * After logout: forgets the selected images, takes the avatar off air and closes the panels.
     */
    public void restoreIdolAndHide() {
        VirtualMyImageSelectMnagaer.getInstance().clear();
        VirtualListenerUtil.closeLivingVirtual();
        ArkUtils.send(new VirtualDialogEvent(true));
    }

    /**
     * Loads the model lists of the game. When the caller already told the listener with the
     * cached lists (hasDataCur), the answer only refreshes them.
     */
    public void getVirtualIdolResourceNew(int gameId, final VirtualLiveBaseListener listener, final boolean hasDataCur) {
        GetVirtualIdolResourceReq req = new GetVirtualIdolResourceReq();
        req.tId = BaseApi.getUserId();
        req.iGameId = gameId;
        VirtualSession.getModelListNew(req, new IVirtualDataCombineCallBack() {
            @Override
            public void onResponse(GetVirtualIdolResourceRsp rsp, GetVirtualIdolCommResourceRsp commonRsp,
                                   GetVirtualIdolResourceConfigRsp configRsp, GetVirtualIdolRandomSwitchableActorRsp actorRsp) {
                L.info(TAG, "getVirtualIdolResourceNew onResponse hasDataCur=" + hasDataCur);
                VirtualModelItemHelper.onModelListLoaded();
                if (!hasDataCur && listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFail() {
                L.info(TAG, "getVirtualIdolResourceNew onFail hasDataCur=" + hasDataCur);
                if (!hasDataCur && listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * Opens the avatar panel, the landscape one on a landscape live.
     */
    public void showVirtualModelDialog(FragmentManager manager, boolean isLand, boolean isSmallScreen) {
        if (isLand) {
            VirtualModelDialogLandFragment.getInstance(manager).show(manager);
        } else {
            VirtualModelDialogFragment.getInstance(manager).show(manager);
        }
    }

    /**
     * Opens the 3D image editor over the live screen.
     */
    public void showVirtualModelEditorFragment(FragmentManager manager, Activity activity, boolean isLandContext, boolean isSmallScreen) {
        // The editor of the image being edited, or of a new image when none is.
        VirtualImageServerBean editing = VirtualCloudDataCacheManager.getInstance().getEditingServerBean();
        boolean isEdit = editing != null;
        final VirtualModelEditorHostFragment[] host = new VirtualModelEditorHostFragment[1];
        View editor = VirtualSessionBusUtils.getVirtualEditView(isEdit ? VirtualUtil.createVirtualModel3DBeanMyImage(editing) : null,
                activity, isEdit, isLandContext, new VirtualViewEditorCallBack() {
                    @Override
                    public void enter() {
                    }

                    @Override
                    public void exit() {
                        if (host[0] != null) {
                            host[0].hide();
                        }
                    }
                });
        host[0] = VirtualModelEditorHostFragment.getInstance(isEdit, activity, isLandContext, editor);
        host[0].show(manager);
    }
}
