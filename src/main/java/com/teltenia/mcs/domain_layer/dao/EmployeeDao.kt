/*
 * Caches Employee rows in the employees table, read all at once or by a String key, and written
 * with insert-or-replace.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.entity.Employee

@Dao
interface EmployeeDao {
    @Query("delete from employees")
    fun clear()

    @Query("select * from employees")
    fun getAll(): List<Employee>

    /**
     * The key is matched against the column named ids; returns null when no row matches.
     */
    @Query("select * from employees where ids = :id")
    fun getById(id: String): Employee?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: Employee)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<Employee>)
}
