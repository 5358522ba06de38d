package com.teltenia.mcs.presentation_layer.utils

fun String?.orDash(): String = if (this.isNullOrBlank()) "—" else this

/**
 * Turns a yyyy-MM-dd prefix into dd.MM.yyyy. The string needs at least 10 characters or slice
 * throws; other shapes come back unchanged.
 */
fun String.toFormattedDate() =
    this.slice(0..9)
        .split("-")
        .takeIf {
            it.size == 3
        }?.let {
            "${it[2]}.${it[1]}.${it[0]}"
        } ?: this

/**
 * Order matters: bold runs before italic, and fenced blocks before inline code.
 */
fun String.getRidOfMarkdowns() = this
    .replace(Regex("""\*\*(.*?)\*\*"""), "$1") //**b** → b
    .replace(Regex("""\*(.*?)\*"""), "$1") //*i* → i
    .replace(Regex("""```.*?```""", RegexOption.DOT_MATCHES_ALL), "") //```code block``` → removed
    .replace(Regex("""`(.*?)`"""), "$1") // `code` → code
    .replace(Regex("""^###?\s""", RegexOption.MULTILINE), "") // ### header / ## header → header
    .replace(Regex("""---"""), "") //removed
    .replace(Regex("""\[(.*?)\]\(.*?\)"""), "$1") //[label](url) → label
    .replace(Regex("""-\s"""), "") // list marker → removed
    .trim()
