/*
 * Persists FilterIdeas rows in ideas_filters, written with insert-or-replace and removed by id or
 * all at once.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.entity.FilterIdeas

@Dao
interface FilterIdeasDao {
    @Query("delete from ideas_filters")
    fun clear()

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: FilterIdeas?): Long

    @Query("delete from ideas_filters where id = :id")
    fun delete(id: Long)

    @Query("select * from ideas_filters")
    fun getAll(): List<FilterIdeas>
}
