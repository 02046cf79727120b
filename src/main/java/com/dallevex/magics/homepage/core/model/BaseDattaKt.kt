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
