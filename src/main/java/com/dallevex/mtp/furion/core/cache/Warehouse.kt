/*
 * Warehouse is a singleton that holds the app's configuration and device identity values. Most
 * properties fill themselves on first read from the manifest meta-data, the package info, the
 * telephony service or system settings. They keep the result in their backing field. ua, upgradeUa
 * and versionCode are instead recomputed on each read until something non-default is stored. uid,
 * guid and testEnv are saved in a private SharedPreferences file through the cache/read helpers,
 * and uid and guid also publish each value to dependencyUid and dependencyGUID.
 */
package com.dallevex.mtp.furion.core.cache

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.utils.bind.DependencyProperty

/**
 *Description: 仓库, 存放部分数据
 */
object Warehouse {

    val dependencyUid = DependencyProperty<Long>(0)
    val dependencyGUID = DependencyProperty<String>("")
    /**
     * This runs when the object is first touched, so Kernel.application must already be set.
     * metaData is null when the manifest declares no meta-data, which is why every use goes
     * through ?.
     */
    private val mApplicationInfo = Kernel.application.packageManager.getApplicationInfo(Kernel.application.packageName, PackageManager.GET_META_DATA)
    /**
     * Only an int meta-data value of exactly 1 turns this on; null metaData gives null == 1, which
     * is false.
     */
    var oversea = mApplicationInfo.metaData?.getInt("furion_oversea") == 1
    private val mDB: SharedPreferences by lazy {
        Kernel.application.getSharedPreferences("Furion-WareHouse", Context.MODE_PRIVATE)
    }
    /**
     * This is the map that the ns() extension returns.
     */
    val nsMap: MutableMap<String, String> by lazy { mutableMapOf<String, String>() }
    var appSrc: String = ""
        get() {
            if (field == "") {
                // With bId "abc" this gives "abc&CN&2052". An empty bId still gives the non-empty
                // "&CN&2052", which then sticks.
                field = "${bId}&CN&${2052}"
            }
            return field
        }
    /**
     * 日志所产生的路径
     */
    var logDir: String = ""
    var bId: String = ""
        get() {
            if (field == "") {
                // A missing key leaves the field empty, so the next read tries the meta-data
                // again.
                field = mApplicationInfo.metaData?.getString("furion_bId") ?: ""
            }
            return field
        }

    var appId: String = ""
        get() {
            if (field == "") {
                field = mApplicationInfo.metaData?.getString("furion_appId") ?: ""
            }
            return field
        }


    var ua: String = ""
        get() {
            if (field == "") {
                // not stored, rebuilt on every read until set explicitly
                return (mApplicationInfo.metaData?.getString("furion_ua") ?: "") + "&$versionName&$app_market&${android.os.Build.VERSION.RELEASE}"
            }
            return field
        }


    var feedbackId: String = ""
        get() {
            if (field == "") {
                // Null metaData leaves it empty, so it is read again; a missing key becomes "0",
                // which is non-empty, so it is never re-read.
                field = mApplicationInfo.metaData?.getInt("furion_feedbackId")?.toString() ?: ""
            }
            return field
        }

    /**
     * 升级需要的UA
     */


    var upgradeUa: String = ""
        get() {
            if (field == "") {
                // This is rebuilt on each read like ua, for example "up1&2.3.0&store&13" from the
                // upgrade id, versionName, app_market and the OS release.
                return (mApplicationInfo.metaData?.getString("furion_upgradeId") ?: "") + "&$versionName&$app_market&${android.os.Build.VERSION.RELEASE}"
            }
            return field
        }


    var app_market: String = ""
        get() {
            if (field == "") {
                field = mApplicationInfo.metaData?.getString("furion_app_market") ?: ""
            }
            return field
        }


    /**
     * 包规格版本号, 实际编译的版本号
     */
    var versionCode: Long = 0
        get() {
            if (field == 0L) {
                try {
                    val info = Kernel.application.packageManager.getPackageInfo(Kernel.application.packageName, 0)
                    // This returns without storing, so the package info is queried again on every
                    // read until a non-zero value is assigned.
                    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
                } catch (e: Exception) {
                    // A failure leaves 0, so the next read retries.
                    field = 0
                }

            }

            return field
        }


    /**
     * app版本名称
     */
    var versionName: String = ""
        get() {
            if (field == "") {
                // A null versionName becomes "", so it is queried again on the next read.
                field = try {
                    Kernel.application.packageManager.getPackageInfo(Kernel.application.packageName, 0).versionName ?: ""
                } catch (e: Exception) {
                    ""
                }
            }
            return field
        }


    /**
     * 设备唯一标识
     */
    var deviceId: String = ""
        get() {
            if (field == "") {
                // Exceptions, such as a SecurityException when phone-state permission is missing,
                // fall back to "" and are retried on the next read.
                field = try {
                    (Kernel.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                } catch (e: Exception) {
                    ""
                }
            }
            return field
        }

    /**
     * imei
     */
    var imei: String = ""
        get() {
            if (field.isEmpty()) {
                // This reads the SIM serial number, with the same fallback and retry as deviceId.
                field = try {
                    (Kernel.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simSerialNumber
                } catch (e: Exception) {
                    "";
                }
            }
            return field
        }

    /**
     * android id
     */
    var androidId: String = ""
        get() {
            if (field == "") {
                field = Settings.Secure.getString(Kernel.application.contentResolver, Settings.Secure.ANDROID_ID)
            }
            return field
        }

    /**
     * 设备制造商
     */
    var manufacturer: String = ""
        get() {
            if (field == "") {
                field = Build.BRAND
            }
            return field
        }

    /**
     * 测试环境
     */
    var testEnv: Boolean = true
        get() {
            // The getter always reads preferences, so an unset key gives false despite the true
            // initializer. The backing field only mirrors the last read.
            field = readBoolean("testEnv")
            return field
        }
        set(value) {
            // SharedPreferences updates its in-memory map at once, so the next getter read sees
            // this value even before apply reaches disk.
            cache("testEnv", value)
            field = value
        }


    /**
     * 应用是否处于可调试状态
     */
    var debug = false
        get() {
            // Once this is true it is never checked again; false is re-evaluated on every read.
            if (field) return true
            try {
                // The infix and binds tighter than !=, so this evaluates (flags and
                // FLAG_DEBUGGABLE) != 0.
                field = Kernel.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            } catch (e: Exception) {
            }

            return field
        }
        private set


    /**
     * 用户id，区别不同的个人账号
     */
    var uid: Long = 0
        get() {
            if (field == 0L) {
                // A stored 0 counts as unset, so every read while uid is 0 goes back to
                // preferences and publishes 0 again.
                field = readLong("furion_uid")
                dependencyUid.set(field)
            }
            return field
        }
        set(value) {
            // The value is saved first, then kept in memory, then published.
            cache("furion_uid", value)
            field = value
            dependencyUid.set(field)
        }


    /**
     * guid
     */
    var guid: String = ""
        get() {
            if (field == "") {
                field = readString("furion_guid")
                // Only a non-empty stored guid is published; an empty one is looked up again on
                // the next read.
                if (field != "") {
                    dependencyGUID.set(field)
                }
            }
            return field
        }
        set(value) {
            cache("furion_guid", value)
            field = value
            dependencyGUID.set(field)
        }

    /**
     * apply writes to disk asynchronously, and later edits to the same key overwrite it.
     */
    fun cache(key: String, value: Int) {
        mDB.edit().putInt(key, value).apply()
    }

    fun cache(key: String, value: Long) {
        mDB.edit().putLong(key, value).apply()
    }

    fun cache(key: String, value: String) {
        mDB.edit().putString(key, value).apply()
    }

    fun cache(key: String, value: Boolean) {
        mDB.edit().putBoolean(key, value).apply()
    }

    /**
     * The read helpers use the defaults 0, "" and false, so an absent key looks the same as a
     * stored default.
     */
    fun readInt(key: String): Int {
        return mDB.getInt(key, 0)
    }

    fun readLong(key: String): Long {
        return mDB.getLong(key, 0)

    }

    fun readString(key: String): String {
        return mDB.getString(key, "") ?: ""
    }

    fun readBoolean(key: String): Boolean {
        return mDB.getBoolean(key, false)
    }

}
