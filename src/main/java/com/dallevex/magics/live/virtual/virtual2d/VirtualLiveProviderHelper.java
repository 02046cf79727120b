/*
 * Wires the virtual-live module at startup by installing concrete providers into its static
 * contexts and delegate managers, then creating the virtual service. It also registers a monitor
 * user-id supplier backed by a static cache. Finally it posts a model-list load to the main
 * handler, so the load runs after initProvider returns.
 */
package com.dallevex.magics.live.virtual.virtual2d;

import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.live.livevirtual.IVirtualModelItemDelegateImpl;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.VirtualLiveUserContext;
import com.duowan.live.livevirtual.VirtualServiceImpl;
import com.duowan.live.livevirtual.iinterface.VirtualTakeVideoShotHelper;
import com.duowan.live.virtual.dress.delegate.VirtualModelItemDelegateManager;
import com.duowan.live.virtual.event.VirtualModelItemRequestEvent;
import com.duowan.live.virtual.util.VirtualUtil;
import com.duowan.monitor.jce.UserId;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualCropImageProviderImpl;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualInteractProviderImpl;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualLiveConfigProviderImpl;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualLiveUserContextProviderImpl;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualTakeVideoShotProviderImpl;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualTopSnackFactoryImpl;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualTopSnackImpl;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class VirtualLiveProviderHelper {

    /**
     * Cached monitor user id, shared across supplier calls and rebuilt only when stale.
     */
    private static UserId mUserId;

    public static void initProvider() {
        VirtualLiveUserContext.setProvider(new VirtualLiveUserContextProviderImpl());
        VirtualLiveConfigContext.getInstance().setProvider(new VirtualLiveConfigProviderImpl());
        VirtualInteractProviderContext.setVirtualTopSnack(new VirtualTopSnackImpl(null));
        VirtualInteractProviderContext.setVirtualTopSnackFactory(new VirtualTopSnackFactoryImpl());
        VirtualTakeVideoShotHelper.setProvider(new VirtualTakeVideoShotProviderImpl());
        VirtualInteractProviderContext.setLiveLiveModeProvider(IVirtualLiveLiveModeProviderImpl.getInstance());
        VirtualInteractProviderContext.setProvider(new VirtualInteractProviderImpl());
        VirtualInteractProviderContext.setCropImageProvider(new VirtualCropImageProviderImpl());
        VirtualModelItemDelegateManager.getInstance().setImpl(new IVirtualModelItemDelegateImpl());
        VirtualServiceImpl.getInstance().onCreate();
        // 监控上报所用的用户信息
        VirtualServiceImpl.getInstance().initMonitorCenter(ArkValue.gContext, () -> {
            // The cache is rebuilt from the APM user id when it is missing, has uid 0 or an empty
            // guid, or its uid no longer matches LoginApi.getUid(), such as after switching
            // accounts.
            if (mUserId == null || mUserId.lUid == 0
                    || TextUtils.isEmpty(mUserId.sGuid)
                    || mUserId.lUid != LoginApi.getUid()
            ) {
                com.duowan.HUYA.UserId apmUserId = UserApi.getApmUserId();
                mUserId = new UserId();
                mUserId.lUid = apmUserId.lUid;
                mUserId.sGuid = apmUserId.sGuid;
                mUserId.sToken = apmUserId.sToken;
                mUserId.sHuYaUA = apmUserId.sHuYaUA;
            }
            // Even a fresh cache is overwritten by the login module's user id whenever that is
            // non-null. The APM values therefore only stand when the login module has none.
            com.duowan.Thor.UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
            if (userId != null) {
                mUserId.lUid = userId.lUid;
                mUserId.sGuid = userId.sGuid;
                mUserId.sHuYaUA = userId.sHuYaUA;
                mUserId.sToken = userId.sToken;
            }
            return mUserId;
        });

        // Deferred to the main handler. The last game id is read when the task runs, not when
        // initProvider is called.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                VirtualUtil.loadModelList(new VirtualModelItemRequestEvent(VirtualLiveConfigContext.getInstance().getLastGameId()), null);
            }
        });
    }

}
