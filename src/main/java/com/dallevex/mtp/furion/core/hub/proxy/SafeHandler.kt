package com.dallevex.mtp.furion.core.hub.proxy

import android.util.Log

import com.dallevex.mtp.furion.core.annotation.UnSafeInvoke
import com.dallevex.mtp.furion.core.exception.NoSDKInitException
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class SafeHandler(iSDKWrapperClass: Class<out ISDKWrapper>) :
    InvocationHandler {

    var mISDKWrapperClass: Class<out ISDKWrapper> = iSDKWrapperClass

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Throws(Throwable::class)
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        // Methods without @UnSafeInvoke block the calling thread for 6 s while the SDK init is
        // pending, then require the SDK init.
        if (method?.getAnnotation(UnSafeInvoke::class.java) == null) {
            // runBlocking joins the launched delay, so each call made before init costs at least 6000 ms.
            if (!Kernel.isSDKInitDone(mISDKWrapperClass)) {
                runBlocking {
                    val job = GlobalScope.launch {
                        //等待6s 再检查SDK是否初始化完成

                        delay(6000)
                    }
                    job.join()
                }
            }

            // Throws rather than waiting longer if init is still pending after the delay.
            if (!Kernel.isSDKInitDone(mISDKWrapperClass)) {
                throw  NoSDKInitException(
                    "${"SDK has't finished, can't invoke method-->"}"
                        .plus(method?.toString())
                )

            } else {
                Log.e("SDKWrapper", "SDKWrapper start invoke by Proxy")
            }
        }
        // Null or empty args take the no-arg call; target exceptions are rethrown unwrapped from
        // InvocationTargetException.
        return try {
            if (args != null && args.isNotEmpty()) {
                method!!.invoke(Kernel.getSDKWrapper(mISDKWrapperClass), *args)
            } else {
                method!!.invoke(Kernel.getSDKWrapper(mISDKWrapperClass))
            }
        } catch (e: InvocationTargetException) {
            throw e.targetException ?: e
        }

    }
}
