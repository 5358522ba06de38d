/*
 * Converts between bytes, hex text and Base64, and runs AES-CBC without padding on hex strings:
 * key, IV and input are decoded by toHex and results returned through toHexString.
 */
package com.teltenia.libs.utilities.encryption

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

private val HEX_CHARS_ARRAY = HEX_CHARS.toCharArray()

fun ByteArray.toHexString(): String {
    val decoded = StringBuffer()
    for (b in this) {
        // Masking the sign-extended int keeps each nibble in 0..15: byte 0xA7 gives (0xA7 and
        // 0xF0) ushr 4 = 10, so 'A', then 7, so "A7".
        decoded.append(HEX_CHARS_ARRAY[(b.toInt() and 0xF0) ushr 4])
        decoded.append(HEX_CHARS_ARRAY[b.toInt() and 0xF])
    }
    return decoded.toString()
}

fun String.toBase64String(): String {
    val encoder = Base64.getEncoder()
    return encoder.encodeToString(toByteArray())
}

fun String.toBase64(): ByteArray {
    val encoder = Base64.getEncoder()
    return encoder.encode(toByteArray())
}

fun String.decodeBase64(): ByteArray {
    val decoder = Base64.getDecoder()
    return decoder.decode(this)
}

fun ByteArray.decodeBase64(): ByteArray {
    val decoder = Base64.getDecoder()
    return decoder.decode(this)
}

fun String.aesCbcEncrypt(key: String, iv: String): String {
    val keySpec = SecretKeySpec(key.toHex(), "AES")
    // With NoPadding the decoded input must be a multiple of 16 bytes, the key 16, 24 or 32 bytes
    // and the IV 16 bytes, or the cipher calls throw.
    val c = Cipher.getInstance("AES/CBC/NoPadding")
    c.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv.toHex()))
    return c.doFinal(toHex()).toHexString()
}

fun String.aesCbcDecrypt(key: String, iv: String): String {
    val source = toHex()
    val keySpec = SecretKeySpec(key.toHex(), "AES")
    val c = Cipher.getInstance("AES/CBC/NoPadding")
    c.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv.toHex()))
    return c.doFinal(source).toHexString()
}

// Parses a hex string into bytes, two characters per byte
fun String.toHex(): ByteArray {
    val result = ByteArray(length / 2)
    for (i in 0 until length step 2) {
        val num1 = HEX_CHARS.indexOf(get(i).uppercaseChar())
        val num2 = HEX_CHARS.indexOf(get(i + 1).uppercaseChar())

        // i shr 1 halves the character index, so "1f" gives 1 and 15 and stores 0x1F in result[0].
        result[i shr 1] = ((num1 shl 4) or num2).toByte()
    }
    return result
}

private const val HEX_CHARS = "0123456789ABCDEF"
