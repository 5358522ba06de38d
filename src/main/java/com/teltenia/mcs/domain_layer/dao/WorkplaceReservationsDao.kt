/*
 * Room DAO for workplaceReservations. Its upserts replace rows with the same primary key, and it
 * offers lookups by reservation id, workplace_id or label_id, a raw query built by the caller, a
 * single-row delete and a full wipe.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel

@Dao
interface WorkplaceReservationsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<WorkplaceReservationModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: WorkplaceReservationModel)

    /**
     * The caller builds this SQL at runtime, so Room cannot check it at compile time; the query
     * must select columns that map by name onto WorkplaceReservationModel.
     */
    @RawQuery
    fun getReservations(query: SupportSQLiteQuery): List<WorkplaceReservationModel>

    @Query("SELECT * FROM workplaceReservations WHERE workplaceReservationId = :id")
    fun getById(id: Long): WorkplaceReservationModel

    @Query("SELECT * FROM workplaceReservations WHERE workplace_id = :id")
    fun getByWorkplacesId(id: Long): List<WorkplaceReservationModel>

    @Query("SELECT * FROM workplaceReservations")
    fun getAll(): List<WorkplaceReservationModel>

    @Query("DELETE FROM workplaceReservations")
    fun clear()

    @Query("SELECT * FROM workplaceReservations WHERE label_id = :id")
    fun getByLabelId(id: Long): List<WorkplaceReservationModel>

    /**
     * Matches the row by primary key only; the other fields of item are ignored.
     */
    @Delete
    fun delete(item: WorkplaceReservationModel)
}
