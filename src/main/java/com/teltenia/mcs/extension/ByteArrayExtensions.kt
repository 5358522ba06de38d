/*
 * Converts bytes to uppercase hex text, two characters per byte; an empty array gives "".
 */
package com.teltenia.mcs.extension

private val HEX_CHARS_ARRAY = "0123456789ABCDEF".toCharArray()

fun ByteArray.toHexString(): String {
    val result = StringBuffer()

    forEach {
        val octet = it.toInt()
        // Masking before the shift keeps negative bytes in range: byte -1 widens to 0xFFFFFFFF,
        // masks to 0xF0, and shifts to index 15, so it prints "FF".
        val firstIndex = (octet and 0xF0).ushr(4)
        val secondIndex = octet and 0x0F
        result.append(HEX_CHARS_ARRAY[firstIndex])
        result.append(HEX_CHARS_ARRAY[secondIndex])
    }

    return result.toString()
}
