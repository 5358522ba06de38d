/*
 * Stores FeedSearchRequest rows in feed_search_requests, grouped by the tab column so that each
 * tab's rows can be read or deleted on their own.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.entity.FeedSearchRequest

@Dao
interface FeedSearchRequestDao {
    @Query("delete from feed_search_requests")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<FeedSearchRequest>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: FeedSearchRequest)

    @Query("select * from feed_search_requests where tab = :tabType")
    fun getAllByType(tabType: String): List<FeedSearchRequest>

    /**
     * Deletes only rows whose tab equals tabType, leaving other tabs intact.
     */
    @Query("delete from feed_search_requests where tab = :tabType")
    fun clearByType(tabType: String)
}
