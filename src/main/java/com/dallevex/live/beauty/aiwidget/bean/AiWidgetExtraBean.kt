/*
 * AI widget effect name and description; customText, declared in the body, stays out of equals and
 * copy.
 */
package com.dallevex.live.beauty.aiwidget.bean

data class AiWidgetExtraBean(
    var effectName: String = "",
    var effectDesc: String = ""
) {
    var customText: String? = ""
}
