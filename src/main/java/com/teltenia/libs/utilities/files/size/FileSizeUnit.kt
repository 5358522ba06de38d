/*
 * Converts a count in one unit to kilo-, mega- or gigabytes in base 1024 or base 1000.
 */
package com.teltenia.libs.utilities.files.size

import com.teltenia.libs.utilities.numbers.pow

/**
 * Единица измерения размера файла; [power] — степень основания (1024 или 1000) в байтах.
 */
enum class FileSizeUnit(private val power: Int) {
    B(0),
    KB(1),
    MB(2),
    GB(3);

    fun toBinaryKiloBytes(value: Long): Float = convert(value, BINARY_BASE, KB)

    fun toBinaryMegaBytes(value: Long): Float = convert(value, BINARY_BASE, MB)

    fun toBinaryGigaBytes(value: Long): Float = convert(value, BINARY_BASE, GB)

    fun toDecimalKiloBytes(value: Long): Float = convert(value, DECIMAL_BASE, KB)

    fun toDecimalMegaBytes(value: Long): Float = convert(value, DECIMAL_BASE, MB)

    fun toDecimalGigaBytes(value: Long): Float = convert(value, DECIMAL_BASE, GB)

    /**
     * Multiplies by base^power of this unit, then divides by base^power of the target:
     * MB.toBinaryKiloBytes(3) is 3 × 1048576 / 1024 = 3072.
     */
    private fun convert(value: Long, base: Int, target: FileSizeUnit): Float =
        value.toFloat() * base.pow(power).toFloat() / base.pow(target.power).toFloat()

    private companion object {
        const val BINARY_BASE = 1024
        const val DECIMAL_BASE = 1000
    }
}
