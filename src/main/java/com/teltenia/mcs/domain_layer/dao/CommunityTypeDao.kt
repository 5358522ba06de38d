/*
 * Caches CommunityType rows in community_types, found by their code, with replace-on-conflict
 * writes and a full clear.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.entity.CommunityType

@Dao
interface CommunityTypeDao {
    @Query("delete from community_types")
    fun clear()

    @Query("select * from community_types")
    fun getAll(): List<CommunityType>

    /**
     * Matches on the code column; returns null when nothing matches.
     */
    @Query("select * from community_types where code = :code")
    fun getByCode(code: String): CommunityType?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: CommunityType)

    /**
     * Rows whose key already exists are replaced; the rest are added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<CommunityType>)
}
