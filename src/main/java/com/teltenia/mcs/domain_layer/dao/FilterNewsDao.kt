/*
 * Persists FilterNews rows in news_filters: update returns the stored row id, delete takes that
 * id, and clear drops every row.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.entity.FilterNews

@Dao
interface FilterNewsDao {
    @Query("delete from news_filters")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: FilterNews?): Long

    /**
     * An id with no row deletes nothing.
     */
    @Query("delete from news_filters where id = :id")
    fun delete(id: Long)

    @Query("select * from news_filters")
    fun getAll(): List<FilterNews>
}
