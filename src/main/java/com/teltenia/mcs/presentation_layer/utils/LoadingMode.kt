/*
 * Tells an ordinary load apart from a refresh.
 */
package com.teltenia.mcs.presentation_layer.utils

enum class LoadingMode {
    GENERAL,
    REFRESH,
}
