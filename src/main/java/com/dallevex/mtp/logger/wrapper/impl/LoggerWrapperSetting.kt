/*
 * Stores and reads the logger's file-name mode and maximum file size in one SharedPreferences
 * file. LoggerWrapper reads both only in init, so a change applies at the next init. The setters
 * use apply, so each write is queued rather than finished when the call returns.
 */
package com.dallevex.mtp.logger.wrapper.impl

import android.content.Context

/**
 * <p>
 *     LoggerWrapper的配置
 * </p>
 */

class LoggerWrapperSetting {
    companion object {
        val SP_NAME = "LOGGER_WRAPPER_SETTING"

        val KEY_FILENAME_MODE = "KEY_FILENAME_MODE"
        val KEY_MAX_FILE_SIZE = "KEY_MAX_FILE_SIZE"

        /**
         * These constants are vars, so a reassignment changes the value that LoggerWrapper
         * compares stored modes against.
         */
        @JvmField
        var FILENAME_MODE_TIME = "FILENAME_MODE_TIME"
        @JvmField
        var FILENAME_MODE_DEFAULT = "FILENAME_MODE_DEFAULT"
        @JvmField
        var FILENAME_MODE_NO_CUT = "FILENAME_MODE_NO_CUT"

        @JvmStatic
        fun setFileNameMode(c: Context, mode: String) {

            val sp = c.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
            sp.edit().putString(KEY_FILENAME_MODE, mode).apply()
        }

        @JvmStatic
        fun getFileNameMode(c: Context): String? {

            val sp = c.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
            // Returns FILENAME_MODE_DEFAULT when nothing was stored. Any other unknown string is
            // returned unchanged.
            return sp.getString(KEY_FILENAME_MODE, FILENAME_MODE_DEFAULT)
        }

        @JvmStatic
        fun setMaxFileSize(c: Context, size: Long) {

            val sp = c.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
            sp.edit().putLong(KEY_MAX_FILE_SIZE, size).apply()
        }

        @JvmStatic
        fun getMaxFileSize(c: Context): Long? {

            val sp = c.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
            // Gives 0 when no size was stored, and never null despite the Long? type.
            return sp.getLong(KEY_MAX_FILE_SIZE, 0)
        }
    }
}
