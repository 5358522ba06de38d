/*
 * Room DAO for entity_statuses, looked up by the _id row id or by name. Writes return the row ids
 * that SQLite assigns.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.EntityStatusModel

@Dao
interface EntityStatusesDao {
    @Query("DELETE FROM entity_statuses")
    fun clear()

    @Query("SELECT * FROM entity_statuses")
    fun getAll(): List<EntityStatusModel>

    @Query("SELECT * FROM entity_statuses WHERE _id = :id")
    fun getByRowId(id: Long): EntityStatusModel?

    @Query("SELECT * FROM entity_statuses WHERE _id IN (:ids)")
    fun getByRowIds(ids: List<Long>): List<EntityStatusModel>

    /**
     * If several rows share a name, only the first one SQLite returns is given back.
     */
    @Query("SELECT * FROM entity_statuses WHERE name = :name LIMIT 1")
    fun getByName(name: String): EntityStatusModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: EntityStatusModel): Long

    /**
     * Returns one row id per item, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<EntityStatusModel>): List<Long>

    @Delete
    fun delete(item: EntityStatusModel)
}
