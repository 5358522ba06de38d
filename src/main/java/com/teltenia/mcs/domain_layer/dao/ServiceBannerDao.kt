/*
 * Caches ServiceBannerEntity rows in services_banners, read all at once or by id, and written as a
 * list with insert-or-replace.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.services.entity.ServiceBannerEntity

@Dao
interface ServiceBannerDao {
    @Query("delete from services_banners")
    fun clear()

    @Query("select * from services_banners")
    fun getAll(): List<ServiceBannerEntity>

    /**
     * Stored banners that share a key with incoming ones are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<ServiceBannerEntity?>?)

    /**
     * Returns null when no banner has this id.
     */
    @Query("select * from services_banners where id = :id")
    fun getById(id: Long): ServiceBannerEntity?
}
