/*
 * Sends app monitoring metrics to MonitorSDK and forwards business statistics calls to
 * StatisticsSDKHelper. Each metric report first checks privacy consent, then builds a MetricDetail
 * from a fresh list of common dimensions plus its own event dimensions, attaches one "value" field
 * of 0.0 and sends it with MonitorSDK.request. Launch and login timings are read from the shared
 * ReportUtils singleton, so those values must be stored there before the report runs. init links
 * login state to ReportEffectiveEventTimer: login starts the countdown, whose end triggers the
 * effective-activity report, logout stops it, and a new user's login triggers the registration
 * report.
 */
package com.dallevex.magics.report;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magice.util.ReportUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.SystemUtil;
import com.dallevex.magice.util.event.ReportEvent;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;

public class MonitorManager {

    /**
     * Returns the single instance held by InstanceHolder, which is created when that holder class
     * is first initialized.
     */
    public static MonitorManager getInstance() {
        return MonitorManager.InstanceHolder.sInstance;
    }

    public void init() {
        // Seeds the timer with the current login state, which decides whether app foreground
        // changes may drive the countdown before any login event arrives.
        ReportEffectiveEventTimer.getInstance().init(ServiceCenter.getService(ILoginModule.class).isLogin(), () -> reportEffectiveEvent());
        // Registered after the timer's init because LiveData.observeForever delivers any current
        // value right away, and a logged-in value calls startCountDown, which needs the Timer
        // created in that init.
        ServiceCenter.getService(ILoginModule.class).getLoginState().observeForever(new Observer<LoginState>() {
            @Override
            public void onChanged(LoginState loginState) {
                if (loginState.mIsLogin) {
                    // Runs on every logged-in delivery; a new user also triggers one registration
                    // event per such delivery.
                    ReportEffectiveEventTimer.getInstance().startCountDown();
                    if (loginState.isNewUser) {
                        reportRegisterUser();
                    }
                } else {
                    // On logout the countdown is cancelled, reset to the full ten minutes and
                    // disabled, provided a countdown task was ever started.
                    ReportEffectiveEventTimer.getInstance().stopCountDown();
                }
            }
        });
    }

    private void reportRegisterUser() {
        StatisticsSDKHelper.reportRegisterEvent();
    }

    private void reportEffectiveEvent() {
        StatisticsSDKHelper.reportEffectiveEvent();
    }

    /**
     * This method and the next two only forward to StatisticsSDKHelper, which applies its own
     * privacy check.
     */
    public void reportReplayEvent(long taskId, long channelId, long companyId, String taskName, String channelName, String companyName, boolean isSuccess) {
        StatisticsSDKHelper.reportReplayEvent(taskId, channelId, companyId, taskName, channelName, companyName, isSuccess);
    }


    public void reportLiveEvent(long channelId, long companyId, String taskName, String channelName, String companyName, boolean isSuccess, long consumeTime, String errorCode) {
        StatisticsSDKHelper.reportLiveEvent(channelId, companyId, taskName, channelName, companyName, isSuccess, consumeTime, errorCode);
    }

    public void reportStartLiveEvent(boolean isSuccess, String errorCode) {
        StatisticsSDKHelper.reportBeginLiveEvent(isSuccess, errorCode);
    }

    public static void reportAppStartTime() {

        //未同意隐私政策的情况下不上报启动时间
        if (!PrivacyUtils.getMultiProcessPirvacyStatus()) {
            return;
        }

        // A start time of 0 or less skips the report and posts nothing.
        if (ReportUtils.getInstance().mAppStartTime > 0 ) {
            // The start and end times are read inside the task, 800 ms later on the sub handler,
            // so an end time stored within that delay is still used.
            RuntimeInfo.getSubHandler().postDelayed(() -> {
                Log.i("MonitorManager", "reportAppStartTime cost:" + (ReportUtils.getInstance().mAppStartEndTime - ReportUtils.getInstance().mAppStartTime));
                MetricDetail detail = MonitorSDK.createMetricDetail(MonitorConstants.MetricName.LAUNCH_VIEW);
                // Only a non-null detail is filled and sent.
                if (detail != null) {
                    ArrayList<Dimension> dimensions = getCommonDimensions();
                    // For example, a start of 1000 and an end of 2500 give costtime "1500".
                    dimensions.add(new Dimension("costtime", String.valueOf(ReportUtils.getInstance().mAppStartEndTime - ReportUtils.getInstance().mAppStartTime)));
                    detail.vDimension = dimensions;
                    detail.vFiled = getCommonFields();
                    MonitorSDK.request(detail);
                }
            }, 800);
        }
    }

    public static void reportLoginResult() {
        if (StatisticsSDKHelper.isPrivacyAuthorityNotAwarded()) {//未同意隐私
            return;
        }
        // Both a login type and a start time above 0 are needed; otherwise nothing is sent and
        // nothing is reset.
        if (ReportUtils.getInstance().mLoginType > 0 && ReportUtils.getInstance().mLoginStart > 0) {
            KLog.info("MonitorManager", "reportLoginResult type:" + ReportUtils.getInstance().mLoginType
                    + ", cost:" + (ReportUtils.getInstance().mLoginEnd - ReportUtils.getInstance().mLoginStart));
            MetricDetail detail = MonitorSDK.createMetricDetail(MonitorConstants.MetricName.LOGIN_VIEW);
            ArrayList<Dimension> dimensions = getCommonDimensions();
            dimensions.add(new Dimension("error_message", ReportUtils.getInstance().errMsg));
            // retCode 0 counts as success: retCode 0 gives is_success "1" and retcode "0", while
            // retCode 5 gives is_success "0" and retcode "5".
            dimensions.add(new Dimension("is_success", String.valueOf(ReportUtils.getInstance().retCode == 0 ? 1 : 0)));
            dimensions.add(new Dimension("retcode", String.valueOf(ReportUtils.getInstance().retCode)));
            dimensions.add(new Dimension("login_type", String.valueOf(ReportUtils.getInstance().mLoginType)));
            dimensions.add(new Dimension("costtime", String.valueOf(ReportUtils.getInstance().mLoginEnd - ReportUtils.getInstance().mLoginStart)));
            detail.vDimension = dimensions;
            detail.vFiled = getCommonFields();
            MonitorSDK.request(detail);
            // Called only after every dimension above has read the shared login values.
            ReportUtils.reSetLogin();
        }
    }

    /**
     * costtime is sent as given; error_message is added only on failure, and user_companyid only
     * when a company id is known.
     */
    public static void reportFeedbackEvent(boolean result, String errorMsg, int costtime) {

        if (StatisticsSDKHelper.isPrivacyAuthorityNotAwarded()) {//未同意隐私
            return;
        }
        MetricDetail detail = MonitorSDK.createMetricDetail(MonitorConstants.MetricName.FEEDBACK_VIEW);
        ArrayList<Dimension> dimensions = getCommonDimensions();
        dimensions.add(new Dimension("is_success", String.valueOf(result ? 1 : 0)));
        dimensions.add(new Dimension("costtime", String.valueOf(costtime)));
        if (!result) {
            dimensions.add(new Dimension("error_message", errorMsg));
        }
        addUserCompanyID(dimensions);
        detail.vDimension = dimensions;
        detail.vFiled = getCommonFields();
        MonitorSDK.request(detail);

    }

    public static void reportApiEvent(String interfaceName, boolean result, String errorMsg, String taskid, String channelid, String anchorid, int retcode, long costtime, String task_companyid) {
        if (StatisticsSDKHelper.isPrivacyAuthorityNotAwarded()) {//未同意隐私
            return;
        }
        MetricDetail detail = MonitorSDK.createMetricDetail(MonitorConstants.MetricName.API_VIEW);
        ArrayList<Dimension> dimensions = getCommonDimensions();
        dimensions.add(new Dimension("interface", interfaceName));
        // A failure carries error_message when the message is non-empty and otherwise the retcode;
        // a success carries neither.
        if (!result) {
            if (!TextUtils.isEmpty(errorMsg)) {
                dimensions.add(new Dimension("error_message", errorMsg));
            } else {
                dimensions.add(new Dimension("retcode", String.valueOf(retcode)));
            }
        }
        dimensions.add(new Dimension("is_success", String.valueOf(result ? 1 : 0)));
        dimensions.add(new Dimension("costtime", String.valueOf(costtime)));

        // Each id is added only when non-empty, so callers can pass "" for ids that do not apply.
        if (!TextUtils.isEmpty(taskid)) {
            dimensions.add(new Dimension("taskid", taskid));
        }
        if (!TextUtils.isEmpty(channelid)) {
            dimensions.add(new Dimension("channelid", channelid));
        }
        if (!TextUtils.isEmpty(anchorid)) {
            dimensions.add(new Dimension("anchorid", anchorid));
        }
        if (!TextUtils.isEmpty(task_companyid)) {
            dimensions.add(new Dimension("task_companyid", task_companyid));
        }
        addUserCompanyID(dimensions);
        detail.vDimension = dimensions;
        detail.vFiled = getCommonFields();
        MonitorSDK.request(detail);
    }

    public static void reportPlayEvent(int type, boolean result, String errorCode, String taskid, String channelid, String task_companyid, long costtime) {
        if (StatisticsSDKHelper.isPrivacyAuthorityNotAwarded()) {//未同意隐私
            return;
        }
        MetricDetail detail = MonitorSDK.createMetricDetail(MonitorConstants.MetricName.PLAY_VIEW);
        ArrayList<Dimension> dimensions = getCommonDimensions();
        dimensions.add(new Dimension("type", String.valueOf(type)));
        dimensions.add(new Dimension("is_success", String.valueOf(result ? 1 : 0)));
        // Unlike reportApiEvent, taskid and channelid below are always added even when empty,
        // while errorcode appears only on failure.
        if (!result) {
            dimensions.add(new Dimension("errorcode", errorCode));
        }
        dimensions.add(new Dimension("taskid", taskid));
        dimensions.add(new Dimension("channelid", channelid));
        dimensions.add(new Dimension("costtime", String.valueOf(costtime)));
        dimensions.add(new Dimension("task_companyid", String.valueOf(task_companyid)));
        addUserCompanyID(dimensions);
        detail.vDimension = dimensions;
        detail.vFiled = getCommonFields();
        MonitorSDK.request(detail);
    }

    /**
     * Adds user_companyid only when logged in and the user info LiveData already holds a response;
     * otherwise the list is left unchanged.
     */
    private static void addUserCompanyID(ArrayList<Dimension> dimensions) {
        if (ServiceCenter.getService(ILoginModule.class).isLogin()) {//更新Company
            LiveData<GetUserInfoRsp> liveData = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp();
            GetUserInfoRsp rsp = liveData.getValue();
            if (rsp != null) {
                dimensions.add(new Dimension("user_companyid", String.valueOf(rsp.getICompanyId())));
            }
        }
    }

    /**
     * Returns a new list on every call, so each report can append its own dimensions without
     * touching other reports.
     */
    private static ArrayList<Dimension> getCommonDimensions() {
        ArrayList<Dimension> dimensions = new ArrayList<>();
        dimensions.add(new Dimension("platform", "adr"));
        dimensions.add(new Dimension("version", CommonUtils.getVersionName(RuntimeInfo.getAppContext())));
        // env is "0" in the test environment and "1" otherwise.
        dimensions.add(new Dimension("env", String.valueOf(RuntimeInfo.isTestEnv() ? 0 : 1)));
        dimensions.add(new Dimension("model", SystemUtil.getSystemModel()));
        dimensions.add(new Dimension("system_version", SystemUtil.getSystemVersion()));
        return dimensions;
    }

    /**
     * Every metric carries this one field with 0.0; the measured values travel as dimensions such
     * as costtime.
     */
    private static ArrayList<Field> getCommonFields() {
        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field("value", 0.0));
        return fields;
    }

    /**
     * Dispatches on event.type; any type other than 1 to 5 sends nothing.
     */
    public static void doReport(ReportEvent event) {
        if (event.type == 1) {
            reportLoginResult();
        } else if (event.type == 2) {
            // Types 2 to 4 pass an empty message and retcode 0, so a failure reports retcode "0";
            // for example, a failing type 3 gives interface "getsubchannellist", is_success "0"
            // and retcode "0".
            reportApiEvent("subscribeanchor", event.success, "", "", "", "", 0, event.cost, event.taskCompanyID);
        } else if (event.type == 3){
            reportApiEvent("getsubchannellist", event.success, "", "", "", "", 0, event.cost, event.taskCompanyID);
        } else if (event.type == 4) {
            reportApiEvent("getsubscribedanchorlist", event.success, "", "", "", "", 0, event.cost, event.taskCompanyID);
        } else if (event.type == 5) {
            // Type 5 passes every value carried by the event.
            reportApiEvent(event.interfaceName, event.success, event.errorMessage, event.taskid, event.channelid, event.anchorid, event.retcode, event.cost, event.taskCompanyID);
        }
    }

    /**
     * Holder class whose static field is set during class initialization, which the JVM performs
     * once and under a lock.
     */
    private static class InstanceHolder {
        private static MonitorManager sInstance = new MonitorManager();
    }

}
