/*
 * Caches ServiceEntity rows in services and filters them by three boolean columns, isPopular,
 * isFavorite and isSendNotifications, each filter defaulting to true.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.services.entity.ServiceEntity

@Dao
interface ServiceDao {
    @Query("delete from services")
    fun clear()

    @Query("select * from services")
    fun getAll(): List<ServiceEntity>

    @Query("select * from services where id = :id")
    fun getById(id: Long): ServiceEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<ServiceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: ServiceEntity)

    /**
     * Room binds the Boolean as 1 or 0. Calling with no argument lists popular services; passing
     * false lists the rest.
     */
    @Query("select * from services where isPopular = :popular")
    fun getPopular(popular: Boolean = true): List<ServiceEntity>

    /**
     * Follows the same pattern: getFavorite(false) returns services not marked as favorite.
     */
    @Query("select * from services where isFavorite = :favorite")
    fun getFavorite(favorite: Boolean = true): List<ServiceEntity>

    /**
     * With the default argument, it lists services whose isSendNotifications is set.
     */
    @Query("select * from services where isSendNotifications = :isSendNotifications")
    fun getSendNotificationsEnabled(isSendNotifications: Boolean = true): List<ServiceEntity>
}
