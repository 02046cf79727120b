/*
 * Records each anchor begin-live attempt as monitoring data. Lifecycle callbacks set a started
 * flag and a remote config sets an enabled flag. report turns a primary code, sub-code, message,
 * user, capture mode and game into name/value dimensions. It sends them as a count metric, then
 * passes the same pairs as a map with a success or fail code chosen from the code's constant.
 */
package com.dallevex.ciku.apm.collector;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.dallevex.ciku.apm.MonitorCenter;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.ciku.apm.model.StartLiveCode;
import com.dallevex.ciku.apm.util.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BeginLiveCollector implements OnStatusChangeListener {

    private static final String METRIC_NAME = "anchor.beginlive";
    protected boolean mStarted;
    protected boolean mEnabled;
    private boolean mStopInBackground = false;

    public BeginLiveCollector() {
    }

    @Override
    public void onStart() {
        mStarted = true;
    }

    @Override
    public void onStop() {
        // A stop is ignored while the app is in the background unless mStopInBackground is set,
        // and it starts false, so a backgrounded stop leaves mStarted true.
        if (mStopInBackground || !MonitorCenter.getInstance().isBackground()) {
            mStarted = false;
        }
    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config disables reporting, and optBoolean yields false when the "enabled" key is
        // missing.
        if (config != null) {
            mEnabled = config.optBoolean("enabled");
        } else {
            mEnabled = false;
        }
    }

    public void report(int rictCode, int secondCode, String msg, long userId, boolean isScreenCap, int gameId) {

        // Nothing is sent until a config has enabled reporting.
        if (!mEnabled) {
            return;
        }

        BeginLiveConstant constant = BeginLiveConstant.get(rictCode);
        // Primary codes with no matching constant are dropped without any report.
        if (constant == null) {
            return;
        }

        Map<Integer, String> data = constant.data();
        // The description falls back from the sub-code's text to the constant's message to an
        // empty string, so it is never null.
        String desc = data != null ? data.get(secondCode) : null;
        if (TextUtils.isEmpty(desc)) {
            desc = constant.msg();
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }

        List<Dimension> dimension = new ArrayList<>();
        Dimension uid = new Dimension();
        uid.sName = "uid";
        uid.sValue = "" + userId;
        dimension.add(uid);

        Dimension rect = new Dimension();
        rect.sName = "rect_code";
        rect.sValue = "" + rictCode;
        dimension.add(rect);

        Dimension second = new Dimension();
        second.sName = "second_code";
        second.sValue = "" + secondCode;
        dimension.add(second);

        Dimension success = new Dimension();
        success.sName = "success";
        success.sValue = String.valueOf(constant.success() ? 1 : 0);
        dimension.add(success);

        Dimension msgDimension = new Dimension();
        msgDimension.sName = "msg";
        // A caller-supplied message takes precedence over the derived description.
        msgDimension.sValue = TextUtils.isEmpty(msg) ? desc : msg;
        dimension.add(msgDimension);

        Dimension type = new Dimension();
        type.sName = "live_type";
        // Screen capture is reported as 2 and any other live mode as 1.
        type.sValue = String.valueOf(isScreenCap ? 2 : 1);
        dimension.add(type);

        Dimension devName = new Dimension();
        devName.sName = "device";
        devName.sValue = DeviceInfo.sDev;
        dimension.add(devName);

        Dimension os = new Dimension();
        os.sName = "os_version";
        os.sValue = Build.VERSION.RELEASE;
        dimension.add(os);

        Dimension game = new Dimension();
        game.sName = "gid";
        game.sValue = "" + gameId;
        dimension.add(game);

        // The metric value is always 0.0, so the count unit and dimensions carry the event.
        MonitorCenter.getInstance().requestWithoutUserId(METRIC_NAME, 0.0, EUnit.EUnit_Count, dimension);

        Map<String, Object> dims = new HashMap<String, Object>();
        // All nine dimension names differ, so each one keeps its own map entry.
        for (int i = 0; i < dimension.size(); i++) {
            Dimension dim = dimension.get(i);
            dims.put(dim.sName, dim.sValue);
        }
        Func.report(constant.success() ? StartLiveCode.Code.START_LIVE_SUCCESS : StartLiveCode.Code.START_LIVE_FAIL,
                dims);
    }
}
