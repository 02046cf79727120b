/*
 * Data item for a MultiType list row; its only field is value.
 */
package com.dallevex.magics.homepage.feature.mine.viewbinder

data class EmptyLogin(
        val value: String = ""
)
