/*
 * Wires the host app into the React Native runtime and the mini-app framework. init stores the
 * Application, then builds two configurations in order: the React one adds logging, fatal-error
 * logging and a package list that includes MiniAppZxCommonPackage, and the mini-app one supplies
 * delegates for live room data, user identity, login state and host details. Each configuration is
 * handed to its wrapper singleton under a fixed name key. The delegates query ILiveModule or
 * ILoginModule on every call, so their answers follow the current room and session.
 */
package com.dallevex.magics.miniapp;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.duowan.MidExtComm.UserId;
import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.facebook.react.ReactPackage;
import com.facebook.react.devsupport.interfaces.StackFrame;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.oak.IFatalErrorHandler;
import com.dallevex.hybrid.react.oak.ILogHandler;
import com.dallevex.hybrid.react.oak.OAKReactConfig;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.mtp.wrapper.hyrn.imp.HyRNConfiguration;
import com.dallevex.mtp.wrapper.miniapp.imp.MiniAppConfiguration;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.oak.miniapp.MiniAppCompositePackage;
import com.dallevex.oak.miniapp.OAKMiniAppConfig;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;
import com.dallevex.oak.miniapp.inner.MiniAppInnerPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiniAppiniter {
    /**
     * A single UserId instance reused by every getUserId call; each call overwrites its fields
     * before returning it.
     */
    private static UserId USER_ID = new UserId();
    private static String TAG = "MiniAppiniter";

    /**
     * Created eagerly with the class, and the private constructor keeps it the only instance.
     */
    private static MiniAppiniter mInstance = new MiniAppiniter();
    Application mApplication;

    private MiniAppiniter() {
    }

    public static MiniAppiniter getInstance() {
        return mInstance;
    }

    /**
     * Registers the React configuration before the mini-app one; a second call builds both again
     * and hands them over again.
     */
    public void init(Application application) {
        mApplication = application;
        initReact();
        initMiniApp();
    }

    private void initReact() {
        OAKReactConfig reactConfig = new OAKReactConfig.Builder()
                .setLogHandler(new ILogHandler() {
                    @Override
                    public void log(int level, String tag, String msg) {
                        // Each React log line keeps its level and gains a fixed prefix on its tag
                        // so it can be told apart in KLog output.
                        KLog.log(level, "[DEMO_REACT]" + tag, msg, null, false);
                    }
                })
                .setReactModuleRegistry(new IReactModuleRegistry() {
                    @Override
                    public List<Class<? extends ReactPackage>> packages(int reactEdition, String bundleFileName) {
                        // Copies the composite package list so adding the two packages leaves
                        // MiniAppCompositePackage's own list unchanged; the same list is built
                        // whatever the edition or bundle name.
                        List<Class<? extends ReactPackage>> reactPackageClasses = new ArrayList<>(MiniAppCompositePackage.get());
                        reactPackageClasses.add(MiniAppZxCommonPackage.class);
                        reactPackageClasses.add(MiniAppInnerPackage.class);

                        return reactPackageClasses;
                    }
                })
                .setFatalErrorHandler(new IFatalErrorHandler() {
                    @Override
                    public void handleError(IFatalErrorHandler.ExceptionType exceptionType, String exceptionMsg, StackFrame[] stackFrames, Map<String, String> customInfo, Map<String, Object> customDetails) {
                        // Fatal React errors are only logged with their message; stack frames and
                        // custom details are ignored.
                        Log.e(TAG, "error!!!\n" + exceptionMsg);
                    }
                })
                .build();
        // The React configuration is registered on the HyRN wrapper singleton under this fixed
        // name key.
        HyRNConfiguration.INSTANCE.addNamedObjectMapping("mtp.wrapper.hyrn.config", reactConfig);
    }

    private void initMiniApp() {
        OAKMiniAppConfig config = new OAKMiniAppConfig.Builder()
                .setLiveInfoDelegate(new ILiveInfoDelegate() {
                    @Override
                    public long getAnchorId() { //主播id
                        GetLiveChannelInfoV2Rsp rsp = ServiceCenter.getService(ILiveModule.class).getCurrentLiveRoomInfo();
                        // Returns 0 when there is no current room or the room has no anchor.
                        return rsp != null && rsp.tAnchor != null ? rsp.tAnchor.lUid : 0;
                    }

                    @Override
                    public int getGameId() {
                        return 0;
                    } //游戏id

                    @Override
                    public int getRoomId() {
                        GetLiveChannelInfoV2Rsp rsp = ServiceCenter.getService(ILiveModule.class).getCurrentLiveRoomInfo();
                        // The room id given to mini apps is the room's task id narrowed to int, or
                        // 0 with no current room.
                        return rsp != null ? (int) rsp.lTaskId : 0;
                    } //房间id

                    @Override
                    public int getGameType() {
                        return 0;
                    } //游戏类型

                    @Override
                    public int getScreenType() {
                        return 0;
                    }

                    @Override
                    public int getSourceType() {
                        return 0;
                    }

                    @Override
                    public Map<String, String> getCustomParam() {
                        Map<String, String> params = new HashMap<>();
                        GetLiveChannelInfoV2Rsp rsp = ServiceCenter.getService(ILiveModule.class).getCurrentLiveRoomInfo();
                        // lTaskId is sent as its decimal string, or as "" when no room is current.
                        params.put("lTaskId", rsp != null ? String.valueOf(rsp.lTaskId) : "");
                        return params;
                    } //自定义参数
                })
                .setUserIdDelegate(new IUserIdDelegate() {
                    @Override
                    public UserId getUserId() {
                        // Identity comes from the login module and is copied field by field into
                        // the mini-app framework's own UserId type.
                        com.duowan.Thor.UserId user = ServiceCenter.getService(ILoginModule.class).getUserId();
                        USER_ID.setLUid(user.lUid);
                        USER_ID.setSGuid(user.sGuid);
                        USER_ID.setSToken(user.sToken);
                        // The UA is rebuilt on each call from a fixed prefix, the app's local
                        // version, the device brand and the SDK level joined by "&"; the login
                        // user's own UA field is not used.
                        USER_ID.setSHuYaUA("adr_magics-audi&" + VersionUtil.getLocalVer(RuntimeInfo.getAppContext()) + "&" + Build.BRAND + "&" + Build.VERSION.SDK_INT);
                        USER_ID.setSCookie(user.sCookie);
                        USER_ID.setITokenType(user.iTokenType);

                        return USER_ID;
                    }
                })
                .setLoginDelegate(new ILoginDelegate() {
                    @Override
                    public void showLoginDialog(Activity activity, String from) {

                    }

                    @Override
                    public boolean isLoggedIn() {
                        // Login state is read from the login module on each check rather than
                        // cached.
                        return ServiceCenter.getService(ILoginModule.class).isLogin();
                    }
                })
                .setHostDelegate(new IHostDelegate() {
                    // Host identity values are fixed constants, independent of the app's installed
                    // version.
                    @Override
                    public String getPlatform() {
                        return "adr";
                    }

                    @Override
                    public String getVersion() {
                        return "1.0.0";
                    }

                    @Override
                    public String getHostId() {
                        return "zhunxin";
                    }

                    @Override
                    public String getName() {
                        return "mid_adr";
                    }
                })
                .build();
        MiniAppConfiguration.INSTANCE.addNamedObjectMapping("mtp.wrapper.mini_app.config", config);
    }
}
