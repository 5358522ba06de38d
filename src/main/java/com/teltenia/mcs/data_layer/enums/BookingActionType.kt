package com.teltenia.mcs.data_layer.enums

enum class BookingActionType{
    ELSES_BOOKING, //Переход на страницу рабочего места, которое забронировал другой сотрудник.
    MY_PRE_BOOKING,
    MY_CONFIRMED_BOOKING,
    CONCURRENT_BOOKING,// Переход на страницу рабочего места, которое уже забронировали на время, указанное в сценарии.
    FREE_CHAIR,// Переход на страницу рабочего места, которое не забронировали на указанное время.
    UNKNOWN;


    companion object{
        /**
         * Maps server action codes. MY_PRE_BOOKING comes from the CONFIRM code and
         * MY_CONFIRMED_BOOKING from the CANCEL code. Null or unknown codes give UNKNOWN.
         */
        fun getType(type: String?): BookingActionType {
            return when(type){
                "WORKPLACE_RESERVATION_VIEW" -> ELSES_BOOKING
                "WORKPLACE_RESERVATION_CONFIRM" -> MY_PRE_BOOKING
                "WORKPLACE_RESERVATION_CANCEL" -> MY_CONFIRMED_BOOKING
                "WORKPLACE_RESERVATION_ALREADY_EXISTS" -> CONCURRENT_BOOKING
                "WORKPLACE_RESERVATION_CREATE" -> FREE_CHAIR
                else -> UNKNOWN
            }
        }
    }
}
