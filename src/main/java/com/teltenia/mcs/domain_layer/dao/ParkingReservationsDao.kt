/*
 * Room DAO for parking_reservations. Its bulk clear and read depend on the isFavorite flag of the
 * linked row in marker_labels; other lookups go by id, labelId or markerId, or by a raw query
 * built by the caller.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel

@Dao
interface ParkingReservationsDao {
    /**
     * Removes only reservations whose label has isFavorite = 0. Reservations of favorite labels
     * stay, and so do those whose labelId matches no id in marker_labels.
     */
    @Query("DELETE FROM parking_reservations WHERE labelId in (SELECT id FROM marker_labels where isFavorite = 0)")
    fun clear()

    /**
     * Returns only reservations linked to labels with isFavorite = 1, not the whole table.
     */
    @Query("SELECT * FROM parking_reservations WHERE labelId in (SELECT id FROM marker_labels where isFavorite = 1)")
    fun getAll(): List<ParkingReservationModel>

    @Query("SELECT * FROM parking_reservations WHERE id = :id")
    fun getById(id: Long): ParkingReservationModel?

    @Query("SELECT * FROM parking_reservations WHERE labelId = :id")
    fun getByLabelId(id: Long): List<ParkingReservationModel>

    /**
     * Matches the given id against the markerId column.
     */
    @Query("SELECT * FROM parking_reservations WHERE markerId = :id")
    fun getByParkingLotId(id: Long): List<ParkingReservationModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: ParkingReservationModel?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<ParkingReservationModel?>?)

    @RawQuery
    fun getReservations(query: SupportSQLiteQuery?): List<ParkingReservationModel>

    /**
     * Room finds the row to delete by the model's primary key.
     */
    @Delete
    fun delete(item: ParkingReservationModel)
}
