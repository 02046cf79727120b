/*
 * Reads this app's recorded process exits on Android 11 (API 30) and later and reports each new
 * one as the "hymtp.apm.client.appexit" metric. onConfig sets the enabled flag from JSON and calls
 * doWork, which schedules getExitReasons once, 8 seconds later, on MonitorThread. getExitReasons
 * runs only in the process whose name equals the package name, skips records whose pid and
 * timestamp are already stored in the "history_exit" SharedPreferences, and reports one record per
 * process name, reason and importance in a single pass. startReport packs the values into a
 * MonitorReqData, and reportMetric converts that to a MetricDetail for MonitorSDK.request.
 */
package com.duowan.monitor.collector;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppExitCollector implements OnStatusChangeListener {

    private Context mContext;

    private boolean mEnabled;

    /**
     * Set to true the first time doWork schedules work and never reset, so each instance collects
     * at most once.
     */
    private boolean mStoped = false;
    /**
     * True when 64 or more history keys are stored; the store is then cleared and refilled with
     * the keys of every record in this pass.
     */
    private boolean clearFlag = false;

    private static final String TAG = "AppExitCollector";

    private static final String PROCESSIMPORTANCE = "process_importance";

    private static final String PSS = "pss";

    private static final String RSS = "rss";

    private static final String EXIT_TIME = "exit_time";

    private static final String EXIT_CODE = "exit_code";

    private static final String DESCRIPTION = "description";

    private static final String PID = "pid";

    private static final String REAL_UID = "real_uid";

    private static final String PACKAGE_UID = "package_uid";

    private static final String DEFINING_UID = "defining_uid";

    private static final String USER = "user";

    private static final String PROCESSNAME = "process_name";

    private static final String DEVICE = "device";

    private static final String ADR_VER = "adr_ver";

    private static final String STATUS = "status";

    private static final String STATE = "state";

    private static final String TRACE = "trace";

    private static final String APP_EXIT_METRIC = "hymtp.apm.client.appexit";

    public AppExitCollector(Context context) {
        mContext = context;
    }

    public void getExitReasons(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // ApplicationExitInfo and getHistoricalProcessExitReasons exist only from API level R
            // (30).
            return; // 如果版本号小于30，则退出函数
        }
        //只在主进程获取信息
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!isMainProcess(am)){
            return;
        }
        MTPApi.LOGGER.debug(TAG, "start get app exit reason!");
        SharedPreferences sharedPreferences = context.getSharedPreferences("history_exit", Context.MODE_PRIVATE); //读取上次保存的退出历史的进程名
        SharedPreferences.Editor editor = sharedPreferences.edit(); //初始化Editor对象
        Map<String, ?> historyprocess = sharedPreferences.getAll();
        // historyprocess is a snapshot taken before the clear, so the skip checks below still see
        // the old keys even when clearing. Editor.clear takes effect first when apply runs,
        // whatever the order of the puts.
        if (historyprocess.size()>=64){ //缓存大于最大值
            editor.clear();
            clearFlag=true;
        }else {
            clearFlag=false;
        }
        List<String> noRepeatProcess = new ArrayList<>();
        // A maxNum of 0 returns all available records, and a pid of 0 covers every process of the
        // package.
        List<ApplicationExitInfo> applicationExitInfoList = am.getHistoricalProcessExitReasons(context.getPackageName(), 0, 0); //当前应用的退出历史
        for (ApplicationExitInfo info : applicationExitInfoList) { //轮询判断，退出历史的PID、Timestamp都是唯一的
            if (clearFlag){
                editor.putString("Exitprocess&"+info.getPid()+"&"+info.getTimestamp(),info.getProcessName()); //缓存当前退出历史的PID和Timestamp
            }
            // With process "com.x:push", reason 2 and importance 400, the key is
            // "NoRepeat&com.x:push&2&400", and a later record with the same three values is
            // skipped. The list lives only for this call, so the collapsing never spans launches.
            if (noRepeatProcess.contains("NoRepeat&"+info.getProcessName()+"&"+info.getReason()+"&"+info.getImportance())){ //进程名、exit reason和importance都相同的记录只上报一次
                continue;
            }
            // With pid 1234 and timestamp 5000, the key is "Exitprocess&1234&5000". Records
            // reported on an earlier launch under that key are skipped.
            if (historyprocess.containsKey("Exitprocess&"+info.getPid()+"&"+info.getTimestamp())){ //当前progress过去的退出历史已经上报过
                continue;
            }
            //先给traceText和processStateText赋初值
            String traceText = "null";
            String processStateText ="null";
            try {
                // The trace is copied in 4096-byte chunks until read returns -1, and the finally
                // block closes the stream even when a read throws.
                InputStream traceStream = info.getTraceInputStream();
                if (traceStream != null) {
                    try {
                        ByteArrayOutputStream traceOut = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = traceStream.read(buffer)) != -1) {
                            traceOut.write(buffer, 0, len);
                        }
                        // The bytes are decoded with the platform default charset, and the default
                        // is used again for the state summary below.
                        traceText = traceOut.toString();
                    } finally {
                        traceStream.close();
                    }
                }
                if (info.getProcessStateSummary() != null) {
                    // If there is no summary, the literal string "null" is reported as the state.
                    processStateText = new String(info.getProcessStateSummary());
                }
                //上报退出信息
                startReport(info.getProcessName(), info.getImportance(), info.getPss(), info.getRss(),
                        convertTimestamp2Date(info.getTimestamp(), "yyyy-MM-dd HH:mm:ss"), info.getReason(), info.getDescription(),
                        processStateText, traceText, info.getPid(), info.getRealUid(), info.getPackageUid(), info.getDefiningUid(),
                        info.getUserHandle().getIdentifier(), info.getStatus());
                MTPApi.LOGGER.debug(TAG, "app退出信息：" + info.toString());
            } catch (IOException e) {
                e.printStackTrace();
                MTPApi.LOGGER.error(TAG, "getTraceInputStream error");
            }
            noRepeatProcess.add("NoRepeat&"+info.getProcessName()+"&"+info.getReason()+"&"+info.getImportance());
            if (!clearFlag) {
                editor.putString("Exitprocess&" + info.getPid() + "&" + info.getTimestamp(), info.getProcessName()); //缓存当前退出历史的PID和Timestamp
            }
        }
        // apply persists asynchronously. Without it, neither the clear nor the stored keys would
        // survive, and every exit would be reported again on the next launch.
        editor.apply(); //提交数据
    }

    /**
     * Finds the name of the current pid among the running processes. If the pid is not listed, the
     * empty name never equals the package name and the result is false.
     */
    private Boolean isMainProcess(ActivityManager am) {
        String processName="";
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processList) {
            if (info.pid == pid) {
                processName = info.processName;
            }
        }
        return mContext.getPackageName().equals(processName);
    }

    /**
     * A new SimpleDateFormat is built on each call and uses the default locale and time zone, so
     * the same timestamp prints differently on devices in different zones.
     */
    public String convertTimestamp2Date(Long timestampString, String formats) {
        return new SimpleDateFormat(formats).format(new Date(timestampString));
    }

    /**
     * String values become dimensions and numbers become fields. The exitCode argument carries
     * ApplicationExitInfo.getReason, stored under "exit_code", while status is the separate
     * getStatus value.
     */
    public void startReport(String processName, int importance, long pss, long rss, String exitTime, int exitCode,
                            String description, String processState, String traceText, int pid, int real_bid, int package_uid,
                            int defining_bid, int user, int status) {
        MonitorReqData data = new MonitorReqData();
        data.sMetricName = APP_EXIT_METRIC;
        data.vDimension.add(new MonitorReqData.DimensionWrapper(PROCESSNAME, processName));
        data.vDimension.add(new MonitorReqData.DimensionWrapper(EXIT_TIME, exitTime));
        data.vDimension.add(new MonitorReqData.DimensionWrapper(DESCRIPTION, description));
        data.vDimension.add(new MonitorReqData.DimensionWrapper(STATE, processState));
        data.vDimension.add(new MonitorReqData.DimensionWrapper(TRACE, traceText));
        // Reported as the brand and model joined by one space.
        data.vDimension.add(new MonitorReqData.DimensionWrapper(DEVICE, Build.BRAND + " " + Build.MODEL));
        data.vDimension.add(new MonitorReqData.DimensionWrapper(ADR_VER, Build.VERSION.RELEASE));
        data.vField.add(new MonitorReqData.FieldWrapper(PROCESSIMPORTANCE, importance));
        data.vField.add(new MonitorReqData.FieldWrapper(PSS, pss));
        data.vField.add(new MonitorReqData.FieldWrapper(RSS, rss));
        data.vField.add(new MonitorReqData.FieldWrapper(PID, pid));
        data.vField.add(new MonitorReqData.FieldWrapper(REAL_UID, real_bid));
        data.vField.add(new MonitorReqData.FieldWrapper(PACKAGE_UID, package_uid));
        data.vField.add(new MonitorReqData.FieldWrapper(DEFINING_UID, defining_bid));
        data.vField.add(new MonitorReqData.FieldWrapper(USER, user));
        data.vField.add(new MonitorReqData.FieldWrapper(EXIT_CODE, exitCode));
        data.vField.add(new MonitorReqData.FieldWrapper(STATUS, status));
        reportMetric(data);
    }

    /**
     * Copies the dimension, field and extra-log wrappers in list order into JCE types. The
     * extra-log list is copied even though startReport adds nothing to it, and the timestamp is
     * whatever the MonitorReqData holds.
     */
    public void reportMetric(MonitorReqData data) {
        ArrayList<Dimension> jcedim = new ArrayList<>();
        ArrayList<Field> jcefield = new ArrayList<>();
        ArrayList<Dimension> jceexlog = new ArrayList<>();

        for (MonitorReqData.DimensionWrapper wrapper:data.vDimension){
            jcedim.add(new Dimension(wrapper.sName, wrapper.sValue));
        }
        for (MonitorReqData.FieldWrapper wrapper:data.vField){
            jcefield.add(new Field(wrapper.sName, wrapper.fValue));
        }
        for (MonitorReqData.DimensionWrapper wrapper:data.vExLog){
            jceexlog.add(new Dimension(wrapper.sName, wrapper.sValue));
        }
        MetricDetail jcdata = new MetricDetail(data.sMetricName, data.iTS, jcedim, jcefield, jceexlog);
        MonitorSDK.request(jcdata);
    }

    /**
     * Both lifecycle callbacks are empty, so stopping does not cancel a collection that is already
     * scheduled.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * The mStoped check comes before the enabled check. Once work is scheduled, later configs can
     * neither cancel it nor schedule it again.
     */
    public void doWork() {
        if (mStoped) return;
        if (!mEnabled) return;
        // 延迟8秒再进行执行
        mStoped = true;
        MonitorThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                getExitReasons(mContext);
            }
        }, 8000);
    }

    @Override
    public void onConfig(JSONObject config) {
        if(config==null) return;
        // optBoolean returns false when the key is missing or is not a boolean, so such a config
        // leaves collection disabled.
        boolean enable = config.optBoolean("enabled");
        if (mEnabled!=enable) {
            mEnabled = enable;
        }
        // Called on every config, so the first config with enabled true starts the one-time
        // collection.
        doWork();
    }
}
