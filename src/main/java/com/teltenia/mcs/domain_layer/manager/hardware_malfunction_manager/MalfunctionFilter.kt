/*
 * Holds malfunction request filter criteria as an immutable value whose all-default form counts as
 * empty.
 */
package com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager

import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea

data class MalfunctionFilter(
    val equipmentFilter: String? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val statusFilter: Map<MalfunctionRequestStatus, Boolean> = MalfunctionRequestStatus.values().associateWith { false },
    val responseAreaFilter: Map<ResponseArea, Boolean> = emptyMap(),
    val selfOnly: Boolean = false
) {
    // Compares each field with a fresh default instance, so an explicit emptyMap() statusFilter is
    // not empty while the enum has any constant.
    fun isEmpty(): Boolean =
        this.equipmentFilter == MalfunctionFilter().equipmentFilter
                && this.dateFrom == MalfunctionFilter().dateFrom
                && this.dateTo == MalfunctionFilter().dateTo
                && this.statusFilter == MalfunctionFilter().statusFilter
                && responseAreaFilter == MalfunctionFilter().responseAreaFilter
                && selfOnly == MalfunctionFilter().selfOnly
}
