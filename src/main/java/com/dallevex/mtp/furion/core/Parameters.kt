/*
 * Holds the settings handed to Furion.init, with a default for each field.
 */
package com.dallevex.mtp.furion.core

class Parameters {

    /**
     * 是否为物理核Mtp
     */
    var physicalCore: Boolean = false

    var appSrc: String = "mtpdemo_android&CN&2052"

    var logDir: String = ""

}
