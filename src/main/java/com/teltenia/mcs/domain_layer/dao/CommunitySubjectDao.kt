/*
 * Caches CommunitySubject rows in community_subjects, looked up by a String id, with
 * replace-on-conflict writes and a full clear.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.entity.CommunitySubject

@Dao
interface CommunitySubjectDao {
    @Query("delete from community_subjects")
    fun clear()

    @Query("select * from community_subjects")
    fun getAll(): List<CommunitySubject>

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from community_subjects where id = :id")
    fun getById(id: String): CommunitySubject?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: CommunitySubject)

    /**
     * REPLACE lets a refreshed list overwrite rows that share a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<CommunitySubject>)
}
