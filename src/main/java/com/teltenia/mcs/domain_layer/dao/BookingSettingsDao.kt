/*
 * Keeps booking settings in the booking_settings table: clear empties it, getSettings reads one
 * row and updateSettings inserts or replaces it.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel

@Dao
interface BookingSettingsDao {
    @Query("DELETE FROM booking_settings")
    fun clear()

    /**
     * Returns null when the table is empty; with several rows, it returns whichever row SQLite
     * yields first.
     */
    @Query("SELECT * FROM booking_settings LIMIT 1")
    fun getSettings(): BookingSettingsModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateSettings(item: BookingSettingsModel)
}
