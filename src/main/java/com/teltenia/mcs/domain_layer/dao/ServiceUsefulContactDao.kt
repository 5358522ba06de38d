/*
 * Caches ServiceUsefulContactsEntity rows in services_useful_contacts, with a full read, lookup by
 * id, list insert-or-replace and a clear.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.services.entity.ServiceUsefulContactsEntity

@Dao
interface ServiceUsefulContactDao {
    /**
     * Deletes every contact row, since the query has no condition.
     */
    @Query("delete from services_useful_contacts")
    fun clear()

    @Query("select * from services_useful_contacts")
    fun getAll(): List<ServiceUsefulContactsEntity>

    /**
     * Returns null if no contact has this id.
     */
    @Query("select * from services_useful_contacts where id = :id")
    fun getById(id: Long): ServiceUsefulContactsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<ServiceUsefulContactsEntity?>?)
}
