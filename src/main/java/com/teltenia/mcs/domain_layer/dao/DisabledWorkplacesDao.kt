/*
 * Holds DisabledWorkplaceModel rows in disabled_workplaces, with a full read, single and bulk
 * insert-or-replace, single delete and a table-wide clear.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.DisabledWorkplaceModel

@Dao
interface DisabledWorkplacesDao {
    @Query("DELETE FROM disabled_workplaces")
    fun clear()

    @Query("SELECT * FROM disabled_workplaces")
    fun getAll(): List<DisabledWorkplaceModel>

    /**
     * Uses the REPLACE strategy, so an existing key is overwritten here, as in updateAll.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: DisabledWorkplaceModel)

    /**
     * An empty list leaves the table unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<DisabledWorkplaceModel>)

    /**
     * Matches the stored row by primary key and does nothing if none exists.
     */
    @Delete
    fun delete(item: DisabledWorkplaceModel)
}
