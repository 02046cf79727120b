/*
 * Gathers capture and push frame counts, per-key cost averages and capture timing, then sends them
 * to ApmTrackerCore.mediaProcessStatistics as a semicolon-separated key=value string. Counting
 * goes through collectCost into one MediaProcessData per key. onCaptureResult both records frame
 * intervals and drives reporting, so periodic reports happen only while capture results keep
 * arriving. stopPreView wipes all state, while setPushData and cameraOpenFail send one-off strings
 * directly.
 */
package com.dallevex.mint.common.apm;

import android.os.SystemClock;

import com.dallevex.mint.common.apm.data.MediaProcessData;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MediaProcessStatistics {

    private static final String TAG = "MediaProcessStatistics";

    /**
     * Minimum gap in milliseconds between periodic reports; the comparison is strictly greater, so
     * with 5000 a report fires only once more than 5 s of uptime has passed.
     */
    private int mReportInterval = 5 * 1000;

    private final Map<String, MediaProcessData> mTimeCollect = new ConcurrentHashMap<>();

    /**
     * -1 means unset: captureType is left out of reports, and a source fps that is not positive
     * disables the drop-rate figure.
     */
    private int mCaptureType = -1;
    private int mCaptureSrcFps = -1;
    /**
     * Zero means there was no previous report or capture, which is why stopPreView resets both
     * fields to zero.
     */
    private long mLastReportTime;
    private long mLastCaptureTime;
    private final List<Long> mCaptureTimeRecord = new ArrayList<>(150);


    public void setReportInterval(int mReportInterval) {
        this.mReportInterval = mReportInterval;
    }

    /**
     * Keys containing Fps (case-sensitive) count one event per call and ignore cost; any other key
     * adds cost to a sum that is reported as an average. A null key is ignored.
     */
    public void collectCost(String key, long cost) {
        if (null == key) {
            return;
        }
        MediaProcessData data = mTimeCollect.get(key);
        if (null == data) {
            data = new MediaProcessData();
            mTimeCollect.put(key, data);
        }
        if (key.contains("Fps")) {
            data.collectTime();
        } else {
            data.addCostTime(cost);
        }
    }

    public void setCaptureType(int mCaptureType) {
        this.mCaptureType = mCaptureType;
    }

    public void cameraOpenFail() {
        String data = "cameraOpenState=1;";
        ApmTrackerCore.getInstance().mediaProcessStatistics(data);
    }

    public void setCaptureSrcFps(int mCaptureSrcFps) {
        this.mCaptureSrcFps = mCaptureSrcFps;
    }

    /**
     * Reporting runs first, so the frame counted here falls into the next window, not the one
     * being sent.
     */
    public void onCaptureResult(boolean isSuccess) {
        reportData();
        collectCost("captureFps", 1);
        if (isSuccess) {
            // The first success only sets the baseline; from then on the gap since the previous
            // success is recorded, e.g. successes at 1000 and 1033 ms record 33. Failures count
            // toward captureFps but leave the timing untouched.
            if (mLastCaptureTime == 0) {
                mLastCaptureTime = SystemClock.uptimeMillis();
            } else {
                long now = SystemClock.uptimeMillis();
                mCaptureTimeRecord.add(now - mLastCaptureTime);
                mLastCaptureTime = now;
            }
        }
    }

    public void onVideoPush() {
        collectCost("pushFps", 1);
    }

    public void stopPreView() {
        mLastReportTime = 0;
        mLastCaptureTime = 0;
        mCaptureTimeRecord.clear();
        mTimeCollect.clear();
    }

    public void setPushData(String protocol, int w, int h, int rate) {
        String data = "pushType=" + protocol + ";";
        data += "w=" + w + ";";
        data += "h=" + h + ";";
        if (rate != 0) {
            // Integer division, e.g. 2500000 becomes 2500.
            data += "rate=" + rate / 1000 + ";";
        }
        data += "netWork=" + NetworkUtil.getNetWorkType(MintConfig.getInstance().getAppContext()) + ";";
        MintLog.info(TAG, "data: " + data);
        ApmTrackerCore.getInstance().mediaProcessStatistics(data);
    }

    private void reportData() {
        long now = SystemClock.uptimeMillis();
        // The zero check makes the first capture after construction or stopPreView report at once.
        if (mLastReportTime == 0 || (now - mLastReportTime) > mReportInterval) {
            mLastReportTime = now;
            StringBuilder stringBuilder = new StringBuilder();
            if (mCaptureType >= 0) {
                stringBuilder.append("captureType").append("=").append(mCaptureType).append(";");
            }
            String captureVariance = calculateStandardDeviation();
            if (captureVariance.length() > 0) {
                stringBuilder.append("captureVariance").append("=").append(captureVariance).append(";");
            }

            for (Map.Entry<String, MediaProcessData> entry : mTimeCollect.entrySet()) {
                if (null == entry) {
                    continue;
                }
                MediaProcessData value = entry.getValue();
                // Keys with nothing collected since the last reset are skipped and not reset.
                if (value.count <= 0) {
                    continue;
                }
                if (entry.getKey().contains("Fps")) {
                    int fps = value.getFps();
                    if (fps >= 0) {
                        stringBuilder.append(entry.getKey())
                                .append("=")
                                .append(fps)
                                .append(";");
                        // 计算丢帧率
                        if ("captureFps".equals(entry.getKey()) && mCaptureSrcFps > 0) {
                            // E.g. 15 measured against a source of 30 gives (1 - 0.5) * 100 = 50;
                            // the cast truncates, and a measured rate above the source gives a
                            // negative value.
                            int dropRate = (int) ((1 - ((float) fps) / mCaptureSrcFps) * 100);
                            stringBuilder.append("captureDropFps")
                                    .append("=")
                                    .append(dropRate)
                                    .append(";");
                        }
                    }
                } else {
                    stringBuilder
                            .append(entry.getKey())
                            .append("=")
                            .append(value.getAvg())
                            .append(";");
                }
                // 清空数据
                value.resetData();
            }
            if (stringBuilder.length() > 0) {
                String data = stringBuilder.toString();
                MintLog.info(TAG, "data: " + data);
                ApmTrackerCore.getInstance().mediaProcessStatistics(data);
            }
        }
    }

    private String calculateStandardDeviation() {
        int size = mCaptureTimeRecord.size();
        // The n-1 divisor needs at least two gaps; with fewer, the records are kept for the next
        // report.
        if (size <= 1) {
            return "";
        }
        int total = 0;
        for (int i = 0; i < size; i++) {
            total += mCaptureTimeRecord.get(i);
        }
        int avg = total / size;
        //求出偏差的平方和
        double varianceNum = 0;
        for (int i = 0; i < size; i++) {
            varianceNum += Math.pow((mCaptureTimeRecord.get(i) - avg), 2);
        }
        // 标准差的计算：标准差 = 方差的开平方 σ=sqrt(s^2)
        String result = "" + Math.sqrt(varianceNum / (size - 1));
        // E.g. gaps 30 and 34: mean 32, squared deviations sum to 8, and 8 / 1 gives sqrt
        // 2.828..., cut to its first four characters, 2.82.
        if (result.length() > 4) {
            result = result.substring(0, 4);
        }
        // Cleared only after a value is produced, so each reported deviation covers the gaps since
        // the previous one.
        mCaptureTimeRecord.clear();
        return result;
    }
}
