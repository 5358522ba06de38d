/*
 * Maps entity name strings to constants, with NONE for null or unmatched input.
 */
package com.teltenia.mcs.data_layer.enums.workplace_booking

enum class WorkplaceBookingEntityName {
    FLOORS, BUILDINGS, WORKPLACES, PARKINGS, NONE;

    companion object {
        fun getByValue(entityName: String?): WorkplaceBookingEntityName {
            // Matching is exact and case-sensitive: "parking_lots" gives PARKINGS, while "Floors"
            // or null gives NONE.
            return when (entityName) {
                "floors" -> FLOORS
                "buildings" -> BUILDINGS
                "parking_lots" -> PARKINGS
                "workplaces" -> WORKPLACES
                else -> NONE
            }
        }
    }
}
