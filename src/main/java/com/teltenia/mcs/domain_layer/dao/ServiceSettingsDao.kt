/*
 * Stores ServiceSettings rows in services_settings, read by id or all at once, and written one at
 * a time or as a list with insert-or-replace.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.services.ServiceSettings

@Dao
interface ServiceSettingsDao {
    @Query("delete from services_settings")
    fun clear()

    /**
     * Returns null when no settings row has this id.
     */
    @Query("select * from services_settings where id = :id")
    fun getById(id: Long): ServiceSettings?

    @Query("select * from services_settings")
    fun getAll(): List<ServiceSettings>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<ServiceSettings?>?)

    /**
     * Replaces the stored row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: ServiceSettings?)
}
