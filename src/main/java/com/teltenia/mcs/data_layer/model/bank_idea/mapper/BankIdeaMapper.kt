/*
 * Converts an Idea into an IdeaItem by passing ten of its properties positionally, so their order
 * must match IdeaItem's constructor parameters.
 */
package com.teltenia.mcs.data_layer.model.bank_idea.mapper

import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem

fun Idea.toIdeaItem() = IdeaItem(
    id,
    name,
    dateCreated,
    datePublish,
    lastEdited,
    status,
    org,
    department,
    division,
    authors
)
