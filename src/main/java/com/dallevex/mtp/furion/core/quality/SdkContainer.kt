/*
 * Looks up an SDK name by wrapper class name; only the key "all" is filled, so any other key
 * returns null.
 */
package com.dallevex.mtp.furion.core.quality

class SdkContainer {
    private val sdkMappings = HashMap<String, String>()

    init {
        insertSdkName()
    }

    private fun insertSdkName() {
        sdkMappings["all"] = "all"
    }

    fun getSdkName(sdkWrapperClass: String): String? {
        return sdkMappings[sdkWrapperClass]
    }
}
