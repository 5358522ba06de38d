/*
 * Caches ServiceCategoryEntity rows in services_categories, with full and by-id reads, list
 * insert-or-replace and a clear.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.services.entity.ServiceCategoryEntity

@Dao
interface ServiceCategoryDao {
    @Query("delete from services_categories")
    fun clear()

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite chooses.
     */
    @Query("select * from services_categories")
    fun getAll(): List<ServiceCategoryEntity>

    /**
     * Returns null when the id is absent.
     */
    @Query("select * from services_categories where id = :id")
    fun getById(id: Long): ServiceCategoryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<ServiceCategoryEntity?>?)
}
