/*
 * Samples device and network state in an endless background loop and publishes the latest readings
 * through static getters. The run method first reads clock ticks per second, the core count and
 * total memory, and registers a SIM-state receiver. Then, every 1950 ms, it refreshes the process
 * CPU share and free memory. When enabled, it also refreshes network type, signal metrics and IPv4
 * addresses. Cellular metrics come from a PhoneStateListener subclass whose main-thread callbacks
 * fill fields that the loop copies on each pass, and the loop asks a main-looper handler to
 * rebuild that listener when the default data subscription changes. All results live in static
 * fields shared by the worker thread, the main thread and any caller of the getters.
 */
package com.dallevex.sdk.live;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.system.Os;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.dallevex.sdk.live.utils.YCLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * An instance serves only as the Runnable for a dedicated thread. Every reading and getter is
 * static, so all instances share one set of values.
 */
public class AppStatusReportUtil implements Runnable {
    /**
     * Labels returned by getNetworkTypeString; "unknow" covers -1 and any code the switch does not
     * group.
     */
    public final static String HY_NETWORK_TYPE_UNKNOW = "unknow";
    public final static String HY_NETWORK_TYPE_WIFI = "wifi";
    public final static String HY_NETWORK_TYPE_2G = "2G";
    public final static String HY_NETWORK_TYPE_3G = "3G";
    public final static String HY_NETWORK_TYPE_4G = "4G";
    public final static String HY_NETWORK_TYPE_5G = "5G";

    private static final String TAG = "HYSDK/AppStatusReportUtil";

    /**
     * Pause between loop passes: 1000 * 2 - 50 = 1950 ms.
     */
    private static final long runInterval = 1000 * 2 - 50;

    /**
     * A Vector, so the worker's clear and add calls and a caller's toArray each run under the
     * list's own lock.
     */
    private static Vector<String> localIpAddress = new Vector<>();
    /**
     * unusedMemory and totalMemory hold megabytes, and cpuRate holds a percentage from 0 to 100.
     */
    private static long unusedMemory = 0;
    private static long totalMemory = 0;
    private static long cpuRate = 0;
    private static int cpuCore = 0;
    /**
     * -1 means no level was read. networkType uses -1 for no recognized active network, 100 for
     * Wi-Fi, and otherwise a TelephonyManager network type code.
     */
    private static int networkStrength = -1;
    /**
     * Network type seen at the last completed IP enumeration. Because it starts at -1, addresses
     * are first collected on the pass where networkType first differs from -1.
     */
    private static int lastNetworkType = -1;
    private static int networkType = -1;
    private static int rssi = 0;
    private static int rsrp = 0;
    private static int sinr = 0;
    private static int sinrType = 0;
    private static int wifiFrequency = 0;
    private static int wifiLinkSpeed = 0;
    private static int wifiStandard = 0;
    /**
     * Clock ticks per second, used to turn elapsed milliseconds into CPU ticks. The 100 default
     * stays below Lollipop, where sysconf is not queried.
     */
    private static long jiffyHz = 100L;
    /**
     * Gates both the loop's network sampling and the listener's signal callbacks. While it is
     * false, the network getters keep returning whatever was last published.
     */
    private static boolean enableGetNetWorkStrength = false;

    /**
     * The SIM's MCC+MNC from TelephonyManager.getSimOperator, set by initSignalListener. It stays
     * empty until the first listener build.
     */
    private static String simOperator = "";

    /**
     * The method blocks its caller forever, so it must be started on its own thread. Setup comes
     * first because the CPU rate depends on jiffyHz and cpuCore, and the SIM receiver is what
     * first creates the signal listener. An InterruptedException only shortens one sleep; the loop
     * has no exit.
     */
    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // sysconf(_SC_CLK_TCK) gives the unit of the tick counters read from /proc/<pid>/stat.
            jiffyHz = Os.sysconf(OsConstants._SC_CLK_TCK);//每秒时钟节拍数
        }
        cpuCore = countCPUCores();
        totalMemory = innerGetTotalMemory();
        initSimListener();
        while (true) {
            // Once a /proc parse has failed, mCpuNotRead stays true, and getProcessCpuRate keeps
            // returning the last rate computed.
            if (!mCpuNotRead)
                cpuRate = innerGetProcessCpuRate();

            // Strength runs before the IP step because innerGetLocalIpAddress compares the
            // networkType just published with the type seen at its last enumeration.
            if(enableGetNetWorkStrength) {
                innerGetNetworkStrength();
                innerGetLocalIpAddress();
            }

            // Free memory is refreshed on every pass, independent of the network flag.
            unusedMemory = innerGetUnusedMemory();
            try {
                Thread.sleep(runInterval);
            } catch (InterruptedException e) {
                e.fillInStackTrace();
            }
        }
    }

    public static long getTotalMemory() {
        return totalMemory;
    }

    /**
     * Device-wide memory in use, in MB: the /proc/meminfo total minus ActivityManager's available
     * memory. It is not this process's footprint alone.
     */
    public static long getProcessMemory() {
        return totalMemory - unusedMemory;
    }

    /**
     * Uses integer division, so total 3811 and free 1200 give 2611 * 100 / 3811 = 68. Returns 0
     * until the total has been read, which also avoids dividing by zero.
     */
    public static long getMemoryUsage() {
        if (totalMemory == 0) {
            return 0;
        }
        return (totalMemory - unusedMemory) * 100 / totalMemory;
    }

    /**
     * Latest result of innerGetProcessCpuRate: this process's share of all cores' time, from 0 to
     * 100, refreshed each pass while /proc reads work.
     */
    public static long getProcessCpuRate() {
        return cpuRate;
    }


    public static int getCpuCores() {
        return cpuCore;
    }


    //信号等级,值越大信号质量越好
    public static int getNetworkStrength() {
        // The scale depends on the source. WifiManager.calculateSignalLevel(rssi, 5) and
        // SignalStrength.getLevel give 0..4, and the R+ Wi-Fi call uses the device's own maximum.
        // With no reading the value is -1 below Q and 0 on Q and later.
        return networkStrength;
    }

    public static int getNetworkType() {
        return networkType;
    }

    /**
     * Groups TelephonyManager network type codes by generation, and maps 100, which the strength
     * methods assign for Wi-Fi, to "wifi". For example, 13 (NETWORK_TYPE_LTE) gives "4G" and 20
     * (NETWORK_TYPE_NR) gives "5G". The value -1 and any ungrouped code stay "unknow".
     */
    public static String getNetworkTypeString(){
        String networkTypeString = HY_NETWORK_TYPE_UNKNOW;

        switch (networkType) {
            case 1://2G
            case 2:
            case 4:
            case 7:
            case 11:
            case 16:
                networkTypeString = HY_NETWORK_TYPE_2G;
                break;
            case 100://wifi
                networkTypeString = HY_NETWORK_TYPE_WIFI;
                break;
            case 3://3G
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
                networkTypeString = HY_NETWORK_TYPE_3G;
                break;
            case 13://4G
                networkTypeString = HY_NETWORK_TYPE_4G;
                break;
            case 20://5G
                networkTypeString = HY_NETWORK_TYPE_5G;
                break;
        }

        return networkTypeString;
    }


    //dbm
    public static int getRssi() {
        // On Wi-Fi this is WifiInfo's RSSI. On cellular it is the last LTE RSSI, CDMA/EVDO dBm,
        // TD-SCDMA RSCP, WCDMA dBm or GSM dBm the listener saw. It is 0 when none applies.
        return rssi;
    }

    /**
     * RSRP in dBm from LTE, or from NR with CSI-RSRP preferred over SS-RSRP. It is 0 on Wi-Fi or
     * when neither was available.
     */
    public static int getRsrp() {
        return rsrp;
    }

    /**
     * SINR in dB, read together with getSinrType. LTE RSSNR is divided by ten on Android 10, where
     * the code treats it as tenths of a dB.
     */
    public static int getSinr() {
        return sinr;
    }

    //0 Unknow  1 lte   2 nr_csisinr 3 nr_sssinr
    public static int getSinrType() {
        return sinrType;
    }

    /**
     * Link speed as WifiInfo reports it (Mbps); 0 when not on an associated Wi-Fi network.
     */
    public static int getWifiLinkSpeed() {
        return wifiLinkSpeed;
    }

    /**
     * WifiInfo.getWifiStandard, filled only on Android R and later over Wi-Fi; 0 otherwise.
     */
    public static int getWifiStandard() {
        return wifiStandard;
    }

    /**
     * Channel frequency from WifiInfo (MHz), read from Lollipop on; 0 off Wi-Fi.
     */
    public static int getWifiFrequency() {
        return wifiFrequency;
    }

    public static String getSimOperator() {
        return simOperator;
    }

    public static String[] getLocalIpAddress() {

        // toArray copies into a new array, so the caller holds a snapshot that later rebuilds of
        // the list do not change.
        String[] strIp = localIpAddress.toArray(new String[0]);

        YCLog.info(TAG, "getLocalIpAddress type:" + networkType + " len:" + strIp.length);

        return strIp;
    }

    /**
     * Takes effect on the next loop pass and the next signal callback. Turning it off leaves the
     * last published network values in place.
     */
    public static void setEnableGetNetWorkStrength(boolean enableGetNetWorkStrength) {
        AppStatusReportUtil.enableGetNetWorkStrength = enableGetNetWorkStrength;
    }

    /**
     * Reads ActivityManager.MemoryInfo.availMem in bytes and divides by 1048576 (1024 * 1024) to
     * get MB. Returns 0 if the activity service is missing.
     */
    private static long innerGetUnusedMemory() {
        long unUsedMem = 0;
        ActivityManager am = (ActivityManager) (HYMedia.getInstance().getAppContext()).getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo minfo = new ActivityManager.MemoryInfo();
        if (am != null) {
            am.getMemoryInfo(minfo);
            unUsedMem = minfo.availMem / 1048576L;
        }
        return unUsedMem;
    }

    /**
     * Parses only the first line of /proc/meminfo, expected as "MemTotal: <n> kB". It takes the
     * text between ':' and the first 'k' and divides by 1024, so 3903456 kB gives 3811 MB. A read
     * error leaves 0, which makes getMemoryUsage return 0.
     */
    private static long innerGetTotalMemory() {
        long initial_memory = 0;
        BufferedReader localBufferedReader = null;
        try {
            localBufferedReader = new BufferedReader(
                    new FileReader("/proc/meminfo"), 8);

            String meminfo = localBufferedReader.readLine();
            if (!TextUtils.isEmpty(meminfo)) {
                initial_memory = Long.parseLong(meminfo.substring(meminfo.indexOf(':') + 1, meminfo.indexOf('k')).trim()) / 1024;
            }

        } catch (FileNotFoundException localFileNotFoundException) {
            localFileNotFoundException.printStackTrace();
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException localIOException) {
                }
            }
        }
        return initial_memory;
    }

    /**
     * Counts the entries under /sys/devices/system/cpu that CPU_FILTER accepts. listFiles returns
     * null when the directory cannot be listed; that NullPointerException, like a
     * SecurityException, falls back to one core.
     */
    @SuppressWarnings("ConstantConditions")
    private static int countCPUCores() {
        int cores;
        try {
            cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
        } catch (SecurityException | NullPointerException e) {
            cores = 1;
        }
        return cores;
    }

    /**
     * Baseline for innerGetProcessCpuRate: the tick count and the process CPU ticks at the
     * previous reading. A 0 in either means there is no baseline yet.
     */
    private static long lastCpuTime = 0L;
    private static long lastCpuStamp = 0L;


    /**
     * Gives this process's share, in percent, of all cores' time since the previous reading. With
     * 4 cores, 100 Hz and 1950 ms: 4 * 1950 * 100 / 1000 = 780 available ticks, and 78 process
     * ticks give 78 * 100 / 780 = 10. The first reading only stores a baseline and returns 0. The
     * local cpuRate shadows the static field, which is why the early return names the field
     * explicitly.
     */
    private static long innerGetProcessCpuRate() {
        long cpuRate = 0;
        long curCpuTime = HYMedia.getTickCount();
        long processCpuTime = getAppCpuTime();
        // No process reading: keep the last rate and the stored baseline.
        if (processCpuTime == 0) {
            return AppStatusReportUtil.cpuRate;
        }

        if (lastCpuStamp != 0 && lastCpuTime != 0) {

            //间隔毫秒换算为全部核心可用的时钟节拍数
            long diffCpuTime = (cpuCore * (curCpuTime - lastCpuStamp) * jiffyHz / 1000);
            // The denominator truncates to zero when cpuCore is 0 or the interval is too short. At
            // 100 Hz one core needs at least 10 ms: 1 * 9 * 100 / 1000 = 0. In that case the
            // result is 0 while the baseline still moves forward.
            if (diffCpuTime != 0L) {
                long diffProcessCpuTime = processCpuTime - lastCpuTime;
                cpuRate = diffProcessCpuTime * 100 / diffCpuTime;
                // Keeps the result within 0..100 even when the process tick delta exceeds the
                // computed budget.
                if (cpuRate > 100) {
                    cpuRate = 100;
                }
            }
        }

        // The baseline is stored on every call with a process reading, even when no rate was
        // computed, so each rate covers the time since the last reading.
        lastCpuStamp = curCpuTime;
        lastCpuTime = processCpuTime;
        return cpuRate;
    }


    @SuppressWarnings("revision")
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            //checking char by char: "cpu" followed by digits only.
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Set after a failed parse of /proc data or a /proc/stat read error. Once true, the CPU
     * readers return 0 immediately and the rate stops updating for the rest of the process.
     */
    private static boolean mCpuNotRead = false;

    /**
     * Sums the first seven counters of the aggregate "cpu" line of /proc/stat: user, nice, system,
     * idle, iowait, irq and softirq. That line starts with "cpu" and two spaces, so splitting on
     * single spaces leaves index 1 empty and puts the counters at indices 2..8. Returns 0 from
     * Android O on, after mCpuNotRead is set, or on failure.
     */
    private static long getTotalCpuTime() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || mCpuNotRead) {
            return 0;
        }

        String[] cpuInfos = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();

            cpuInfos = load.split(" ");
            long totalCpu = 0;
            try {
                totalCpu = Long.parseLong(cpuInfos[2])
                        + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
                        + Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5])
                        + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
            } catch (Exception e) {
                mCpuNotRead = true;
                e.printStackTrace();
                return 0;
            }
            return totalCpu;
        } catch (IOException ex) {
            mCpuNotRead = true;
            ex.printStackTrace();
        } catch (OutOfMemoryError e) {

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Reads this process's /proc/<pid>/stat line and sums fields 14 to 17 (indices 13..16 after
     * splitting on spaces): utime, stime, cutime and cstime, in clock ticks. An I/O error returns
     * 0 without setting mCpuNotRead, so the next pass retries. A parse error sets the flag and
     * ends CPU sampling.
     */
    private static long getAppCpuTime() {

        if (mCpuNotRead)
            return 0;

        String[] cpuInfos = null;
        BufferedReader reader = null;
        try {
            int pid = android.os.Process.myPid();
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long appCpuTime = 0;
        try {
            if (cpuInfos != null) {
                appCpuTime = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15]) + Long.parseLong(cpuInfos[16]);
            }

        } catch (Exception e) {
            mCpuNotRead = true;
            e.printStackTrace();
        }
        return appCpuTime;
    }

    /**
     * Formats an IPv4 address held low byte first into dotted form, so 0x0100A8C0 becomes
     * 192.168.0.1.
     */
    private static String getIpString(int paramInt) {
        return (paramInt & 0xFF) + "." + (0xFF & paramInt >>> 8) + "."
                + (0xFF & paramInt >>> 16) + "." + (0xFF & paramInt >>> 24);
    }

    /**
     * Called on the worker thread, but registerReceiver without a Handler delivers onReceive on
     * the main thread. Until a ready SIM is reported, mPhoneStateListener stays null and cellular
     * networks publish only default values.
     */
    private static void initSimListener() {
        Context context = HYMedia.getInstance().getAppContext();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SimStateReceiver.ACTION_SIM_STATE_CHANGED);
        context.registerReceiver(new SimStateReceiver(), intentFilter);
    }

    /**
     * Below Q, the path works from the legacy NetworkInfo type; Q and later delegate to
     * innerGetNetworkStrength_29. Outputs start as defaults and are published after the try block.
     * So a missing permission, no active network, an unhandled type or an exception all publish
     * type -1, strength -1 and zeroed metrics instead of keeping older values.
     */
    private static void innerGetNetworkStrength() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int strength = -1;

            int netType = -1;
            int rssi = 0;
            int rsrp = 0;
            int sinr = 0;
            int sinrType = 0; //0 Unknow  1 lte   2 nr_csisinr 3 nr_sssinr
            int wifiLinkSpeed = 0;
            int wifiFrequency = 0;

            try {

                Context context = HYMedia.getInstance().getAppContext();

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (cm != null && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        switch (networkInfo.getType()) {
                            case ConnectivityManager.TYPE_MOBILE: {
                                // Cellular figures are only copied from the listener, so with no
                                // listener yet the defaults are published.
                                if (mPhoneStateListener != null) {

                                    int curSubId = -1;

                                    // Below N the id stays -1, which matches the -1 a default
                                    // registration leaves in the listener, so no rebuild is
                                    // requested.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        curSubId = SubscriptionManager.getDefaultDataSubscriptionId();
                                    }

                                    // A changed default data subscription posts a rebuild to the
                                    // main thread. This pass still copies the old listener's
                                    // values, and later passes read the reset values until the new
                                    // registration delivers its first callback.
                                    if (curSubId != mPhoneStateListener.subId) {
                                        mMsgHandler.sendEmptyMessage(INIT_SIGNALLISTENER);
                                    }

                                    netType = mPhoneStateListener.cellNetType;
                                    strength = mPhoneStateListener.signalLevel;
                                    rssi = mPhoneStateListener.cellRssi;
                                    rsrp = mPhoneStateListener.cellRsrp;
                                    sinr = mPhoneStateListener.cellSinr;
                                    sinrType = mPhoneStateListener.cellSinrType;

                                }
                            }
                            break;
                            case ConnectivityManager.TYPE_WIFI:
                                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                // 100 is this class's Wi-Fi marker, the value getNetworkTypeString
                                // maps to "wifi".
                                netType = 100;
                                if (wifiManager != null) {
                                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                    // A null BSSID is treated as not associated, which keeps
                                    // strength at -1 and the metrics at 0 while the type still
                                    // reads as Wi-Fi.
                                    if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                                        // Buckets the RSSI into five levels, 0 to 4.
                                        strength = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
                                        rssi = wifiInfo.getRssi();
                                        wifiLinkSpeed = wifiInfo.getLinkSpeed();
                                        wifiFrequency = 0;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            wifiFrequency = wifiInfo.getFrequency();
                                        }
                                        YCLog.info(TAG, "getNetworkStrength wifi strength:" + networkStrength + " networkType:" + networkType + " wifiInfo:" + wifiInfo);
                                    }

                                }

                                break;
                        }
                    }
                }
            } catch (Exception e) {
                YCLog.error(TAG, "innerGetNetworkStrength error:" + e.toString());
            }

            AppStatusReportUtil.networkType = netType;
            AppStatusReportUtil.networkStrength = strength;
            AppStatusReportUtil.rssi = rssi;
            AppStatusReportUtil.rsrp = rsrp;
            AppStatusReportUtil.sinr = sinr;
            AppStatusReportUtil.sinrType = sinrType;
            AppStatusReportUtil.wifiLinkSpeed = wifiLinkSpeed;
            AppStatusReportUtil.wifiFrequency = wifiFrequency;
            AppStatusReportUtil.wifiStandard = 0;

        } else {
            innerGetNetworkStrength_29();
        }
    }

    /**
     * On Q and later, Wi-Fi is checked before cellular among the active network's transports, so a
     * network with both reports as Wi-Fi. Strength defaults to 0 here rather than -1, and
     * wifiStandard is filled from Android R on. Outputs are published after the try block, so
     * failures reset them to these defaults.
     */
    private static void innerGetNetworkStrength_29() {
        // Keeps a direct call below Q from reaching the Q-only APIs used further down.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return;

        int strength = 0;

        int netType = -1;
        int rssi = 0;
        int rsrp = 0;
        int sinr = 0;
        int sinrType = 0; //0 Unknow  1 lte   2 nr_csisinr 3 nr_sssinr
        int wifiLinkSpeed = 0;
        int wifiFrequency = 0;
        int wifiStandard = 0;
        try {

            Context context = HYMedia.getInstance().getAppContext();

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                NetworkCapabilities activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

                // Without a capability set for the active network, the defaults are published.
                if (activeNetworkCapabilities != null) {
                    if (activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        netType = 100;
                        if (wifiManager != null) {
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // The instance method scales to the device's own maximum level
                                    // rather than a fixed five levels.
                                    strength = wifiManager.calculateSignalLevel(wifiInfo.getRssi());
                                    wifiStandard = wifiInfo.getWifiStandard();
                                } else
                                    strength = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);

                                rssi = wifiInfo.getRssi();
                                wifiLinkSpeed = wifiInfo.getLinkSpeed();

                                wifiFrequency = wifiInfo.getFrequency();

                                YCLog.info(TAG, "getNetworkStrength wifi strength:" + networkStrength + " networkType:" + networkType + " wifiInfo:" + wifiInfo);
                            }
                        }
                    } else if (activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && mPhoneStateListener != null) {

                        int curSubId = SubscriptionManager.getDefaultDataSubscriptionId();

                        // Same subscription check as the older path; the default data subscription
                        // id is always available at this API level.
                        if (curSubId != mPhoneStateListener.subId) {
                            mMsgHandler.sendEmptyMessage(INIT_SIGNALLISTENER);
                        }

                        netType = mPhoneStateListener.cellNetType;
                        strength = mPhoneStateListener.signalLevel;
                        rssi = mPhoneStateListener.cellRssi;
                        rsrp = mPhoneStateListener.cellRsrp;
                        sinr = mPhoneStateListener.cellSinr;
                        sinrType = mPhoneStateListener.cellSinrType;

                    }
                }
            }
        } catch (Exception e) {
            YCLog.error(TAG, "innerGetNetworkStrength_29 error:" + e.toString());
        }

        AppStatusReportUtil.networkType = netType;
        AppStatusReportUtil.networkStrength = strength;
        AppStatusReportUtil.rssi = rssi;
        AppStatusReportUtil.rsrp = rsrp;
        AppStatusReportUtil.sinr = sinr;
        AppStatusReportUtil.sinrType = sinrType;
        AppStatusReportUtil.wifiLinkSpeed = wifiLinkSpeed;
        AppStatusReportUtil.wifiFrequency = wifiFrequency;
        AppStatusReportUtil.wifiStandard = wifiStandard;
    }

    /**
     * Created on first use by initSignalListener on the main thread and reset on later rebuilds.
     * The worker thread reads its fields without locking.
     */
    private static PhoneStateListenerEx mPhoneStateListener = null;

    /**
     * Re-enumerates only when the published type differs from the one at the last completed
     * enumeration, for example Wi-Fi (100) to LTE (13). The list is cleared first. lastNetworkType
     * advances only when a non-null interface list has been fully walked, so a null list or an
     * exception is retried on the next pass. Loopback and non-IPv4 addresses are skipped.
     */
    private static void innerGetLocalIpAddress() {
        if (networkType != lastNetworkType) {
            try {
                localIpAddress.clear();
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                if (en != null) {
                    while (en.hasMoreElements()) {
                        NetworkInterface intf = en.nextElement();
                        Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                        if (enumIpAddr != null) {
                            while (enumIpAddr.hasMoreElements()) {
                                InetAddress inetAddress = enumIpAddr.nextElement();
                                if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                    localIpAddress.add(inetAddress.getHostAddress());
                                    YCLog.info(TAG, "innerGetLocalIpAddress size:" + localIpAddress.size() + " host:" + inetAddress.getHostAddress());
                                }
                            }
                        }
                    }

                    lastNetworkType = networkType;
                }
            } catch (Exception ex) {
                YCLog.info(TAG, "innerGetLocalIpAddress get IpAddr error:" + ex.toString());
            }
        }
    }

    /**
     * Holds the latest cellular readings from signal-strength callbacks on the main thread, which
     * the worker copies on each pass. signalLevel -1 and the zeros mean no reading yet. subId -1
     * means the listener is registered on the default TelephonyManager or not at all.
     */
    private static class PhoneStateListenerEx extends PhoneStateListener {
        int signalLevel = -1;
        int cellNetType = 0;
        int cellRssi = 0;
        int cellRsrp = 0;
        int cellSinr = 0;
        int cellSinrType = 0; //0 Unknow  1 lte   2 nr_csisinr 3 nr_sssinr
        int subId = -1;

        TelephonyManager telephonyManager = null;

        /**
         * A non-null telephonyManager doubles as the registered flag that both
         * onSignalStrengthsChanged and unRegister check.
         */
        public void register(TelephonyManager tm) {
            if (tm != null) {
                telephonyManager = tm;
                telephonyManager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        }

        public void unRegister() {
            if (telephonyManager != null) {
                telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                telephonyManager = null;
            }
        }

        public void release() {
            unRegister();
        }

        /**
         * Clears the readings and unregisters, so a rebuild starts empty. initSignalListener calls
         * this before registering again, so it sets subId afterwards.
         */
        public void reset() {
            signalLevel = -1;
            cellNetType = 0;
            cellRssi = 0;
            cellRsrp = 0;
            cellSinr = 0;
            cellSinrType = 0;
            subId = -1;
            unRegister();
        }

        /**
         * Works out the data network type, then fills RSSI, RSRP, SINR and level from the richest
         * source available. It tries per-cell strengths on Q and later first, then getAllCellInfo
         * on O and later with fine location, then getLevel plus a reflective getDbm. The computed
         * values are written to the fields only at the end.
         */
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            int cNetType = 0;
            int cSignalLevel = -1;
            int crssi = 0;
            int crsrp = 0;
            int csinr = 0;
            int csinrType = 0; //0 Unknow  1 lte   2 nr_csisinr 3 nr_sssinr

            // A callback arriving after unRegister or reset is dropped, keeping the values reset
            // left.
            if (telephonyManager == null) {
                YCLog.info(TAG, "onSignalStrengthsChanged telephonyManager empty");
                return;
            }

            // While sampling is disabled, the fields keep their last values until it is re-enabled
            // and another callback arrives.
            if (!enableGetNetWorkStrength)
                return;

            Context context = HYMedia.getInstance().getAppContext();

            try {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // getDataNetworkType needs READ_PHONE_STATE and N. Up to Q, the older
                    // getNetworkType is tried when it reports unknown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cNetType = telephonyManager.getDataNetworkType();
                    }

                    if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        cNetType = telephonyManager.getNetworkType();
                    }

                }

                // The last source for the type is the active NetworkInfo's subtype, which uses
                // TelephonyManager codes for mobile networks.
                if(cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN){
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if(cm != null) {
                        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                        if (networkInfo != null) {
                            cNetType = networkInfo.getSubtype();
                        }
                    }
                }

            } catch (Exception e) {
                YCLog.error(TAG, "onSignalStrengthsChanged error:" + e.toString());
            }

            boolean hasResult = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Each entry overwrites the c* values, so with several cells of one kind the last
                // one wins. The first recognized kind sets the type only while it is still
                // unknown. hasResult is set whenever the list is non-null, even if empty, which
                // skips both fallbacks.
                List<CellSignalStrength> cellInfoList = signalStrength.getCellSignalStrengths();
                if (cellInfoList != null) {
                    for (CellSignalStrength cell : cellInfoList) {
                        if (cell instanceof CellSignalStrengthNr) {//5G
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_NR;
                            }

                            CellSignalStrengthNr cellNr = (CellSignalStrengthNr) cell;

                            int rsrp = cellNr.getCsiRsrp();
                            int ssrsrp = cellNr.getSsRsrp();

                            // UNAVAILABLE is Integer.MAX_VALUE, so a negative value is a real dBm
                            // reading. CSI-RSRP is preferred, then SS-RSRP; otherwise crsrp stays
                            // 0.
                            if (rsrp < 0) {
                                crsrp = rsrp;
                            } else if (ssrsrp < 0) {
                                crsrp = ssrsrp;
                            }

                            int sinr = cellNr.getCsiSinr();
                            int ssSinr = cellNr.getSsSinr();

                            // Any value below UNAVAILABLE counts as a reading. CSI-SINR sets type
                            // 2 and SS-SINR sets type 3.
                            if (sinr < CellInfo.UNAVAILABLE) {
                                csinr = sinr;
                                csinrType = 2;
                            } else if (ssSinr < CellInfo.UNAVAILABLE) {
                                csinr = ssSinr;
                                csinrType = 3;
                            }
                        } else if (cell instanceof CellSignalStrengthLte) {//4G
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_LTE;
                            }

                            CellSignalStrengthLte cellLte = (CellSignalStrengthLte) cell;

                            crssi = cellLte.getRssi();
                            crsrp = cellLte.getRsrp();

                            int sinr = cellLte.getRssnr();
                            if (sinr < CellInfo.UNAVAILABLE) {

                                // Integer division truncates, so 125 becomes 12. Other versions
                                // use RSSNR as read.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                    sinr = sinr / 10;//Android10 上的精度为0.1dB,这里除十
                                }

                                csinr = sinr;
                                csinrType = 1;
                            }
                        } else if (cell instanceof CellSignalStrengthCdma) {
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_CDMA;
                            }
                            CellSignalStrengthCdma cdma = (CellSignalStrengthCdma) cell;
                            crssi = cdma.getCdmaDbm();
                            int evdoDbm = cdma.getEvdoDbm();
                            // Falls back to the EVDO dBm when the CDMA value is unavailable, and
                            // takes the lower of the two when both exist, so -85 and -92 give -92.
                            if (crssi == CellInfo.UNAVAILABLE) {
                                crssi = evdoDbm;
                            } else {
                                if (evdoDbm != CellInfo.UNAVAILABLE) crssi = Math.min(crssi, evdoDbm);
                            }
                        } else if (cell instanceof CellSignalStrengthTdscdma) {
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_TD_SCDMA;
                            }
                            CellSignalStrengthTdscdma tdscdma = (CellSignalStrengthTdscdma) cell;
                            crssi = tdscdma.getRscp();
                        } else if (cell instanceof CellSignalStrengthWcdma) {
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_UMTS;
                            }
                            CellSignalStrengthWcdma wcdma = (CellSignalStrengthWcdma) cell;
                            crssi = wcdma.getDbm();
                        } else if (cell instanceof CellSignalStrengthGsm) {
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_GSM;
                            }
                            CellSignalStrengthGsm gsm = (CellSignalStrengthGsm) cell;
                            crssi = gsm.getDbm();
                        }
                    }

                    hasResult = true;
                    cSignalLevel = signalStrength.getLevel();
                }
            }

            // Used only when no per-cell list was read. It needs O and ACCESS_FINE_LOCATION for
            // getAllCellInfo, and it handles LTE, CDMA, WCDMA and GSM. Entries are taken in list
            // order, with the last of each kind winning. The level still comes from the callback's
            // SignalStrength.
            if (!hasResult && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
                if (cellInfos != null) {
                    for (CellInfo cellinfo : cellInfos) {
                        CellSignalStrength css = null;
                        if (cellinfo instanceof CellInfoLte) {
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_LTE;
                            }
                            css = ((CellInfoLte) cellinfo).getCellSignalStrength();
                            crsrp = ((CellSignalStrengthLte) css).getRsrp();
                            int sinr = ((CellSignalStrengthLte) css).getRssnr();
                            if (sinr < CellInfo.UNAVAILABLE) {
                                csinr = sinr;
                                csinrType = 1;
                            }
                        } else if (cellinfo instanceof CellInfoCdma) {
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_CDMA;
                            }
                            css = ((CellInfoCdma) cellinfo).getCellSignalStrength();
                            crssi = ((CellSignalStrengthCdma) css).getCdmaDbm();
                            int evdoDbm = ((CellSignalStrengthCdma) css).getEvdoDbm();
                            if (crssi == CellInfo.UNAVAILABLE) {
                                crssi = evdoDbm;
                            } else {
                                if (evdoDbm != CellInfo.UNAVAILABLE) crssi = Math.min(crssi, evdoDbm);
                            }
                        } else if (cellinfo instanceof CellInfoWcdma) {
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_UMTS;
                            }
                            css = ((CellInfoWcdma) cellinfo).getCellSignalStrength();
                            crssi = ((CellSignalStrengthWcdma) css).getDbm();
                        } else if (cellinfo instanceof CellInfoGsm) {
                            if (cNetType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cNetType = TelephonyManager.NETWORK_TYPE_GSM;
                            }
                            css = ((CellInfoGsm) cellinfo).getCellSignalStrength();
                            crssi = ((CellSignalStrengthGsm) css).getDbm();
                        }
                    }

                    hasResult = true;
                    cSignalLevel = signalStrength.getLevel();
                }
            }

            // On M and later this uses the public getLevel plus getDbm called through reflection,
            // and any failure sets the level back to -1. Below M, getLevel itself is called
            // reflectively, and a null result is read as 0.
            if (!hasResult) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        cSignalLevel = signalStrength.getLevel();
                        Method method = signalStrength.getClass().getMethod("getDbm");
                        Integer lteSignalStrength = (Integer) method.invoke(signalStrength);
                        if (lteSignalStrength != null) {
                            crssi = lteSignalStrength;
                        }
                    } catch (Exception e) {
                        YCLog.error(TAG, "onSignalStrengthsChanged error:" + e.toString());
                        cSignalLevel = -1;
                    }
                } else {
                    try {
                        Method method = signalStrength.getClass().getMethod("getLevel");
                        Integer signalLevel = (Integer) method.invoke(signalStrength);
                        if (signalLevel != null) {
                            cSignalLevel = signalLevel;
                        } else {
                            cSignalLevel = 0;
                        }
                    } catch (Exception e) {
                        YCLog.error(TAG, "onSignalStrengthsChanged error:" + e.toString());
                        cSignalLevel = -1;
                    }
                }
            }

            // Reached only while registered and enabled. All six fields are replaced together from
            // the values worked out above.
            cellNetType = cNetType;
            signalLevel = cSignalLevel;
            cellRssi = crssi;
            cellRsrp = crsrp;
            cellSinr = csinr;
            cellSinrType = csinrType;

            YCLog.info(TAG, "onSignalStrengthsChanged subId:" + subId + " CellNetType:" + cellNetType + " level:" + signalLevel + " signalStrength:" + signalStrength);
        }
    }

    private final static int INIT_SIGNALLISTENER = 1;

    /**
     * Bound to the main looper, so rebuild requests posted from the worker run on the main thread,
     * the same thread the SIM receiver uses. INIT_SIGNALLISTENER is the only message handled.
     */
    private static final Handler mMsgHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_SIGNALLISTENER:
                    initSignalListener();
                    break;
            }
        }
    };

    /**
     * Rebuilds the signal listener whenever the SIM reports READY, so the first listener appears
     * on the first such broadcast after registration.
     */
    private static class SimStateReceiver extends BroadcastReceiver {

        public static final String ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(ACTION_SIM_STATE_CHANGED)) {
                YCLog.info(TAG, "SimStateReceiver onReceive SIM_STATE_CHANGED");

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    initSignalListener();
                }
            }
        }
    }

    /**
     * Runs on the main thread through both callers, and the new PhoneStateListener binds its
     * callbacks to that thread's Looper. It creates or resets the listener and records the SIM
     * operator. It registers on a TelephonyManager for the default data subscription when on N+,
     * the service exists, ACCESS_NETWORK_STATE is granted and the id is not -1. Otherwise it
     * registers on the default manager with subId left at -1.
     */
    private static void initSignalListener() {
        Context context = HYMedia.getInstance().getAppContext();

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager != null) {
            boolean defaultInit = true;

            if (mPhoneStateListener == null) {
                mPhoneStateListener = new PhoneStateListenerEx();
            } else {
                mPhoneStateListener.reset();
            }

            simOperator = telephonyManager.getSimOperator();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (sm != null && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                    int subId = SubscriptionManager.getDefaultDataSubscriptionId();
                    // For example, with data on subscription 2 the listener stores subId 2. When
                    // data moves to subscription 3, the next sampling pass sees 3 != 2 and posts
                    // INIT_SIGNALLISTENER, which resets and re-registers here for 3.
                    if (subId != -1) {
                        TelephonyManager curTelephonyManager = telephonyManager.createForSubscriptionId(subId);
                        defaultInit = false;
                        mPhoneStateListener.subId = subId;
                        mPhoneStateListener.register(curTelephonyManager);

                        YCLog.info(TAG, "initSignalListener init subId:" + subId);
                    }
                }
            }

            if (defaultInit) {
                mPhoneStateListener.register(telephonyManager);

                YCLog.info(TAG, "initSignalListener init default");
            }
        }
    }

}
