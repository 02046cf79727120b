package com.dallevex.ciku.reddot.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One red dot of the tree, as configured by the server (id, parent, version, type, vanish
 * condition) plus its local state: consumed by the user, still offered by the server.
 */
@Entity(tableName = "tb_red_dot")
class RedDotData(
    @PrimaryKey var id: Int,
    @ColumnInfo(name = "parent_id") var parentId: Int,
    var version: Int,
    var type: Int,
    @ColumnInfo(name = "vanish_cond") var vanishCond: Int
) {
    var consume: Boolean = false
    var valid: Boolean = true

    /**
     * A dot that has no row: not valid, so nothing is shown for it.
     */
    @Ignore
    constructor(id: Int) : this(id, INVALID_ID, 0, TYPE_DOT, VANISH_COND_CLICK) {
        valid = false
    }

    override fun toString(): String {
        return "RedDotData(id=$id, parentId=$parentId, version=$version, type=$type, " +
                "vanishCond=$vanishCond, consume=$consume, valid=$valid)"
    }

    companion object {
        /** no dot; as a parent id, the root */
        const val INVALID_ID = 0
        const val TYPE_DOT = 0
        const val TYPE_NEW = 1
        /** consumed when the user clicks it */
        const val VANISH_COND_CLICK = 0
        /** consumed once it has been shown */
        const val VANISH_COND_SHOW = 1
    }
}
