/*
 * Receives function reports and decides how far each goes. onConfig turns reporting on or off and
 * adds blocked function names; onStart and onStop only record mStarted. report drops everything
 * while disabled. Otherwise it optionally remaps the level through a Strategy, drops level 1 and
 * below, and only logs level 2. For higher levels it logs, stops at blocked names, and sends the
 * rest to MonitorCenter as a metric with dimensions and a numeric code.
 */
package com.dallevex.ciku.apm.function;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.ciku.apm.MonitorCenter;
import com.dallevex.ciku.apm.util.DeviceInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class FuncCollector implements OnStatusChangeListener {

    private static final String TAG = "FuncCollector";
    private Strategy mStrategy;
    protected boolean mEnabled;
    protected boolean mStarted;
    /**
     * Computed once per instance, when the collector is constructed.
     */
    private String mMetricName = MonitorCenter.getMetricName("func");
    /**
     * Null until setBlocks or addBlock; setBlocks stores the given set itself, so later addBlock
     * calls add to that set.
     */
    private Set<String> funcBlocks = null;
    @Override
    public void onStart() {
        mStarted = true;
    }

    @Override
    public void onStop() {
        mStarted = false;
    }

    @Override
    public void onConfig(JSONObject config) {
        // Starts false, so a null config turns reporting off.
        boolean enabled = false;
        if (config != null) {
            L.info(TAG, "onConfig: " + config);
            enabled = config.optBoolean("enabled");
            String blocks = config.optString("blocks");
            if (!TextUtils.isEmpty(blocks)) {
                // "a,b" adds "a" and "b"; parts are not trimmed, so "a, b" adds " b". Names only
                // accumulate across configs and are never removed here.
                for (String b : blocks.split(",")) {
                    addBlock(b);
                }
            }
        }
        mEnabled = enabled;
    }

    /**
     * Lets callers raise or lower a report's level before the thresholds below are applied.
     */
    public interface Strategy {
        int newLevel(int old);
    }

    public void setStrategy(Strategy strategy) {
        mStrategy = strategy;
    }

    public void setBlocks(Set<String> blocks) {
        this.funcBlocks = blocks;
    }

    public void addBlock(String s) {
        if (funcBlocks == null) {
            this.funcBlocks = new HashSet<>();
        }
        funcBlocks.add(s);
    }

    public void report(String func, int code, String msg, int level, String extra) {
        if (!mEnabled)
            return;
        // Read into a local so a concurrent setStrategy cannot change it between the check and the
        // call.
        Strategy st = mStrategy;
        if (st != null) {
            level = st.newLevel(level);
        }
        // Matches ICode: level 1 is dropped, level 2 is logged only, and levels 3 and above go on
        // to blocking and sending.
        if (level <= 1) {
            return;
        }
        String logstr = "report f:" + func + " c:" + code + " m:" + msg + " l:" + level + " e:" + extra;
        if (level <= 2) {
            // Negative codes are logged as errors, other codes as info.
            if (code < 0) {
                L.error(TAG, logstr);
            } else {
                L.info(TAG, logstr);
            }
            return;
        }

        Set<String> blocks = funcBlocks;
        if (blocks != null) {
            // A blocked function is still logged, with a "block" prefix, but never sent.
            if (blocks.contains(func)) {
                if (code < 0) {
                    L.error(TAG, "block " + logstr);
                } else {
                    L.info(TAG, "block " + logstr);
                }
                return;
            }
        }
        if (code < 0) {
            L.error(TAG, logstr);
        } else {
            L.info(TAG, logstr);
        }
        // Any exception while building or sending the metric is logged, so report never throws it
        // to the caller.
        try {
            long ts = System.currentTimeMillis();
            MetricDetail info = new MetricDetail();
            info.iTS = ts;
            info.sMetricName = mMetricName;
            ArrayList<Dimension> list = new ArrayList<>();
            {
                Dimension dim = new Dimension();
                dim.sName = "dev";
                dim.sValue = DeviceInfo.sDev;
                list.add(dim);
            }
            {
                Dimension dim = new Dimension();
                dim.sName = "func";
                dim.sValue = func;
                list.add(dim);
            }
            {
                Dimension dim = new Dimension();
                dim.sName = "msg";
                dim.sValue = msg;
                list.add(dim);
            }
            {
                Dimension dim = new Dimension();
                dim.sName = "extra";
                dim.sValue = extra;
                list.add(dim);
            }
            {
                Dimension dim = new Dimension();
                dim.sName = "t";
                dim.sValue = "" + ts;
                list.add(dim);
            }
            // The list is attached before "os" is appended; it is the same object, so "os" is
            // still sent.
            info.vDimension = list;

            {
                Dimension dim = new Dimension();
                dim.sName = "os";
                dim.sValue = Build.VERSION.RELEASE;
                list.add(dim);
            }

            ArrayList<Field> fields = new ArrayList<>();
            {
                Field f = new Field();
                f.sName = "code";
                // The code is the only numeric field; the message and extra travel as dimensions.
                f.fValue = code;
                fields.add(f);
            }
            info.vFiled = fields;
            MonitorCenter.getInstance().request(info);
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }


}
