/*
 * Room DAO for the person table: upserts that replace rows with the same primary key, lookup by
 * personGuid, a full read and a wipe.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.teltenia.mcs.data_layer.entity.User

@Dao
interface UserDao {

    //people
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<User>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: User)

    /**
     * Null when no row matches; a null id matches nothing, because SQL equality with NULL is never
     * true.
     */
    @Query("SELECT * FROM person WHERE personGuid = :id")
    fun getById(id: String?): User?

    @Query("SELECT * FROM person")
    fun getAll(): List<User>

    @Query("DELETE FROM person")
    fun clear()
}
