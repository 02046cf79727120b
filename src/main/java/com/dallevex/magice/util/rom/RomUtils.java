/*
 * Detects the device's vendor ROM and its version from Build fields, the system build.prop file,
 * system properties read by running getprop, and the resource Configuration string. The MIUI,
 * Meizu and Vivo checks cache their first answer in static flag pairs so later calls skip the
 * work. The manufacturer, model and version-number checks recompute on every call. Model checks
 * such as isOppoR9 first call the matching vendor check and then search Build.MODEL.
 */
package com.dallevex.magice.util.rom;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ex.NumberEx;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * ROM判断工具
 */
public class RomUtils
{
    private static final String TAG = "RomUtils";

    private static final String MIUI_VERSION_KEY = "ro.miui.ui.version.name";
    private static final String MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String HUAWEI_EMUI_VERSION_KEY = "ro.build.version.emui";
    private static final String VIVO_VERSION_KEY = "ro.vivo.os.version";
    private static final int READ_BIT_1024 = 1024;
    /**
     * Each has-checked flag marks that its paired result has been computed; nothing here resets
     * them.
     */
    private static boolean mHasCheckIsMiuiRom = false;
    private static boolean mIsMiuiRom = false;
    private static boolean mHasCheckIsMeizuRom = false;
    private static boolean mIsMeizuRom = false;
    private static boolean hasCheckIsVivoRom = false;
    private static boolean sIsVivoRom = false;
    /**
     * Null means not yet computed. The value is set only on Huawei devices, so other devices
     * repeat the check on each call.
     */
    private static Boolean sIsHuaWeiMagic = null;

    private RomUtils()
    {
    }

    /**
     * 判断是否是MIUI V6及以上系统
     */
    public static boolean isMiUIV6OrAbove()
    {
        // Reads ro.miui.ui.version.code directly from build.prop under the system root directory.
        // A missing file, a missing key or any exception leaves false. Otherwise the code, parsed
        // with 0 as the fallback, must be at least 4.
        boolean result = false;
        Properties prop = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")))
        {
            prop.load(in);
            String version = prop.getProperty(MIUI_VERSION_CODE, null);
            if (version != null)
            {
                int versionCode = NumberEx.parseInt(version, 0);
                result = versionCode >= 4;
            }

        } catch (Exception ignored)
        {
        }
        return result;
    }

    public static boolean isFlymeV4OrAbove()
    {
        String rom = Build.DISPLAY;
        if (TextUtils.isEmpty(rom))
        {
            return false;
        }
        if (rom.contains("Flyme"))
        {
            String[] ss = rom.split(" ");
            for (String s : ss)
            {
                if (s.matches("^[4-9]\\.(\\d+\\.)+\\S*"))
                {
                    return true;
                }
            }
            return false;
        }
        return false;

    }

    private static String getSystemProperty(String propName)
    {
        String line;
        BufferedReader input = null;
        try
        {
            // Runs getprop as a child process and keeps only the first line of its output.
            // readLine gives null on empty output, and any exception also yields null, so callers
            // test with TextUtils.isEmpty.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), READ_BIT_1024);
            line = input.readLine();
            input.close();
        } catch (IOException e)
        {
            KLog.error(TAG, "Unable to read sysprop " + propName, e);
            return null;
        } catch (Exception e)
        {
            KLog.error(TAG, e);
            return null;
        } finally
        {
            if (input != null)
            {
                try
                {
                    input.close();
                } catch (IOException e)
                {
                    KLog.error(TAG, "Exception while closing InputStream", e);
                }
            }
        }
        return line;
    }

    public static boolean checkIsHuaweiRom()
    {
        // A case-sensitive substring test on the manufacturer name; the QiKU, OPPO and OnePlus
        // checks work the same way.
        return Build.MANUFACTURER.contains("HUAWEI");
    }

    public static boolean checkIsMiuiRom()
    {
        if (mHasCheckIsMiuiRom)
        {
            return mIsMiuiRom;
        }

        // Spawns getprop only on the first call; a non-empty MIUI version name marks the ROM as
        // MIUI.
        mIsMiuiRom = !TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_KEY));

        mHasCheckIsMiuiRom = true;
        return mIsMiuiRom;
    }


    public static boolean checkIsMeizuRom()
    {
        if (mHasCheckIsMeizuRom)
        {
            return mIsMeizuRom;
        }
        mHasCheckIsMeizuRom = true;
        // The lowercase test makes the match case-insensitive, so "Flyme" passes through the
        // second condition.
        mIsMeizuRom = !TextUtils.isEmpty(Build.DISPLAY) && (Build.DISPLAY.contains("flyme") || Build.DISPLAY.toLowerCase().contains("flyme"));
        return mIsMeizuRom;
    }

    public static boolean checkIsVivoRom()
    {
        if (hasCheckIsVivoRom)
        {
            return sIsVivoRom;
        }

        sIsVivoRom = !TextUtils.isEmpty(getSystemProperty(VIVO_VERSION_KEY));
        hasCheckIsVivoRom = true;
        return sIsVivoRom;
    }


    public static boolean checkIs360Rom()
    {
        return Build.MANUFACTURER.contains("QiKU");
    }

    public static boolean checkIsOppoRom()
    {
        return Build.MANUFACTURER.contains("OPPO");
    }

    public static boolean checkIsOnePlusRom()
    {
        return Build.MANUFACTURER.contains("OnePlus");
    }

    public static boolean isXiaoMINotRunConfigurationChanged()
    {
        // The model must equal "MI MAX" exactly or contain "MI NOTE", and getMiuiVersion must
        // return 8. That lookup is not cached and spawns getprop each time.
        return ("MI MAX".equals(Build.MODEL) || Build.MODEL.contains("MI NOTE")) && getMiuiVersion() == 8;
    }

    public static int getMiuiVersion()
    {
        String version = getSystemProperty(RomUtils.MIUI_VERSION_KEY);
        if (version != null)
        {
            try
            {
                // Drops the first character of the version name, so "V8" becomes "8" and yields 8.
                // An empty name makes substring throw, which is caught and gives -1, the same
                // result as a null name.
                int code = NumberEx.parseInt(version.substring(1), -1);
                return code;
            } catch (Exception e)
            {
                KLog.error(TAG, "get miui version code error, version : " + version + " e: " + e);
            }
        }

        return -1;
    }

    public static String getEmuiVersion()
    {
        try
        {
            String version = getSystemProperty(RomUtils.HUAWEI_EMUI_VERSION_KEY);
            // Keeps the text after the first underscore, so "EmotionUI_4.0" gives "4.0". With no
            // underscore, indexOf returns -1 and the whole value is kept. A null or empty property
            // gives null.
            return TextUtils.isEmpty(version) ? null : version.substring(version.indexOf("_") + 1);
        } catch (Exception e)
        {
            KLog.error(TAG, e);
            // Any exception falls back to "4.0", the same text as IRomInfo.HUAWEI_EMUI_4_0.
            return "4.0";
        }
    }

    public static boolean isOppoR9()
    {
        boolean b = false;
        try
        {
            if (RomUtils.checkIsOppoRom())
            {
                // The lowercased test covers the exact-case one, so "R9" or "r9" anywhere in the
                // model matches, but only once the manufacturer check has passed; isMeizuMX5 and
                // isOnePlus follow the same pattern.
                if (Build.MODEL.contains("r9") || Build.MODEL.toLowerCase().contains("r9"))
                {
                    b = true;
                }
            }

        } catch (Exception e)
        {
            KLog.error(TAG, e);
        }
        return b;
    }

    public static boolean isMeizuMX5()
    {
        boolean b = false;
        try
        {
            if (RomUtils.checkIsMeizuRom())
            {
                if (Build.MODEL.contains("mx5") || Build.MODEL.toLowerCase().contains("mx5"))
                {
                    b = true;
                }
            }

        } catch (Exception e)
        {
            KLog.error(TAG, e);
        }
        return b;
    }

    public static boolean isOnePlus()
    {
        boolean b = false;
        try
        {
            if (RomUtils.checkIsOnePlusRom())
            {
                if (Build.MODEL.contains("oneplus") || Build.MODEL.toLowerCase().contains("oneplus"))
                {
                    b = true;
                }
            }

        } catch (Exception e)
        {
            KLog.error(TAG, e);
        }
        return b;
    }

    public static boolean isHuaweiMagicWindow(Context context)
    {
        if (sIsHuaWeiMagic != null)
        {
            return sIsHuaWeiMagic;
        }

        if (checkIsHuaweiRom())
        {
            if (context == null)
            {
                context = RuntimeInfo.getAppContext();
            }
            String configSting = context.getResources().getConfiguration().toString();
            // Looks for either marker substring in the Configuration's string form and caches the
            // answer.
            sIsHuaWeiMagic = configSting.contains("hwMultiwindow-magic") || configSting.contains("hw-magic-windows");
            return sIsHuaWeiMagic;
        }

        return false;
    }

    public static boolean hasFringeScreen() {
        return true;
    }
}
