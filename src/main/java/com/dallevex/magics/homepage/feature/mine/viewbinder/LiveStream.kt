/*
 * Data item bound by LiveItemViewBuilder; it carries one string field, value.
 */
package com.dallevex.magics.homepage.feature.mine.viewbinder

data class LiveStream(
        val value: String = ""
)
