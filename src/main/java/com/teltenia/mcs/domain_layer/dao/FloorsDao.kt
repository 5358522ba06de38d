/*
 * Room DAO for floors that tracks an imageFailed flag. Rows with a failed image are listed and
 * counted separately, and getFirst only considers rows where the flag is 0.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel

@Dao
interface FloorsDao {
    @Query("delete from floors")
    fun clear()

    @Query("select * from floors")
    fun getAll(): List<FloorModel>

    /**
     * There is no ORDER BY, so any floor whose image did not fail may come back; returns null when
     * every image failed or the table is empty.
     */
    @Query("select * from floors where imageFailed = 0 limit 1")
    fun getFirst(): FloorModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: FloorModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<FloorModel>)

    @Delete
    fun delete(item: FloorModel)

    @Query("select * from floors where id = :id limit 1")
    fun getById(id: Long): FloorModel?

    @Query("select id from floors")
    fun getAllIds(): List<Long>

    @Query("select * from floors where imageFailed = 1")
    fun getImageFailed(): List<FloorModel>

    @Query("delete from floors where id in (:ids)")
    fun deleteByIds(ids: List<Long>)

    /**
     * Counts only rows with imageFailed set, not all floors, so it equals the size of
     * getImageFailed().
     */
    @Query("select count(*) from floors where imageFailed = 1")
    fun getCount(): Int
}
