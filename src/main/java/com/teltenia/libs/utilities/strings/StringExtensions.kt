package com.teltenia.libs.utilities.strings

import java.util.regex.Pattern

/**
 * Проверка, содержит ли строка только цифры
 *
 * Возвращает true только в том случае, если строка непустая и содержит
 * исключительно цифровые цифры.
 */
fun CharSequence.isDigitsOnly(): Boolean {
    // Blank input, including whitespace-only, returns false before the loop. Character.isDigit
    // accepts any Unicode decimal digit, not only ASCII 0-9.
    if (isBlank()) return false

    for (i in 0 until length) {
        if (!Character.isDigit(this[i])) {
            return false
        }
    }
    return true
}

/**
 * Проверка, состоит ли строка только из букв
 *
 * Возвращает true, если строка непустая и содержит
 * только буквы
 */
fun CharSequence.isLettersOnly(): Boolean {
    // Character.isLetter accepts any Unicode letter, Cyrillic included.
    if (isBlank()) return false

    for (i in 0 until length) {
        if (!Character.isLetter(this[i])) {
            return false
        }
    }
    return true
}

/**
 * Проверка, состоит ли строка из букв или цифр
 *
 * Возвращает true, если строка непустая и содержит
 * только буквы и цифры
 */
fun CharSequence.isLettersAndDigitsOnly(): Boolean {
    if (isBlank()) return false

    for (i in 0 until length) {
        val char = this[i]
        if (!Character.isLetter(char) && !Character.isDigit(char)) {
            return false
        }
    }
    return true
}

/**
 * Возвращает строку, из которой удалены Html-символы
 */
fun CharSequence.clearHtmlTags(): String {
    // Tags are stripped first, then entities are dropped rather than decoded: "<b>a&amp;b</b> "
    // gives "ab".
    return replace("<[^>]+>".toRegex(), "")
        .replace("&[^;]+;".toRegex(), "")
        .trim()
}

/**
 * Заменяет пробелы на %20 и удаляет переводы строк
 */
fun String.toUrlString(): String = replace(" ", "%20").replace("\n", "")


/**
 * Методы для работы с RegEx
 */
fun CharSequence.findFirstByRegex(regex: Regex): String? = regex.find(this)?.value

/**
 * Walks every match to reach the last one; null when nothing matches.
 */
fun CharSequence.findLastByRegex(regex: Regex): String? = regex.findAll(this).lastOrNull()?.value

fun CharSequence.findByRegex(regex: Regex): Sequence<String> = regex.findAll(this).map { it.value }

/**
 * matches() requires the whole input to fit the pattern, not just a substring. The pattern is
 * compiled on every call; blank input returns false without compiling it.
 */
fun CharSequence.matchesRegexPattern(pattern: String, flags: Int = 0): Boolean {
    if (isBlank()) return false
    return Pattern.compile(pattern, flags).matcher(this).matches()
}

/**
 * Проверка строки на соответствие стандартам email
 */
fun CharSequence.isValidEmail(): Boolean {
    return matchesRegexPattern(
        "^[\\w+-]+(\\.[\\w+-]+)*@([\\w\\-]+\\.)+[a-zA-Z]{2,20}$",
        Pattern.CASE_INSENSITIVE
    )
}

/**
 * Проверка строки на соответствие стандартам ip
 */
fun CharSequence.isValidIp(): Boolean =
    this.matchesRegexPattern("^((25[0-5]|(2[0-4]|1\\d|[1-9]|)\\d)\\.?\\b){4}$")

/**
 * Проверка строки на соответствие стандартам российского номера
 */
fun CharSequence.isValidPhoneNumber(): Boolean =
    this.matchesRegexPattern("^(\\+7|7|8)?[\\s\\-]?\\(?[489][0-9]{2}\\)?[\\s\\-]?[0-9]{3}[\\s\\-]?[0-9]{2}[\\s\\-]?[0-9]{2}$")

/**
 * Проверка строки на соответствие стандартам url
 */
fun CharSequence.isValidUrl(): Boolean = this.matchesRegexPattern(
    "https?:\\/\\/(www\\.)?" +
            "[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}" +
            "\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)",
    Pattern.CASE_INSENSITIVE
)
