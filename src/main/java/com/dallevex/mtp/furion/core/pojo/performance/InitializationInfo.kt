/*
 * Holds mutable fields describing one SDK initialization: its order, launch time, thread and cost.
 */
package com.dallevex.mtp.furion.core.pojo.performance

class InitializationInfo {
    var sdkName: String = ""
    // 排序
    var sequence = 0
    var launchTime: String = ""
    var threadId: String = "main"
    var costTime: Double = 0.0
}
