/*
 * Bundles a screen title and its items into one Serializable value for fragment arguments.
 */
package com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name

import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import java.io.Serializable

data class SelectionListIdNameConfig(
    val title: String,
    val itemsList: List<IdNameModel>
) : Serializable
