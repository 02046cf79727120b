package com.dallevex.magics.homepage.core.model

/**
 * RecyclerView数据实体的基类
 */
open class BaseData
