/*
 * Room DAO that bulk-inserts, reads and wipes the vacationStatuses table.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo

@Dao
interface VacationStatusesDao {

    /**
     * No conflict strategy, so Room's default ABORT throws on a duplicate primary key; call
     * clear() first when reloading the list.
     */
    @Insert
    fun updateAll(list: List<VacationStatusInfo>)

    @Query("SELECT * FROM vacationStatuses")
    fun getAll(): List<VacationStatusInfo>

    @Query("DELETE FROM vacationStatuses")
    fun clear()
}
