package com.teltenia.mcs.data_layer.enums.workplace_booking

// День, на который производится бронирование
enum class BookingDay {
    /**
     * There are only two values: a booking is for today or tomorrow.
     */
    TODAY, // Бронирование на день "СЕГОДНЯ"
    TOMORROW // Бронирование на день "ЗАВТРА"
}
