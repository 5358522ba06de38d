/*
 * Room DAO for the workplace table. Its upserts replace rows with the same primary key, and it
 * reads all rows, only the ids, one floor, an id list or the image_failed rows, plus a count and
 * deletes.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel

@Dao
interface WorkplacesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<WorkplaceModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: WorkplaceModel)

    @Query("SELECT * FROM workplace")
    fun getAll(): List<WorkplaceModel>

    @Query("SELECT workplace_id FROM workplace")
    fun getAllIds(): List<Long>

    @Query("DELETE FROM workplace")
    fun clear()

    @Query("SELECT * FROM workplace WHERE floor_id = :id")
    fun getByFloorId(id: Long): List<WorkplaceModel>

    @Delete
    fun delete(item: WorkplaceModel)

    /**
     * Room expands ids into one bound parameter per element, so a very large list can exceed
     * SQLite's limit on bound variables.
     */
    @Query("DELETE FROM workplace WHERE workplace_id in (:ids)")
    fun deleteByIds(ids: List<Long>)

    @Query("SELECT * FROM workplace WHERE workplace_id IN (:ids)")
    fun getByIds(ids: List<Long>): List<WorkplaceModel>

    @Query("SELECT * FROM workplace WHERE workplace_id = :id")
    fun getById(id: Long): WorkplaceModel

    @Query("SELECT * FROM workplace WHERE image_failed = '1'")
    fun getImageFailed(): List<WorkplaceModel>

    /**
     * Counts the rows in SQL without loading them.
     */
    @Query("SELECT COUNT(*) FROM workplace")
    fun getCount(): Int
}
