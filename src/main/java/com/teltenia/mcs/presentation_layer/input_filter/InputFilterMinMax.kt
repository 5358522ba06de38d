/*
 * Input filter that accepts an edit only if the text it would produce, read as an integer, lies
 * within minValue..maxValue inclusive.
 */
package com.teltenia.mcs.presentation_layer.input_filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Класс фильтрации для установки
 * минимального и максимального значений
 * для EditText
 */
class InputFilterMinMax(
    var minValue: Int,
    var maxValue: Int
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        try {
            // Builds the text as it would be after the edit: dest with [dstart, dend) removed and
            // source inserted at dstart. For example, dest "12" with "5" typed at 1 gives "152". A
            // value wider than 31 bits, such as 2147483648, is rejected at once.
            var input: Int =
                "${dest.toString().substring(0, dstart)}${
                    dest.toString().substring(dend, dest.toString().length)
                }"
                    .run {
                        "${substring(0, dstart)}${source}${substring(dstart, length)}"
                            .toBigInteger()
                            .also { if (it.bitLength() > 31) return "" }
                            .toInt()
                    }

            if (isValid(minValue, maxValue, input))
                return null
        } catch (nfe: NumberFormatException) {
            // Text that is not a number, such as an empty field after every digit is deleted, is
            // accepted unchanged.
            return null
        }

        // An empty replacement drops the inserted characters of an out-of-range edit.
        return ""
    }

    /**
     * Проверка на полученное число.
     * Не меньше минимального значения
     * и не больше максимального значения
     */
    private fun isValid(min: Int, max: Int, input: Int): Boolean {
        return input <= max && input >= min
    }

}
