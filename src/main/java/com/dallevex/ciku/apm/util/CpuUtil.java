package com.dallevex.ciku.apm.util;

import android.os.Process;
import android.os.SystemClock;

/**
 * The process's CPU usage: the share of all cores that this process used since the previous call
 * (since the process started, on the first call), in percent.
 */
public class CpuUtil {

    private static long sLastCpuTime = 0;
    private static long sLastWallTime = Process.getStartElapsedRealtime();

    public static synchronized float getProcCpuRate() {
        long cpuTime = Process.getElapsedCpuTime();
        long wallTime = SystemClock.elapsedRealtime();
        long wall = wallTime - sLastWallTime;
        long cpu = cpuTime - sLastCpuTime;
        sLastCpuTime = cpuTime;
        sLastWallTime = wallTime;
        if (wall <= 0) {
            return 0f;
        }
        return cpu * 100f / wall / Runtime.getRuntime().availableProcessors();
    }
}
