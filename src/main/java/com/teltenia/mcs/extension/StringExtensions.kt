/*
 * Extension functions on String for the app's text handling: parsing and reformatting dates, light
 * HTML cleanup, extracting file entries from post markup, PKCE code challenges, Base64, and
 * AES-CBC over hex text. The date formatters turn empty input into a fixed placeholder string. The
 * cipher helpers take key, IV and data as hex text and decode them through toHex.
 */
package com.teltenia.mcs.extension

import android.util.Base64
import com.google.gson.internal.bind.util.ISO8601Utils
import com.teltenia.mcs.data_layer.model.feed.DownloadedFile
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale.getDefault
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun String.parseDateWithTimezone() = parseDateString("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

fun String.parseDateString() = parseDateString("yyyy-MM-dd")
/**
 * Uses the device's default locale. A parse failure is caught and gives null instead of a
 * Calendar.
 */
fun String.parseDateString(format: String) = try {
    SimpleDateFormat(format, getDefault()).parse(this)?.let { date ->
        Calendar.getInstance().apply { timeInMillis = date.time }
    }
} catch (e: ParseException) {
    e.printStackTrace()
    null
}

/**
 * Uppercases the first character and lowercases all the others, so "hELLO" becomes "Hello".
 */
fun String.capitalize() = when {
    isEmpty() -> ""
    else -> {
        StringBuilder(this).apply {
            setCharAt(0, get(0).uppercaseChar())
            if (length > 1) {
                for (index in 1 until length) {
                    setCharAt(index, get(index).lowercaseChar())
                }
            }
        }.toString()
    }
}

/**
 * Builds the S256 code challenge: the SHA-256 hash of the ASCII bytes, Base64url-encoded. The
 * 32-byte digest encodes to 44 characters with one "=", so the result is 43 characters.
 */
fun String.generateCodeChallenge(): String {
    var voucher = toByteArray(StandardCharsets.US_ASCII)
    val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
    messageDigest.update(voucher, 0, voucher.size)
    voucher = messageDigest.digest()
    return Base64.encodeToString(voucher, Base64.URL_SAFE or Base64.NO_WRAP).replace("=", "")
}

/**
 * NO_WRAP keeps the output on one line, with no line breaks inserted.
 */
fun String.toBase64(): String {
    val data: ByteArray = toByteArray(StandardCharsets.UTF_8)
    return Base64.encodeToString(data, Base64.NO_WRAP)
}

/**
 * Entities are removed rather than decoded, e.g. "<b>a</b>&amp;b" gives "ab".
 */
fun String.fromHtml() = replace("<[^>]+>".toRegex(), "")
    .replace("&[^;]+;".toRegex(), "")
    .trim()

/**
 * Only spaces are percent-encoded and newlines are dropped; every other character passes through
 * unchanged.
 */
fun String.toUrl(): String = this.replace(" ", "%20").replace("\n","")

/**
 * Matches a whole self-closing img tag with one or more spaces around "=", and allows backslashes
 * before the quotes, as in escaped markup. The lazy group stops at the first closing quote.
 */
private val srcFromImageTagRegex = "<img src\\s*=\\s*\\\\*\"(.+?)\\\\*\"\\s*/>".toRegex()
fun String.withoutImageTags() = srcFromImageTagRegex.replace(this, "")

/**
 * Only exact matches of this quote-block markup are turned into paragraphs; any variation in
 * attributes or spacing is left as it is.
 */
fun String.withoutQuotesTags() =
    replace(
        "<div class='blog-post-quote' title=\"Цитата\"><table class='blogquote'><tr><td>",
        "<p>"
    )
        .replace("</td></tr></table></div>", "</p>")

/**
 * Each "< file src ... < /file>" block, with the space after "<", becomes one DownloadedFile. The
 * id is the block's position, so the first block gets "0". "." does not match line breaks, so a
 * block that spans lines is not found.
 */
fun String.findFileListByTags(): List<DownloadedFile> {
    val regexPattern: Regex = "< file src(.+?)< /file>".toRegex()
    val res = ArrayList<DownloadedFile>()
    regexPattern.findAll(this).forEachIndexed { i, result ->
        val regexSrc = "(?<=< file src=\")(.+?)(?=\" type=)".toRegex()
        val regexType = "(?<=type=\")(.+?)(?=\">)".toRegex()
        val regexName = "(?<=>)(.+?)(?=< /file>)".toRegex()
        // A part that is missing from a block gives an empty string, not a skipped entry.
        val src = result.value.findTextByRegex(regexSrc)
        val type = result.value.findTextByRegex(regexType)
        val name = result.value.findTextByRegex(regexName)

        res.add(DownloadedFile().apply {
            this.id = i.toString()
            this.link = src
            this.contentType = type
            this.originalName = name
        })
    }
    return res
}

/**
 * Returns the first match only, or "" when nothing matches.
 */
fun String.findTextByRegex(regex: Regex) = regex.find(this)?.value ?: ""

/**
 * Key, IV and plaintext are all hex text. With NoPadding, the plaintext must decode to a multiple
 * of 16 bytes and the key to an AES key length. The result is hex text from toHexString.
 */
fun String.aesCbcEncrypt(key: String, iv: String): String {
    val skeySpec = SecretKeySpec(key.toHex(), "AES")
    val cipher = Cipher.getInstance("AES/CBC/NoPadding")

    val ivParameterSpec = IvParameterSpec(iv.toHex())
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

    val encrypted = cipher.doFinal(this.toHex())
    return encrypted.toHexString()
}

/**
 * This is the inverse of aesCbcEncrypt, so the plaintext also comes back as hex text.
 */
fun String.aesCbcDecrypt(key: String, iv: String): String {
    val encrypted = this.toHex()
    val skeySpec = SecretKeySpec(key.toHex(), "AES")
    val cipher = Cipher.getInstance("AES/CBC/NoPadding")

    val ivParameterSpec = IvParameterSpec(iv.toHex())
    cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

    val original = cipher.doFinal(encrypted)
    return original.toHexString()
}

// Decodes a hex string into bytes, two characters per byte
fun String.toHex(): ByteArray {
    // Expects an even length, since each pair of characters fills one byte and this[i + 1] is
    // read. Case does not matter, so "0a" and "0A" both give 10.
    val result = ByteArray(length / 2)
    for (i in 0 until length step 2) {
        val firstIndex = HEX_CHARS.indexOf(this[i].uppercaseChar());
        val secondIndex = HEX_CHARS.indexOf(this[i + 1].uppercaseChar());

        // The first digit fills the high four bits: "7F" gives 7 shl 4 or 15 = 127.
        val octet = firstIndex.shl(4).or(secondIndex)
        result.set(i.shr(1), octet.toByte())
    }
    return result
}

private const val HEX_CHARS = "0123456789ABCDEF"


/**
 * Null gives the placeholder. Non-null text goes through formatIsoDateYearFull, which also gives
 * the placeholder when the text is empty.
 */
fun String?.formatIsoDateFullOrEmpty() = this?.run {
    formatIsoDateYearFull()
} ?: kotlin.run {
    "Не указано"
}

/**
 * Only empty input is caught. Any other text goes straight to ISO8601Utils.parse.
 */
fun String.formatIsoDate() = if (isEmpty()) "Не указано" else SimpleDateFormat(
    "dd.MM.yy",
    getDefault()
).run {
    format(ISO8601Utils.parse(this@formatIsoDate, ParsePosition(0)))
}

fun String.formatIsoDateTime() = if (isEmpty()) "Не указано" else SimpleDateFormat(
    "HH:mm",
    getDefault()
).run {
    format(ISO8601Utils.parse(this@formatIsoDateTime, ParsePosition(0)))
}

fun String.formatIsoDateYearFull() = if (isEmpty()) "Не указано" else SimpleDateFormat(
    "dd.MM.yyyy",
    getDefault()
).run {
    format(ISO8601Utils.parse(this@formatIsoDateYearFull, ParsePosition(0)))
}

fun String.formatIsoDateYearFullPlusTime() = if (isEmpty()) "Не указано" else SimpleDateFormat(
    "dd.MM.yyyy, HH:mm",
    getDefault()
).run {
    format(ISO8601Utils.parse(this@formatIsoDateYearFullPlusTime, ParsePosition(0)))
}

/**
 * The default input pattern has milliseconds and no zone. Unparsable input makes parseDateString
 * return null, which gives the placeholder through the early return.
 */
fun String.formatDate(inPattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS", outPattern: String = "dd.MM.yyyy HH:mm"): String {
    val ignoreError = "Не указано"
    return if (this.isNotEmpty()) {
        try {
            val date = this.parseDateString(inPattern)?.let { Date(it.timeInMillis) } ?: return ignoreError
            SimpleDateFormat(
                outPattern,
                getDefault()
            ).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ignoreError
        }
    }
    else ignoreError
}

/**
 * Null and empty both fall back to the placeholder.
 */
fun String?.checkFieldForNull(placeholder: String = "Не указано") =
    if (this.isNullOrEmpty()) placeholder else this

fun String.hasHtmlTable(): Boolean {
    // Only checks that both the opening and closing markers are present, not their order.
    return contains("<table") && contains("</table>")
}

/**
 * Empty text gives null from firstOrNull, so it is not a tag.
 */
fun String.isTag() = firstOrNull() == '#'

/**
 * The extension of the file that an address names: the query is dropped and the part after the
 * last dot of the last path segment is taken, e.g. "https://host/files/plan.pdf?v=2" gives "pdf".
 * A segment without a dot gives "".
 */
fun String.fileExtensionOfAddress() =
    substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
