/*
 * Formats a Double price as text: whole values lose their fraction through toInt, and other values
 * go through a two-decimal DecimalFormat that rounds up.
 */
package com.teltenia.mcs.extension

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Преобразует цену в строку без лишних нулей. Например, 1000.0 -> "1000".
 */
fun Double.getPrice(): String {
    var doubleToString = this.toString()
    val df = DecimalFormat("#.##")
    df.roundingMode = RoundingMode.CEILING
    if (doubleToString.contains(".")) {
        doubleToString = if (doubleToString.endsWith(".0") || doubleToString.endsWith(".00")) {
            this.toInt().toString()
        } else {
            // CEILING rounds up, so 12.341 becomes "12.35"; the separator follows the default
            // locale.
            df.format(this)
        }
    }
    if (doubleToString.contains(",")) {
        doubleToString = if (doubleToString.endsWith(",0") || doubleToString.endsWith(",00")) {
            this.toInt().toString()
        } else {
            df.format(this)
        }
    }
    return doubleToString
}
