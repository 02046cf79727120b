/*
 * Groups a position, an optional AnchorInfo and that anchor's task items.
 */
package com.dallevex.magics.homepage.feature.profile

import com.duowan.Thor.AnchorInfo
import com.dallevex.magics.homepage.core.model.BaseData

data class ProfileAnchorInfo(
    var pos: Int,
    var anchorInfo: AnchorInfo?,
    var taskList: List<BaseData>
)
