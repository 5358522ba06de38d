/*
 * Declares the six booking DAO accessors that DatabaseImpl reads from its in-memory Room instance.
 * Because that instance comes from inMemoryDatabaseBuilder, the rows behind these DAOs last only
 * as long as the instance.
 */
package com.teltenia.mcs.domain_layer.database

import androidx.room.RoomDatabase

import com.teltenia.mcs.domain_layer.dao.ActiveLabelsDao
import com.teltenia.mcs.domain_layer.dao.BookingSettingsDao
import com.teltenia.mcs.domain_layer.dao.DisabledParkingsDao
import com.teltenia.mcs.domain_layer.dao.DisabledWorkplacesDao
import com.teltenia.mcs.domain_layer.dao.ParkingReservationsDao
import com.teltenia.mcs.domain_layer.dao.WorkplaceReservationsDao

/**
 * Room generates the concrete subclass. DatabaseImpl obtains it through the builder rather than
 * constructing it.
 */
abstract class MemoryAppDatabase : RoomDatabase() {
    abstract fun activeLabelsDao(): ActiveLabelsDao
    abstract fun disabledWorkplacesDao(): DisabledWorkplacesDao
    abstract fun disabledParkingsDao(): DisabledParkingsDao
    abstract fun parkingReservationsDao(): ParkingReservationsDao
    abstract fun workplaceReservationsDao(): WorkplaceReservationsDao
    abstract fun bookingSettingsDao(): BookingSettingsDao


    companion object {
        const val DB_VERSION = 6
    }
}
