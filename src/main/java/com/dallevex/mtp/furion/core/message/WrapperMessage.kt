/*
 * Wraps a single INecessaryMessage payload in a data class.
 */
package com.dallevex.mtp.furion.core.message

data class WrapperMessage(
    val message: INecessaryMessage
) {

}
