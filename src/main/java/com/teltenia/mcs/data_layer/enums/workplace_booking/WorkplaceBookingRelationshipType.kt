package com.teltenia.mcs.data_layer.enums.workplace_booking

// Тип связи между объектом и именем его таблицы
enum class WorkplaceBookingRelationshipType {
    WORKPLACE, PARKING_LOT;

    /**
     * toString returns the table name, so string interpolation inserts that name.
     */
    override fun toString(): String {
        return when (this) {
            WORKPLACE -> "reservations"
            PARKING_LOT -> "parkingReservations"
        }
    }
}
