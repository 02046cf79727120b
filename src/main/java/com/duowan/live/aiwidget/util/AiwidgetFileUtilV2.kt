/*
 * Resolves where AI widget files live on disk and stores widget state as JSON files. Everything
 * sits under one root folder. Each widget gets a folder named by its id, and inside it the
 * package, icon and extension files are named by the MD5 of their source URL. The per-user
 * selected widget is kept in user/<uid>/config.json and the shared widget list in
 * user/mine/config.json. arrangeDisk copies data from the AIWidgetFileUtil layout into this one
 * with disk on an io thread, then diskSuc on the main thread publishes the result and sets the
 * AiwidgetConfig flag that stops later runs.
 */
package com.duowan.live.aiwidget.util

import com.duowan.auk.ArkUtils
import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.aiwidget.AIWidgetContext
import com.duowan.live.aiwidget.config.AiwidgetConfig
import com.duowan.live.bean.FileCons
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent
import com.dallevex.live.beauty.aiwidget.bean.AiWidget
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean
import com.dallevex.live.utils.cache.MD5
import com.dallevex.mtp.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException

class AiwidgetFileUtilV2 {
    companion object {
        const val TAG = "AiwidgetFileUtilV2"
        const val AIWIDGET_ROOT_DIRECTORY_NAME = "rm_aiwidget"
        const val AIWIDGET_USER_NAME = "user"
        const val AIWIDGET_MINE_NAME = "mine"

        fun getAIWidgetDirectoryPath(): String {
            // Debuggable builds use the external files dir and other builds the internal one, so
            // the two keep separate trees.
            val filePath = if (ArkValue.debuggable()) FileCons.sExternalFilesDir else FileCons.sFilesDir
            val dir = File(filePath, AIWIDGET_ROOT_DIRECTORY_NAME)
            if (!dir.exists()) {
                // mkdir creates only the last level, so the chosen files dir must already exist.
                dir.mkdir()
            }
            return dir.absolutePath
        }

        fun getAiWidgetUserPathUid(uid: Long): String {
            // For uid 123 this gives <root>/user/123, created with all missing parents.
            val userPath = getAIWidgetDirectoryPath() + File.separator + AIWIDGET_USER_NAME + File.separator + uid
            val userFile = File(userPath)
            if (!userFile.exists()) {
                userFile.mkdirs()
            }
            return userFile.absolutePath
        }

        fun getAiWidgetMinePathUid(): String {
            // The folder name is fixed rather than taken from a uid, so every account reads and
            // writes the same list. The method returns the config.json file path, not the folder.
            val minePath = getAIWidgetDirectoryPath() + File.separator + AIWIDGET_USER_NAME + File.separator + AIWIDGET_MINE_NAME
            val mineFile = File(minePath)
            if (!mineFile.exists()) {
                mineFile.mkdirs()
            }
            val mineConfFile = File(mineFile, "config.json")

            return mineConfFile.absolutePath
        }

        /**
         * aiwidget下载的目录
         */
        fun getAIWidgetDirectoryPathById(id: String): String {
            // Only builds the string and creates nothing, so download code and the existence
            // checks below must handle a missing folder.
            return getAIWidgetDirectoryPath() + File.separator + id
        }


        /**
         * aiwidget的zip包文件夹
         */
        fun getAIWidgetFilePath(widget: AiWidget): String? {
            val path = getAIWidgetDirectoryPathById(widget.id.toString())
            return try {
                // The name is the MD5 of fileUrl, so a changed URL maps to a new file in the same
                // id folder. Returns null when the digest throws NoSuchAlgorithmException.
                path + File.separator + MD5.getMD5(widget.fileUrl.toByteArray())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * aiwidget的扩展文件
         */
        fun getAIWidgetExtensionFilePath(widget: AiWidget, aiWidgetExtensionBean: AiWidgetExtensionBean): String? {
            val path = getAIWidgetDirectoryPathById(widget.id.toString())
            val extFileUrl = aiWidgetExtensionBean.extFileUrl
            return try {
                // Uses the same naming scheme keyed by extFileUrl, so extension files share the id
                // folder with the package and icon.
                path + File.separator + MD5.getMD5(extFileUrl.toByteArray())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }

        }

        /**
         * aiwidget的icon
         */
        fun getAIWidgetIconPath(widget: AiWidget): String? {
            val path = getAIWidgetDirectoryPathById(widget.id.toString())
            return try {
                path + File.separator + MD5.getMD5(widget.iconUrl.toByteArray())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }

        }

        fun isExistAiWidget(widget: AiWidget): Boolean {
            // Only the package file is checked here. hasDowned also requires the icon.
            return FileUtils.isFileExisted(getAIWidgetFilePath(widget))
        }

        /**
         * 主播正使用的aiwidget
         */
        fun getUseWidgetFilePath(uid: Long): String {
            val file = File(getAiWidgetUserPathUid(uid))
            if (!file.exists()) {
                file.mkdirs()
            }
            // For uid 123 this returns <root>/user/123/config.json, the file read by
            // getUsingAIWidget and written by saveUsingAIWidget.
            val useWidgetFile = File(file, "config.json")
            return useWidgetFile.absolutePath
        }

        fun saveUsingAIWidget(uid: Long, widget: AiWidget?) {
            // A null widget clears the selection by deleting the config file, so getUsingAIWidget
            // then returns null.
            if (widget == null) {
                val useWidgetFile = File(getUseWidgetFilePath(uid))
                useWidgetFile.delete()
                return
            }
            val json = Gson().toJson(widget)
            try {
                // FileOutputStream truncates any earlier content and use closes the stream even on
                // failure. IO errors are only printed and the caller is not told.
                FileOutputStream(File(getUseWidgetFilePath(uid))).use { fos ->
                    fos.write(json.toByteArray())
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * 保存主播我的aiwidget列表
         */
        fun saveMyAIWidget(aiWidgetList: List<AiWidget>) {
            // The whole list is serialized and replaces the earlier file instead of being merged
            // into it.
            val json = Gson().toJson(aiWidgetList)
            try {
                FileOutputStream(File(getAiWidgetMinePathUid())).use { fos ->
                    fos.write(json.toByteArray())
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        fun deleteMyAiWidget(widget: AiWidget) {
            try {
                // Removes the package and icon entries inside the id folder but leaves the folder
                // and the saved mine list untouched.
                FileUtils.removeDir(getAIWidgetFilePath(widget))
                FileUtils.removeDir(getAIWidgetIconPath(widget))
                if (widget.aiWidgetExtensionBeans != null) {
                    val size = widget.aiWidgetExtensionBeans.size
                    for (i in 0 until size) {
                        val aiExtensionFolder = getAIWidgetExtensionFilePath(widget, widget.aiWidgetExtensionBeans[i])
                        if (aiExtensionFolder != null) {
                            FileUtils.removeDir(aiExtensionFolder)
                            // The stored extension bean for this widget id is cleared after each
                            // removed extension file. Any exception stops the loop and is only
                            // logged, so deletion can be partial.
                            AiwidgetConfig.setAiWidgetExtensionBean(widget.id.toString(), null)
                        }
                    }
                }
            } catch (e: Exception) {
                L.error(TAG, e)
            }
        }

        fun getMyAIWidget(): List<AiWidget> {
            val file = File(getAiWidgetMinePathUid())
            return try {
                if (file.exists()) {
                    val bytes = FileUtils.fileToByteArray(file)
                    if (bytes != null) {
                        val json = String(bytes)
                        // The TypeToken keeps the List<AiWidget> element type that erasure would
                        // drop. A missing, unreadable or malformed file yields an empty list.
                        Gson().fromJson(json, object : TypeToken<List<AiWidget>>() {}.type)
                    } else mutableListOf()
                } else mutableListOf()
            } catch (e: Exception) {
                L.error(TAG, e)
                mutableListOf()
            }
        }

        /**
         * 获取使用中的aiwidget
         */
        fun getUsingAIWidget(): AiWidget? {
            // Reads for the logged-in uid, while saveUsingAIWidget takes its uid as a parameter.
            val file = File(getUseWidgetFilePath(LoginApi.getUid()))
            try {
                if (file.exists()) {
                    val bytes = FileUtils.fileToByteArray(file)
                    if (bytes != null) {
                        val json = String(bytes)
                        return Gson().fromJson(json, AiWidget::class.java)
                    }
                }
            } catch (e: Exception) {
                L.error(TAG, e)
            }
            return null
        }

        /**
         * 判断是否已经下载好了，没下载好返回false，下载好返回true
         */
        fun hasDowned(widget: AiWidget): Boolean {
            // Returns true only when the id folder, the package file and the icon file all exist.
            // Extensions are checked separately by hasExtensionDowned.
            val path = getAIWidgetDirectoryPathById(widget.id.toString())
            if (FileUtils.isFileExisted(path)) {
                try {
                    val filePath = path + File.separator + MD5.getMD5(widget.fileUrl.toByteArray())
                    val iconUrl = path + File.separator + MD5.getMD5(widget.iconUrl.toByteArray())
                    if (FileUtils.isFileExisted(filePath) && FileUtils.isFileExisted(iconUrl)) {
                        return true
                    }
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
            }
            return false
        }

        fun hasExtensionDowned(widget: AiWidget, aiWidgetExtensionBean: AiWidgetExtensionBean): Boolean {
            val path = getAIWidgetDirectoryPathById(widget.id.toString())
            val extFileUrl = aiWidgetExtensionBean.extFileUrl
            if (FileUtils.isFileExisted(path)) {
                try {
                    val extFile = path + File.separator + MD5.getMD5(extFileUrl.toByteArray())
                    return FileUtils.isFileExisted(extFile)
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
            }
            return false
        }

        /**
         * 整理文件，去掉无用的文件，将老的文件结构转成新的文件结构
         */

        fun  arrangeDisk() {
            // Once diskSuc has set the flag, the migration is skipped for good.
            if (AiwidgetConfig.getKeyAiWidgetDisk()) return
            // disk() runs on the io thread and diskSuc() on the main thread. If disk() throws,
            // onNext is never emitted and onError only logs it, so the flag stays unset
            // and the migration is tried again on the next call.
            Observable.create<Boolean> {
                disk()
                it.onNext(true)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: Boolean) {
                        if (t) {
                            diskSuc()
                        }
                    }

                    override fun onError(e: Throwable) {
                        L.error(TAG, e)
                    }

                    override fun onComplete() {

                    }
                })
        }

        fun disk() {
            L.info(TAG, "======start disk ==========")
            val oldPath = getAIWidgetDirectoryPath()
            // File.delete removes a folder only when it is empty, so a root that already holds
            // widget folders stays in place.
            File(oldPath).delete()
            val oldPath2 = AIWidgetFileUtil.getAIWidgetDirectoryPath()
            //把老的ids文件夹copy到平台这边来
            val oldWidgetDown = File(oldPath2)
            val myList = mutableListOf<AiWidget>()
            val listFiles = oldWidgetDown.listFiles()
            listFiles.forEach { oldDir ->
                if (oldDir.isDirectory) {
                    L.info(TAG, "oldDir name:${oldDir.name}")
                    // Old folder names are parsed as uids. A non-numeric name throws, which ends
                    // disk, reaches onError and leaves the flag unset.
                    val uid = oldDir.name.toLong()
                    val usingAIWidget = AIWidgetFileUtil.getUsingAIWidget(uid)
                    usingAIWidget?.let {
                        // In the old layout widget folders sit under the uid. Each entry is copied
                        // into the new id folder under the same name.
                        val oldIdsDirectory = AIWidgetFileUtil.getAIWidgetDirectoryPathById(uid, it.id)
                        val oldDirector = File(oldIdsDirectory)
                        val idListFiles = oldDirector.listFiles()
                        idListFiles?.forEach { ids ->
                            val oldpath = ids.absolutePath
                            val newpath = getAIWidgetDirectoryPathById(it.id.toString()) + File.separator + ids.name
                            val result = LbFileUtil.copy(oldpath, newpath)
                            L.info(TAG, "idListFiles oldpath:%s, newpath:%s, result:%b",oldpath, newpath, result )

                        }
                        // Strips the old folder prefix to keep the relative part. For example,
                        // filePath /old/123/45/abc with folder /old/123/45 leaves /abc, and the
                        // line below turns it into <root>/45/abc.
                        val dofilePath = usingAIWidget.filePath.replace(oldDirector.absolutePath, "")
                        val doIcon = usingAIWidget.iconPath.replace(oldDirector.absolutePath, "")
                        L.info(TAG, "saveUsingAIWidget oldFilePath:%s, oldIconPath:%s, ids patent path:%s", dofilePath, doIcon,  oldDirector.absolutePath)
                        usingAIWidget.filePath =
                            getAIWidgetDirectoryPathById(usingAIWidget.id.toString()) + dofilePath
                        usingAIWidget.iconPath =
                            getAIWidgetDirectoryPathById(usingAIWidget.id.toString()) + doIcon
                        // Rewrites the uid's config.json so the selected widget points at the
                        // copied files.
                        saveUsingAIWidget(uid, usingAIWidget)
                        // Only each uid's selected widget is collected, so after migration the
                        // mine list holds just those widgets.
                        myList.add(usingAIWidget)
                    }

                }
            }
            // When no uid had a selected widget, the existing mine file is left as it is.
            if (myList.size > 0) {
                saveMyAIWidget(myList)
                L.info(TAG, "save my aiwidget :" + myList.toString())
            }
            L.info(TAG, "======end disk ==========")
        }

        fun diskSuc() {
            val useAiwidget = AIWidgetFileUtil.getUsingAIWidget()
            val useAiwidgetV2 = getUsingAIWidget()
            // The flag is set only when the old and new selected widget ids match, including when
            // both are null. Otherwise the migration runs again on the next arrangeDisk.
            if (useAiwidget?.id == useAiwidgetV2?.id) {
                //通知前端修改
                useAiwidgetV2?.let {
                    val pasterName = it.pasterName
                    val desc = it.desc
                    // Tells listeners to load the migrated widget from its new filePath, using its
                    // id and its paster name and description.
                    ArkUtils.send(
                        AIWidgetEvent.SetAIWidget(
                            it.filePath,
                            it.id.toString(),
                            true,
                            AiWidgetExtraBean(pasterName, desc)
                        )
                    )
                    L.info(TAG, "reset new aiwidget filePath:${it.filePath}")
                }
                AiwidgetConfig.setKeyAiWidgetDisk(true)
                // The in-memory selection is replaced with the migrated object, whose paths point
                // at the new layout.
                AIWidgetContext.getInstance().setUseAIWidget(useAiwidgetV2)
                L.info(TAG, "finish arrange disk")
            }
        }
    }

}
