/*
 * Alphabet filter states, each passing its map of letters to Boolean flags up as letters.
 */
package com.teltenia.mcs.data_layer.enums.services

sealed class ServiceFilterAlphabet(val letters: Map<Char, Boolean>) : ServiceFilter {

    data class All(val lettersMap: Map<Char, Boolean>) :
        ServiceFilterAlphabet(lettersMap)

    data class Letters(
        val lettersMap: Map<Char, Boolean>
    ) : ServiceFilterAlphabet(lettersMap)
}
