package com.dallevex.live.utils;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device's CPU name: the "Hardware" line of /proc/cpuinfo, else the board's hardware name.
 */
public class MachineUtils {

    private static String sCpuName;

    public static synchronized String getCpuName() {
        if (sCpuName == null) {
            sCpuName = readCpuName();
        }
        return sCpuName;
    }

    private static String readCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware")) {
                    int colon = line.indexOf(':');
                    if (colon >= 0) {
                        return line.substring(colon + 1).trim();
                    }
                }
            }
        } catch (IOException ignored) {
            // No cpuinfo to read: the board's name stands in.
        }
        return Build.HARDWARE == null ? "" : Build.HARDWARE;
    }
}
