/*
 * Keeps a per-user local table of red dot configs in step with the server and tells UI listeners
 * when dots change. update opens the user's Room database, fetches the config list on an io
 * thread, merges it into the table through updateDatabase, and then wakes every listener on the
 * main thread. consumeRedDot marks one dot consumed and notifies only the listeners of that dot
 * and its valid ancestors. getRedDot reads a dot and forces it to show as a plain dot while any
 * descendant is still pending. update must run first, because the other calls read redDotDao,
 * which stays null until then.
 */
package com.dallevex.ciku.reddot

import androidx.room.Room
import com.duowan.HUYA.GetPresenterRedDotCfgReq
import com.duowan.HUYA.GetPresenterRedDotCfgRsp
import com.duowan.HUYA.PresenterRedDotCfg
import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.dallevex.ciku.reddot.dao.RedDotDao
import com.dallevex.ciku.reddot.dao.RedDotData
import com.dallevex.ciku.reddot.dao.RedDotDatabase
import com.dallevex.ciku.reddot.wup.RedDotWupApi
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.mtp.hyns.NS
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

/**从网络同步红点数据到本地，并通知注册的监听器；管理监听器；消耗红点
 * 同步逻辑
 * 把拉取到的配置更新到本地：
 * 1、网络数据和数据库相比，分为“新红点数据”、“旧红点数据且版本号有变化或已下线”、“无变化”，分别统计
 * 2、对新增和变化的数据进行批量操作
 *
 * 消耗红点逻辑
 * 1、若该红点有效、未消耗且消耗条件匹配，标记为已消耗，并向上找到所有有效的祖先红点
 * 2、通知监听这些红点变化的监听器进行刷新
 */
class RedDotManager private constructor() {
    /**
     * Listeners keyed by red dot id. One listener can sit under several ids, but it is stored at
     * most once per id, and an id whose list becomes empty is dropped from the map.
     */
    private val redDotListenerMap = HashMap<Int, MutableList<RedDotListener>>()
    /**
     * Replaced on each update call. Consume and query calls made before the first update find
     * redDotDao null and fall back to their empty results.
     */
    private var redDotDatabase: RedDotDatabase? = null
    private var redDotDao: RedDotDao? = null

    companion object {
        private const val TAG = "RedDotManager"

        /**
         * Holder-object singleton, so the single instance is created lazily on first access.
         */
        @JvmStatic
        fun getInstance(): RedDotManager {
            return SingletonHolder.instance
        }
    }

    private object SingletonHolder {
        val instance = RedDotManager()
    }

    interface RedDotListener {
        fun onRedDotStateChange()
    }

    /**
     * Switches storage to the given user and then syncs that user's red dot config from the
     * network.
     */
    fun update(uid: Long) {
        // Closes the previous user's database before the field is overwritten, so its connection
        // is released rather than orphaned.
        redDotDatabase?.apply { close() }

        // The file name carries the uid, so each user keeps separate consume state. For uid 42 the
        // file is RedDot42.
        redDotDatabase = Room.databaseBuilder(
            ArkValue.gContext,
            RedDotDatabase::class.java,
            "RedDot$uid"
        ).build()
        redDotDao = redDotDatabase?.redDotDao()

        // The request id comes from BaseApi.getUserId(), not from the uid parameter.
        val req = GetPresenterRedDotCfgReq()
        req.tId = BaseApi.getUserId()
        NS.get(RedDotWupApi::class.java).getRedDotCfg(req)
            .subscribeOn(Schedulers.io())
            .flatMap { rsp ->
                updateDatabase(rsp)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : WupObserver<Boolean>() {
                // true means the table was merged, so every registered listener re-reads its dot.
                // false means the response had no config list.
                override fun onNext(result: Boolean) {
                    if (result) {
                        notifyAllListener()
                    } else {
                        L.error(
                            TAG,
                            "update red dot failed"
                        )
                    }
                }

                // Network or database failures end up here. Listeners are not notified and the
                // table keeps its previous contents.
                override fun onError(e: Throwable) {
                    L.error(
                        TAG,
                        "update: $e"
                    )
                }
            })
    }

    /**批量操作：
     * 1、新增的批量插入
     * 2、版本号更新或已下线的批量更新
     */
    private fun updateDatabase(rsp: GetPresenterRedDotCfgRsp): Observable<Boolean> {
        // Runs on the io thread that flatMap inherits from subscribeOn, so all DAO calls here stay
        // off the main thread.
        return Observable.create { emitter ->
            if (rsp.vCfg == null) {
                emitter.onNext(false)
                return@create
            }

            // Indexes server configs by id. A later duplicate id overwrites an earlier one, so the
            // last entry wins.
            val cfgMap = HashMap<Int, PresenterRedDotCfg>()
            for (value in rsp.vCfg) {
                cfgMap[value.iId] = value
            }

            // Copied into a local so the null check holds even if update swaps the field
            // concurrently.
            val dao: RedDotDao? = redDotDao
            if (dao == null) {
                emitter.onError(IllegalStateException("redDotDao == null"))
                return@create
            }

            // Every local row is matched and removed from cfgMap. Whatever remains in cfgMap
            // afterwards is new on the server.
            val oldVersion = dao.queryAll()
            val newList = mutableListOf<RedDotData>()
            val updateList = mutableListOf<RedDotData>()
            if (oldVersion != null) {
                for (data in oldVersion) {
                    val cfg = cfgMap.remove(data.id)
                    // The server no longer lists this dot. The row is kept, but marked invalid
                    // only if it was valid, which avoids writing an unchanged row.
                    if (cfg == null) {
                        if (data.valid) {
                            data.valid = false
                            updateList.add(data)
                        }
                    } else if (data.version < cfg.iVersion) {
                        data.parentId = cfg.iParentId
                        data.version = cfg.iVersion
                        data.type = cfg.iType
                        data.vanishCond = cfg.iVanishCond
                        data.consume = false
                        data.valid = true
                        updateList.add(data)
                    } else if (!data.valid) {
                        data.valid = true
                        updateList.add(data)
                    }
                }
            }
            // Configs left in cfgMap had no local row and become fresh rows. The consume state of
            // new rows comes from the RedDotData constructor.
            for (value in cfgMap.values) {
                // INVALID_ID is the sentinel that ends ancestor walks and is rejected by the
                // public calls, so a config with that id is skipped and logged.
                if (value.iId != RedDotData.INVALID_ID) {
                    val data = RedDotData(
                        value.iId,
                        value.iParentId,
                        value.iVersion,
                        value.iType,
                        value.iVanishCond
                    )
                    newList.add(data)
                } else {
                    L.error(
                        TAG,
                        "updateDatabase id is zero, newRedDotCfg = $value"
                    )
                }
            }
            // Inserts and updates run as two batches only when non-empty, which keeps a sync with
            // no changes free of writes.
            if (newList.isNotEmpty()) {
                dao.insertList(newList)
                L.info(
                    TAG,
                    "updateDatabase : insert"
                )
            }
            if (updateList.isNotEmpty()) {
                dao.updateList(updateList)
                L.info(
                    TAG,
                    "update: size = $updateList"
                )
            }
            // Signals success only after both batches are written, so listeners re-read committed
            // data.
            emitter.onNext(true)
        }
    }

    /**
     * Used after a full sync, when any dot may have changed, regardless of id.
     */
    private fun notifyAllListener() {
        for (value in redDotListenerMap.values) {
            for (redDotListener in value) {
                redDotListener.onRedDotStateChange()
            }
        }
    }

    /**
     * Call on the main thread alongside notification, since the map is a plain HashMap read by the
     * main-thread callbacks.
     */
    fun registerListener(listener: RedDotListener, id: Int) {
        if (id == RedDotData.INVALID_ID) {
            L.info(
                TAG,
                "registerListener fail, id must not be $RedDotData.INVALID_ID"
            )
        }
        var list = redDotListenerMap[id]
        if (list == null) {
            list = ArrayList()
            redDotListenerMap[id] = list
        }
        // Duplicate registration for the same id is ignored, so a listener is called once per
        // notification of that id.
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    /**
     * Removing an unknown listener or id is a no-op.
     */
    fun unRegisterListener(listener: RedDotListener, id: Int) {
        if (id == RedDotData.INVALID_ID) {
            L.info(
                TAG,
                "unRegisterListener fail, id must not be $RedDotData.INVALID_ID"
            )
        }
        val list = redDotListenerMap[id]
        if (list != null) {
            list.remove(listener)
            // Drops empty lists so notifyListener logs a missing listener instead of iterating an
            // empty list.
            if (list.isEmpty()) {
                redDotListenerMap.remove(id)
            }
        }
    }

    /**
     * consumeType must equal the dot's vanishCond. Otherwise nothing is written and an empty list
     * is emitted, so no listener fires.
     */
    fun consumeRedDot(id: Int, consumeType: Int) {
        Observable.create<List<Int>> { emitter ->
            if (id == RedDotData.INVALID_ID) {
                emitter.onError(IllegalArgumentException("ID must not be $RedDotData.INVALID_ID"))
                return@create
            }

            // A null DAO or a missing row goes to the else branch and emits an empty list.
            val data = redDotDao?.query(id)
            // Invalid or already consumed dots are left alone, so repeated calls write only once.
            if (data != null && data.valid && !data.consume && consumeType == data.vanishCond) {
                val result = mutableListOf<Int>()
                data.consume = true
                redDotDao?.update(data)
                result.add(id)
                // Collects the chain above the consumed dot, because a parent's forced display
                // depends on its children. For id 3 with parent 2, whose parent is 1 at the top,
                // and all rows valid, the result is [3, 2, 1].
                findAllAncestor(data.parentId, result)
                emitter.onNext(result)
            } else {
                emitter.onNext(emptyList())
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : WupObserver<List<Int>>() {
                // Notifies in order: first the consumed dot, then its ancestors nearest first.
                override fun onNext(ids: List<Int>) {
                    L.info(
                        TAG,
                        "consumeRedDot: onNext"
                    )
                    notifyListener(ids)
                }

                override fun onError(e: Throwable) {
                    L.error(
                        TAG,
                        "consumeRedDot failed. id = $id, error = $e"
                    )
                }
            })
    }

    /**
     * Walks parent links upward, stopping at INVALID_ID, at a missing row or at an invalid row.
     * Ancestors above an invalid row are not notified.
     */
    private fun findAllAncestor(parentId: Int, result: MutableList<Int>) {
        if (parentId == RedDotData.INVALID_ID) {
            return
        }

        val data = redDotDao?.query(parentId)
        if (data == null || !data.valid) {
            return
        }

        // A repeated id means the parent links loop. The walk stops there and logs, instead of
        // recursing forever.
        if (!result.contains(data.id)) {
            result.add(data.id)
            findAllAncestor(data.parentId, result)
        } else {
            L.error(
                TAG,
                "findAllAncestor failed. is not a tree, repeat id = ${data.id}"
            )
        }
    }

    /**
     * Only listeners registered under the given ids are called. Ids without listeners are only
     * logged.
     */
    private fun notifyListener(ids: List<Int>) {
        for (id in ids) {
            val list = redDotListenerMap[id]
            if (list.isNullOrEmpty()) {
                L.info(
                    TAG,
                    "notifyListener: list is empty."
                )
            } else {
                for (redDotListener in list) {
                    redDotListener.onRedDotStateChange()
                }
            }
        }
    }

    /**
     * 子红点中有有效且未消耗的红点时，父红点强制显示为TYPE_DOT
     * @param filterChildIds 为空时查询全部子红点，否则按其过滤子红点
     */
    fun getRedDot(id: Int, filterChildIds: List<Int>?): Observable<RedDotData> {
        L.info(
            TAG,
            "getRedDot"
        )
        // No scheduler is set here, so the DAO queries run on whatever thread the caller
        // subscribes on. The log measures the whole subtree scan.
        return Observable.create { emitter ->
            val startTime = System.currentTimeMillis()
            L.info(
                TAG,
                "getRedDot start"
            )
            // INVALID_ID ends the stream with an error. Any other id emits exactly one RedDotData,
            // even when no row exists.
            if (id == RedDotData.INVALID_ID) {
                emitter.onError(IllegalArgumentException("ID must not be $RedDotData.INVALID_ID"))
            } else {
                val result = getRedDotInternal(id, filterChildIds, arrayListOf())
                emitter.onNext(result)
            }
            val endTime: Long = System.currentTimeMillis()
            L.info(
                TAG,
                "getRedDot end, time = " + (endTime - startTime)
            )
        }
    }

    /**
     * Loads a dot and recursively checks its children. If any child, or through recursion any
     * deeper descendant, is valid and unconsumed, the returned parent is set to unconsumed and
     * TYPE_DOT. The change is only on the returned object and is never written back. posterityIds
     * is shared across the whole subtree, so an id reached twice, even under different parents,
     * stops the scan of that child list.
     */
    private fun getRedDotInternal(
        id: Int,
        filterChildIds: List<Int>?,
        posterityIds: MutableList<Int>
    ): RedDotData {
        return redDotDao?.query(id)?.let { data ->
            val children: List<Int>? = if (filterChildIds.isNullOrEmpty()) {
                // With no filter, every child is queried. Otherwise only children whose ids are in
                // filterChildIds are considered, and the same filter applies at every depth.
                redDotDao?.queryChildIds(id)
            } else {
                redDotDao?.queryChildIds(id, filterChildIds)
            }
            var forceShow = false
            if (!children.isNullOrEmpty()) {
                for (child in children) {
                    // break here stops checking the remaining siblings as well, so a repeated id
                    // can leave the parent unforced.
                    if (posterityIds.contains(child)) {
                        L.error(
                            TAG,
                            "getRedDot failed, is not a tree, repeat id = $child"
                        )
                        break
                    } else {
                        posterityIds.add(child)
                    }
                    // Children are visited depth first, and the loop stops at the first pending
                    // child, so later siblings are not queried.
                    val childRedDot = getRedDotInternal(child, filterChildIds, posterityIds)
                    if (childRedDot.valid && !childRedDot.consume) {
                        L.info(
                            TAG,
                            "getRedDotInternal : parent $id force show, child $child"
                        )
                        forceShow = true
                        break
                    }
                }
                if (forceShow) {
                    data.consume = false
                    data.type = RedDotData.TYPE_DOT
                }
            }
            // A missing row, or a null DAO, yields a fresh RedDotData(id) built from the id alone.
            data
        } ?: RedDotData(id)
    }
}
