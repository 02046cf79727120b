/*
 * Room DAO over table tb_red_dot, where each row's parent_id links it into a tree: rows are
 * inserted or updated as entities, read all at once or by id, and the ids of a node's children are
 * listed, optionally leaving out given ids.
 */
package com.dallevex.ciku.reddot.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Desc: 管理红点树的Dao
 */
@Dao
interface RedDotDao {

    @Insert
    fun insertList(redDots: List<RedDotData>)

    @Update
    fun update(redDot: RedDotData)

    @Update
    fun updateList(redDots: List<RedDotData>)

    @Query("SELECT * FROM tb_red_dot")
    fun queryAll(): List<RedDotData>

    @Query("SELECT * FROM tb_red_dot WHERE id IN (:ids)")
    fun queryList(ids: List<Int>): List<RedDotData>

    @Query("SELECT * FROM tb_red_dot WHERE id=:id")
    fun query(id:Int): RedDotData

    @Query("SELECT id FROM tb_red_dot WHERE parent_id=:parentId")
    fun queryChildIds(parentId:Int):List<Int>

    @Query("SELECT id FROM tb_red_dot WHERE parent_id=:parentId AND id NOT IN (:filterChildIds)")
    fun queryChildIds(parentId:Int,filterChildIds: List<Int>):List<Int>
}
