/*
 * Room DAO for the buildings table. It reads by id, by id list or as a count, writes with
 * insert-or-replace, and deletes by entity or by id list.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.workplaces_booking.BuildingModel

@Dao
interface BuildingsDao {
    @Query("delete from buildings")
    fun clear()

    @Query("select * from buildings")
    fun getAll(): List<BuildingModel>

    /**
     * There is no ORDER BY, so any row may come back first; returns null if the table is empty.
     */
    @Query("select * from buildings limit 1")
    fun getFirst(): BuildingModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: BuildingModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<BuildingModel>)

    @Delete
    fun delete(item: BuildingModel)

    @Query("select * from buildings where id = :id")
    fun getById(id: Long): BuildingModel?

    @Query("select id from buildings")
    fun getAllIds(): List<Long>

    /**
     * Room expands the list into the IN clause, binding one parameter per id.
     */
    @Query("delete from buildings where id in (:ids)")
    fun deleteByIds(ids: List<Long>)

    @Query("select count(*) from buildings")
    fun getCount(): Int

    /**
     * Ids with no row are skipped, so the result may be shorter than ids.
     */
    @Query("select * from buildings where id in (:ids)")
    fun getByIds(ids: List<Long>): List<BuildingModel>
}
