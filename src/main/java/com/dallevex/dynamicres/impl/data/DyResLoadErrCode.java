/*
 * Outcome of a resource load: either everything succeeded or an unknown error occurred.
 */
package com.dallevex.dynamicres.impl.data;

public enum DyResLoadErrCode {
    ALL_OK,
    ERR_UNKNOWN
}
