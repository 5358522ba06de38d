/*
 * Keeps two short lists of recent entries, one of injunction texts and one of violation texts,
 * plus an inspectors id record. Each insertNew method reads the whole table, empties it and
 * inserts a rebuilt list with the new text at the head.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.environmental_control.entity.InjunctionEntity
import com.teltenia.mcs.data_layer.model.environmental_control.entity.InspectorsIdEntity
import com.teltenia.mcs.data_layer.model.environmental_control.entity.ViolationEntity

/**
 * Upper bound on the injunction rows kept by insertNewInjunction.
 */
private const val MAX_INJUNCTION = 3
/**
 * Upper bound on the violation rows kept by insertNewViolation.
 */
private const val MAX_VIOLATION = 5

@Dao
interface EnvControlActsDao {
    @Insert
    fun insertInjunction(list: List<InjunctionEntity>)

    @Insert
    fun insertViolation(list: List<ViolationEntity>)

    @Query("SELECT * FROM act_injunction")
    fun getInjunctions(): List<InjunctionEntity>


    @Query("SELECT * FROM act_violation")
    fun getViolations(): List<ViolationEntity>

    @Query("DELETE FROM act_injunction")
    fun clearInjunctions()

    @Query("DELETE FROM act_violation")
    fun clearViolations()

    // Puts the new text first, drops older duplicates of it and keeps at most MAX_INJUNCTION entries
    fun insertNewInjunction(injunctionText: String) {
        // The new entry is placed before the stored ones, so index 0 is always the text just
        // given.
        val newList = listOf(InjunctionEntity(injunctionText)) + getInjunctions()
        // Emptying the table first makes the rewritten list the whole table rather than an
        // addition to it.
        clearInjunctions()
        // Example with MAX_INJUNCTION 3: stored [A, B, C] plus new B gives [B, A, B, C], and the
        // filter drops the later B, leaving [B, A, C]. New D instead gives [D, A, B, C], which is
        // cut to [D, A, B].
        insertInjunction( newList
            .filterIndexed{ index, injunctionEntity -> index == 0 || injunctionEntity.text != injunctionText}
            .let {
                if(it.size > MAX_INJUNCTION){
                    it.subList(0, MAX_INJUNCTION)
                }else{
                    it
                }
            })
    }

    // Puts the new text first, drops older duplicates of it and keeps at most MAX_VIOLATION entries
    fun insertNewViolation(violationText: String) {

        // As with injunctions, the new text goes at index 0, ahead of every stored row.
        val newList = listOf(ViolationEntity(violationText)) + getViolations()
        clearViolations()
        insertViolation(
            newList
            .filterIndexed{ index, violationEntity -> index == 0 || violationEntity.text != violationText}
            .let {
                // Only the first five entries, counting the new one, are kept.
                if(it.size > MAX_VIOLATION){
                    it.subList(0, MAX_VIOLATION)
                }else{
                    it
                }
            })
    }

    /**
     * REPLACE overwrites a stored record with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveInspectorsId(curatorId: InspectorsIdEntity)

    @Query("SELECT * FROM inspectors_id")
    fun getInspectorsId(): InspectorsIdEntity?
}
