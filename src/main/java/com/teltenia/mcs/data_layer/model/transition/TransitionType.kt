/*
 * Maps the type string of a transition body to its kind; null or unknown strings give null.
 */
package com.teltenia.mcs.data_layer.model.transition

enum class TransitionType(val key: String) {
    DEEPLINK("deeplink"),
    URL("url");

    companion object {
        fun getFromKey(key: String?): TransitionType? =
            when (key) {
                DEEPLINK.key -> DEEPLINK
                URL.key -> URL
                else -> null
            }
    }
}
