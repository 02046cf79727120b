package com.duowan.live.aiwidget.model

data class CustomTextBean(
    val id: Int,          // 唯一标识符
    val text: String,     // 文本内容
    var selected: Boolean, // 是否选中
    val type: Int         // 类型：0 为固定 item，1 为自定义 item
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var limit: Int = 0

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_CUSTOM = 1
    }

}
