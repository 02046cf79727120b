/*
 * Stores crash-reporting settings in a single SharedPreferences file opened in multi-process mode,
 * with a save and a get function for each key. Every save uses commit(), so it writes
 * synchronously and discards the returned success flag. CrashWrapper.init reads all seven values
 * once, so a value saved after that call has no effect on the running setup.
 */
package com.dallevex.mtp.crash.wrapper.impl

import android.content.Context

/**
 * 内部配置管理类
 */
class CrashCfgMgr {
    companion object{
        /**
         * Preferences file name shared by every save and get below, so all keys live in one file.
         */
        private val NAME = "crash_cfg";
        private val CRASH_HOST = "key_crash_host"
        private val ANR_HOST = "key_anr_host"
        private val DAU_HOST = "key_dau_host"
        private val BRANCH = "key_branch"
        private val ENCRYPT = "key_encrypt"
        private val KEY_SYSTEM_EXIT = "key_system_exit"
        private val KEY_SYSTEM_EXIT_LOGUPLOAD = "key_system_exit_log"
        fun saveCrashHost(c: Context, host: String) {
            c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putString(CRASH_HOST, host).commit()
        }

        fun saveAnrHost(c: Context, host: String) {
            c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putString(ANR_HOST, host).commit()
        }

        fun saveDauHost(c: Context, host: String) {
            c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putString(DAU_HOST, host).commit()
        }

        fun getCrashHost(c: Context): String? {
            // Returns null when no crash host was ever saved, and that null goes straight into
            // ServerCfg during init. The ANR and DAU host getters below behave the same way.
            return c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getString(CRASH_HOST, null)
        }

        fun getAnrHost(c: Context): String? {
            return c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getString(ANR_HOST, null)
        }

        fun getDauHost(c: Context): String? {
            return c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getString(DAU_HOST, null)
        }

        fun saveBranch(c: Context, branch: String) {
            c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putString(BRANCH, branch).commit()
        }

        fun getBranch(c: Context): String? {
            // Unlike the host getters, an unsaved branch defaults to an empty string rather than
            // null.
            return c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getString(BRANCH, "")
        }

        fun saveEncrpytOn(c: Context, on: Boolean) {
            c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putBoolean(ENCRYPT, on).commit()
        }

        fun geteEncrpytOn(c: Context): Boolean {
            // Encryption stays off unless saveEncrpytOn(true) was called.
            return c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getBoolean(ENCRYPT, false)
        }

        fun saveSystemExitOn(c: Context, on: Boolean) {
            c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putBoolean(KEY_SYSTEM_EXIT, on).commit()
        }

        fun getSystemExitOn(c: Context): Boolean {
            // System-exit handling defaults to off.
            return c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getBoolean(KEY_SYSTEM_EXIT, false)
        }

        fun saveSystemExitLogUploadOn(c: Context, on: Boolean) {
            c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putBoolean(KEY_SYSTEM_EXIT_LOGUPLOAD, on).commit()
        }

        fun geteSystemExitLogUploadOn(c: Context): Boolean {
            // Log upload defaults to true, unlike the other flags. With nothing saved,
            // CrashWrapper still builds a SystemExitCfg with the switch off and log upload on.
            return c.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getBoolean(KEY_SYSTEM_EXIT_LOGUPLOAD, true)
        }

    }
}
