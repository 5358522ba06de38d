/*
 * Raises an Int to a power by repeated multiplication; a zero or negative power gives 1.
 */
package com.teltenia.libs.utilities.numbers

fun Int.pow(power: Int): Int = (0 until power).fold(1) { acc, _ -> acc * this }
