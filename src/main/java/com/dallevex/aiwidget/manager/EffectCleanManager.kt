/*
 * Prunes the on-disk AI widget folder down to what is still needed or, when
 * AiwidgetConfig.getKeyAiWidgetDisk() is false, calls AiwidgetFileUtilV2.disk() and then diskSuc()
 * instead. With the flag on and no widget in use, the whole folder is deleted. Otherwise, numeric
 * entries other than the in-use widget's id are deleted, as are user subfolders other than the
 * logged-in uid. A one-element list holding the in-use widget is then passed to saveMyAIWidget.
 */
package com.dallevex.aiwidget.manager

import com.duowan.auk.util.L
import com.duowan.live.aiwidget.config.AiwidgetConfig
import com.duowan.live.aiwidget.util.AiwidgetFileUtilV2
import com.duowan.live.utils.FileUtil
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.beauty.aiwidget.bean.AiWidget
import java.io.File
import java.util.regex.Pattern

class EffectCleanManager {
    /**
     * 清除用户目录下无用的资源
     */
    companion object {
        const val TAG = "EffectCleanManager"

        fun cleanAiWidget(uid: Long) {

            if (AiwidgetConfig.getKeyAiWidgetDisk()) {
                L.info(TAG, "cleanAiWidget AiwidgetConfig.getKeyAiWidgetDisk() = ${AiwidgetConfig.getKeyAiWidgetDisk()}");
                val using = AiwidgetFileUtilV2.getUsingAIWidget()
                val path = AiwidgetFileUtilV2.getAIWidgetDirectoryPath()
                val rootFiles = File(path).listFiles();

                if (using == null) {
                    FileUtil.deleteDirectory(path)
                } else {
                    for (root in rootFiles) {
                        val rootName = root.name;
                        // Only numeric names are treated as widget folders. With using.id 12, "12"
                        // is kept and "7" is deleted, while non-numeric names other than "user"
                        // are left alone.
                        if (isNumeric(rootName) && rootName != using.id.toString()) {
                            FileUtil.deleteDirectory(root.absolutePath)
                            L.info(TAG, "cleanAiWidget path:${root.absolutePath}")
                        } else if (rootName == "user") {
                            val uidPath = path + File.separator + "user"
                            val userFilePath = File(uidPath)
                            if (userFilePath.exists()) {
                                val userFiles = userFilePath.listFiles()
                                for (userFile in userFiles) {
                                    // Subfolders under user are compared with LoginApi.getUid() as
                                    // a string, and every folder that doesn't match is removed.
                                    if (userFile.name != LoginApi.getUid().toString()) {
                                        FileUtil.deleteDirectory(userFile.absolutePath)
                                        L.info(TAG, "cleanAiWidget path:${userFile.absolutePath}")
                                    }
                                }
                            }
                        }
                    }
                    val aiWidgets = ArrayList<AiWidget>()
                    aiWidgets.add(using)
                    AiwidgetFileUtilV2.saveMyAIWidget(aiWidgets)
                }
            } else {
                L.info(TAG, "cleanAiWidget AiwidgetConfig.getKeyAiWidgetDisk() = ${AiwidgetConfig.getKeyAiWidgetDisk()}");
                AiwidgetFileUtilV2.disk()
                AiwidgetFileUtilV2.diskSuc()
            }
        }

        /**
         * Matches the whole string against [0-9]*, so "123" passes while "12a" or "-1" fails.
         */
        fun isNumeric(str: String): Boolean {
            val pattern = Pattern.compile("[0-9]*")
            val isNum = pattern.matcher(str)
            return isNum.matches()
        }
    }
}
