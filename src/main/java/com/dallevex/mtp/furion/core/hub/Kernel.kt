/*
 * Orders and runs the initialization of a set of SDK wrappers as a dependency graph driven by
 * EventBus messages. preSet must come first: it stores the application, fetches each wrapper from
 * ServiceCenter and, from an OrderTree JSON, records in mMessageStorage the message classes each
 * wrapper still waits for. configureDependency and delaySDKInit may then reshape those waits, and
 * init posts the root message that starts the cascade. Each message received strikes its class
 * from every waiting list, and wrappers whose list empties are launched together through
 * multiInitSDK. When no wrapper is left waiting, the timing data gathered in performanceMap is
 * posted as a WrapperFinishMessage.
 */
package com.dallevex.mtp.furion.core.hub

import android.annotation.SuppressLint
import android.app.Application
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.dallevex.mtp.furion.core.Parameters
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.env.MtpDelegate
import com.dallevex.mtp.furion.core.exception.FurionException
import com.dallevex.mtp.furion.core.jni.ThreadAffinity
import com.dallevex.mtp.furion.core.message.IDelayMessage
import com.dallevex.mtp.furion.core.message.IMessage
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage
import com.dallevex.mtp.furion.core.message.WrapperMessage
import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo
import com.dallevex.mtp.furion.core.pojo.sequence.OrderTree
import com.dallevex.mtp.furion.core.quality.SdkContainer
import com.dallevex.mtp.furion.core.tools.ProcessUtils
import com.dallevex.mtp.furion.core.tools.multiJobByThread
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furion.core.wrapper.callback.ISDKInitDoneCallback
import com.dallevex.oak.componentkit.service.ServiceCenter
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Kernel {
    var TAG = "SDKWrapper"
    var RootSDKWrapper = "com.dallevex.mtp.crash.wrapper.impl.CrashWrapper"
    /**
     * configureDependency compares a child class's canonical name with this string and refuses to
     * change that wrapper's waits.
     */
    var IRootSDKWrapper = "com.dallevex.mtp.crash.wrapper.api.ICrashWrapper"
    /**
     * Callbacks waiting for a wrapper class's init; realInitSDK runs them and then drops the list,
     * so a callback added after that point is never invoked by this object.
     */
    private val mInitDoneCallbacks = HashMap<Class<out ISDKWrapper>, ArrayList<ISDKInitDoneCallback>>()
    /**
     * Fair lock of which only the write side is used, as a plain mutual-exclusion lock around
     * mInitDoneCallbacks.
     */
    private val mInitDoneLock = ReentrantReadWriteLock(true)

    /**
     * Set by init; checkInit uses it to reject configureDependency afterwards.
     */
    private var isInit = false
    /**
     * Wrapper to the message classes it still waits for. A wrapper stays a key until
     * delMessageFromStorage releases it, so an empty map after a batch means no wrapper is left
     * waiting.
     */
    private val mMessageStorage =
        HashMap<ISDKWrapper, CopyOnWriteArrayList<Class<out IMessage>>>()
    /**
     * Keyed by registered wrapper class and only ever written with true, so an absent key reads as
     * not done.
     */
    private val mInitStateStorage: MutableMap<Class<*>, Boolean> =
        ConcurrentHashMap<Class<*>, Boolean>()

    var physicalCore = false
        private set
    /**
     * CPU reported by ThreadAffinity for the thread calling init; stays -1 when physicalCore is
     * off or the native library fails to load.
     */
    var mainThreadProcessor = -1
    /**
     * Counts batches that had work; realInitSDK stamps the value current when each job runs into
     * InitializationInfo.sequence.
     */
    private var sequenceId: AtomicInteger = AtomicInteger(0)
    private val sdkContainer = SdkContainer()
    /**
     * Key for the whole run's start time and total cost in performanceMap; the !! makes object
     * initialization fail if the container has no entry for "all".
     */
    private val totalSDK =sdkContainer.getSdkName("all")!!
    private val performanceMap: MutableMap<String, InitializationInfo> =
        ConcurrentHashMap<String, InitializationInfo>()
    /**
     * SimpleDateFormat is not thread-safe, so every format call here locks on this instance.
     */
    private val dataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    @SuppressLint("StaticFieldLeak")
    @get:JvmName("application")
    lateinit var application: Application
        private set

    // Wrappers call it in this form too.
    fun getApplication(): Application = application

    /**
     * Resolved once on first use, which needs application to have been set by preSet; a null
     * process name becomes the empty string.
     */
    private val mCurrentProcessName:String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ProcessUtils.getCurrentProcessName(application) ?: ""
    }
    /**
     * sdk容器cache对应的sdkWrapper class
     */
    var mSDKWrapperStorage = ConcurrentHashMap<Class<out ISDKWrapper>, ISDKWrapper>()

    /**
     * Must run before init, configureDependency and getSDKWrapper, which all read
     * mSDKWrapperStorage. Each wrapper is stored under the class it was requested with, and the
     * order config is parsed only after all of them are stored, because dependencies are looked up
     * by class there.
     */
    fun preSet(application: Application, orderConfig: InputStream?, iSdkWrapperClassList: List<Class<out ISDKWrapper>>) {
        this.application = application

        MtpDelegate.init()

        var iSdkWrappers = ArrayList<ISDKWrapper>()

        iSdkWrapperClassList.forEach {
            val sdkWrapper = ServiceCenter.getService(it)
            iSdkWrappers.add(sdkWrapper)
            mSDKWrapperStorage.put(it, sdkWrapper)
        }
        parseDependency(iSdkWrappers, orderConfig)
    }

    /**
     * Copies parameters into Warehouse, optionally reads CPU affinity, registers for EventBus
     * delivery and finally posts RootInitDone. Registration has to precede that post, otherwise
     * onMessageReceiver would miss the root message and no wrapper would start.
     */
    fun init(parameters: Parameters) {
        isInit = true
        Warehouse.appSrc = parameters.appSrc
        Warehouse.logDir = parameters.logDir
        physicalCore = parameters.physicalCore
        if (parameters.physicalCore) {
            try {
                System.loadLibrary("hyfurion")
                mainThreadProcessor = ThreadAffinity.getAttachedCpu()
            } catch (e: UnsatisfiedLinkError) {
                Log.e(TAG, "System.loadLibrary hyfurion failed")
            }
        }
        EventBus.getDefault().register(this)
        if (Warehouse.debug) {
            // Printed while mMessageStorage still holds every wait, because RootInitDone has not
            // been posted yet.
            val warehouses = ArrayList<ISDKWrapper>(mSDKWrapperStorage.size)
            mSDKWrapperStorage.forEach {
                warehouses.add(it.value)
            }
            printDependencyTree(warehouses)
        }
        //初始化完成发送消息
        postMessage(RootInitDone())
    }

    /**
     * Layers the waiting wrappers into init levels: level 1 holds those with no wrapper
     * dependencies, each later level those whose dependencies all appeared earlier. Example: A
     * waits only on RootInitDone, B on A's done message, C on B's; the loop yields Level1 A,
     * Level2 B, Level3 C.
     */
    private fun printDependencyTree(sdkWrappers: MutableList<ISDKWrapper>) {
        val initDoneMessageMap = HashMap<Class<out IMessage>, ISDKWrapper>()
        sdkWrappers.forEach {
            // Maps each done-message class back to its wrapper; if two wrappers share a class, the
            // later one wins.
            initDoneMessageMap[it.initDoneMsg.javaClass] =it
        }
        val originDependencyTree = ArrayList<Pair<ISDKWrapper, ArrayList<String>>>()
        mMessageStorage.forEach {
            val dependencies = ArrayList<String>()
            for (msg in it.value) {
                // Only INecessaryMessage classes count, so delay messages stay out of the tree,
                // and a class that is no registered wrapper's done message adds no dependency.
                if (!INecessaryMessage::class.java.isAssignableFrom(msg)) {
                    continue
                }
                if (initDoneMessageMap.containsKey(msg)) {
                    dependencies.add(initDoneMessageMap[msg]!!.javaClass.canonicalName.toString())
                }
            }
            originDependencyTree.add(Pair(it.key,dependencies))
        }

        val dependencyTree = ArrayList<List<Pair<ISDKWrapper, ArrayList<String>>>>()
        val initDoneSdkName = ArrayList<String>()

        var index = 1
        while (originDependencyTree.size > 0) {
            val list = ArrayList<Pair<ISDKWrapper, ArrayList<String>>>()
            originDependencyTree.forEach { sdkDependencyPair ->
                if (sdkDependencyPair.second.isEmpty()) {
                    list.add(sdkDependencyPair)
                } else {
                    var allDone = true
                    for (dependencySdkName in sdkDependencyPair.second) {
                        if (!initDoneSdkName.contains(dependencySdkName)) {
                            allDone = false
                        }
                    }
                    if (allDone) {
                        list.add(sdkDependencyPair)
                    }
                }
            }
            // No progress means the rest wait in a cycle or on a wrapper with no entry in
            // mMessageStorage; they are left out of the printout.
            if (list.isEmpty()) {
                break
            }
            list.forEach {
                initDoneSdkName.add(it.first.javaClass.canonicalName.toString())
            }
            dependencyTree.add(list)
            originDependencyTree.removeAll(list)
        }
        val buffer = StringBuilder()
        if (dependencyTree.isEmpty()) {
            buffer.append("--->Empty, the reason is maybe no any SDKWrappers or no first initial SDKWrapper")
        } else {
            dependencyTree.forEach {
                buffer.append("Init Level$index--->")
                it.forEach { sdkDependencyPair ->
                    var executeThread: String = "child thread"
                    if(sdkDependencyPair.first.initInMainThread()) {
                        executeThread = "main thread"
                    } else if(sdkDependencyPair.first.supportHandler()){
                        executeThread = "looper child thread"
                    }
                    if(sdkDependencyPair.second.isEmpty()) {
                        buffer.append("${sdkDependencyPair.first.javaClass.canonicalName} init in ${executeThread};")
                    } else {
                        buffer.append("${sdkDependencyPair.first.javaClass.canonicalName} init in ${executeThread}, dependent on ${sdkDependencyPair.second};")
                    }
                }
                buffer.append("\n")
                index++
            }
        }
        Log.e(TAG, "Furion Wrapper init dependency tree is \n$buffer")
    }

    /**
     * A listed wrapper with no dependents waits on RootInitDone, otherwise on the done-message
     * class of each named dependency. A wrapper missing from the config gets no entry here and is
     * launched only if configureDependency or delaySDKInit adds one; entries naming no registered
     * wrapper are skipped.
     */
    private fun parseDependency(sdkWrappers: MutableList<ISDKWrapper>, orderConfig: InputStream?) {
        val orderedList = if(orderConfig != null) {
            Gson().fromJson(
                InputStreamReader(orderConfig),
                OrderTree::class.java
            )
        }else {
            // Without an explicit stream the config comes from the app's assets, and use closes
            // the reader after parsing.
            InputStreamReader(application.assets.open("OrderTree.json")).use {
                Gson().fromJson(
                    it,
                    OrderTree::class.java
                )
            }
        }
        // A null sequenceDependency registers nothing.
        var dependencyList = orderedList.sequenceDependency
        dependencyList?.forEach {
            for (iSDKWrapper in sdkWrappers) {
                if(it.wrapper == iSDKWrapper.javaClass.canonicalName) {
                    Log.e(TAG, "wrapper->${it.wrapper}--dependentList->${it.dependentList}")
                    val dependencyList = it.dependentList
                    if(dependencyList.isNullOrEmpty()) {
                        addMessageToStorage(iSDKWrapper, RootInitDone::class.java)
                    } else {
                        dependencyList.forEach { dependencySDK ->
                            val dependencyWrapper = Class.forName(dependencySDK) as Class<out ISDKWrapper>
                            addMessageToStorage(
                                iSDKWrapper,
                                mSDKWrapperStorage[dependencyWrapper]!!.initDoneMsg.javaClass
                            )
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * Appends, so a class added twice must arrive twice before the wrapper is ready.
     */
    private fun addMessageToStorage(
        sdkWrapper: ISDKWrapper,
        msgClass: Class<out IMessage>
    ) {
        synchronized(mMessageStorage) {
            val waitMessages = mMessageStorage[sdkWrapper] ?: CopyOnWriteArrayList()
            waitMessages.add(msgClass)
            mMessageStorage[sdkWrapper] = waitMessages
        }
    }

    /**
     * Consumes one occurrence of msgClass from every list and returns the wrappers now free,
     * removing them from mMessageStorage so each is returned once. Example: B waits on
     * [RootInitDone, X]; RootInitDone leaves [X], and a later X empties it and returns B. A list
     * that was already empty is released by whichever message comes next.
     */
    private fun delMessageFromStorage(
        msgClass: Class<out IMessage>
    ): MutableList<ISDKWrapper> {
        // The root message marks the start of the whole run, so its launch time is recorded under
        // totalSDK.
        if (msgClass == RootInitDone::class.java) {
            Log.e(TAG, "sdk init start")
            val info = InitializationInfo()
            info.sdkName = totalSDK
            info.launchTime = synchronized(dataFormat) { dataFormat.format(Date()) }
            performanceMap[totalSDK] = info
        }
        val readyToLunch = ArrayList<ISDKWrapper>()
        synchronized(mMessageStorage) {
            for (i in mMessageStorage) {
                if (i.value.size == 0) {
                    readyToLunch.add(i.key)
                    continue
                }
                i.value.remove(msgClass)
                if (i.value.size == 0) {
                    readyToLunch.add(i.key)
                }
            }
            for (wrapper in readyToLunch) {
                mMessageStorage.remove(wrapper)
            }
        }
        return readyToLunch
    }

    /**
     * Replaces the wrapper's waits with the done messages of the given parents while keeping delay
     * messages already added by delaySDKInit. Allowed only after preSet and before init; an empty
     * parent list with no delay message leaves an empty list, released on the next message.
     */
    fun configureDependency(
        childSDKWrapperClass: Class<out ISDKWrapper>,
        parentSDKWrapperClass: List<Class<out ISDKWrapper>>
    ) {
        Log.e(
            TAG, "childSDKWrapperClass.canonicalName.toString()--"
                    + childSDKWrapperClass.canonicalName + "----RootSDKWrapper--" + RootSDKWrapper
        )
        if (childSDKWrapperClass.canonicalName.toString() == IRootSDKWrapper) {
            throw FurionException("CrashWrapper must be first initialization，so it can't change CrashWrapper's dependency")
        }
        checkInit()
        val sdkWrapper = getSDKWrapper(childSDKWrapperClass)
        synchronized(mMessageStorage) {
            val delayMessages = mutableListOf<Class<out IMessage>>()
            if (mMessageStorage[sdkWrapper] != null) {
                for (messageClass in mMessageStorage[sdkWrapper]!!) {
                    if (!IDelayMessage::class.java.isAssignableFrom(messageClass)) {
                        continue
                    }
                    delayMessages.add(messageClass)
                }
                mMessageStorage[sdkWrapper]!!.clear()
            }
            val key =
                CopyOnWriteArrayList<Class<out IMessage>>()
            key.addAll(delayMessages)
            for (wrapper in parentSDKWrapperClass) {
                key.add(getSDKWrapper(wrapper).initDoneMsg.javaClass)
            }
            mMessageStorage[sdkWrapper] = key
        }
    }

    /**
     * Receives every WrapperMessage posted through postMessage once init has registered this
     * object; the wrapped message's class is what gets struck from the lists.
     */
    @Subscribe
    fun onMessageReceiver(wrapperMessage: WrapperMessage) {
        val readyToLunch = delMessageFromStorage(wrapperMessage.message.javaClass)
        multiInitSDK(readyToLunch)
    }

    private fun checkInit() {
        if (isInit) {
            throw FurionException("this method can't invoke after furion init")
        }
    }

    /**
     * Synchronized on Kernel, so batches are set up one at a time. The job runs directly when
     * already on the main thread; otherwise it is dispatched to Dispatchers.Main and this call
     * returns without waiting for it.
     */
    @Synchronized
    private fun multiInitSDK(iSDKWrappers: MutableList<ISDKWrapper>) {
        if (iSDKWrappers.isEmpty()) {
            return
        }
        sequenceId.incrementAndGet()
        Log.e(TAG, "start parallel init $iSDKWrappers")
        val cycleTime = System.nanoTime()
        val multiInitJob = object : Runnable {
            override fun run() {
                val size = iSDKWrappers.size
                val dataList = ArrayList<Pair<Runnable, ISDKWrapper>>(size)
                for (i in 0 until size) {
                    val job = Runnable {
                        realInitSDK(iSDKWrappers[i])
                    }
                    dataList.add(Pair(job, iSDKWrappers[i]))
                }
                multiJobByThread(dataList)
                // Only main-thread and needJoin wrappers have their done message posted here,
                // after multiJobByThread returns.
                for (sdkWrapper in iSDKWrappers) {
                    if (sdkWrapper.initInMainThread() || sdkWrapper.needJoin()) {
                        postMessage(sdkWrapper.initDoneMsg)
                    }
                }
            }
        }
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            GlobalScope.launch(Dispatchers.Main) {
                multiInitJob.run()
            }
        } else {
            multiInitJob.run()
        }
        // Adds the time this call took; when the job was dispatched, that covers only the
        // hand-off.
        if (performanceMap[totalSDK]!= null) {
            performanceMap[totalSDK]!!.costTime += System.nanoTime() - cycleTime
        }

        // Converts the total from nanoseconds to seconds with 9 decimals, half-up: 2,500,000,000
        // ns gives 2.5. The totalSDK entry exists only after RootInitDone has been processed.
        if (mMessageStorage.size == 0) {
            Log.e(TAG, "all sdk init finish")
            performanceMap[totalSDK]!!.costTime = BigDecimal(performanceMap[totalSDK]!!.costTime.toString()).divide(
                        BigDecimal(1000000000.toString()),9, BigDecimal.ROUND_HALF_UP).toDouble()
            val msg = WrapperFinishMessage(performanceMap)
            EventBus.getDefault().post(msg)
        }
    }

    /**
     * init() is skipped when initProcessCluster is non-empty and does not name the current
     * process, yet the wrapper is still marked done and its callbacks still fire.
     */
    private fun realInitSDK(iSdkWrapper: ISDKWrapper) {
        val info = InitializationInfo()
        val wrapperSimpleName = iSdkWrapper.javaClass.simpleName
        val sdkName = sdkContainer.getSdkName(iSdkWrapper.javaClass.canonicalName!!)?:wrapperSimpleName
        info.sdkName = sdkName
        val threadInfo: String =
            if (Thread.currentThread().id == Looper.getMainLooper().thread.id) "main" else Thread.currentThread().id.toString()
        info.threadId = threadInfo
        info.launchTime = synchronized(dataFormat) { dataFormat.format(Date()) }
        info.sequence = sequenceId.get()
        val costMillTime = System.currentTimeMillis()
        val costNanoTime = System.nanoTime()
        if (iSdkWrapper.initProcessCluster().isEmpty() || iSdkWrapper.initProcessCluster().contains(mCurrentProcessName)) {
            iSdkWrapper.init()
        }
        setSDKInitDone(iSdkWrapper)
        // Callbacks run while the write lock is held and the list is then removed, so each cached
        // callback fires at most once and cacheInitDoneCallback waits meanwhile.
        mInitDoneLock.writeLock().lock()
        val clazz = getISDKWrapperClass(iSdkWrapper)
        val initDoneCallbacks = mInitDoneCallbacks[clazz]
        if (initDoneCallbacks != null) {
            for (initDoneCallback in initDoneCallbacks) {
                initDoneCallback.onInitDone()
            }
        }
        mInitDoneCallbacks.remove(clazz)
        mInitDoneLock.writeLock().unlock()
        // Nanoseconds to seconds with 9 decimals, e.g. 1,234,567 ns gives 0.001234567; the figure
        // includes the callbacks.
        info.costTime = BigDecimal((System.nanoTime() - costNanoTime).toString()).divide(
            BigDecimal(1000000000.toString()), 9, BigDecimal.ROUND_HALF_UP
        ).toDouble()
        // Overwrites an earlier entry with the same sdk name; wrappers the container does not name
        // are keyed by simple class name.
        performanceMap[info.sdkName] = info
        if(iSdkWrapper.initInMainThread()) {
            Log.e(
                TAG, "SDK Init in main thread-->"
                        + iSdkWrapper.javaClass.simpleName
                        + " init Done, execute time is "
                        + (System.currentTimeMillis() - costMillTime)
            )
        } else if(iSdkWrapper.supportHandler()){
            Log.e(
                TAG, "SDK Init in handler thread-->"
                        + iSdkWrapper.javaClass.simpleName
                        + " init Done, execute time is "
                        + (System.currentTimeMillis() - costMillTime)
            )
        } else {
            Log.e(
                TAG, "SDK Init in child thread-->"
                        + iSdkWrapper.javaClass.simpleName
                        + " init Done, execute time is "
                        + (System.currentTimeMillis() - costMillTime)
            )
        }
    }

    /**
     * Linear reverse lookup by equals; with several matching keys the last iterated wins, and null
     * means the instance was never registered.
     */
    private fun getISDKWrapperClass(sdkWrapper: ISDKWrapper): Class<out ISDKWrapper>? {
        var clazz: Class<out ISDKWrapper>? = null
        for ((key, value) in mSDKWrapperStorage) {
            if (value == sdkWrapper) {
                clazz = key
            }
        }
        return clazz
    }

    private fun setSDKInitDone(iSDKWrapper: ISDKWrapper) {
        val isdkWrapperClass = getISDKWrapperClass(iSDKWrapper)
        if (isdkWrapperClass != null) {
            mInitStateStorage[isdkWrapperClass] = true
        }
    }

    /**
     * Unchecked cast; an unregistered class throws TypeCastException rather than returning null.
     */
    fun <T : ISDKWrapper> getSDKWrapper(iSDKWrapperClass: Class<T>): T {
        return (mSDKWrapperStorage[iSDKWrapperClass] ?: throw TypeCastException("null cannot be cast to non-null type T")) as T
    }

    /**
     * Done signals travel through EventBus wrapped in WrapperMessage, so they reach
     * onMessageReceiver only after init has registered the subscriber.
     */
    fun postMessage(iNecessaryMessage: INecessaryMessage) {
        Log.e(TAG, "postMessage--->" + iNecessaryMessage.javaClass)
        val wrapperMessage = WrapperMessage(iNecessaryMessage)
        EventBus.getDefault().post(wrapperMessage)
    }

    fun isSDKInitDone(iSDKWrapper: Class<*>): Boolean {
        val initDone = mInitStateStorage[iSDKWrapper]
        return initDone ?: false
    }

    /**
     * Adds an extra wait, so the wrapper starts only after awakenSDKInit with this class; added
     * after release, it keeps mMessageStorage non-empty.
     */
    fun delaySDKInit(
        iSDKWrapperClass: Class<out ISDKWrapper>,
        iEventClass: Class<out IDelayMessage>
    ) {
        addMessageToStorage(getSDKWrapper(iSDKWrapperClass), iEventClass)
    }

    /**
     * Bypasses EventBus: the class is struck and the batch started from the caller's thread.
     */
    fun awakenSDKInit(iEvent: IDelayMessage) {
        val readyToLunch = delMessageFromStorage(iEvent.javaClass)
        multiInitSDK(readyToLunch)
    }

    /**
     * Queues a callback for realInitSDK of that class.
     */
    fun cacheInitDoneCallback(
        iSDKWrapperClass: Class<out ISDKWrapper>,
        initCallback: ISDKInitDoneCallback
    ) {
        mInitDoneLock.writeLock().lock()
        val initDoneCallbacks = mInitDoneCallbacks[iSDKWrapperClass] ?: ArrayList()
        initDoneCallbacks.add(initCallback)
        mInitDoneCallbacks[iSDKWrapperClass] = initDoneCallbacks
        mInitDoneLock.writeLock().unlock()
    }

    /**
     * Removes one matching callback if any are still queued.
     */
    fun deleteInitDoneCallback(
        iSDKWrapper: Class<out ISDKWrapper>,
        initCallback: ISDKInitDoneCallback
    ) {
        mInitDoneLock.writeLock().lock()
        val initDoneCallbacks = mInitDoneCallbacks[iSDKWrapper]
        if (initDoneCallbacks != null && initDoneCallbacks.size > 0) {
            initDoneCallbacks.remove(initCallback)
        }
        mInitDoneLock.writeLock().unlock()
    }
}
