/*
 * Relays download monitoring events through a ResultReceiver: reportEvent packs the event code,
 * download info and extra data into a Bundle, and onReceiveResult unpacks them for a client
 * monitor. The Handler constructor builds the receiving side and stores its monitor in a static
 * field; the other constructor wraps an existing receiver and forwards through it.
 */
package com.dallevex.downloadmanager.monitor;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.util.L;

/**
 * 客户端监控代理
 */
public class DownloadPathMonitorResultReceiver extends ResultReceiver implements IDownloadPathMonitor {

    private static final int CODE_ON_REPORT_EVENT = 1;
    private static final String KEY_EVENT = "key_event";
    private static final String KEY_INFO = "key_info";
    private static final String KEY_EXTRA_DATA = "key_extra_data";
    /**
     * Static, so each Handler-constructed instance replaces the monitor used by every instance.
     */
    private static IDownloadPathMonitor clientMonitor;
    private static final String TAG = "DownloadPathMonitorResultReceiver";

    private ResultReceiver resultReceiver = null;

    public DownloadPathMonitorResultReceiver(Handler handler, IDownloadPathMonitor clientMonitor) {
        super(handler);
        DownloadPathMonitorResultReceiver.clientMonitor = clientMonitor;
        L.d(TAG, "client : add monitor %s", clientMonitor);
    }

    public DownloadPathMonitorResultReceiver(ResultReceiver resultReceiver) {
        super(null);
        this.resultReceiver = resultReceiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // Set before reading so the Parcelable and Serializable values are rebuilt with this
        // library's classes.
        resultData.setClassLoader(getClass().getClassLoader());

        if (clientMonitor == null) {
            L.i(TAG, "clientMonitor is null !!! stop report event !!!");
            return;
        }

        if (resultCode == CODE_ON_REPORT_EVENT) {
            int event = resultData.getInt(KEY_EVENT);
            NewDownloadInfo info = resultData.getParcelable(KEY_INFO);
            MonitorExtraData extraData = (MonitorExtraData)resultData.getSerializable(KEY_EXTRA_DATA);
            clientMonitor.reportEvent(event, info, extraData);
        }
    }

    @Override
    public void reportEvent(int event, NewDownloadInfo info, MonitorExtraData data) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_EVENT, event);
        bundle.putParcelable(KEY_INFO, info);
        bundle.putSerializable(KEY_EXTRA_DATA, data);
        doSend(CODE_ON_REPORT_EVENT, bundle);
    }

    private void doSend(int resultCode, Bundle resultData){
        // A wrapped receiver takes precedence; otherwise send delivers to this instance's own
        // onReceiveResult.
        if(resultReceiver != null)
            resultReceiver.send(resultCode, resultData);
        else
            send(resultCode, resultData);
    }
}
