/*
 * The two row kinds; getViewId maps TITLE to 1 and EXPERT to 2.
 */
package com.teltenia.mcs.data_layer.model.doc

enum class ExpertType {
    TITLE, EXPERT;

    fun getViewId(): Int = when (this) {
        TITLE -> 1
        EXPERT -> 2
    }
}
