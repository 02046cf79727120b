/*
 * Holds a process-wide store of config objects that callers look up by string key. clazzMapping
 * fixes which keys are accepted and the class each value must have. ext holds the stored values,
 * keyed by that class. addNamedObjectMapping must run before getNamedObject can return a stored
 * object.
 */
package com.dallevex.mtp.wrapper.hyrn.imp

import com.dallevex.hybrid.react.oak.OAKReactConfig
import java.util.concurrent.ConcurrentHashMap

public object HyRNConfiguration {

    private val clazzMapping: ConcurrentHashMap<String, Class<*>> = ConcurrentHashMap<String, Class<*>>().apply {
        put("mtp.wrapper.hyrn.config", OAKReactConfig::class.java)
    }


    //可以修改其值的容器
    private val ext: ConcurrentHashMap<Class<*>, Any> =
        ConcurrentHashMap()

    /**
     * Throws IllegalStateException when the key is unknown or the value is not an instance of the
     * key's class.
     */
    fun addNamedObjectMapping(key: String, value: Any) {
        clazzMapping[key]?.apply {
            check(isInstance(value)) { "addMapping, $key: String, $value: Any with type ${clazzMapping[key]}" }
            ext[this] = value
        } ?: kotlin.error("addMapping($key: String, ${value::class.java}: Any) is null!")
    }

    fun addNamedObjectMapping(type: Class<*>, value: Any) {
        check(clazzMapping.values.contains(type)) { "addMapping($value: value, type:${clazzMapping.values}: Any) is null!" }
        ext[type] = value
    }

    private fun getClassInfo(key: String): Class<*>? = clazzMapping[key]

    /**
     * Returns provide(key), or null if provide is absent, when the key is unknown, nothing is
     * stored, or destClass is neither the mapped class nor a subclass of it.
     */
    fun <T> getNamedObject(key: String, destClass: Class<out T>, provide: ((String) -> T)? = null): T? {
        val classInfo = getClassInfo(key)
        val obj = classInfo?.let { ext[it] }
        return if (obj != null && classInfo != null && classInfo.isAssignableFrom(destClass)) {
            destClass.cast(obj)
        } else {
            provide?.invoke(key)
        }
    }

}
