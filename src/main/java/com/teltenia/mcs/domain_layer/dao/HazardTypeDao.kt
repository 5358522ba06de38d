/*
 * Caches HazardType rows in hazard_types, with a full read, a list insert-or-replace and a clear.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType

@Dao
interface HazardTypeDao {
    @Query("DELETE FROM hazard_types")
    fun clear()

    @Query("SELECT * FROM hazard_types")
    fun getAll(): List<HazardType>

    /**
     * Existing keys are overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<HazardType>)
}
