/*
 * Room DAO for disabled_parkings holding DisabledParkingModel rows: read all, insert-or-replace
 * one or many, delete one, or clear the table.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.DisabledParkingModel

@Dao
interface DisabledParkingsDao {
    /**
     * The DELETE has no WHERE, so every row goes.
     */
    @Query("DELETE FROM disabled_parkings")
    fun clear()

    @Query("SELECT * FROM disabled_parkings")
    fun getAll(): List<DisabledParkingModel>

    /**
     * Uses the REPLACE strategy, so an existing key is overwritten here, as in updateAll.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: DisabledParkingModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<DisabledParkingModel>)

    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    fun delete(item: DisabledParkingModel)
}
