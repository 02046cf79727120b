package com.dallevex.magics.homepage.core.model

/**
 * This is true only for a list holding exactly one NeedLogin, LoadFail, SubscribeEmpty or
 * LiveEmpty.
 */
fun List<BaseData>.isTipsItem() = size == 1 &&
        (get(0) is NeedLogin ||
                get(0) is LoadFail ||
                get(0) is SubscribeEmpty ||
                get(0) is LiveEmpty)

/**
 * The same test in the form of a plain call, isTipsItem(list).
 */
@JvmName("isTipsItemOf")
fun isTipsItem(list: List<BaseData>) = list.isTipsItem()
