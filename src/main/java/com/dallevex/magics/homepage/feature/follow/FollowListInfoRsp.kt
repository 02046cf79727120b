/*
 * Response holding a page of list items, a position and a total.
 */
package com.dallevex.magics.homepage.feature.follow

import com.dallevex.magics.homepage.core.model.BaseData

class FollowListInfoRsp(var taskList: List<BaseData>, var pos: Long, var total: Int)
