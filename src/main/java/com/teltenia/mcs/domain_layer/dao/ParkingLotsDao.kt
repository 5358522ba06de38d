/*
 * Room DAO for parking_lots, read by id, by id list or by floor_id. getImageFailed and getCount
 * filter on an imageFailed flag. Writes insert or replace, and deletes go by entity or by id list.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel

@Dao
interface ParkingLotsDao {
    @Query("DELETE FROM parking_lots")
    fun clear()

    @Query("SELECT * FROM parking_lots")
    fun getAll(): List<ParkingLotModel>

    @Query("SELECT * FROM parking_lots WHERE id = :id")
    fun getById(id: Long): ParkingLotModel?

    @Query("SELECT * FROM parking_lots WHERE imageFailed = 1")
    fun getImageFailed(): List<ParkingLotModel>

    @Query("SELECT id FROM parking_lots")
    fun getAllIds(): List<Long>

    /**
     * Counts only rows with a failed image, not all parking lots.
     */
    @Query("SELECT count(*) FROM parking_lots WHERE imageFailed = 1")
    fun getCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: ParkingLotModel?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<ParkingLotModel?>?)

    /**
     * Matches the floor_id column, so it returns every lot on that floor.
     */
    @Query("SELECT * FROM parking_lots WHERE floor_id = :id")
    fun getByFloorId(id: Long): List<ParkingLotModel>

    @Query("DELETE FROM parking_lots WHERE id in (:ids)")
    fun deleteByIds(ids: List<Long?>?)

    @Delete
    fun delete(item: ParkingLotModel)

    /**
     * Ids without a row are skipped, so fewer lots than ids may be returned.
     */
    @Query("SELECT * FROM parking_lots WHERE id IN (:ids)")
    fun getByIds(ids: List<Long?>?): List<ParkingLotModel>
}
