/*
 * While the list is a single tip item, pull-to-refresh and load-more are turned off; otherwise
 * both are on.
 */
package com.dallevex.magics.homepage.core.model

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * [List]集合为[isTipsItem]的时候关闭刷新功能
 */
fun SmartRefreshLayout.disableWhenTipsItem(list: List<BaseData>) {
    setEnableLoadMore(!list.isTipsItem())
    setEnableRefresh(!list.isTipsItem())
}
