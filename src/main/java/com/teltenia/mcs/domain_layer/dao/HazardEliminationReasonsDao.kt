/*
 * Caches HazardEliminationReason rows: getAll reads them, updateAll inserts or replaces a list,
 * and clear empties the table.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason

@Dao
interface HazardEliminationReasonsDao {
    @Query("DELETE FROM hazard_elimination_reasons")
    fun clear()

    @Query("SELECT * FROM hazard_elimination_reasons")
    fun getAll(): List<HazardEliminationReason>

    /**
     * An item with an existing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<HazardEliminationReason>)
}
