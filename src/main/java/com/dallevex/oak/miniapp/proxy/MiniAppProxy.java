/*
 * Holds process-wide static delegates through which the mini-app SDK reaches host services:
 * logging, live-room info, user id, event reporting, login, authorization UI, host identity,
 * dynamic config and push messages. Each delegate field starts with a default. The logger,
 * reporter, auth UI, config and push defaults work on their own, while the live-info, user-id,
 * login and host defaults throw IllegalStateException, so those calls fail until the host installs
 * a real implementation. The application context has no default, and getApplicationContext throws
 * until setApplicationContext stores one. Setters simply overwrite the shared static field, and
 * every later getter call on any thread sees the replacement.
 */
package com.dallevex.oak.miniapp.proxy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duowan.DEV.Message;
import com.duowan.MidExtComm.UserId;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.delegate.IDynamicConfigDelegate;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IMiniAppLogDelegate;
import com.dallevex.oak.miniapp.delegate.IPushMessageDelegate;
import com.dallevex.oak.miniapp.delegate.IReportDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;
import com.dallevex.oak.miniapp.internal.ui.HyExtAuthDialogFragment;

import java.util.Map;

public class MiniAppProxy {

    /**
     * Stays null until setApplicationContext runs; getApplicationContext checks this.
     */
    private static Context sAppContext;
    /**
     * The default logger passes level straight through as the logcat priority and prefixes the
     * tag, so tag "Net" is logged under "[MP]Net".
     */
    private static IMiniAppLogDelegate sLogger = new IMiniAppLogDelegate() {
        @Override
        public void logWithLevel(int level, String tag, String msg) {
            Log.println(level, "[MP]" + tag, msg);
        }
    };
    /**
     * Every method of this default throws, so any read of anchor, game, screen, room or custom
     * data before setLiveInfo fails immediately instead of returning made-up values.
     */
    private static ILiveInfoDelegate sLiveInfo = new ILiveInfoDelegate() {
        @Override
        public long getAnchorId() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getGameType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getGameId() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getScreenType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getSourceType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getRoomId() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public Map<String, String> getCustomParam() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

    };
    /**
     * Without setUserId, any user-id lookup throws rather than yielding an empty id.
     */
    private static IUserIdDelegate sUserId = new IUserIdDelegate() {
        @Override
        public UserId getUserId() {
            throw new IllegalStateException("IUserIdDelegate must be set");
        }
    };
    /**
     * The default reporter only writes the event id to the debug log; miniAppInfo is ignored.
     */
    private static IReportDelegate sReport = new IReportDelegate() {
        @Override
        public void report(String eventId, MiniAppInfo miniAppInfo) {
            Log.d("[MID_MINI_APP]REPORT", "evtId "+ eventId);
        }
    };
    /**
     * Both the login check and the login prompt throw until setLogin installs a host
     * implementation.
     */
    private static ILoginDelegate sLogin = new ILoginDelegate() {
        @Override
        public boolean isLoggedIn() {
            throw new IllegalStateException("ILoginDelegate must be set");
        }

        @Override
        public void showLoginDialog(Activity context, String where) {
            throw new IllegalStateException("ILoginDelegate must be set");
        }
    };
    /**
     * The default always asks for authorization and shows the SDK's own dialog fragment.
     */
    private static IAuthUIDelegate sAuthUI = new IAuthUIDelegate() {
        @Override
        public boolean needAuthDialog() {
            return true;
        }

        @Override
        public void showAuthDialog(Activity context, MiniAppInfo appInfo, final Callback callback) {
            HyExtAuthDialogFragment dialogFragment = HyExtAuthDialogFragment.get(context);

            // With no fragment for this activity, the request is treated as refused, so the
            // caller's callback still receives an answer.
            if (dialogFragment == null) {
                callback.onRefuse();
                return;
            }

            // Maps the fragment's consent and refusal onto the caller's accept and refuse; it is
            // attached before show so the dialog already has its callback when it appears.
            dialogFragment.setAuthCallback(new HyExtAuthDialogFragment.AuthCallback() {
                @Override
                public void onConsent() {
                    callback.onAccept();
                }

                @Override
                public void onRefuse() {
                    callback.onRefuse();
                }
            });
            dialogFragment.show(context, appInfo);
        }
    };
    /**
     * Host id, name, platform and version all throw until setHost is called.
     */
    private static IHostDelegate sHost = new IHostDelegate() {
        @Override
        public String getHostId() {
            throw new IllegalStateException("IHostDelegate must be set");
        }

        @Override
        public String getName() {
            throw new IllegalStateException("IHostDelegate must be set");
        }

        @Override
        public String getPlatform() {
            throw new IllegalStateException("IHostDelegate must be set");
        }

        @Override
        public String getVersion() {
            throw new IllegalStateException("IHostDelegate must be set");
        }
    };
    private static IDynamicConfigDelegate sDynamicConfig = new IDynamicConfigDelegate() {
        @Override
        public int getHeartBeatInterval() {
            // Fixed default heartbeat interval, used until setDynamicConfig supplies another
            // value.
            return 60000;
        }
    };
    /**
     * Push messages are dropped by default; setPushMessage is needed to act on them.
     */
    private static IPushMessageDelegate sPushMessage = new IPushMessageDelegate() {
        @Override
        public void onMessage(Message message) {

        }
    };

    public static void setApplicationContext(Context appContext) {
        MiniAppProxy.sAppContext = appContext;
    }

    /**
     * Callers must have run setApplicationContext with a non-null context first; otherwise this
     * throws.
     */
    public static Context getApplicationContext() {
        if (MiniAppProxy.sAppContext == null) {
            throw new IllegalStateException("OAKMiniAppSDK#setup must be call first!!!");
        }
        return MiniAppProxy.sAppContext;
    }

    public static void setLogger(IMiniAppLogDelegate logger) {
        MiniAppProxy.sLogger = logger;
    }

    public static IMiniAppLogDelegate getLogger() {
        return MiniAppProxy.sLogger;
    }

    public static ILiveInfoDelegate getLiveInfo() {
        return MiniAppProxy.sLiveInfo;
    }

    public static void setLiveInfo(ILiveInfoDelegate liveInfo) {
        MiniAppProxy.sLiveInfo = liveInfo;
    }

    public static void setUserId(IUserIdDelegate userId) {
        MiniAppProxy.sUserId = userId;
    }

    public static IUserIdDelegate getUserId() {
        return MiniAppProxy.sUserId;
    }

    public static void setReport(IReportDelegate report) {
        MiniAppProxy.sReport = report;
    }

    public static IReportDelegate getReport() {
        return MiniAppProxy.sReport;
    }

    public static void setLogin(ILoginDelegate login) {
        MiniAppProxy.sLogin = login;
    }

    public static ILoginDelegate getLogin() {
        return MiniAppProxy.sLogin;
    }

    public static void setAuthUI(IAuthUIDelegate authUI) {
        MiniAppProxy.sAuthUI = authUI;
    }

    public static IAuthUIDelegate getAuthUI() {
        return MiniAppProxy.sAuthUI;
    }

    public static void setHost(IHostDelegate host) {
        MiniAppProxy.sHost = host;
    }

    public static IHostDelegate getHost() {
        return MiniAppProxy.sHost;
    }

    public static void setDynamicConfig(IDynamicConfigDelegate dynamicConfig) {
        MiniAppProxy.sDynamicConfig = dynamicConfig;
    }

    public static IDynamicConfigDelegate getDynamicConfig() {
        return MiniAppProxy.sDynamicConfig;
    }

    public static void setPushMessage(IPushMessageDelegate pushMessage) {
        MiniAppProxy.sPushMessage = pushMessage;
    }

    public static IPushMessageDelegate getPushMessage() {
        return MiniAppProxy.sPushMessage;
    }
}
