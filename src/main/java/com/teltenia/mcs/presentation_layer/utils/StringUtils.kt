/*
 * Chooses between three word forms by count: 1 and 21 take nominative, 2–4 and 22 take accusative,
 * and 0, 5–20 and 111 take genitive.
 */
package com.teltenia.mcs.presentation_layer.utils

import kotlin.math.abs

fun getCorrectWordDeclensionFromNumber(count: Int, nominative: String, accusative: String, genitive: String): String {
    val n = abs(count) % 100
    val n1 = n % 10
    return when {
        n in 5..20 -> genitive
        n1 == 1 -> nominative
        n1 in 2..4 -> accusative
        else -> genitive
    }
}
