/*
 * Room database at schema version 1 holding only RedDotData, exposing RedDotDao.
 */
package com.dallevex.ciku.reddot.dao

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RedDotData::class],version = 1,exportSchema = false)
abstract class RedDotDatabase:RoomDatabase(){

    abstract fun redDotDao():RedDotDao
}
