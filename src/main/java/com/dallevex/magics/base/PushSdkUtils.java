/*
 * Sets up the push SDK in the main and push processes and turns its messages into notifications or
 * deep links. initPushProcess picks the processes, installs CrashHandler and calls init. init
 * configures the SDK from Warehouse values, registers one callback and, outside the push process,
 * observes login state to sync or unbind push tokens. Received messages go through
 * handlePushEntity to showNotification, while clicked ones are routed as deep links to the home
 * module. currentUserID is shared state: it is set whenever a user id is converted for token
 * syncing, and it gates the logout branch.
 */
package com.dallevex.magics.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.duowan.Thor.UserId;
import com.dallevex.live.R;
import com.dallevex.magice.util.ProcessUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.homepage.api.IHomeModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.push.HuyaPushSdk;
import com.dallevex.mtp.push.IHuyaPushCallback;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.PushEnum;
import com.dallevex.mtp.push.PushSdkBuilder;
import com.dallevex.mtp.push.TokenSyncHelper;
import com.dallevex.mtp.push.UserIdBean;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PushSdkUtils {
    private static final String TAG = "PushSdkUtils";
    /**
     * Holds the last id converted by convert2UserIdBean, whether logged-in or anonymous; nothing
     * here clears it.
     */
    private static UserId currentUserID;
    private static NotificationManager notifyManager;
    /**
     * Supplies a new notification id for each shown message, starting at 1, so notifications in
     * this process do not replace each other.
     */
    private static AtomicInteger sequenceGenerator = new AtomicInteger();
    /**
     * Compared with the current process name in isPushProcess.
     */
    public static final String APPLICATION_PUSH = "com.dallevex.magics:pushservice";


    public static void init(Context context, boolean isPushProcess) {
        PushSdkBuilder pb = new PushSdkBuilder()
            .setLogPath(Warehouse.INSTANCE.getLogDir())//设置日志路径
            .setVersionCode((int) Warehouse.INSTANCE.getVersionCode())
            .setBizId(Warehouse.INSTANCE.getBId())
            .setTestEnv(Warehouse.INSTANCE.getTestEnv());

        HuyaPushSdk.getInstace().build(pb);
        IHuyaPushCallback callback = new IHuyaPushCallback() {
            @Override
            public void onPushMessageReceived(PushEntity pushEntity, PushEnum pushEnum, long l) {
                KLog.info(TAG, "onPushMessageReceived：PushEntity{type=%d, alert=%s, action=%s, title=%s, traceid=%s}",
                    pushEntity.getType(), pushEntity.getAlert(), pushEntity.getAction(), pushEntity.getTitle(), pushEntity.getTraceid());
                handlePushEntity(pushEntity, true);
            }

            @Override
            public void onNotificationClicked(long l, long l1, PushEntity pushEntity, Context context, PushEnum pushEnum) {
                KLog.info(TAG, "onNotificationClicked：PushEntity{type=%d, alert=%s, action=%s, title=%s, traceid=%s}",
                        pushEntity.getType(), pushEntity.getAlert(), pushEntity.getAction(), pushEntity.getTitle(), pushEntity.getTraceid());
                handlePushEntity(pushEntity, false);
            }

            @Override
            public void onNotificationArrived(long l, long l1, PushEntity pushEntity, Context context, PushEnum pushEnum) {
                KLog.info(TAG, "onNotificationArrived：PushEntity{type=%d, alert=%s, action=%s, title=%s, traceid=%s}",
                        pushEntity.getType(), pushEntity.getAlert(), pushEntity.getAction(), pushEntity.getTitle(), pushEntity.getTraceid());
            }

            @Override
            public void onTokenReceived(PushEnum pushEnum, byte[] bytes, boolean newToken, Context tokenContext) {
                KLog.info(TAG, "onTokenReceived: pushType=" + pushEnum);
                UserIdBean userIdBean = convert2UserIdBean(getUserId());
                if ( userIdBean != null) {
                    TokenSyncHelper.saveAndSyncToken(context, pushEnum, bytes, userIdBean);
                }
            }

            @Override
            public void onAppBindRes(int i, String s, Context context) {
                KLog.info(TAG, "onAppBindRes");
            }

            @Override
            public void onAppUnbindRes(int i, String s, Context context) {
                KLog.info(TAG, "onAppUnbindRes");
            }

            @Override
            public void onSetTagRes(int i, Context context) {
                KLog.info(TAG, "onSetTagRes");
            }

            @Override
            public void onDelTagRes(int i, Context context) {
                KLog.info(TAG, "onDelTagRes");
            }
        };
        HuyaPushSdk.getInstace().setCallback(callback);
        HuyaPushSdk.getInstace().init(MTPApi.CONTEXT.getApplicationContext());

        if (!isPushProcess) {
            // The login-state observer is attached on the main thread with observeForever, so it
            // lives as long as the process and is never removed here.
            RuntimeInfo.runOnMainThread(new Runnable() {
                @Override
                public void run() {

                    ServiceCenter.getService(ILoginModule.class).getLoginState().observeForever((LoginState state) -> {
                        if (state.mIsLogin) {//登录
                            KLog.info(TAG, "mIsLogin" + ServiceCenter.getService(ILoginModule.class).getUserId());
                            UserIdBean userIdBean = convert2UserIdBean(getUserId());
                            if (userIdBean != null) {
                                TokenSyncHelper.syncAllToken(RuntimeInfo.getAppContext(), userIdBean);
                            }
                        } else if (currentUserID != null) {//退出
                            KLog.info(TAG, "mLogout");
                            TokenSyncHelper.unbindAllToken();
                        }
                    });

                }
            });
        }

    }

    private static void handlePushEntity(PushEntity pushEntity, boolean isShow) {
        String url = pushEntity.getAction();
        String[] urls = url.split("\\?");
        Map<String, String> params = new HashMap<>();
        // Actions without "?" are ignored. Pairs without "=" are dropped, a value containing "="
        // keeps only the text before that sign, and a repeated key keeps its last value.
        if (urls.length >= 2) {
            String path = urls[0].replace("magics://", "");
            String[] strs = urls[1].split("&");
            for (String str : strs) {
                String[] str1 = str.split("=");
                if (str1.length >= 2) {
                    params.put(str1[0], str1[1]);
                }
            }
            String channelId = params.get("channelId");
            String taskId = params.get("taskId");
            // Only the "beforelive" path is handled; any other path is ignored.
            switch (path) {
                case "beforelive":
                    if (!StringUtil.isNullOrEmpty(channelId) && !StringUtil.isNullOrEmpty(taskId)) {
                        if (isShow) {
                            showNotification(pushEntity);
                        } else {
                            IHomeModule service = ServiceCenter.getService(IHomeModule.class);
                            service.handleDeepLink(RuntimeInfo.getAppContext(), convertToDeepLinkConstant(url));
                        }
                    }
                    break;
            }
        }
    }

    private static void showNotification(PushEntity pushEntity) {
        Context context = RuntimeInfo.getAppContext();
        Intent intent = new Intent();
        // The explicit component opens the home activity with the rewritten deep link as its data.
        intent.setComponent(new ComponentName("com.dallevex.magics", "com.dallevex.magics.homepage.home.MagicHomeActivity"));
        intent.setData(Uri.parse(convertToDeepLinkConstant(pushEntity.getAction())));

        // The manager is fetched once and cached. On Android N and later, its
        // notifications-enabled state is only logged.
        if (notifyManager == null) {
            notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                boolean areNotificationsEnabled = notifyManager.areNotificationsEnabled();
                KLog.info(TAG, "areNotificationsEnabled: " + areNotificationsEnabled);
            }
        }
        String channelId = "1";
        // From Android O on, a notification must name a channel, so channel "1" is created on
        // every call; creating an existing channel again is allowed by the platform.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = "channelName";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notifyManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = new NotificationCompat.Builder(context, channelId)
            .setContentTitle(pushEntity.getTitle())
            .setContentText(pushEntity.getAlert())
            .setSmallIcon(R.drawable.ic_logo)
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo))
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))
            .build();
        notifyManager.notify(sequenceGenerator.incrementAndGet(), notification);
    }


    public static UserId getUserId() {
        // Falls back to the anonymous uid held by the login module when no user is logged in.
        // convert2UserIdBean turns a null result into null, which makes the callers skip syncing.
        return ServiceCenter.getService(ILoginModule.class).isLogin() ? ServiceCenter.getService(ILoginModule.class).getUserId() : ServiceCenter.getService(ILoginModule.class).getAnonymousUid().getValue();
    }

    /**
     * Besides building the bean from the uid, the Warehouse guid and a fixed UA string, this
     * stores userId in currentUserID as a side effect.
     */
    private static UserIdBean convert2UserIdBean(UserId userId) {
        if (userId == null) {
            return null;
        }
        currentUserID = userId;
        UserIdBean bean = new UserIdBean();
        bean.lUid = userId.lUid;
        bean.sGuid = Warehouse.INSTANCE.getGuid();
        bean.sHuyaUa = "adr_magics-audi";
        return bean;
    }

    private static String convertToDeepLinkConstant(String url) {
        // Every occurrence of "beforelive" is replaced, including any inside query values.
        return url.replace("beforelive", "live");
    }

    public static void initPushProcess(Context context) {
        boolean isMainProcess = ProcessUtils.isMainProcess(context);
        boolean isPushProcess = isPushProcess(context);
        Log.i(TAG, "isMainProcess：" + isMainProcess);
        // Other processes get neither the crash handler nor the push SDK. CrashHandler is
        // installed before init, so crashes during setup are filtered too.
        if (isMainProcess || isPushProcess) {
            CrashHandler.getInstance().init();
            init(context, isPushProcess);
        }
    }


    public static boolean isPushProcess(Context context) {
        String curProcessName = ProcessUtils.getCurrentProcessName(context);
        // A process counts as the push process when the SDK reports it as its channel process or
        // when its name equals APPLICATION_PUSH.
        return HuyaPushHelper.isChannelProcess(context) || PushSdkUtils.APPLICATION_PUSH.equals(curProcessName);
    }
}
