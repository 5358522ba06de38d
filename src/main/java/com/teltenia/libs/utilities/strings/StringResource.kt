/*
 * Text held either as a nullable string or as an id with format arguments.
 */
package com.teltenia.libs.utilities.strings

sealed class StringResource {
    class ByString(val text: String?) : StringResource()
    class ByRes(val text: Int, vararg val formatArgs : Any) : StringResource()
}
