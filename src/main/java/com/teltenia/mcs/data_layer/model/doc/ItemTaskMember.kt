package com.teltenia.mcs.data_layer.model.doc

/**
 * One chip of a document task's participants row: a participant's name, or the count of the
 * participants not shown.
 */
data class ItemTaskMember(
    val name: String
)
