package com.teltenia.mcs.data_layer.model.doc

/**
 * A named line of a document task (a document name or a task state), shown as one row of text.
 */
data class Document(
    val name: String
)
