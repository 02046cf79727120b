/*
 * Exposes Warehouse's shared nsMap through a read-only Map type, without copying it.
 */
@file:JvmName("WarehouseKt")

package com.dallevex.mtp.furion.core.cache

/**
 *Description: TAG扩展
 */
fun Warehouse.ns(): Map<String, String> {
    return this.nsMap
}
