/*
 * Room DAO for the active_labels table. It reads rows by id, by floor or all at once, writes with
 * insert-or-replace, and deletes single rows or every row.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.LiveDataActiveLabelModel

@Dao
interface ActiveLabelsDao {
    @Query("DELETE FROM active_labels")
    fun clear()

    @Query("SELECT * FROM active_labels")
    fun getAll(): List<LiveDataActiveLabelModel>

    /**
     * LIMIT 1 returns the first matching row, or null when no row has this id.
     */
    @Query("SELECT * FROM active_labels WHERE id = :id LIMIT 1")
    fun getById(id: Long): LiveDataActiveLabelModel?

    @Query("SELECT * FROM active_labels WHERE floor_id = :floorId")
    fun getByFloorId(floorId: Long): List<LiveDataActiveLabelModel>

    /**
     * Uses the REPLACE strategy, so an existing key is overwritten here, as in updateAll.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: LiveDataActiveLabelModel)

    /**
     * An empty list leaves the table unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<LiveDataActiveLabelModel>)

    @Delete
    fun delete(item: LiveDataActiveLabelModel)
}
