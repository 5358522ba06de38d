/*
 * Immutable value holding only a task id, compared by value.
 */
package com.teltenia.mcs.data_layer.model.doc

data class CommentScreenConfig(
    val taskId: String
)
