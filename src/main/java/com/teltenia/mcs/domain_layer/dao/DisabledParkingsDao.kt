package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.DisabledParkingModel

@Dao
interface DisabledParkingsDao {
    @Query("DELETE FROM disabled_parkings")
    fun clear()

    @Query("SELECT * FROM disabled_parkings")
    fun getAll(): List<DisabledParkingModel>

    /**
     * Default ABORT strategy: inserting an existing key throws, unlike updateAll.
     */
    @Insert
    fun update(item: DisabledParkingModel)

    /**
     * Existing rows with the same key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<DisabledParkingModel>)

    @Delete
    fun delete(item: DisabledParkingModel)
}
